/*
 * Collects the remaining profile details for a user who arrives with a Facebook profile id, name
 * and image URL in the launching Intent, and registers that user as a patient through the REST
 * API. onCreate binds the views and builds the Retrofit service, then init reads the extras and
 * wires the date picker and the three NRC spinners, and bindData shows the name and a circular
 * avatar. A tap on the edit button runs valid and then loginFB, which posts a UserModel as JSON.
 * When the server accepts it, the model is saved under the Paper key "user_info" and the app
 * restarts into MainActivity on a cleared task.
 */
package com.zalvanex.mydoctor.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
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

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacebookUserProfilesActivity extends BaseActivity {

    @BindView(R.id.layout_facebook)
    LinearLayout layout_facebook;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edtTownship)
    EditText edtTownship;
    @BindView(R.id.edtCity)
    EditText edtCity;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtDOB)
    EditText edtDOB;
    @BindView(R.id.dateIcon)
    ImageView dateIcon;
    @BindView(R.id.edtNRC3)
    EditText edtNRC3;

    @BindView(R.id.nrcRegionNo)
    Spinner spnNrcRegionNo;
    @BindView(R.id.nrcRegionTownships)
    Spinner spnNrcRegionTownships;
    @BindView(R.id.nrcType)
    Spinner spnNrcType;

    /**
     * Adapters for the three NRC spinners; the townships adapter is replaced by bindNRCTownship
     * each time the region changes.
     */
    ArrayAdapter<CharSequence> nrcRegionNoAdapter;
    ArrayAdapter<CharSequence> nrcRegionTownshipsAdapter;
    ArrayAdapter<CharSequence> nrcTypeAdapter;

    /**
     * Filled in init from the Intent extras "profileId", "profileName" and "profileImage", and
     * sent as user_no, user_name and user_photo; each is null when its extra is absent.
     */
    String profileId;
    String profileName;
    String profileImageUrl;
    /**
     * Built in onCreate before init, so it is ready before the edit button can reach loginFB.
     */
    ApiInterface apiInterface = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, because the binding looks the views
        // up in the window's decor view.
        initAddlayout(R.layout.activity_facebook_user_profiles);

        // Perform injection so that when this call returns all views will be injected.
        ButterKnife.bind(this);

        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        // getSupportActionBar returns null when the theme has no action bar, so the home, up and
        // title settings are applied only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // init uses the bound views, so it must come after ButterKnife.bind.
        init();
    }

    private void init() {
        profileId = getIntent().getStringExtra("profileId");
        profileName = getIntent().getStringExtra("profileName");
        profileImageUrl = getIntent().getStringExtra("profileImage");

        // Shared by the date listener and the icon's click handler: each picked date is written
        // into it, so the next dialog opens on the last chosen date (today at first).
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

            private void updateLabel() {
                // Locale.US keeps the digits and separators of the stored date the same whatever
                // the device locale is.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                edtDOB.setText(sdf.format(myCalendar.getTime()));
            }

        };

        // Each tap builds a new dialog seeded from myCalendar's year, month and day.
        dateIcon.setOnClickListener(v -> {
            DatePickerDialog dialog = new DatePickerDialog(FacebookUserProfilesActivity.this, date,
                    myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // Open the picker on its first touchable element (year selection)
            dialog.getDatePicker().getTouchables().get(0).performClick();
            dialog.show();
        });

        // The initial bindNRCTownship call fills the townships spinner for the region selected by
        // default, before any selection listener is attached.
        nrcRegionNoAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegionNo, android.R.layout.simple_spinner_item);
        nrcRegionNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcRegionNo.setAdapter(nrcRegionNoAdapter);
        bindNRCTownship(spnNrcRegionNo.getSelectedItem().toString());

        // Every region change rebuilds the townships adapter, so the township choice starts again
        // from the first entry of the new list.
        spnNrcRegionNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                bindNRCTownship(spnNrcRegionNo.getSelectedItem().toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        nrcTypeAdapter = ArrayAdapter.createFromResource(this, R.array.nrcType, android.R.layout.simple_spinner_item);
        nrcTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcType.setAdapter(nrcTypeAdapter);

        // bindData runs last, once the extras have been read into profileName and profileImageUrl.
        bindData();
    }

    /**
     * Shows the name from the extras and loads the image URL with Glide; the profile_128 drawable
     * shows while loading and when the load fails.
     */
    private void bindData() {
        edtName.setText(profileName);
        Glide.with(this)
                .asBitmap()
                .load(profileImageUrl)
                .placeholder(getResources().getDrawable(R.drawable.profile_128))
                .error(getResources().getDrawable(R.drawable.profile_128))
                .centerCrop()
                .into(new BitmapImageViewTarget(imgProfile) {
                    // Overrides the default bitmap setter so the center-cropped bitmap is drawn as
                    // a circle instead of a square.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imgProfile.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Reached through the debounced click listener set up by the view binding; nothing is sent
     * unless every check in valid passes.
     */
    @OnClick(R.id.btnEditProfiles)
    public void edit(View view) {
        if (valid()) {
            loginFB();
        }
    }

    /**
     * Builds the NRC value from the three spinner selections and the typed number, passed to
     * CommonFunc.stringConcat with "|" between each pair.
     */
    private void loginFB() {
        try {
            String _nrc = CommonFunc.stringConcat(
                    spnNrcRegionNo.getSelectedItem().toString(), "|",
                    spnNrcRegionTownships.getSelectedItem().toString(), "|",
                    spnNrcType.getSelectedItem().toString(), "|",
                    edtNRC3.getText().toString());

            final UserModel model = new UserModel();
            model.setUser_no(profileId);
            model.setUser_name(profileName);
            // Address and email are taken as typed, even when empty, since valid does not check
            // them.
            model.setAddress(edtAddress.getText().toString());
            model.setTownship(edtTownship.getText().toString());
            model.setCity(edtCity.getText().toString());
            model.setEmail(edtEmail.getText().toString());
            model.setPhone(edtPhone.getText().toString());
            model.setDob(edtDOB.getText().toString());
            model.setNrc(_nrc);
            model.setUser_type(InputStatus._PATIENT);
            model.setLogin_type(InputStatus._FACEBOOK_LOGIN);
            // The user type and login type come from InputStatus constants and the status is the
            // fixed string "1", so every registration from this screen is the same kind of
            // account.
            model.setStatus("1");
            model.setUser_photo(profileImageUrl);
            model.setCreated_date(CommonFunc.getCurrentDateTime());

            // When Global._FB_TOKEN is still empty, MyFirebaseInstanceIdService.getFBToken is
            // called first; whatever value the global holds right after that call is the one sent.
            if (Global._FB_TOKEN.equals(""))
                MyFirebaseInstanceIdService.getFBToken();
            model.setFirebase_token(Global._FB_TOKEN);

            // The whole model is serialized with Gson and sent as a form-typed request body; null
            // is passed as the second argument of insertUser.
            Gson gson = new Gson();
            String requestString = gson.toJson(model);
            RequestBody request_data = RequestBody.create(MultipartBody.FORM, requestString);
            apiInterface.insertUser(request_data, null).enqueue(new Callback<ResultResponse>() {
                @Override
                public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                    // Success needs all three of a 2xx HTTP status, a non-null body and isResult
                    // true; each other case shows the same retry toast and leaves this screen
                    // open.
                    if (response.isSuccessful()) {
                        ResultResponse _result = response.body();
                        if (_result != null) {
                            if (_result.isResult()) {
                                // The stored record gets the login flag and the server's id,
                                // parsed with CommonFunc.parseInt. Any earlier "user_info" entry
                                // is deleted before the new one is written.
                                model.setLogin(true);
                                model.setUser_id(CommonFunc.parseInt(_result.getId()));
                                Paper.book().delete("user_info");
                                Paper.book().write("user_info", model);
                                Intent intent = new Intent(FacebookUserProfilesActivity.this, MainActivity.class);
                                // CLEAR_TASK together with NEW_TASK removes every activity in the
                                // task, so MainActivity becomes the root and Back cannot return to
                                // this form; finish also ends this instance.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                                // Uses the application context, so the toast can still show after
                                // this activity has finished.
                                Toast.makeText(getApplicationContext(), "Save Profile Success!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResultResponse> call, Throwable t) {
                    // A network or conversion failure shows the throwable's message directly.
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Any exception while building or sending the request is only printed: no request goes
            // out and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Checks name, township, city, phone and date of birth in that order. The first empty field
     * gets focus and a toast, and the method returns false. Only an exactly empty string fails, so
     * whitespace passes.
     */
    private boolean valid() {
        if (edtName.getText().toString().equals("")) {
            edtName.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (edtTownship.getText().toString().equals("")) {
            edtTownship.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Township!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (edtCity.getText().toString().equals("")) {
            edtCity.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter City!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (edtPhone.getText().toString().equals("")) {
            edtPhone.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Phone!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (edtDOB.getText().toString().equals("")) {
            edtDOB.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Date Of Birth!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Maps a region value "1" to "15" to the matching township array, and any other value to the
     * region 1 list; for example "7" loads nrcRegion7Townships and "0" loads nrcRegion1Townships.
     */
    private void bindNRCTownship(String region) {
        nrcRegionTownshipsAdapter = null;
        if (region.equals("1")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion1Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("2")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion2Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("3")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion3Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("4")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion4Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("5")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion5Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("6")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion6Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("7")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion7Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("8")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion8Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("9")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion9Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("10")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion10Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("11")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion11Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("12")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion12Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("13")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion13Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("14")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion14Townships, android.R.layout.simple_spinner_item);
        } else if (region.equals("15")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion15Townships, android.R.layout.simple_spinner_item);
        } else {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion1Townships, android.R.layout.simple_spinner_item);
        }

        // The dropdown layout must be set on each new adapter, because the previous adapter's
        // setting is discarded.
        nrcRegionTownshipsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcRegionTownships.setAdapter(nrcRegionTownshipsAdapter);
    }
}
