/*
 * Shows a profile form filled from the user record held by App.getApp() and lets the user edit it,
 * pick birth and anniversary dates, and choose a new photo from the camera or the gallery.
 * onCreate binds the views and seeds the picker dates with today. clickEvent then shows the field
 * group for the user's type, checks the stored gender and wires the listeners, and setData copies
 * the stored values into the views. A picked image is compressed, stored to a file, previewed and
 * kept in fileToUpload. On submit, editData validates the fields, opens the progress dialog and
 * calls editProfile, which sends everything as one multipart request; both response callbacks
 * close that dialog.
 */
package com.brilezo.axiosdemo.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.brilezo.axiosdemo.App;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.api.Const;
import com.brilezo.axiosdemo.util.ImageUtils;
import com.brilezo.axiosdemo.util.InternalStorageContentProvider;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile editing screen: fills the form from App.getApp().getUserData(), validates it, sends it as
 * one multipart request, and on success saves the returned token and user JSON.
 */
public class EditProfileActivity extends AppCompatActivity {

    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.iv_editprofile_activity_profile_image)
    CircleImageView ivEditprofileActivityProfileImage;
    @BindView(R.id.fb_editprofile_activity_camera)
    ImageView fbEditprofileActivityCamera;
    @BindView(R.id.edt_editprofile_activity_username)
    EditText edtEditprofileActivityUsername;
    @BindView(R.id.edt_editprofile_activity_email)
    EditText edtEditprofileActivityEmail;
    @BindView(R.id.edt_editprofile_activity_mobile)
    EditText edtEditprofileActivityMobile;
    @BindView(R.id.btn_editprofile_activity_dob)
    Button btnEditprofileActivityDob;
    @BindView(R.id.rb_editprofile_activity_male)
    RadioButton rbEditprofileActivityMale;
    @BindView(R.id.rb_editprofile_activity_female)
    RadioButton rbEditprofileActivityFemale;
    @BindView(R.id.rb_editprofile_activity_transgender)
    RadioButton rbEditprofileActivityTransgender;
    @BindView(R.id.rgb_editprofile_activity_gender)
    RadioGroup rgbEditprofileActivityGender;
    @BindView(R.id.ll_editprofile_activity_gender)
    LinearLayout llEditprofileActivityGender;
    @BindView(R.id.btn_editprofile_activity_editprofile)
    Button btnEditprofileActivityEditprofile;
    @BindView(R.id.edt_editprofile_activity_degree)
    EditText edtEditprofileActivityDegree;
    @BindView(R.id.edt_editprofile_activity_other)
    EditText edtEditprofileActivityOther;
    @BindView(R.id.edt_editprofile_activity_regsterno)
    EditText edtEditprofileActivityRegsterno;
    @BindView(R.id.edt_editprofile_activity_shopname)
    EditText edtEditprofileActivityShopname;
    @BindView(R.id.edt_editprofile_activity_managername)
    EditText edtEditprofileActivityManagername;
    @BindView(R.id.edt_editprofile_activity_druglicenceno)
    EditText edtEditprofileActivityDruglicenceno;
    @BindView(R.id.edt_editprofile_activity_dharano)
    EditText edtEditprofileActivityDharano;
    @BindView(R.id.edt_editprofile_activity_gst)
    EditText edtEditprofileActivityGst;
    @BindView(R.id.edt_editprofile_activity_pan)
    EditText edtEditprofileActivityPan;
    @BindView(R.id.btn_editprofile_activity_anniversary)
    Button btnEditprofileActivityAnniversary;
    /**
     * These two groups hold the doctor-only and chemist-only inputs; clickEvent sets their
     * visibility from the stored user type.
     */
    @BindView(R.id.lleditprofileDoctorFiled)
    LinearLayout lleditprofileDoctorFiled;
    @BindView(R.id.lleditprofileChemistFiled)
    LinearLayout lleditprofileChemistFiled;
    private ProgressDialogUtils progressDialogUtils;
    /**
     * Copied from the stored user record in setData during onCreate, so it is set before any
     * submit click reaches editData, which uses it to pick the type-specific checks.
     */
    private String type;
    /**
     * editData fills these from the trimmed inputs just before validation. gender starts as the
     * stored value in clickEvent and becomes "1", "2" or "3" whenever the radio selection changes.
     */
    String name,email,dob,mobileno,degree,other,registerno,shopname,managername,druglicenceno,dharano,gender;
    private String selectedImagename;

    // Currently selected date for the pickers
    private int mYear, mMonth, mDay;
    /**
     * Handles the anniversary picker. Its Calendar is created once and reused, and only year,
     * month and day are overwritten on each pick. Writing mYear, mMonth and mDay makes the next
     * opening of either picker start at this date.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenerAni = new DatePickerDialog.OnDateSetListener() {
        public Calendar mycal = Calendar.getInstance();

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mycal.set(Calendar.YEAR, year);
            // monthOfYear is zero-based, the same as Calendar.MONTH, and formatting through the
            // Calendar turns it into the one-based MM. For example, picking 5 March 2020 arrives
            // as (2020, 2, 5) and shows "2020-03-05".
            mycal.set(Calendar.MONTH, monthOfYear);
            mycal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            EditProfileActivity.this.mYear = year;
            EditProfileActivity.this.mMonth = monthOfYear;
            EditProfileActivity.this.mDay = dayOfMonth;
            SimpleDateFormat getDate = new SimpleDateFormat("yyyy-MM-dd");
            Date choosenDate = mycal.getTime();
            btnEditprofileActivityAnniversary.setText(getDate.format(choosenDate));
        }
    };

    /**
     * Same steps as the anniversary listener, but the text goes to the DOB button, which editData
     * later reads as the dob value.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public Calendar mycal = Calendar.getInstance();

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mycal.set(Calendar.YEAR, year);
            mycal.set(Calendar.MONTH, monthOfYear);
            mycal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            EditProfileActivity.this.mYear = year;
            EditProfileActivity.this.mMonth = monthOfYear;
            EditProfileActivity.this.mDay = dayOfMonth;
            SimpleDateFormat getDate = new SimpleDateFormat("yyyy-MM-dd");
            Date choosenDate = mycal.getTime();
            btnEditprofileActivityDob.setText(getDate.format(choosenDate));
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarMain);

        getSupportActionBar().setTitle("Edit Profile");

        //Start date
        Calendar cal = Calendar.getInstance();
        // Seeds the shared picker date with today, so the first picker opened starts at the
        // current date.
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        progressDialogUtils = new ProgressDialogUtils(this);
        // clickEvent runs before setData, so the views are filled only after the layout groups and
        // listeners are in place.
        clickEvent();
        setData();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; every item, including that one, is still
        // passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Types other than "doctor", "chemist" and "patient" leave both groups at the visibility set
     * in the layout.
     */
    public void clickEvent() {
        if (App.getApp().getUserData().getType().equals("doctor")){
            lleditprofileDoctorFiled.setVisibility(View.VISIBLE);
            lleditprofileChemistFiled.setVisibility(View.GONE);
        }else if (App.getApp().getUserData().getType().equals("chemist")){
            lleditprofileDoctorFiled.setVisibility(View.GONE);
            lleditprofileChemistFiled.setVisibility(View.VISIBLE);
        }else if (App.getApp().getUserData().getType().equals("patient")){
            lleditprofileDoctorFiled.setVisibility(View.GONE);
            lleditprofileChemistFiled.setVisibility(View.GONE);
        }
        gender = App.getApp().getUserData().getGender();
        // Stored codes "1", "2" and "3" check male, female and transgender; any other value leaves
        // the radio buttons as the layout sets them.
        if (gender.equals("1")) {
            rbEditprofileActivityMale.setChecked(true);
            rbEditprofileActivityFemale.setChecked(false);
            rbEditprofileActivityTransgender.setChecked(false);
        } else if (gender.equals("2")) {
            rbEditprofileActivityMale.setChecked(false);
            rbEditprofileActivityFemale.setChecked(true);
            rbEditprofileActivityTransgender.setChecked(false);
        } else if (gender.equals("3")) {
            rbEditprofileActivityMale.setChecked(false);
            rbEditprofileActivityFemale.setChecked(false);
            rbEditprofileActivityTransgender.setChecked(true);
        }

        // The listener is registered after the initial setChecked calls, so pre-selecting the
        // stored gender does not pass through it; gender already holds the stored value at that
        // point.
        rgbEditprofileActivityGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_editprofile_activity_male) {
                    gender = "1";
                } else if (checkedId == R.id.rb_editprofile_activity_female) {
                    gender = "2";
                } else {
                    gender = "3";
                }
            }
        });


        btnEditprofileActivityDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is cleared before the picker opens, so cancelling the picker leaves the
                // DOB empty, and editData then rejects a doctor or patient submit.
                btnEditprofileActivityDob.setText("");
                showDatePicker().show();
            }
        });
        btnEditprofileActivityAnniversary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling here likewise leaves the anniversary empty, and editProfile then
                // sends an empty anniversary_date.
                btnEditprofileActivityAnniversary.setText("");
                showDatePickerAnniversary().show();
            }
        });

    }

    /**
     * Each stored field is copied only when it is non-null; a null one keeps the view's layout
     * text.
     */
    public void setData(){
        type = App.getApp().getUserData().getType();

        if (App.getApp().getUserData().getName()!=null) {
            edtEditprofileActivityUsername.setText(App.getApp().getUserData().getName());
        }
        if (App.getApp().getUserData().getEmail()!=null) {
            edtEditprofileActivityEmail.setText(App.getApp().getUserData().getEmail());
        }
        if (App.getApp().getUserData().getMobile()!=null) {
            edtEditprofileActivityMobile.setText(App.getApp().getUserData().getMobile());
        }
        if (App.getApp().getUserData().getDOB()!=null) {
            btnEditprofileActivityDob.setText(App.getApp().getUserData().getDOB());
        }
        if (App.getApp().getUserData().getDegree()!=null) {
            edtEditprofileActivityDegree.setText(App.getApp().getUserData().getDegree());
        }
        if (App.getApp().getUserData().getOther()!=null){
            edtEditprofileActivityOther.setText(App.getApp().getUserData().getOther());
        }
        if (App.getApp().getUserData().getRegistrationNo()!=null){
            edtEditprofileActivityRegsterno.setText(App.getApp().getUserData().getRegistrationNo());
        }
        if (App.getApp().getUserData().getShopName()!=null){
            edtEditprofileActivityShopname.setText(App.getApp().getUserData().getShopName());
        }
        if (App.getApp().getUserData().getManagerName()!=null){
            edtEditprofileActivityManagername.setText(App.getApp().getUserData().getManagerName());
        }
        if (App.getApp().getUserData().getDrugLicensesNo()!=null){
            edtEditprofileActivityDruglicenceno.setText(App.getApp().getUserData().getDrugLicensesNo());
        }
        if (App.getApp().getUserData().getGumastaDharaNo()!=null){
            edtEditprofileActivityDharano.setText(App.getApp().getUserData().getGumastaDharaNo());
        }
        if (App.getApp().getUserData().getGstNo()!=null){
            edtEditprofileActivityGst.setText(App.getApp().getUserData().getGstNo());
        }
        if (App.getApp().getUserData().getPanNumber()!=null){
            edtEditprofileActivityPan.setText(App.getApp().getUserData().getPanNumber());
        }
        if (App.getApp().getUserData().getAnniversaryDate()!=null){
            btnEditprofileActivityAnniversary.setText(App.getApp().getUserData().getAnniversaryDate());
        }
        if (App.getApp().getUserData().getPhoto()!=null) {
            // The stored photo name is added to the server's image path, and the grey person icon
            // shows while the image loads and if loading fails.
            Picasso.with(EditProfileActivity.this).load("http://app.example/uploads/user-images/" + App.getApp().getUserData().getPhoto())
                    .placeholder(R.drawable.ic_person_grey_24dp).error(R.drawable.ic_person_grey_24dp)
                    .into(ivEditprofileActivityProfileImage);
        }

    }


    /**
     * The checks run in a fixed order, and the first failure shows its message and returns, so
     * only one problem is reported per tap. For example, a name of "   " trims to "" and stops at
     * the name error, before the email is looked at.
     */
    public void editData() {
        name = edtEditprofileActivityUsername.getText().toString().trim();
        email = edtEditprofileActivityEmail.getText().toString().trim();
        mobileno = edtEditprofileActivityMobile.getText().toString().trim();
        dob = btnEditprofileActivityDob.getText().toString().trim();
        degree = edtEditprofileActivityDegree.getText().toString().trim();
        other = edtEditprofileActivityOther.getText().toString().trim().trim();
        registerno = edtEditprofileActivityRegsterno.getText().toString().trim();
        shopname = edtEditprofileActivityShopname.getText().toString().trim();
        managername = edtEditprofileActivityManagername.getText().toString().trim();
        druglicenceno = edtEditprofileActivityDruglicenceno.getText().toString().trim();
        dharano = edtEditprofileActivityDharano.getText().toString().trim();


        if (name.equals("")) {
            edtEditprofileActivityUsername.setError("Name Cannot be blank!");
            return;
        }
        if (email.equals("")) {
            edtEditprofileActivityEmail.setError("Email Cannot be blank!");
            return;
        }

        if (!Const.isValidEmail(edtEditprofileActivityEmail.getText().toString())) {
            edtEditprofileActivityEmail.setError("Please enter valid email");
            return;
        }
        if (mobileno.equals("")) {
            edtEditprofileActivityMobile.setError("Mobile number Cannot be blank!");
            return;
        }

        // Only the length is checked: any 10-character trimmed value passes here, while an
        // 11-digit number is rejected.
        if (mobileno.length() != 10){
            edtEditprofileActivityMobile.setError("Mobile Number is invalid.");
            return;
        }
        // A birth date is required for doctors and patients but not for chemists.
        if ((type.equals("doctor") || type.equals("patient")) && dob.equals("")){
            Toast.makeText(this, "Dob require.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A chemist must give a shop name.
        if (type.equals("chemist") && shopname.equals("")){
            Toast.makeText(this, "shopname require.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A chemist must give at least one of drug licence number and dhara number: both empty
        // fails, and either one filled passes.
        if (type.equals("chemist") && druglicenceno.equals("") && dharano.equals("")){
            Toast.makeText(this, "Drug License no either Dhara no require.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog opens only after every check passes, and one of the two callbacks in
        // editProfile closes it.
        progressDialogUtils.showProgressDialog();
        // GST, PAN and anniversary are not passed in; editProfile reads those straight from their
        // views when it builds the request.
        editProfile(name, email, mobileno, dob, gender, "",degree,other,registerno,shopname,managername,druglicenceno,dharano);

    }

    /**
     * Opens at the last chosen date, or today at first. Only dates from exactly 100 years ago up
     * to the present can be picked.
     */
    public Dialog showDatePicker() {
        DatePickerDialog pickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, mDateSetListener, mYear, mMonth, mDay);
        Log.d("Startd Data: ", mYear + " - " + mMonth + " - " + mDay);
        //show date before 100 years
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // For example, on 10 June of year Y the earliest selectable date becomes 10 June of year
        // Y-100.
        cal.add(Calendar.YEAR, -100);
        long dt = cal.getTimeInMillis();
        pickerDialog.getDatePicker().setMinDate(dt);
        // The upper limit is one second past the current time, so today can be picked but no
        // future day.
        pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000);
        return pickerDialog;
    }

    /**
     * Starts from the same shared date as the DOB picker and caps the choice at the present; no
     * lower limit is set on this picker.
     */
    public Dialog showDatePickerAnniversary() {
        DatePickerDialog pickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, mDateSetListenerAni, mYear, mMonth, mDay);
        Log.d("Startd Data: ", mYear + " - " + mMonth + " - " + mDay);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -100);
        long dt = cal.getTimeInMillis();
        pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000);
        return pickerDialog;
    }



    /**
     * selectedImagePath holds the file path returned by ImageUtils.storeImageStream for the last
     * picked image. fileToUpload stays null until an image is picked, and once set it makes
     * editProfile attach a user_photo part.
     */
    private String selectedImagePath = "";
    private File fileToUpload = null;

    /**
     * The submit button runs validation and sending, and the camera icon opens the
     * camera-or-gallery chooser.
     */
    @OnClick({R.id.btn_editprofile_activity_editprofile, R.id.fb_editprofile_activity_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_editprofile_activity_editprofile:
                editData();
                break;
            case R.id.fb_editprofile_activity_camera:
                Image_Picker_Dialog();
                break;
        }
    }

    public void setFileToUpload() {
        selectedImagename = "product-promoter"+"/"+fileToUpload.getName();
    }


    public void transferObserverListener(String FileName) {
        editProfile(name, email, mobileno, dob, gender, "/"+selectedImagename,degree,other,registerno,shopname,managername,druglicenceno,dharano);
    }

    /**
     * The camera app is told to write its photo into this file; onActivityResult reads it back
     * when request 102 returns.
     */
    File mFileTemp = null;

    /**
     * A cancelable dialog whose positive button starts the camera and whose negative button opens
     * the gallery.
     */
    public void Image_Picker_Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pictures Option");
        builder.setMessage("Select Picture Mode")
                .setCancelable(true).setPositiveButton("Camera", new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Make sure external is ready
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    // With external storage mounted, each capture gets a new timestamped file in
                    // the external storage root; otherwise a fixed-name file in the app's internal
                    // files directory is reused.
                    mFileTemp = new File(Environment.getExternalStorageDirectory(),
                            "user_profile_" + System.currentTimeMillis() + ".jpg");
                } else {
                    // Ok, this smells. Use internal storage.
                    mFileTemp = new File(getFilesDir(),
                            InternalStorageContentProvider.TEMP_PHOTO_FILE_NAME);
                }

                try {

                    // getUriForFile takes the app's package name based authority:
                    Uri mImageCaptureUri =
                            Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                                    ? FileProvider.getUriForFile(EditProfileActivity.this, getApplicationContext().getPackageName() + ".provider", mFileTemp)
                                    : InternalStorageContentProvider.CONTENT_URI;

                    // EXTRA_OUTPUT makes the camera write the full image to this Uri, which is why
                    // the result handler reads mFileTemp instead of the returned Intent. The Uri
                    // comes from FileProvider, using the package name plus ".provider", when
                    // storage is mounted, and from InternalStorageContentProvider otherwise.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

                    intent.putExtra("return-data", true);
                    // Request code 102 is matched by the camera case in onActivityResult.
                    startActivityForResult(intent, 102);

                } catch (ActivityNotFoundException e) {
                    // If no app can handle the capture intent, the stack trace is printed and
                    // nothing else happens.
                    e.printStackTrace();
                }


            }
        }).setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                selectfile_gallery();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    private void selectfile_gallery() {
        try {
            // Opens the system image picker on external media; request code 103 is matched by the
            // gallery case in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 103);
        } catch (Exception ex) {

        }
    }

    /**
     * Holds the bitmap decoded from the stored file and shown as the profile preview.
     */
    Bitmap bmImg;

    /**
     * Both cases compress the picked image, store it under folder_name, point fileToUpload at the
     * stored file and preview it. A result other than RESULT_OK leaves the previous selection and
     * preview as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A relative folder path handed to ImageUtils.storeImageStream, which decides where it
        // lives on disk.
        final String folder_name = "SampleApp" + "/" + "user" + "/" + "Profile";
        switch (requestCode) {
            case 102: // camera
                if (resultCode == RESULT_OK) {

                    Log.d("Selected File", "ASD");

                    try {
                        // The camera result is read from the file the capture intent was told to
                        // write, not from data, which may be null here.
                        Bitmap imgBit = ImageUtils.compressImage(Uri.fromFile(mFileTemp).getPath());
                        selectedImagePath = ImageUtils.storeImageStream(imgBit, folder_name);
                        fileToUpload = new File(selectedImagePath);
                        bmImg = BitmapFactory.decodeFile(selectedImagePath);
                        ivEditprofileActivityProfileImage.setImageBitmap(bmImg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 103: // gallery
                if (resultCode == RESULT_OK) {
                    try {
                        Log.d("Selected File", "ASD");
                        Uri uri = data.getData();
                        // The gallery returns a content Uri, which ImageUtils turns into a file
                        // path before it is compressed.
                        Bitmap imgBit = ImageUtils.compressImage(ImageUtils.getFileUriFromContentUri(EditProfileActivity.this, uri));
                        selectedImagePath = ImageUtils.storeImageStream(imgBit, folder_name);
                        fileToUpload = new File(selectedImagePath);
                        bmImg = BitmapFactory.decodeFile(selectedImagePath);
                        // The preview is decoded from the stored file, so it shows the same image
                        // that will be uploaded.
                        ivEditprofileActivityProfileImage.setImageBitmap(bmImg);

                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }
                break;
        }

    }


    /**
     * Each value becomes a plain form-data part with the server's field name. Anniversary, GST and
     * PAN are read from their views at send time and are not trimmed. The photo part is added only
     * when an image has been picked.
     */
    private void editProfile(String name, String email, String mobile, String dob, String gender, String photo,String degree,String other,
                             String registerNo, String shopName, String managerName, String drugLicenseNo, String gumastaDharaNo) {

        ArrayList<MultipartBody.Part> multiparts = new ArrayList<MultipartBody.Part>();
        multiparts.add(MultipartBody.Part.createFormData("name", name));
        multiparts.add(MultipartBody.Part.createFormData("email", email));
        multiparts.add(MultipartBody.Part.createFormData("mobile", mobile));
        multiparts.add(MultipartBody.Part.createFormData("DOB", dob));
        multiparts.add(MultipartBody.Part.createFormData("gender", gender));
        multiparts.add(MultipartBody.Part.createFormData("degree", degree));
        multiparts.add(MultipartBody.Part.createFormData("other", other));
        multiparts.add(MultipartBody.Part.createFormData("registration_no", registerNo));
        multiparts.add(MultipartBody.Part.createFormData("shop_name", shopName));
        multiparts.add(MultipartBody.Part.createFormData("manager_name", managerName));
        multiparts.add(MultipartBody.Part.createFormData("drug_licenses_no", drugLicenseNo));
        multiparts.add(MultipartBody.Part.createFormData("gumasta_dhara_no", gumastaDharaNo));
        multiparts.add(MultipartBody.Part.createFormData("anniversary_date",btnEditprofileActivityAnniversary.getText().toString()));
        multiparts.add(MultipartBody.Part.createFormData("gst_no", edtEditprofileActivityGst.getText().toString()));
        multiparts.add(MultipartBody.Part.createFormData("pan_number", edtEditprofileActivityPan.getText().toString()));

        if (fileToUpload != null) {
            multiparts.add(prepareMultiPart(fileToUpload,"user_photo"));
        }


        // Retrofit runs the call in the background, and on Android it delivers both callbacks on
        // the main thread, so they can dismiss the dialog and show toasts directly.
        ApiService.createService(ApiService.ApiCall.class).editProfile(multiparts).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // Only HTTP 200 with status true saves. A false status shows the server's "error",
                // any other code "Something went wrong".
                if (response.code() == 200) {
                    // A 200 response is read as a JSON object with a boolean "status"; the
                    // branches after it also read "token", "user" and "data", or "error".
                    boolean status = response.body().get("status").getAsBoolean();
                    if (status) {
                        Log.d("response>>> ", String.valueOf(response.code()));

                        // The new token and the user object, as a JSON string, are stored under
                        // "token" and "user_data", then the product listing screen opens. This
                        // activity stays on the back stack, since finish is not called.
                        App.getApp().save("token", response.body().get("token").getAsString());
                        App.getApp().save("user_data", response.body().get("user").toString());
                        startActivity(new Intent(EditProfileActivity.this, ProductListingActivity.class));
                        // The server's "data" string is shown as the success message after the
                        // next screen has been started.
                        String message = response.body().get("data").getAsString();
                        Toast.makeText(EditProfileActivity.this, message, Toast.LENGTH_SHORT).show();
                    } else {
                        // With status false, the server's "error" text is shown and the form stays
                        // filled so the user can correct it.
                        Toast.makeText(EditProfileActivity.this, response.body().get("error").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(EditProfileActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Called when no HTTP response arrives at all, such as a connection failure; the
                // dialog is closed and a network message is shown.
                progressDialogUtils.dismiss();
                t.printStackTrace();
                Toast.makeText(EditProfileActivity.this, "Something went wrong with network", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String getErrorBodySplit(String key, String js) {
        String forgotError = "";
        try {

            JSONObject obj = new JSONObject(js);
            forgotError = obj.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return forgotError;
    }

    // Create Multipart manually
    public MultipartBody.Part prepareMultiPart(File file,String partName) {
        // Sent as an image file
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), fileBody);
    }

}
