/*
 * Shows a footer bar that, from the user record stored with Paper under "user_info", shows either
 * a login area or the signed-in user's name and round profile photo. checkUser runs once when the
 * view is made, right after ButterKnife binds the fields it uses. The login button opens
 * LoginV2Activity and the photo opens UserProfileActivity. The two home buttons restart
 * MainActivity as a fresh task, but only after a caller has set a nonzero module with setMODULE.
 */
package com.zalvanex.mydoctor.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.activity.LoginV2Activity;
import com.zalvanex.mydoctor.activity.MainActivity;
import com.zalvanex.mydoctor.activity.UserProfileActivity;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.common.Global;
import com.zalvanex.mydoctor.common.InputStatus;

import io.paperdb.Paper;

public class FooterFragment extends Fragment {

    @BindView(R.id.layout_login)
    LinearLayout layout_login;
    @BindView(R.id.layout_user)
    RelativeLayout layout_user;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtUser)
    TextView txtUser;

    Context context;
    UserModel userModel;
    /**
     * The default 0 makes both home buttons do nothing; any other value from setMODULE turns them
     * on.
     */
    int MODULE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_footer, container, false);
        // Binding has to come before checkUser, which reads the bound views.
        ButterKnife.bind(this, view);

        checkUser();

        return view;
    }

    /**
     * A non-empty user name counts as signed in. Any exception here is only printed, and the two
     * layouts keep the visibility they were inflated with.
     */
    private void checkUser() {
        try {
            // Falls back to a new UserModel when nothing is stored under the key.
            userModel = Paper.book().read("user_info", new UserModel());

            if (!userModel.getUser_name().equals("")) {
                layout_login.setVisibility(View.GONE);
                layout_user.setVisibility(View.VISIBLE);

                // Puts the photo above its siblings in its parent, so it is drawn over them and
                // receives their overlapping touches.
                imgProfile.bringToFront();

                // For ordinary accounts the stored photo is a file name on the API server; for
                // Facebook logins it is already a full URL and is used as it is.
                String url = Global._API_DOMAIN + "/mydoctor_api//image/" + userModel.getUser_photo();
                if(userModel.getLogin_type().equals(InputStatus._FACEBOOK_LOGIN)){
                    url = userModel.getUser_photo();
                }

                // Skips the memory cache but keeps every disk cache entry; profile_128 shows while
                // loading and when loading fails.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(url)
                        .thumbnail(0.5f)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(getResources().getDrawable(R.drawable.profile_128))
                        .error(getResources().getDrawable(R.drawable.profile_128))
                        .centerCrop()
                        .into(new BitmapImageViewTarget(imgProfile) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // Loading can finish after the fragment has left its activity, and
                                // getResources needs an attached fragment, so the bitmap is
                                // dropped then.
                                if (getActivity() != null) {
                                    // Wraps the bitmap so it is drawn clipped to a circle.
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    imgProfile.setImageDrawable(circularBitmapDrawable);
                                }
                            }
                        });

                txtUser.setText(userModel.getUser_name());
            } else {
                layout_login.setVisibility(View.VISIBLE);
                layout_user.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnLogin)
    public void login(View view) {
        Intent intent = new Intent(getActivity(), LoginV2Activity.class);
        startActivity(intent);
    }

    public void setMODULE(int _MODULE) {
        MODULE = _MODULE;
    }

    @OnClick(R.id.btnHomeLogin)
    public void homeLogin(View view) {
        if(MODULE != 0){
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes the current task's activities, so MainActivity
            // starts as the only screen in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnHomeUser)
    public void homeUser(View view) {
        if(MODULE != 0){
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @OnClick(R.id.imgProfile)
    public void userProfile(View view) {
        Intent intent = new Intent(getActivity(), UserProfileActivity.class);
        startActivity(intent);
    }
}
