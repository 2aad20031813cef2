/*
 * Finishes sign-up by taking the profile UserModel passed in the "user_info_parcel" extra, adding
 * a user name, password and Firebase token, and posting it to the server as a multipart request.
 * Tapping OK runs valid(). If it passes, register() shows a loading dialog and chains
 * getFirebaseUserID() into insertUser(). On success, insertUser's callback stores the accepted
 * user under the Paper key "user_info" and opens MainActivity as a fresh task. Both the response
 * and failure callbacks close the loading dialog.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.api.response.ResultResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.common.Global;
import com.zalvanex.mydoctor.common.InputStatus;
import com.zalvanex.mydoctor.services.MyFirebaseInstanceIdService;
import com.zalvanex.mydoctor.util.LoadingDialog;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    /**
     * Retrofit service built in onCreate, so insertUser cannot run before onCreate has set it.
     */
    ApiInterface apiInterface = null;

    @BindView(R.id.edtUserName)
    EditText edtUserName;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;

    /**
     * Profile built by RegisterInfoActivity. init() fills it from the intent, and register() and
     * the callbacks keep updating this same instance before it is serialized and stored.
     */
    UserModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_register);
        ButterKnife.bind(this);
        // Paper must be initialised here because the success callback writes to Paper.book().
        Paper.init(getApplicationContext());
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        init();
    }

    private void init() {
        // The key must match the one RegisterInfoActivity uses when it wraps its UserModel with
        // Parcels.
        Parcelable parcelable = getIntent().getParcelableExtra("user_info_parcel");
        model = Parcels.unwrap(parcelable);
    }

    @OnClick(R.id.btnOK)
    public void register(View v) {
        // Name and password are copied into the model only after valid() passes. On failure,
        // valid() has already shown the toast and moved focus, and no request starts.
        if (valid()) {
            model.setUser_name(edtUserName.getText().toString());
            model.setPassword(edtPassword.getText().toString());
            // The dialog shown here is closed only by insertUser's callbacks or its catch block.
            LoadingDialog.showDialog(RegisterActivity.this);
            getFirebaseUserID();
        }
    }

    private void getFirebaseUserID() {
        // With no cached token the service is asked for one, and the model then takes whatever
        // Global._FB_TOKEN holds right after that call.
        if (Global._FB_TOKEN.equals(""))
            MyFirebaseInstanceIdService.getFBToken();
        model.setFirebase_token(Global._FB_TOKEN);
        insertUser();
    }

    /**
     * Sends the model as JSON in one form part, plus an optional photo part. A null path, when the
     * picker gave none, counts as no photo. A synchronous exception here is caught so the loading
     * dialog still closes.
     */
    private void insertUser() {
        try {
            File fileFrom = new File(CommonFunc.parseString(model.getPath()));
            List<MultipartBody.Part> parts = new ArrayList<>();
            if (fileFrom.exists()) {
                // Setting the photo name before toJson below puts the file name into the JSON part
                // as well as the file part.
                model.setUser_photo(fileFrom.getName());
                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("image/*"),
                                fileFrom
                        );
                // The photo travels under the form name "file[]" with its own file name. With no
                // file the list stays empty and only the JSON part is sent.
                parts.add(MultipartBody.Part.createFormData("file[]", fileFrom.getName(), requestFile));
            }
            Gson gson = new Gson();
            String json = gson.toJson(model);
            RequestBody question = RequestBody.create(MultipartBody.FORM, json);
            apiInterface.insertUser(question, parts).enqueue(new Callback<ResultResponse>() {
                @Override
                public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                    if (response.isSuccessful()) {
                        ResultResponse resultResponse = response.body();
                        // Success needs an HTTP success status, a parsed body and its result flag
                        // set. Every other case shows the same retry toast.
                        if (resultResponse != null && resultResponse.isResult()) {
                            // The server-assigned id replaces the model's id, and the login type
                            // and flag mark the stored record as a signed-in account of this app's
                            // own login type.
                            model.setUser_id(CommonFunc.parseInt(resultResponse.getId()));
                            model.setLogin_type(InputStatus._MYDOCTOR_LOGIN);
                            model.setLogin(true);
                            // The old entry is removed before writing so that "user_info" holds
                            // only this user.
                            Paper.book().delete("user_info");
                            Paper.book().write("user_info", model);
                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            // Clearing the task drops RegisterInfoActivity and this screen from
                            // the back stack, so Back from MainActivity does not return to
                            // sign-up.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                            Toast.makeText(getApplicationContext(), "Success!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    }
                    LoadingDialog.dismissDialog();
                }

                @Override
                public void onFailure(Call<ResultResponse> call, Throwable t) {
                    LoadingDialog.dismissDialog();
                    // A network or conversion failure shows the exception's own message.
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            LoadingDialog.dismissDialog();
        }
    }

    private boolean valid() {
        // Checks run in order and stop at the first failure, focusing the field at fault: empty
        // name, empty password, empty confirmation, short password, then mismatch.
        if (edtUserName.getText().toString().equals("")) {
            edtUserName.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter User Name!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edtPassword.getText().toString().equals("")) {
            edtPassword.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Password!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edtConfirmPassword.getText().toString().equals("")) {
            edtConfirmPassword.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Confirm Password!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Length is measured after trim, so "  ab  " counts as 2 and fails. Both password fields
        // are cleared so the user retypes them together.
        if (edtPassword.getText().toString().trim().length() < 4) {
            edtPassword.setText("");
            edtConfirmPassword.setText("");
            edtPassword.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter password lenght minium 4!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // This comparison uses the untrimmed text, so "abcd" and "abcd " do not match.
        if (!edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {
            edtPassword.setText("");
            edtConfirmPassword.setText("");
            edtPassword.requestFocus();
            Toast.makeText(getApplicationContext(), "Password & Confirm Password not match!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
