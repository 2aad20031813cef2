/*
 * Fetches the about-us text from the RetrofitAPIClient service, using the action name
 * "getAboutUs", and shows it in one text view. onCreate first sets the up button, the title and
 * the footer module. It binds the views and builds the service before getAboutUs runs, because the
 * request needs apiInterface and the callback writes to txtAboutUs.
 */
package com.zalvanex.mydoctor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.response.AboutUsResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.fragment.FooterFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the about-us text the server gives.
 */
public class AboutUsActivity extends AppCompatActivity {

    /**
     * Built in onCreate and null until then; getAboutUs is only called after it is assigned.
     */
    ApiInterface apiInterface = null;
    @BindView(R.id.txtAboutUs)
    TextView txtAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("About Us");
        }

        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null) {
            footerFragment.setMODULE(1);
        }
        getAboutUs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, not only home, so no item reaches the default handling.
        return true;
    }

    private void getAboutUs() {
        // enqueue sends the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the text view can be set directly inside them.
        apiInterface.getAboutUs("getAboutUs").enqueue(new Callback<AboutUsResponse>() {
            @Override
            public void onResponse(Call<AboutUsResponse> call, Response<AboutUsResponse> response) {
                if (response.isSuccessful()) {
                    AboutUsResponse aboutUsResponse = response.body();
                    // A successful response with a null body leaves the text unchanged and shows
                    // no message.
                    if (aboutUsResponse != null) {
                        txtAboutUs.setText(CommonFunc.parseString(aboutUsResponse.getAbout_us()));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AboutUsResponse> call, Throwable t) {
                // A connection or conversion failure shows the throwable's own message instead of
                // the fixed text used for HTTP errors.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
