/*
 * Shows one medicine's title and content, which arrive as HTML strings in the launching intent's
 * "title" and "content" extras. ButterKnife.bind runs after initAddlayout so the bound TextViews
 * can be found in the content that call sets up. The footer fragment, when present, is given
 * module 1.
 */
package com.zalvanex.mydoctor.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.fragment.FooterFragment;

public class MedicineDetailActivity extends BaseActivity {
    @BindView(R.id.medicineTitle)
    TextView medicineTitle;
    @BindView(R.id.medicineContent)
    TextView medicineContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_medicine_detail);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            //actionbar
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        String title=getIntent().getStringExtra("title");
        String content=getIntent().getStringExtra("content");
        // Html.fromHtml turns the markup into styled text, so tags in the extras show as
        // formatting rather than as literal characters.
        medicineTitle.setText(Html.fromHtml(title));
        medicineContent.setText(Html.fromHtml(content));

        // The footer is looked up in footer_frame. It is only configured when the layout actually
        // holds it.
        FooterFragment footerFragment = (FooterFragment)getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null){
            footerFragment.setMODULE(1);
        }

    }

}
