/*
 * Collects a new user's profile and hands it to RegisterActivity, which creates the account.
 * init() sets up the date-of-birth picker and the three NRC spinners, with the region spinner
 * deciding which township list bindNRCTownship() loads. Tapping the profile image checks camera
 * and storage permissions, then starts ImagePicker, whose result arrives in onActivityResult and
 * sets path and the preview. register() validates the text fields, builds a UserModel from the
 * fields, spinners, path and type, and sends it wrapped with Parcels under "user_info_parcel".
 */
package com.zalvanex.mydoctor.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.common.InputStatus;

import in.mayanknagwanshi.imagepicker.imageCompression.ImageCompressionListener;
import in.mayanknagwanshi.imagepicker.imagePicker.ImagePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.parceler.Parcels;

public class RegisterInfoActivity extends BaseActivity {

    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.nrcRegionNo)
    Spinner spnNrcRegionNo;
    @BindView(R.id.nrcRegionTownships)
    Spinner spnNrcRegionTownships;
    @BindView(R.id.nrcType)
    Spinner spnNrcType;
    @BindView(R.id.dateIcon)
    ImageView dateIcon;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtNRC)
    EditText edtNRC;
    @BindView(R.id.edtTownship)
    EditText edtTownship;
    @BindView(R.id.edtCity)
    EditText edtCity;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edtDOB)
    EditText edtDOB;

    ArrayAdapter<CharSequence> nrcRegionNoAdapter;
    /**
     * Replaced by bindNRCTownship() on each region change.
     */
    ArrayAdapter<CharSequence> nrcRegionTownshipsAdapter;
    ArrayAdapter<CharSequence> nrcTypeAdapter;

    /**
     * One picker is reused for every pick, and onActivityResult adds a compression listener to it
     * each time a result arrives.
     */
    ImagePicker imagePicker;

    /**
     * Set in init() to InputStatus._PATIENT. register() copies it into the model and derives the
     * status from it.
     */
    private String type;
    /**
     * Photo file path passed on through the model. It stays "" until a photo is chosen and can
     * become null when the picker returns no path.
     */
    String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_register_info);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        init();
    }

    private void init() {
        type = InputStatus._PATIENT;
        imagePicker = new ImagePicker();

        // Shared by the date listener and the icon handler, so reopening the dialog starts at the
        // last chosen date, or at today the first time.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based like Calendar.MONTH, so the value goes in
                // unchanged.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

            private void updateLabel() {
                // Picking 5 March 1990 gives "05-03-1990". Locale.US keeps ASCII digits whatever
                // the device locale.
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                edtDOB.setText(sdf.format(myCalendar.getTime()));
            }
        };


        dateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(RegisterInfoActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        nrcRegionNoAdapter = ArrayAdapter.createFromResource(this, R.array.nrcRegionNo, android.R.layout.simple_spinner_item);
        nrcRegionNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcRegionNo.setAdapter(nrcRegionNoAdapter);
        // The first fill uses the spinner's initial selection, so the township spinner has a list
        // before the user touches the region spinner.
        bindNRCTownship(spnNrcRegionNo.getSelectedItem().toString());

        spnNrcRegionNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every region change rebuilds the township list, which resets its selection to
                // the first township.
                bindNRCTownship(spnNrcRegionNo.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        nrcTypeAdapter = ArrayAdapter.createFromResource(this, R.array.nrcType, android.R.layout.simple_spinner_item);
        nrcTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcType.setAdapter(nrcTypeAdapter);
    }

    @OnClick(R.id.imgProfile)
    public void imageClick(View v) {
        // Request code 99 must match the case in onRequestPermissionsResult, which resumes the
        // pick once permission is granted.
        String[] permission = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!CommonFunc.hasPermissions(RegisterInfoActivity.this, permission)) {
            ActivityCompat.requestPermissions(this, permission, 99);
        } else {
            imagePick();
        }
    }

    @OnClick(R.id.btnRegister)
    public void register(View v) {
        if (valid()) {
            // The three spinners' current items and the typed NRC number are passed to
            // CommonFunc.stringConcat with "|" separators between them. The spinners are read
            // directly, so each must have a selection.
            String nrcCombine = CommonFunc.stringConcat(spnNrcRegionNo.getSelectedItem().toString(), "|", spnNrcRegionTownships.getSelectedItem().toString(), "|", spnNrcType.getSelectedItem().toString(), "|", edtNRC.getText().toString());
            UserModel userModel = new UserModel();
            userModel.setAddress(edtAddress.getText().toString());
            userModel.setTownship(edtTownship.getText().toString());
            userModel.setCity(edtCity.getText().toString());
            userModel.setEmail(edtEmail.getText().toString());
            userModel.setPhone(edtPhone.getText().toString());
            userModel.setDob(edtDOB.getText().toString());
            userModel.setNrc(nrcCombine);
            userModel.setUser_type(type);
            userModel.setEdit(false);
            // Doctors get status "0" and every other type gets "1".
            if (type.equals(InputStatus._DOCTOR))
                userModel.setStatus("0");
            else
                userModel.setStatus("1");
            userModel.setPath(path);
            userModel.setCreated_date(CommonFunc.getCurrentDateTime());
            // No account exists yet at this point. RegisterActivity adds name, password and token
            // to this model and performs the insert, while this activity stays on the back stack,
            // so Back returns here with the fields intact.
            Intent intent = new Intent(RegisterInfoActivity.this, RegisterActivity.class);
            Bundle extras = new Bundle();
            Parcelable parcelable = Parcels.wrap(userModel);
            extras.putParcelable("user_info_parcel", parcelable);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful ImagePicker result is handled here, and every result still reaches the
        // superclass below.
        if (requestCode == ImagePicker.SELECT_IMAGE && resultCode == RESULT_OK) {
            // If the picker reports a compressed file, that file replaces both path and the
            // preview.
            imagePicker.addOnCompressListener(new ImageCompressionListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCompressed(String filePath) {
                    path = filePath;
                    Glide.with(RegisterInfoActivity.this)
                            .asBitmap().load(filePath)
                            .into(imgProfile);
                }
            });
            // The picked path is shown at once. A null path leaves the previous preview in place
            // but still overwrites path.
            path = imagePicker.getImageFilePath(data);
            if (path != null) {
                Glide.with(this)
                        .asBitmap().load(path)
                        .into(imgProfile);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 99:
                // Picking resumes when the first permission in the request, CAMERA, is granted. An
                // empty result array, as from a cancelled request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imagePick();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
        }
    }

    private void imagePick() {
        // Compression is switched on, and it is what leads to the onCompressed callback registered
        // in onActivityResult.
        imagePicker.withActivity(this)
                .withCompression(true)
                .start();
    }

    private boolean valid() {
        // Checks stop at the first empty field, in the order name, township, city, phone, date of
        // birth. Email, address and the NRC number are not required.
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
     * Region values "1" to "15" each map to their own township array. Any other value falls back
     * to region 1's list, so the adapter is set before it is configured below.
     */
    private void bindNRCTownship(String nrcRegionNo) {
        nrcRegionTownshipsAdapter = null;
        switch (nrcRegionNo) {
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
        }
        nrcRegionTownshipsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNrcRegionTownships.setAdapter(nrcRegionTownshipsAdapter);
    }
}
