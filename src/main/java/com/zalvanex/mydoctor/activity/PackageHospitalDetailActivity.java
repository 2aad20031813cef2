/*
 * Shows one hospital package, fetched by the "package_promotion_id" extra, with the "package_name"
 * extra as the action bar title. When the response arrives, the text fields are filled and a
 * detail image is loaded with Glide. The phone field can hold several comma-separated numbers.
 * singlePhoneCallTextView turns each number into a clickable span that calls onCall, which places
 * a call or asks for the CALL_PHONE permission. Responses that arrive after the activity is
 * destroyed are ignored.
 */
package com.zalvanex.mydoctor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.PackageHospitalDetailModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.Global;
import com.zalvanex.mydoctor.fragment.FooterFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageHospitalDetailActivity extends AppCompatActivity {

    //Global area
    ApiInterface apiInterface = null;
    /**
     * The image URL is built as Global._IMAGE_PATH_NEW followed by the detail photo name from the
     * response.
     */
    String completePath;

    //Binding Section
    @BindView(R.id.hospitalName)
    TextView hospitalName;
    @BindView(R.id.pack_detail_description)
    TextView pack_detail_description;
    @BindView(R.id.pack_detail_phone)
    TextView pack_detail_phone;
    @BindView(R.id.pack_detail_email)
    TextView pack_detail_email;
    @BindView(R.id.pack_price)
    TextView pack_price;
    @BindView(R.id.imgDetail)
    ImageView imgDetail;

    /**
     * package_name and package_promotion_id come from the intent. The other fields are copied from
     * the response.
     */
    String package_promotion_id, Hospital_name, Description, Phone, Email, price, package_name, Packagename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_hospital_detail);
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        package_name = getIntent().getStringExtra("package_name");
        package_promotion_id = getIntent().getStringExtra("package_promotion_id");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(package_name);
        }

        FooterFragment footerFragment = (FooterFragment)getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null){
            footerFragment.setMODULE(1);
        }

        // Uses the id read from the intent above. The title was already set from the name extra,
        // so it shows before any data arrives.
        getPackageHospitalDetail(package_promotion_id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // Returns true for every item, so any selection counts as handled, but only home triggers
        // back navigation.
        return true;
    }

    private void getPackageHospitalDetail(String package_promotion_id) {
        // Sends the action name and the package id.
        Call<PackageHospitalDetailModel> call2 = apiInterface.getPackagesByHospitalIDListDetail("getPackageDetailByID", package_promotion_id);

        call2.enqueue(new Callback<PackageHospitalDetailModel>() {
            @Override
            public void onResponse(Call<PackageHospitalDetailModel> call, Response<PackageHospitalDetailModel> response) {

                if (response.isSuccessful()) {

                    PackageHospitalDetailModel packageHospitalDetailModel = response.body();

                    // A screen already left gets no views filled and no image load.
                    if (packageHospitalDetailModel != null && !isDestroyed()) {

                        Hospital_name = packageHospitalDetailModel.getHospital_name();
                        Packagename = packageHospitalDetailModel.getPackage_name();
                        Description = packageHospitalDetailModel.getDescription();
                        Phone = packageHospitalDetailModel.getPhone();
                        Email = packageHospitalDetailModel.getEmail();
                        price = packageHospitalDetailModel.getPrice();

                        hospitalName.setText(Hospital_name);
                        pack_detail_description.setText(Description);
                        pack_detail_phone.setText(Phone);
                        // Only a non-null phone becomes call links. singlePhoneCallTextView then
                        // replaces the plain text set just above.
                        if (Phone!= null){
                            singlePhoneCallTextView(Phone);
                        }

                        pack_detail_email.setText(Email);
                        pack_price.setText(price);

                        //load detailed image response from server
                        completePath = Global._IMAGE_PATH_NEW + packageHospitalDetailModel.getDetail_photo();

                        // Glide is tied to this activity; the isDestroyed check above avoids
                        // starting a load for a destroyed one.
                        Glide.with(PackageHospitalDetailActivity.this)
                                .asBitmap()
                                .load(completePath)
                                .placeholder(getResources().getDrawable(R.drawable.profile_128))
                                .error(getResources().getDrawable(R.drawable.profile_128))
                                .into(imgDetail);

                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PackageHospitalDetailModel> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Without CALL_PHONE, this asks for it with request code 123 and places no call. A later tap,
     * after the grant, reaches the dial branch.
     */
    public void onCall(String phoneNo) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            // ACTION_CALL with a tel: URI starts the call directly, without the dialer's confirm
            // step.
            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phoneNo)));
        }
    }

    // Shows the comma-separated numbers, each one clickable to place a call
    private void singlePhoneCallTextView(String phone) {
        // For "111, 222", this gives "111" and " 222", which are trimmed below. A string made only
        // of commas, like ",", splits to an empty array, so the length check leaves the plain text
        // in place.
        String[] phones = phone.split(",");
        if (phones.length > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < phones.length; i++) {
                String text = phones[i].trim();
                SpannableString mobileNumber = new SpannableString(text.trim());
                builder.append(mobileNumber.toString().trim());
                // This final copy is captured by the span, so each span dials its own number.
                final String mNumberValueToDialer = text;
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onCall(mNumberValueToDialer);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Because super is not called, the link colour is not applied either, so
                        // the numbers keep the normal text colour without an underline.
                        ds.setUnderlineText(false);
                    }
                };

                // The span covers the number just appended. For "111, 222", the spans fall on 0 to
                // 3 and 5 to 8, leaving the ", " separators unclickable.
                builder.setSpan(clickableSpan1, builder.length() - text.length(), builder.length(), 0);
                if (phones.length - 1 != i)
                    builder.append(", ");
            }
            // LinkMovementMethod is what lets taps on the TextView reach the spans' onClick.
            pack_detail_phone.setMovementMethod(LinkMovementMethod.getInstance());
            // SPANNABLE keeps the spans attached to the displayed text.
            pack_detail_phone.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }
}
