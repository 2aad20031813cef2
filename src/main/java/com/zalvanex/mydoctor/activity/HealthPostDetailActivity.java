/*
 * Shows one text health post. The title from the intent goes in the action bar, the HTML content
 * is rendered into a text view, and the file extra is handed to the banner fragment.
 */
package com.zalvanex.mydoctor.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.BannerModel;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.fragment.BannerFragment;
import com.zalvanex.mydoctor.fragment.FooterFragment;

public class HealthPostDetailActivity extends AppCompatActivity {
    @BindView(R.id.txtContent)
    TextView txtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_post_detail);
        ButterKnife.bind(this);
        String title = CommonFunc.parseString(getIntent().getStringExtra("title"));
        String content = CommonFunc.parseString(getIntent().getStringExtra("content"));
        String file = CommonFunc.parseString(getIntent().getStringExtra("file"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        // Content is parsed as HTML, so tags in the post become styled text instead of appearing
        // literally.
        txtContent.setText(Html.fromHtml(content));
        BannerFragment bannerFragment = (BannerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.banner_frame);
        // The banner and footer fragments are looked up in the layout and may be absent, so each
        // is configured only when found.
        if (bannerFragment != null) {
            bannerFragment.setParam(new BannerModel(file, false));
        }
        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.footer_frame);
        if (footerFragment != null) {
            footerFragment.setMODULE(1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
