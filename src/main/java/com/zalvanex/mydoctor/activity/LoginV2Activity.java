/*
 * Signs a user in either through Facebook or by handing off to the phone registration screen. The
 * Facebook LoginButton reports through a CallbackManager, which onActivityResult must feed. On
 * success the callback gets the current Profile, waiting for it with a one-shot ProfileTracker if
 * it isn't loaded yet, and passes it to LoginFB. LoginFB asks the backend whether that Facebook id
 * is known. If it is, LoginFB stores a completed UserModel under "user_info" and restarts into
 * MainActivity; otherwise it opens FacebookUserProfilesActivity with the profile's name, photo and
 * id. In both outcomes the Facebook SDK session is logged out afterwards, and the app's own login
 * state lives in Paper.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.InputStatus;
import com.zalvanex.mydoctor.util.LoadingDialog;

import io.paperdb.Paper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginV2Activity extends AppCompatActivity {

    /**
     * Built in onCreate from RetrofitAPIClient; LoginFB uses it, so it must be set before any
     * login callback can run.
     */
    ApiInterface apiInterface = null;
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;
    String id;

    @BindView(R.id.btnFacebookLogin)
    LoginButton btnFacebookLogin;

    UserModel responseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v2);
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        // Created before the button callback is registered, and the same instance receives
        // activity results in onActivityResult.
        callbackManager = CallbackManager.Factory.create();

        // Both trackers have empty handlers; they are started just below and stopped in both
        // onStop and onDestroy.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {

            }
        };

        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {

            }
        };

        accessTokenTracker.startTracking();
        profileTracker.startTracking();

        FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
            private ProfileTracker mProfileTracker;

            @Override
            public void onSuccess(LoginResult loginResult) {
                Toast.makeText(LoginV2Activity.this.getApplicationContext(), "Loggin in...", Toast.LENGTH_SHORT).show();

                // The profile may not be loaded yet right after login; checking first avoids
                // waiting when it already is.
                Profile profile = Profile.getCurrentProfile();
                if (profile != null) {
                    LoginFB(profile);
                } else {
                    // If profile wasn't immediately available, listen for when it's ready and log in then.
                    mProfileTracker = new ProfileTracker() {
                        @Override
                        protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
                            Log.v("facebook - profile", newProfile.getFirstName());
                            // Stopping before LoginFB means only the first profile change leads to
                            // a backend check.
                            mProfileTracker.stopTracking();
                            LoginFB(newProfile);
                        }
                    };
                }

            }

            @Override
            public void onCancel() {
                Toast.makeText(LoginV2Activity.this.getApplicationContext(), "Cancel!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException e) {
                e.printStackTrace();
                Toast.makeText(LoginV2Activity.this.getApplicationContext(), "Error!" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        // Only the public profile is requested; LoginFB uses just the id, first and last name, and
        // the picture URI.
        btnFacebookLogin.setReadPermissions("public_profile");
        btnFacebookLogin.registerCallback(callbackManager, callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

    @Override
    protected void onStop() {
        super.onStop();
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the Facebook login result to callbackManager, which dispatches it to the callback
        // registered in onCreate; without this, onSuccess, onCancel and onError would never fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnPhoneLogin)
    public void login(View view) {
        // Phone login is left entirely to RegisterPhoneActivity; this activity stays on the back
        // stack.
        Intent intent = new Intent(this, RegisterPhoneActivity.class);
        startActivity(intent);
    }

    private void LoginFB(final Profile profile) {
        // The dialog shown here is dismissed at the end of onResponse and in onFailure, so every
        // outcome closes it, including a null body.
        LoadingDialog.showDialog(LoginV2Activity.this);
        // The first argument names the backend action; the second is the Facebook profile id the
        // backend looks up.
        Call<UserModel> call = apiInterface.checkLoginFB("checkLoginFB",profile.getId());
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (response.isSuccessful()) {
                    UserModel model = response.body();
                    if (model != null) {
                        String id = profile.getId();
                        String name = profile.getFirstName() + " " + profile.getLastName();
                        // Asks for a 200 by 200 picture URI, kept as a string either in the saved
                        // user or as an intent extra.
                        String photo = profile.getProfilePictureUri(200, 200).toString();
                        // isResult() true means the backend recognised this Facebook id, so the
                        // returned model becomes the signed-in user.
                        if(model.isResult()) {
                            model.setLogin(true);
                            model.setUser_name(name);
                            model.setLogin_type(InputStatus._FACEBOOK_LOGIN);
                            model.setUser_no(id);
                            model.setUser_photo(photo);
                            // Replaces the saved "user_info" entry, which MainActivity and
                            // MainNotiActivity read back to decide whether the user is logged in.
                            Paper.book().delete("user_info");
                            Paper.book().write("user_info", model);
                            Intent intent = new Intent(LoginV2Activity.this, MainActivity.class);
                            // These flags clear the existing task, so MainActivity becomes the
                            // only screen and back cannot return to login.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            LoginV2Activity.this.startActivity(intent);
                            // Ends the Facebook SDK session once the profile data has been copied
                            // into the app's own model.
                            LoginManager.getInstance().logOut();
                            LoginV2Activity.this.finish();
                        }
                        else
                        {
                            // Unknown Facebook id: the profile goes to
                            // FacebookUserProfilesActivity under "profileName", "profileImage" and
                            // "profileId", and unlike the known branch this activity is not
                            // finished.
                            Intent intent = new Intent(LoginV2Activity.this, FacebookUserProfilesActivity.class);
                            intent.putExtra("profileName",name);
                            intent.putExtra("profileImage",photo);
                            intent.putExtra("profileId",id);
                            LoginV2Activity.this.startActivity(intent);
                            LoginManager.getInstance().logOut();
                        }
                    }
                } else {
                    // Non-2xx status only; a 2xx reply with a null body shows nothing and just
                    // closes the dialog.
                    Toast.makeText(LoginV2Activity.this.getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // Network or conversion failure; the throwable's message is shown as it is.
                Toast.makeText(LoginV2Activity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                LoadingDialog.dismissDialog();
            }
        });
    }

}
