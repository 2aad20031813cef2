/*
 * Shows the signed-in user's profile, read from Paper storage, and offers three actions: the
 * booking list, profile editing and logout. onCreate binds the views and then calls checkUser,
 * which loads the stored UserModel, works out the photo URL from the login type, loads a circular
 * photo with Glide and fills in the text rows. The click handlers rely on the userModel that
 * checkUser loaded. Logout asks for confirmation before clearing the session and restarting
 * MainActivity in a fresh task.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.facebook.login.LoginManager;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.common.Global;
import com.zalvanex.mydoctor.common.InputStatus;
import com.zalvanex.mydoctor.util.MessageBox;

import io.paperdb.Paper;

public class UserProfileActivity extends BaseActivity {

    @BindView(R.id.imgProfile)
    ImageView imgProfile;

    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtUserQualification)
    TextView txtUserQualification;
    @BindView(R.id.txtUserAddress)
    TextView txtUserAddress;

    @BindView(R.id.txtBooking)
    TextView txtBooking;
    @BindView(R.id.txtBookingTitle)
    TextView txtBookingTitle;

    @BindView(R.id.txtLogout)
    TextView txtLogout;
    @BindView(R.id.txtLogoutTitle)
    TextView txtLogoutTitle;

    @BindView(R.id.txtEditProfileTitle)
    TextView txtEditProfileTitle;
    @BindView(R.id.txtEditProfile)
    TextView txtEditProfile;

    @BindView(R.id.layoutBooking)
    LinearLayout layoutBooking;
    @BindView(R.id.layoutEdit)
    LinearLayout layoutEdit;
    @BindView(R.id.layoutLogout)
    LinearLayout layoutLogout;

    /**
     * Stays null when the login type matches none of the three cases in checkUser.
     */
    String image_url;
    /**
     * Loaded by checkUser and read later by btnBookingLists for the user id and type.
     */
    UserModel userModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        checkUser();
    }

    private void checkUser(){
        // When nothing is stored under user_info, Paper returns the supplied new UserModel, so
        // userModel is never null after this line.
        userModel=Paper.book().read("user_info",new UserModel());
        // An empty user name means there is no signed-in user, so the photo and name are skipped
        // while the other rows are still filled in.
        if(!userModel.getUser_name().equals("")){
            // A Facebook login stores the photo as a complete URL; the app's own and phone logins
            // store a file name, which is joined to the API domain.
            if(userModel.getLogin_type().equals(InputStatus._FACEBOOK_LOGIN)){
                image_url= userModel.getUser_photo();
            } else if(userModel.getLogin_type().equals(InputStatus._MYDOCTOR_LOGIN)){
                image_url = Global._API_DOMAIN + "/mydoctor_api//image/"+userModel.getUser_photo();
            }else if(userModel.getLogin_type().equals(InputStatus._PHONE_LOGIN)) {
                image_url = Global._API_DOMAIN + "/mydoctor_api//image/"+userModel.getUser_photo();
            }

            // The image is loaded as a Bitmap so that setResource can wrap it in a circular
            // drawable, and the same default drawable is used while loading and on error.
            Glide.with(this)
                    .asBitmap()
                    .load(image_url)
                    .placeholder(getResources().getDrawable(R.drawable.profile_128))
                    .error(getResources().getDrawable(R.drawable.profile_128))
                    .centerCrop()
                    .into(new BitmapImageViewTarget(imgProfile) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    imgProfile.setImageDrawable(circularBitmapDrawable);
                }
            });
            txtUserName.setText(userModel.getUser_name());

        }
        // These rows are set whether or not a user name was found.
        txtUserQualification.setText(userModel.getQualification());
        txtUserAddress.setText(userModel.getAddress());
        txtBookingTitle.setText("Booking Lists");
        txtBooking.setText("Booking Detail Lists");
        txtEditProfileTitle.setText("Edit Profiles");
        txtEditProfile.setText("Edit Profile Details");
        txtLogoutTitle.setText("Logout");
        txtLogout.setText("Exit from App");
    }


    @OnClick(R.id.layoutBooking)
    public void btnBookingLists(View view){
        Intent intent = new Intent(UserProfileActivity.this, UserBookingListActivity.class);
        intent.putExtra("user_id",userModel.getUser_id());
        intent.putExtra("user_type",userModel.getUser_type());
        startActivity(intent);
    }

    @OnClick(R.id.layoutEdit)
    public void edtUserProfiles(View view){
        Intent intent = new Intent(UserProfileActivity.this, EditUserProfilesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layoutLogout)
    public void userLogout(View view){

        MessageBox.showConfirmDialog(this, "Are you sure you want to logout?",
                (dialog, which) -> {
                    // The social login and the stored user are removed only when the dialog is
                    // confirmed.
                    LoginManager.getInstance().logOut();
                    Paper.book().delete("user_info");

                    Intent intent = new Intent(UserProfileActivity.this, MainActivity.class);

                    // CLEAR_TASK together with NEW_TASK removes the existing task, so pressing
                    // back after logout cannot return to this profile.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            |Intent.FLAG_ACTIVITY_NEW_TASK
                            |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                },null);


    }

}
