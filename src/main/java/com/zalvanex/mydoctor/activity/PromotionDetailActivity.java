/*
 * Shows one promotion's details. onCreate reads the promotion id and name from the launching
 * Intent, puts the name in the action bar and calls PromotionDetail, which fetches the record
 * asynchronously. When the response succeeds with a body, the callback fills the bound text views,
 * turns the phone text into clickable numbers and loads the photo through Glide. An unsuccessful
 * response or a network failure only shows a toast. Tapping a number goes through onCall, which
 * either asks for the CALL_PHONE permission or starts the call directly.
 */
package com.zalvanex.mydoctor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.PromotionDetailModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionDetailActivity extends AppCompatActivity {

    @BindView(R.id.detailPhoto)
    ImageView detailPhoto;
    @BindView(R.id.txtPrice)
    TextView promotionPrice;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.txtEmail)
    TextView txtEmail;

    @BindView(R.id.txtHospitalName)
    TextView txtHospitalName;


    /**
     * Created in onCreate; it stays null until then, so PromotionDetail must run after that
     * assignment.
     */
    ApiInterface apiInterface = null;

    /**
     * package_promotion_id and pname come from the Intent; promotion_name and promotion_price,
     * like the fields below, are only set once a successful response arrives.
     */
    String package_promotion_id, promotion_name, promotion_price, pname;
    String promotionName, description, phone, email, hospitalName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_detail);
        // Must follow setContentView so the bound views exist; the network callback writes into
        // them later.
        ButterKnife.bind(this);

        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);


        // getStringExtra returns null when the key is missing, and that null is passed on to the
        // request unchanged.
        package_promotion_id = getIntent().getStringExtra("package_promotion_id");
        pname = getIntent().getStringExtra("promotion_name");
        // getSupportActionBar is null when the theme has no action bar, so the title is then
        // simply not shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(pname);
        }

        PromotionDetail(package_promotion_id);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Returns true for every item, so all menu selections count as handled; only the home
        // arrow does anything.
        return true;
    }

    private void PromotionDetail(String id) {
        // The first argument names the server action; the id travels with it. enqueue runs the
        // request off the main thread, and Retrofit on Android delivers the callbacks on the main
        // thread, so views can be touched directly.
        apiInterface.getPromotionDetail("getPromotionDetailByID", id).enqueue(new Callback<PromotionDetailModel>() {
            @Override
            public void onResponse(Call<PromotionDetailModel> call, Response<PromotionDetailModel> response) {
                // isSuccessful means an HTTP 2xx code; a 2xx with a null body skips everything
                // below without any toast.
                if (response.isSuccessful()) {

                    PromotionDetailModel detailModels = response.body();
                    if (detailModels != null) {

                        promotionName = detailModels.getPromotion_name();
                        description = detailModels.getDescription();
                        phone = detailModels.getPhone();
                        email = detailModels.getEmail();
                        hospitalName = detailModels.getHospital_name();
                        promotion_name = detailModels.getPromotion_name();
                        promotion_price = detailModels.getPrice();


                        txtDescription.setText(description);
                        txtPhone.setText(phone);
                        // Runs after txtPhone.setText, so the linked text replaces the plain text.
                        // If there is no phone or the split yields no numbers, the plain text stays.
                        if (phone != null)
                            singlePhoneCallTextView(phone);
                        txtEmail.setText(email);
                        txtHospitalName.setText(hospitalName);
                        promotionPrice.setText(promotion_price);


                        String image = Global._IMAGE_PATH_NEW + detailModels.getDetail_photo();

                        // The application context ties the load to the app's lifecycle rather than
                        // this activity's. The same drawable serves as placeholder and error
                        // image, and centerCrop is applied before setResource receives the bitmap.
                        Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(image)
                                .placeholder(getResources().getDrawable(R.drawable.profile_128))
                                .error(getResources().getDrawable(R.drawable.profile_128))
                                .centerCrop()
                                .into(new BitmapImageViewTarget(detailPhoto) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        // Overriding setResource wraps the bitmap in a
                                        // RoundedBitmapDrawable instead of letting the target set
                                        // the plain bitmap.
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        detailPhoto.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    }

                } else {
                    // Reached for any non-2xx HTTP code.
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PromotionDetailModel> call, Throwable t) {
                // Called for transport problems such as no connection, or when the body cannot be
                // parsed.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Without the permission it only sends the request with code 123 and returns. The number is
     * not kept, so the user has to tap again once access is granted.
     */
    public void onCall(String phoneno) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    123);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL places the call straight away, which is why CALL_PHONE is checked first.
            intent.setData(Uri.parse("tel:" + phoneno));

            startActivity(intent);
        }
    }

    /**
     * Example: "111,222" splits into ["111","222"]. The builder becomes "111, 222", with spans
     * over [0,3) and [5,8). Each span calls onCall with its own number.
     */
    private void singlePhoneCallTextView(String numbers) {
        String[] separated = numbers.split(",");
        // String.split drops trailing empty strings, so input made only of commas (such as ",,")
        // gives a zero-length array.
        if (separated.length > 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            for (int i = 0; i < separated.length; i++) {

                // Trimming removes the spaces around commas. Each loop pass makes a new
                // effectively final variable, so every span captures its own number.
                String phoneNumber = separated[i].trim();


                ssb.append(phoneNumber);
                final ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        onCall(phoneNumber);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Because super is not called, ClickableSpan's default underline and link
                        // colour are both left off.
                        ds.setUnderlineText(false);
                    }
                };
                // The span starts at the current length minus this number's length, so it covers
                // only the number just appended and never the separator.
                ssb.setSpan(clickableSpan, ssb.length() - phoneNumber.length(), ssb.length(), 0);

                // Adds the separator between numbers but not after the last one.
                if (separated.length - 1 != i) {

                    ssb.append(", ");
                }
            }
            // Clicks on ClickableSpan are only delivered when the TextView uses
            // LinkMovementMethod.
            txtPhone.setMovementMethod(LinkMovementMethod.getInstance());
            txtPhone.setText(ssb, TextView.BufferType.SPANNABLE);
        }
    }
}
