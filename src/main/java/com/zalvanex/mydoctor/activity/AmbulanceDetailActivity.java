/*
 * Fills the ambulance screen from six string extras of the launching intent. The name titles the
 * action bar and a text view, the file goes only to the banner fragment, and the phone value
 * becomes comma-separated tappable numbers. Tapping one runs onCall, which dials only if
 * CALL_PHONE is already granted and otherwise just requests it. After a grant, the number must be
 * tapped again.
 */
package com.zalvanex.mydoctor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.BannerModel;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.fragment.BannerFragment;
import com.zalvanex.mydoctor.fragment.FooterFragment;

/**
 * Shows one ambulance service built entirely from intent extras; nothing is fetched here.
 */
public class AmbulanceDetailActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind assigns these fields directly, so they stay non-private and are null until
     * onCreate binds them.
     */
    @BindView(R.id.ambulanceName)
    TextView ambulanceName;
    @BindView(R.id.ambulanceAddress)
    TextView ambulanceAddress;
    @BindView(R.id.ambulancePhone)
    TextView txtAmbulancePhone;
    @BindView(R.id.ambulanceOtherServices)
    TextView ambulanceOtherServices;
    @BindView(R.id.ambulanceAboutUs)
    TextView ambulanceAboutUs;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambulance_detail);
        // Must follow setContentView, because binding looks the ids up in the content view and
        // throws for any it cannot find.
        ButterKnife.bind(this);

        // getStringExtra gives null for a missing key, and every value passes through parseString
        // before it is shown or split.
        String name = CommonFunc.parseString(getIntent().getStringExtra("name"));
        String address = CommonFunc.parseString(getIntent().getStringExtra("address"));
        String file = CommonFunc.parseString(getIntent().getStringExtra("file"));
        String phone = CommonFunc.parseString(getIntent().getStringExtra("phone"));
        String otherServices = CommonFunc.parseString(getIntent().getStringExtra("other_services"));
        String aboutUs = CommonFunc.parseString(getIntent().getStringExtra("about_us"));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(name);
        }
        ambulanceName.setText(name);
        ambulanceAddress.setText(address);
        ambulanceOtherServices.setText(otherServices);
        ambulanceAboutUs.setText(aboutUs);
        singlePhoneCallTextView(phone);

        // Each lookup returns null when the layout lacks that frame, and the call on it is then
        // skipped.
        BannerFragment bannerFragment = (BannerFragment) getSupportFragmentManager().findFragmentById(R.id.banner_frame);
        if (bannerFragment != null) {
            bannerFragment.setParam(new BannerModel(file, false));
        }

        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null) {
            footerFragment.setMODULE(1);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 123 is the request code onCall passes. An empty result array, as after an interrupted
        // request, counts as refused, and a grant does nothing here.
        if (requestCode == 123 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Log.d("TAG", "Call Permission Not Granted");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true and counts as handled, but only home acts.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
    public void onCall(String phoneNo) {
        // ACTION_CALL dials without the dialer's confirmation and needs CALL_PHONE, so without it
        // this only asks and returns.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 123);
        }else
        {
            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phoneNo)));
        }
    }
    // Each comma-separated number becomes a clickable span that starts a call.
    private void singlePhoneCallTextView(String phones) {
        // ",".split(",") yields no elements because trailing empty strings are dropped, so the
        // text view keeps its layout text. An empty string yields one empty element.
        String[] split = phones.split(",");

        if (split.length > 0) {
            SpannableStringBuilder spanTxt = new SpannableStringBuilder();

            for (int i = 0; i < split.length; i++) {
                // Trimmed so the span covers just the number, and each span captures its own
                // result.
                String result = split[i].trim();
                spanTxt.append(result);
                // For "111, 222", the spans cover 0–3 and then, after ", " is appended, 5–8, each
                // being exactly the text just appended.
                spanTxt.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onCall(result);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {

                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }, spanTxt.length() - result.length(), spanTxt.length(), 0);

                // The separator goes between numbers only, never after the last.
                if ((split.length - 1) != i) {
                    spanTxt.append(", ");
                }
            }

            // Without LinkMovementMethod, the text view does not route taps to its ClickableSpans.
            txtAmbulancePhone.setMovementMethod(LinkMovementMethod.getInstance());
            txtAmbulancePhone.setText(spanTxt, TextView.BufferType.SPANNABLE);
        }
    }
}
