/*
 * Shows a health video post: the title goes in the action bar, the HTML content goes in a text
 * view, and a YouTube player fragment is initialized with this activity as its listener. Once the
 * player is ready, the video id from the intent is cued and playback starts.
 */
package com.zalvanex.mydoctor.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.fragment.FooterFragment;

public class HealthVideoDetailActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {
    @BindView(R.id.txtContent)
    TextView txtContent;
    @BindView(R.id.relativeLayout)
    RelativeLayout rlBaseLayout;
    private String youtubeVideoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_video_detail);
        ButterKnife.bind(this);
        String title = CommonFunc.parseString(getIntent().getStringExtra("title"));
        String content = CommonFunc.parseString(getIntent().getStringExtra("content"));
        // Not passed through parseString, so it stays null when the extra is missing;
        // onInitializationSuccess checks for that.
        youtubeVideoId = getIntent().getStringExtra("video_id");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        txtContent.setText(Html.fromHtml(content));
        YouTubePlayerSupportFragment youTubePlayerSupportFragment = (YouTubePlayerSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.youtube_player_fragment);
        // Without the player fragment the method returns here, so the footer below is not
        // configured either.
        if (youTubePlayerSupportFragment == null) return;
        youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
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

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer youTubePlayer, boolean wasRestored) {
        // When the player has restored its own state, the video it restored is kept rather than
        // cued again, and a null id cues nothing; play is called in every case.
        if (!wasRestored && youtubeVideoId != null) {
            youTubePlayer.cueVideo(youtubeVideoId);
        }
        youTubePlayer.play();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult youTubeInitializationResult) {

    }
}
