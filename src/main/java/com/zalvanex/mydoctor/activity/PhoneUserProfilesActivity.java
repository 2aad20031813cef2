/*
 * Collects a phone-login user's profile, checks it and sends it to the server as a patient record,
 * then stores the returned user locally and opens the main screen. onCreate binds the views and
 * calls init, which fills the user id and phone number from the launching intent and wires the
 * date-of-birth picker and the NRC spinners; each region change rebuilds the township spinner
 * through bindNRCTownship. Tapping the profile image asks for camera and storage permission and
 * then starts the image picker, and onActivityResult stores the chosen file in path and shows it
 * as a circle. The save button runs valid and then insertUser, which reads path, the three
 * spinners and the text fields to build a multipart request.
 */
package com.zalvanex.mydoctor.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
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

import in.mayanknagwanshi.imagepicker.imageCompression.ImageCompressionListener;
import in.mayanknagwanshi.imagepicker.imagePicker.ImagePicker;

import io.paperdb.Paper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneUserProfilesActivity extends BaseActivity {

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
    ArrayAdapter<CharSequence> nrcRegionNoAdapter;

    @BindView(R.id.nrcRegionTownships)
    Spinner spnNrcRegionTownships;
    /**
     * Replaced by a new adapter in bindNRCTownship each time the region changes; it is never
     * edited in place.
     */
    ArrayAdapter<CharSequence> nrcRegionTownshipsAdapter;

    @BindView(R.id.nrcType)
    Spinner spnNrcType;
    ArrayAdapter<CharSequence> nrcTypeAdapter;

    /**
     * Created in onCreate, and insertUser depends on it, so no save can run before onCreate.
     */
    ApiInterface apiInterface = null;
    /**
     * Taken from the intent extra "UID" in init and sent as user_no; it is null if the launching
     * intent lacks that extra.
     */
    private String uid = "";
    /**
     * Local file of the chosen profile photo, empty until a picture is picked; onActivityResult
     * sets it and the compression callback may overwrite it, and insertUser attaches a photo only
     * if a file exists here.
     */
    String path = "";
    /**
     * One instance both starts the selection and reads its result, so the compress listener and
     * getImageFilePath act on the same picker.
     */
    ImagePicker imagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_phone_user_profiles);
        // Binding must follow the layout call so that every @BindView field is found; all later
        // methods read these fields.
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        // Hides every home and title element of the action bar, so the screen offers no up
        // navigation.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(false);      //disable back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        init();
    }

    private void init() {
        // The phone number is only shown prefilled; insertUser reads it back from the field, so
        // any edit the user makes is what gets saved.
        uid = getIntent().getStringExtra("UID");
        String phone = getIntent().getStringExtra("phone_no");
        imagePicker = new ImagePicker();
        edtPhone.setText(phone);

        // Shared by the listener and both click handlers, so each new dialog opens at the last
        // picked date, or today before any pick.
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
            // Calendar months start at 0, so year 1990, monthOfYear 4 and day 7 give 1990-05-07;
            // Locale.US keeps the digits ASCII.
            private void updateLabel() {
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                edtDOB.setText(sdf.format(myCalendar.getTime()));
            }
        };
        // The icon and the field open the same dialog, both seeded from myCalendar.
        dateIcon.setOnClickListener(v ->{
            DatePickerDialog dialog = new DatePickerDialog(PhoneUserProfilesActivity.this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // Performs a click on the first touchable view inside the picker before the dialog is
            // shown.
            dialog.getDatePicker().getTouchables().get(0).performClick();
            dialog.show();
        });
        edtDOB.setOnClickListener(v ->{
            DatePickerDialog dialog = new DatePickerDialog(PhoneUserProfilesActivity.this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().getTouchables().get(0).performClick();
            dialog.show();
        });

        /*spnNrcRegionNo*/
        nrcRegionNoAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegionNo, android.R.layout.simple_spinner_item);
        nrcRegionNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcRegionNo.setAdapter(nrcRegionNoAdapter);
        // Fills the township spinner from the region selected at start, so it has entries before
        // the listener ever fires.
        bindNRCTownship(spnNrcRegionNo.getSelectedItem().toString());
        spnNrcRegionNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting a new township adapter resets the township choice to its first entry on
                // every region change.
                bindNRCTownship(spnNrcRegionNo.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /*spnNrcType*/
        nrcTypeAdapter = ArrayAdapter.createFromResource(this, R.array.nrcType, android.R.layout.simple_spinner_item);
        nrcTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcType.setAdapter(nrcTypeAdapter);

    }

    @OnClick(R.id.btnEditProfiles)
    public void edit(View view) {
        // When valid fails it has already focused the first empty field and shown a toast, so
        // nothing is sent.
        if (valid()) {
            insertUser();
        }
    }

    @OnClick(R.id.imgProfile)
    public void imageClick(View view) {
        String[] mPermission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 99 ties this request to the branch in onRequestPermissionsResult; if both
        // permissions are already held the picker opens at once.
        if (!(CommonFunc.hasPermissions(PhoneUserProfilesActivity.this, mPermission))) {
            ActivityCompat.requestPermissions(PhoneUserProfilesActivity.this, mPermission,
                    99);
        } else {
            imagePick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code with RESULT_OK is handled here; every other result goes
        // straight to super.
        if (requestCode == ImagePicker.SELECT_IMAGE && resultCode == RESULT_OK) {
            // A compression listener is added each time a picture result arrives; when compression
            // finishes it replaces path and redraws the image from the compressed file.
            imagePicker.addOnCompressListener(new ImageCompressionListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onCompressed(String filePath) {

                    // Once this runs, insertUser uploads the compressed file instead of the path
                    // read from the result.
                    path = filePath;
                    // Loaded as a bitmap so setResource can wrap it in a circular drawable;
                    // profile_128 shows while loading and on error.
                    Glide.with(PhoneUserProfilesActivity.this).asBitmap().load(filePath)
                            .placeholder(getResources().getDrawable(R.drawable.profile_128))
                            .error(getResources().getDrawable(R.drawable.profile_128))
                            .centerCrop().into(new BitmapImageViewTarget(imgProfile) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(PhoneUserProfilesActivity.this.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            imgProfile.setImageDrawable(circularBitmapDrawable);
                        }
                    });

                }
            });


            // The path read from the result is shown at once; if it is null the current picture is
            // left as it was and path stays null.
            path = imagePicker.getImageFilePath(data);

            if (path != null) {
                Glide.with(this).asBitmap().load(path)
                        .placeholder(getResources().getDrawable(R.drawable.profile_128))
                        .error(getResources().getDrawable(R.drawable.profile_128))
                        .centerCrop().into(new BitmapImageViewTarget(imgProfile) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(PhoneUserProfilesActivity.this.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imgProfile.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request 99 from imageClick is handled, and only grantResults[0], the camera
        // permission in imageClick's order, decides whether the picker opens.
        switch (requestCode) {
            case 99: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    imagePick();
                } else {

                    // permission denied
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Asks for compression, whose completion the listener registered in onActivityResult waits
     * for.
     */
    private void imagePick() {
        imagePicker
                .withActivity(PhoneUserProfilesActivity.this)
                .withCompression(true)
                .start();
    }


    private void insertUser() {
        try {
            // The NRC travels as one string of region, township, type and number joined by "|";
            // for example region 12, township ABC, type N and number 123456 give 12|ABC|N|123456.
            String nrc = CommonFunc.stringConcat(spnNrcRegionNo.getSelectedItem().toString(), "|",
                    spnNrcRegionTownships.getSelectedItem().toString(), "|", spnNrcType.getSelectedItem().toString(),
                    "|", edtNRC3.getText().toString());

            UserModel user = new UserModel();
            user.setUser_no(uid);
            user.setUser_name(edtName.getText().toString());
            user.setAddress(edtAddress.getText().toString());
            user.setTownship(edtTownship.getText().toString());
            user.setCity(edtCity.getText().toString());
            user.setEmail(edtEmail.getText().toString());
            user.setPhone(edtPhone.getText().toString());
            user.setDob(edtDOB.getText().toString());
            user.setNrc(nrc);
            // Every profile saved here is a patient with phone login and status "1", stamped with
            // the current date and time.
            user.setUser_type(InputStatus._PATIENT);
            user.setLogin_type(InputStatus._PHONE_LOGIN);
            user.setStatus("1");
            user.setCreated_date(CommonFunc.getCurrentDateTime());

            // A token is asked for only when none is cached; whatever Global._FB_TOKEN holds right
            // after that call is what gets sent.
            if (Global._FB_TOKEN.equals(""))
                MyFirebaseInstanceIdService.getFBToken();
            user.setFirebase_token(Global._FB_TOKEN);

            // The photo is optional. If no file exists at path, or the picker gave no path, the
            // file list stays empty and user_photo stays unset.
            File file = new File(CommonFunc.parseString(path));
            List<MultipartBody.Part> fileList = new ArrayList<>();
            if (file.exists()) {
                MediaType innerType = MediaType.parse("image/*");
                RequestBody fileReqBody = RequestBody.create(innerType, file);
                // The bare file name goes into the JSON, while the file itself goes into the
                // "file[]" part under the same name.
                user.setUser_photo(file.getName());
                fileList.add(MultipartBody.Part.createFormData("file[]", file.getName(), fileReqBody));
            }
            // The whole user, photo name included, is serialized with Gson and sent as one form
            // body beside the file list, which may be empty.
            String jsonObject = new Gson().toJson(user);
            RequestBody rbJsonBody = RequestBody.create(MultipartBody.FORM, jsonObject);
            apiInterface.insertUser(rbJsonBody,fileList).enqueue(new Callback<ResultResponse>() {
                @Override
                public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                    if (response.isSuccessful()) {
                        ResultResponse result = response.body();
                        // Success needs both an HTTP 2xx and result true in the body; any other
                        // outcome keeps the user on this form with a toast.
                        if (result != null && result.isResult()) {

                            // The server's id becomes the user id, and the user is stored as
                            // logged in under "user_info", removing any user stored there before.
                            user.setLogin(true);
                            user.setUser_id(CommonFunc.parseInt(result.getId()));
                            Paper.book().delete("user_info");
                            Paper.book().write("user_info", user);

                            Intent intent = new Intent(PhoneUserProfilesActivity.this, MainActivity.class);
                            // Clearing the task leaves MainActivity as the only screen, so back
                            // cannot return to this form.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                            Toast.makeText(getApplicationContext(), "Save Profile Success!", Toast.LENGTH_SHORT).show();

                        } else
                            Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResultResponse> call, Throwable t) {
                    // Network or conversion failures show the throwable's message as the toast
                    // text.
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Errors while building the request are logged, and the user is asked to try again.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Fields are checked in screen order and only the first empty one is reported; address, email
     * and the NRC number may stay empty, and a field of only spaces passes.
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

    private void bindNRCTownship(String regionNO) {
        nrcRegionTownshipsAdapter = null;
        // Region strings "1" to "15" each pick their own township array; any other value falls
        // back to the region 1 list, so the spinner always gets an adapter.
        if (regionNO.equals("1")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion1Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("2")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion2Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("3")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion3Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("4")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion4Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("5")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion5Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("6")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion6Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("7")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion7Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("8")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion8Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("9")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion9Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("10")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion10Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("11")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion11Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("12")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion12Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("13")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion13Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("14")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion14Townships, android.R.layout.simple_spinner_item);
        } else if (regionNO.equals("15")) {
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion15Townships, android.R.layout.simple_spinner_item);
        } else
            nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion1Townships, android.R.layout.simple_spinner_item);

        nrcRegionTownshipsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcRegionTownships.setAdapter(nrcRegionTownshipsAdapter);
    }
}
