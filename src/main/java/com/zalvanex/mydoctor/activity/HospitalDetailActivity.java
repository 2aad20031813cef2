/*
 * Shows a hospital's name, address and banner from intent extras, and turns its comma separated
 * phone field into tappable numbers. A tap calls onCall, which places the call directly when the
 * call permission is held and otherwise asks for it with request code 123. When that request is
 * refused, onRequestPermissionsResult only logs it.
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

public class HospitalDetailActivity extends AppCompatActivity {
    @BindView(R.id.hospitalName)
    TextView hospitalName;
    @BindView(R.id.hospitalAddress)
    TextView hospitalAddress;
    @BindView(R.id.hospitalPhone)
    TextView txtHospitalPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_detail);
        ButterKnife.bind(this);
        String name = CommonFunc.parseString(getIntent().getStringExtra("name"));
        String address = CommonFunc.parseString(getIntent().getStringExtra("address"));
        String file = CommonFunc.parseString(getIntent().getStringExtra("file"));
        String phone = CommonFunc.parseString(getIntent().getStringExtra("phone"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(name);
        }
        hospitalName.setText(name);
        hospitalAddress.setText(address);
        // Must run after ButterKnife.bind, since it writes into txtHospitalPhone.
        singlePhoneCallTextView(phone);
        BannerFragment bannerFragment = (BannerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.banner_frame);
        if (bannerFragment != null) {
            bannerFragment.setParam(new BannerModel(file, false));
        }
        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.footer_frame);
        if (footerFragment != null) {
            footerFragment.setMODULE(1);
        }
    }

    /**
     * Only request code 123, the one onCall uses, is handled. An empty result array, which an
     * interrupted request can produce, counts as not granted. A grant is not acted on here, so the
     * call happens only on a later tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 123:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "Call Permission Not Granted");
                }
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ACTION_CALL dials with no confirmation step, hence the CALL_PHONE check first; for example
     * "0123" becomes the URI tel:0123.
     */
    public void onCall(String text) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            String dial = "tel:" + text;
            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse(dial)));
        }
    }

    /**
     * Builds one clickable span per comma separated number. For "111, 222" the builder holds "111,
     * 222" with spans from 0 to 3 and from 5 to 8, each calling onCall with its own trimmed
     * number. For an empty string, split still returns one empty element, so the loop runs once.
     */
    private void singlePhoneCallTextView(String text) {
        String[] phones = text.split(",");
        if (phones.length > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            for (int i = 0; i < phones.length; i++) {
                final String result = phones[i].trim();
                builder.append(result);
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onCall(result);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the link colour but drops the default underline.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }, builder.length() - result.length(), builder.length(), 0);

                if (phones.length - 1 != i) {
                    builder.append(", ");
                }
            }

            // LinkMovementMethod is what routes taps to each span's onClick; without it the spans
            // are only drawn.
            txtHospitalPhone.setMovementMethod(LinkMovementMethod.getInstance());
            txtHospitalPhone.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }
}
