/*
 * Lets a signed-in user edit their stored profile and send it to the server. onCreate binds the
 * views and the API client. init then wires the birth-date pickers and NRC spinners, and
 * getUserProfiles fills the form from the profile kept in Paper under "user_info". Tapping the
 * photo asks for camera and storage permission, opens the image picker, and onActivityResult
 * records the chosen file in path. The edit button validates the form, copies it back into the
 * shared model, and updateUser posts it as JSON plus an optional photo part; only a successful
 * result overwrites the stored profile and restarts MainActivity.
 */
package com.zalvanex.mydoctor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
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

import androidx.appcompat.app.ActionBar;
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

import in.mayanknagwanshi.imagepicker.imageCompression.ImageCompressionListener;
import in.mayanknagwanshi.imagepicker.imagePicker.ImagePicker;

import io.paperdb.Paper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditUserProfilesActivity extends BaseActivity {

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
     * Created in getUserProfiles, which runs from onCreate, so it exists before any photo tap
     * reaches imagePick or onActivityResult.
     */
    ImagePicker imagePicker;
    /**
     * Photo address for Glide: the stored value itself for Facebook logins, otherwise built from
     * the API domain and the stored file name.
     */
    String image_url;
    private Uri uri;
    /**
     * User type copied from the stored model and written back unchanged by edit, since the form
     * has no control for it.
     */
    private String type;
    /**
     * Local file to upload: it starts empty, is loaded from the model, and is replaced by a picked
     * or compressed image; an empty or nonexistent path means no photo part is sent.
     */
    String path = "";
    ApiInterface apiInterface = null;
    /**
     * Profile read from Paper; edit mutates this same object, and updateUser serializes it and, on
     * success, stores it.
     */
    UserModel model;
    ArrayAdapter<CharSequence> nrcRegionNoAdapter;
    /**
     * Replaced each time bindNRCTownship runs, so lookups must use the adapter for the region
     * currently selected.
     */
    ArrayAdapter<CharSequence> nrcRegionTownshipsAdapter;
    ArrayAdapter<CharSequence> nrcTypeAdapter;
    /**
     * True from the start of an NRC restore until the region spinner's next selection callback,
     * which it tells to keep the townships just restored.
     */
    boolean isDataBind = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_edit_user_profiles);
        ButterKnife.bind(this);
        // Built before init so the client is ready when the edit button later reaches updateUser.
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        init();
    }

    private void init() {

        // Shared by the date listener and both dialog openers, so a picker reopens on the last
        // chosen date; it starts at the current date.
        final Calendar myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Year-month-day in Locale.US so the text does not vary with the device locale;
                // for example year 1990, monthOfYear 2 (zero-based) and day 5 become 1990-03-05.
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                edtDOB.setText(sdf.format(myCalendar.getTime()));
            }

        };

        dateIcon.setOnClickListener((v) -> {

            DatePickerDialog dialog = new DatePickerDialog(this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));

            // Clicks the first touchable view of the picker before showing; the text-field opener
            // below repeats the same step.
            dialog.getDatePicker().getTouchables().get(0).performClick();

            dialog.show();
        });

        // Builds the same dialog as the icon, so tapping the field or the icon behaves alike.
        edtDOB.setOnClickListener((v) -> {
            DatePickerDialog dialog = new DatePickerDialog(this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));

            dialog.getDatePicker().getTouchables().get(0).performClick();

            dialog.show();
        });

        nrcRegionNoAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegionNo, android.R.layout.simple_spinner_item);
        nrcRegionNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcRegionNo.setAdapter(nrcRegionNoAdapter);

        // Fills the townships spinner for the region selected at start, so it has a list before
        // the user or a restore picks a region.
        bindNRCTownship(spnNrcRegionNo.getSelectedItem().toString());

        spnNrcRegionNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Skip one reload while the saved NRC is being restored
                if (!isDataBind) {
                    // A user's pick of a new region swaps in that region's township list, which
                    // resets the township choice to its first entry.
                    bindNRCTownship(spnNrcRegionNo.getSelectedItem().toString());
                } else {
                    isDataBind = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        nrcTypeAdapter = ArrayAdapter.createFromResource(this, R.array.nrcType, android.R.layout.simple_spinner_item);
        nrcTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcType.setAdapter(nrcTypeAdapter);

        // Runs last because it positions the spinners through the adapters created above.
        getUserProfiles();
    }

    private void getUserProfiles() {
        imagePicker = new ImagePicker();

        // A missing key yields a new UserModel as the default.
        model = Paper.book().read("user_info", new UserModel());

        // An empty user name leaves the form blank and skips the photo and NRC restore.
        if (!model.getUser_name().equals("")) {

            imgProfile.bringToFront();

            // Facebook profiles keep photo and name read-only: the image is made unclickable and
            // the name unfocusable.
            if (model.getLogin_type().equals(InputStatus._FACEBOOK_LOGIN)) {

                imgProfile.setClickable(false);
                edtName.setFocusable(false);
                image_url = model.getUser_photo();
                edtName.setText(model.getUser_name());

            } else if (model.getLogin_type().equals(InputStatus._MYDOCTOR_LOGIN)) {

                layout_facebook.setFocusable(true);
                // Builds the server image address from the API domain and the stored photo file
                // name; the phone-login branch builds it the same way.
                image_url = Global._API_DOMAIN + "/mydoctor_api//image/" + model.getUser_photo();
                edtName.setText(model.getUser_name());

            } else if (model.getLogin_type().equals(InputStatus._PHONE_LOGIN)) {

                layout_facebook.setFocusable(true);
                image_url = Global._API_DOMAIN + "/mydoctor_api//image/" + model.getUser_photo();
                edtName.setText(model.getUser_name());
            }


            // Loads the photo as a bitmap, shows the profile placeholder while loading or on
            // error, and draws the result as a circle.
            Glide.with(this).asBitmap()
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

            edtAddress.setText(model.getAddress());
            edtTownship.setText(model.getTownship());
            edtCity.setText(model.getCity());
            edtEmail.setText(model.getEmail());
            edtPhone.setText(model.getPhone());
            edtDOB.setText(model.getDob());
            // Kept in fields so edit writes them back even though the form has no controls for
            // them.
            type = model.getUser_type();
            path = model.getPath();

            try {
                String nrc = model.getNrc();
                // The NRC is stored as region|township|type|number, the order in which edit joins
                // it.
                if (nrc.contains("|")) {
                    // split takes a regex, where a bare | is alternation; quoting makes it split
                    // on the literal bar, so "A|B|C|D" gives four parts.
                    String[] nrcSplitFront = nrc.split(Pattern.quote("|"));

                    if (nrcSplitFront.length > 0) {
                        // Set before setSelection because the spinner's selection callback arrives
                        // after layout; the flag makes that callback skip its reload, which would
                        // otherwise replace the township list chosen here and lose the restored
                        // township.
                        isDataBind = true;
                        int indexNrcRegionNo = nrcRegionNoAdapter.getPosition(nrcSplitFront[0]);
                        spnNrcRegionNo.setSelection(indexNrcRegionNo);

                        // setSelection updates getSelectedItem at once, so this loads the saved
                        // region's townships before the saved township is looked up in them.
                        bindNRCTownship(spnNrcRegionNo.getSelectedItem().toString());

                        int indexNrcRegionTownships = nrcRegionTownshipsAdapter.getPosition(nrcSplitFront[1]);
                        spnNrcRegionTownships.setSelection(indexNrcRegionTownships);

                        int indexNrcType = nrcTypeAdapter.getPosition(nrcSplitFront[2]);
                        spnNrcType.setSelection(indexNrcType);

                        edtNRC3.setText(nrcSplitFront[3]);
                    }
                }
            } catch (Exception ex) {
                // A null NRC or one with fewer than four parts throws inside the block; the error
                // is logged and the parts not yet set keep their defaults.
                ex.printStackTrace();
            }

        }
    }

    @OnClick(R.id.imgProfile)
    public void imageClick(View view) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Asks for both permissions under request code 99, which onRequestPermissionsResult
        // matches; if both are already held, the picker opens at once.
        if (!CommonFunc.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 99);
        } else {
            imagePick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 99) {
            // Only the first result, for CAMERA, decides whether the picker opens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePick();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick from the image picker is handled here; every result is still
        // passed on to super.
        if (requestCode == ImagePicker.SELECT_IMAGE && resultCode == Activity.RESULT_OK) {

            // Registered before the path is read; when compression finishes it overwrites path and
            // the preview with the compressed file, so edit uploads that file if it arrives before
            // the tap.
            imagePicker.addOnCompressListener(new ImageCompressionListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCompressed(String filePath) {
                    path = filePath;
                    Glide.with(EditUserProfilesActivity.this).asBitmap().load(filePath).into(imgProfile);
                }
            });

            // The picked file is shown at once and stays in path until onCompressed replaces it.
            path = imagePicker.getImageFilePath(data);

            // A null result leaves path null and the preview unchanged; updateUser then treats it
            // as no photo.
            if (path != null) {
                Glide.with(this).asBitmap().load(path).into(imgProfile);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void imagePick() {
        // Compression is on, so a compressed copy is later reported through the listener set in
        // onActivityResult.
        imagePicker
                .withActivity(EditUserProfilesActivity.this)
                .withCompression(true)
                .start();
    }

    @OnClick(R.id.btnEditProfiles)
    public void edit(View view) {

        // Stops at the first empty required field; nothing is changed or sent in that case.
        if (valid()) {

            // Joins the three spinner values and the number with | in the order getUserProfiles
            // splits them, so parts R, T, K and 123 give R|T|K|123.
            String nrc = CommonFunc.stringConcat(
                    spnNrcRegionNo.getSelectedItem().toString(), "|",
                    spnNrcRegionTownships.getSelectedItem().toString(), "|",
                    spnNrcType.getSelectedItem().toString(), "|",
                    edtNRC3.getText().toString()
            );

            // The shared model is changed in memory before the request; if the update fails, Paper
            // still holds the earlier profile.
            model.setUser_name(edtName.getText().toString());
            model.setAddress(edtAddress.getText().toString());
            model.setTownship(edtTownship.getText().toString());
            model.setCity(edtCity.getText().toString());
            model.setEmail(edtEmail.getText().toString());
            model.setPhone(edtPhone.getText().toString());
            model.setDob(edtDOB.getText().toString());
            model.setNrc(nrc);
            model.setUser_type(type);
            model.setPath(path);
            // Stamped with the current time on each edit and marked as an edit.
            model.setCreated_date(CommonFunc.getCurrentDateTime());
            model.setEdit(true);

            updateUser();
        }
    }

    private void updateUser() {

        try {
            Gson gson;
            // path defaults to "", which names no existing file, so no photo part is added unless
            // a local file is present. A null path, from the picker or the stored profile, is "".
            File currentFile = new File(CommonFunc.parseString(model.getPath()));

            List<MultipartBody.Part> file = new ArrayList<>();

            // Only when the file exists is the photo name replaced with the file's name and the
            // file attached; otherwise the stored photo name is sent unchanged.
            if (currentFile.exists()) {

                model.setUser_photo(currentFile.getName());

                RequestBody mFile = RequestBody.create(MediaType.parse("image/*"),
                        currentFile);

                // Sent under the form field name file[] with the file's own name.
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData(
                        "file[]",
                        currentFile.getName(),
                        mFile);

                file.add(fileToUpload);
            }

            gson = new Gson();

            // Serialized after setUser_photo, so the JSON names the uploaded file.
            String json = gson.toJson(model);

            // The whole model goes as a single body using the multipart/form-data media type.
            RequestBody requestJson = RequestBody.create(MultipartBody.FORM, json);

            // An empty list is passed when there is no photo.
            Call<ResultResponse> responseCall = apiInterface.updateUser(requestJson, file);

            responseCall.enqueue(new Callback<ResultResponse>() {
                @Override
                public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                    // An HTTP success still needs a body whose result flag is true before anything
                    // is stored.
                    if (response.isSuccessful()) {
                        ResultResponse resultResponse = response.body();
                        if (resultResponse != null && resultResponse.isResult()) {

                            // Replaces the cached profile with the edited model, so the next read
                            // of user_info returns the new values.
                            Paper.book().delete("user_info");
                            Paper.book().write("user_info", model);

                            Intent intent = new Intent(EditUserProfilesActivity.this, MainActivity.class);
                            // Clears the task so MainActivity starts fresh and Back does not
                            // return to this form.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                            Toast.makeText(getApplicationContext(), "Edit Profile Success!", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResultResponse> call, Throwable t) {
                    // A network or parsing failure shows its message; the model stays edited in
                    // memory but unsaved.
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            // Errors while building the request are logged, and the user is asked to try again.
            ex.printStackTrace();
            Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean valid() {

        // Checked in the order name, township, city, phone, date of birth; the first empty one
        // gets focus and a message. Address, email and the NRC number are not required, and
        // whitespace-only text passes.
        if (edtName.getText().toString().equals("")) {
            edtName.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
        } else if (edtTownship.getText().toString().equals("")) {
            edtTownship.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Township!", Toast.LENGTH_SHORT).show();
        } else if (edtCity.getText().toString().equals("")) {
            edtCity.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter City!", Toast.LENGTH_SHORT).show();
        } else if (edtPhone.getText().toString().equals("")) {
            edtPhone.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Phone!", Toast.LENGTH_SHORT).show();
        } else if (edtDOB.getText().toString().equals("")) {
            edtDOB.requestFocus();
            Toast.makeText(getApplicationContext(), "Enter Date Of Birth!", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }

        return false;
    }

    /**
     * Takes the region text shown in the spinner, not its index, and installs a fresh adapter for
     * that region's townships.
     */
    private void bindNRCTownship(String nrcRegionNoPosition) {
        nrcRegionTownshipsAdapter = null;

        // Regions 1 to 15 each map to their own array; any other text falls back to region 1's
        // list.
        switch (nrcRegionNoPosition) {
            case "1":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion1Townships, android.R.layout.simple_spinner_item);
                break;
            case "2":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion2Townships, android.R.layout.simple_spinner_item);
                break;
            case "3":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion3Townships, android.R.layout.simple_spinner_item);
                break;
            case "4":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion4Townships, android.R.layout.simple_spinner_item);
                break;
            case "5":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion5Townships, android.R.layout.simple_spinner_item);
                break;
            case "6":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion6Townships, android.R.layout.simple_spinner_item);
                break;
            case "7":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion7Townships, android.R.layout.simple_spinner_item);
                break;
            case "8":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion8Townships, android.R.layout.simple_spinner_item);
                break;
            case "9":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion9Townships, android.R.layout.simple_spinner_item);
                break;
            case "10":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion10Townships, android.R.layout.simple_spinner_item);
                break;
            case "11":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion11Townships, android.R.layout.simple_spinner_item);
                break;
            case "12":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion12Townships, android.R.layout.simple_spinner_item);
                break;
            case "13":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion13Townships, android.R.layout.simple_spinner_item);
                break;
            case "14":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion14Townships, android.R.layout.simple_spinner_item);
                break;
            case "15":
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion15Townships, android.R.layout.simple_spinner_item);
                break;
            default:
                nrcRegionTownshipsAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegion1Townships, android.R.layout.simple_spinner_item);
                break;
        }

        nrcRegionTownshipsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A new adapter resets the township selection to its first item, which is why a restore
        // picks the township only after this runs.
        spnNrcRegionTownships.setAdapter(nrcRegionTownshipsAdapter);
    }
}
