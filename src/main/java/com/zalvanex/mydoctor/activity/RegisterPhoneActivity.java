/*
 * Takes a phone number and passes it to PhoneAuth.verify. If that yields a uid, it asks the server
 * with action "checkUser" whether the uid, sent with the stored push token, matches an existing
 * user. A positive result is marked as a phone login, saved under "user_info" with Paper, and
 * leads to MainActivity in a fresh task. Otherwise the uid and the number go to
 * PhoneUserProfilesActivity. A loading dialog covers the request and is dismissed on every
 * callback path.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.Global;
import com.zalvanex.mydoctor.common.InputStatus;
import com.zalvanex.mydoctor.services.MyFirebaseInstanceIdService;
import com.zalvanex.mydoctor.util.LoadingDialog;

import io.paperdb.Paper;
import phoneauth.PhoneAuth;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Phone login: the number is verified by the phone sign-in service, whose user id is then checked
 * with the server. A known user is logged in; a new one goes on to PhoneUserProfilesActivity.
 */
public class RegisterPhoneActivity extends BaseActivity {

    /**
     * Built in onCreate; verify reaches it through checkUser.
     */
    ApiInterface apiInterface = null;

    @BindView(R.id.edtPhone)
    EditText edtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after initAddlayout, so the views it looks up must be in the
        // layout given here.
        initAddlayout(R.layout.activity_register_phone);
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @OnClick(R.id.btnVerify)
    public void verify(View view) {
        String phone = edtPhone.getText().toString().trim();
        // A null uid is treated as missing input: focus returns to the field, a prompt is shown
        // and no request is made.
        String uid = PhoneAuth.verify(phone);
        if (uid == null) {
            edtPhone.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Phone Number!", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the token is still empty, getFBToken is called. checkUser reads Global._FB_TOKEN
        // afresh, so whatever value it holds at that moment is sent.
        if (Global._FB_TOKEN.equals(""))
            MyFirebaseInstanceIdService.getFBToken();
        checkUser(uid, phone);
    }

    private void checkUser(final String uid, final String phone) {
        LoadingDialog.showDialog(RegisterPhoneActivity.this);
        // The dialog is shown before enqueue so that it covers the whole request.
        apiInterface.checkUser("checkUser", uid, Global._FB_TOKEN).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (response.isSuccessful()) {
                    UserModel model = response.body();
                    if (model != null) {
                        if (model.isResult()) {
                            // The model from the server is completed locally with the login flag,
                            // the login type and the uid before it is saved.
                            model.setLogin(true);
                            model.setLogin_type(InputStatus._PHONE_LOGIN);
                            model.setUser_no(uid);
                            // The old entry is deleted before the write, so only this model
                            // remains under "user_info".
                            Paper.book().delete("user_info");
                            Paper.book().write("user_info", model);
                            Intent intent = new Intent(RegisterPhoneActivity.this, MainActivity.class);
                            // CLEAR_TASK together with NEW_TASK makes MainActivity the only
                            // activity in its task, so back does not return to the login screens;
                            // finish() ends this one as well.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            // This screen stays in place for a new user, so going back from the
                            // profile screen returns here.
                            Intent intent = new Intent(RegisterPhoneActivity.this, PhoneUserProfilesActivity.class);
                            intent.putExtra("UID", uid);
                            intent.putExtra("phone_no", phone);
                            startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after both branches, so the dialog closes on success, on an HTTP error
                // and on a null body alike.
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                LoadingDialog.dismissDialog();
            }
        });
    }
}
