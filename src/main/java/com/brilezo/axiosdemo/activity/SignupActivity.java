/*
 * Runs a sign-up form that collects account, role-specific and address fields and an optional
 * profile photo, and registers the user only after a mobile OTP round trip. A signup click runs
 * setdata, which copies the inputs into fields and checks them in a fixed order. Valid input shows
 * a progress dialog and calls resendOTP, which on a true status opens OTPVerifyActivity for
 * request 105. onActivityResult then takes the returned otp_number and calls register, directly or
 * through setFileToUpload when a photo exists; register posts one multipart form and opens
 * LoginActivity on success. The photo comes from the camera (request 102) or the gallery (103),
 * and the two date pickers share mYear, mMonth and mDay.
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
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.api.Const;
import com.brilezo.axiosdemo.util.ImageUtils;
import com.brilezo.axiosdemo.util.InternalStorageContentProvider;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemSelectedListener so the state spinner reports its choice into spnitem, which
 * register sends as the state field.
 */
public class SignupActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.fb_signup_activity_camera)
    ImageView fbSignupActivityCamera;
    @BindView(R.id.iv_signup_activity_profile_image)
    CircleImageView ivSignupActivityProfileImage;
    @BindView(R.id.edt_signup_activity_username)
    EditText edtSignupActivityUsername;
    @BindView(R.id.edt_signup_activity_email)
    EditText edtSignupActivityEmail;
    @BindView(R.id.edt_signup_activity_password)
    EditText edtSignupActivityPassword;
    @BindView(R.id.edt_signup_activity_confirmpassword)
    EditText edtSignupActivityConfirmpassword;
    @BindView(R.id.edt_signup_activity_referralcode)
    EditText edtSignupActivityReferralcode;
    @BindView(R.id.rgb_signup_activity_type)
    RadioGroup rgbSignupActivityType;
    @BindView(R.id.rb_signup_activity_doctor)
    RadioButton rbSignupActivityDoctor;
    @BindView(R.id.rb_signup_activity_chemist)
    RadioButton rbSignupActivityChemist;
    @BindView(R.id.rb_signup_activity_patient)
    RadioButton rbSignupActivityPatient;
    @BindView(R.id.rgb_signup_activity_gender)
    RadioGroup rgbSignupActivityGender;
    @BindView(R.id.rb_signup_activity_male)
    RadioButton rbSignupActivityMale;
    @BindView(R.id.rb_signup_activity_female)
    RadioButton rbSignupActivityFemale;
    @BindView(R.id.edt_signup_activity_mobile)
    EditText edtSignupActivityMobile;
    @BindView(R.id.btn_signup_activity_dob)
    Button btnSignupActivityDob;
    @BindView(R.id.rb_signup_activity_transgender)
    RadioButton rbSignupActivityTransgender;

    @BindView(R.id.ll_signup_activity_gender)
    LinearLayout llSignupActivityGender;

    @BindView(R.id.ll_signup_activity_type)
    LinearLayout llSignupActivityType;

    @BindView(R.id.btn_signup_activity_signup)
    Button btnSignupActivitySignup;

    /**
     * Visible only while the doctor type is checked. The type listener hides it for chemist and
     * patient.
     */
    @BindView(R.id.llsignupDoctorFiled)
    LinearLayout llsignupDoctorFiled;

    /**
     * Visible only while the chemist type is checked. The type listener hides it for doctor and
     * patient.
     */
    @BindView(R.id.llsignupChemistFiled)
    LinearLayout llsignupChemistFiled;

    /**
     * getList fills this spinner from the bundled asset, and each selection is copied into
     * spnitem.
     */
    @BindView(R.id.spnstatespinner)
    Spinner spnstatespinner;

    @BindView(R.id.edt_signup_activity_degree)
    EditText edtSignupActivityDegree;

    @BindView(R.id.edt_signup_activity_other)
    EditText edtSignupActivityOther;

    @BindView(R.id.edt_signup_activity_regsterno)
    EditText edtSignupActivityRegsterno;

    @BindView(R.id.edt_signup_activity_shopname)
    EditText edtSignupActivityShopname;

    @BindView(R.id.edt_signup_activity_managername)
    EditText edtSignupActivityManagername;

    @BindView(R.id.edt_signup_activity_druglicenceno)
    EditText edtSignupActivityDruglicenceno;

    @BindView(R.id.edt_signup_activity_dharano)
    EditText edtSignupActivityDharano;

    @BindView(R.id.edtHouseno)
    EditText edtHouseno;
    @BindView(R.id.edtStreet)
    EditText edtStreet;
    @BindView(R.id.edtLandmark)
    EditText edtLandmark;
    @BindView(R.id.edtCity)
    EditText edtCity;
    @BindView(R.id.edtPincode)
    EditText edtPincode;

    /**
     * register reads this button's text, not a field, as the anniversary date. It holds a date
     * only after one has been picked.
     */
    @BindView(R.id.btn_signup_activity_annidate)
    Button btnSignupActivityAnnidate;

    @BindView(R.id.edtGSTNO)
    EditText edtGSTNO;
    @BindView(R.id.edtPANNO)
    EditText edtPANNO;

    String name;
    String email;
    String password;
    String confirmpassword;
    String referalcode;
    /**
     * Starts as doctor, so a form sent before any type change goes as doctor. The type listener
     * later sets doctor, chemist or patient.
     */
    String type = "doctor";
    /**
     * Stays empty until a gender button is checked. setdata() does not require a gender.
     */
    String gender = "";
    /**
     * Like the other input fields here, setdata fills it on each signup click, and register reads
     * it only after the OTP screen returns. The request therefore carries the values from the last
     * click.
     */
    String mobileno;
    String dob;
    String anniversaryDate="";
    String degree;
    String other;
    String registerno;
    String shopname;
    String managername;
    String druglicenceno;
    String dharano;
    String houseno;
    String street;
    String landmark;
    String city;
    String pincode;
    /**
     * Unlike the other text inputs, setdata copies the GST and PAN values without trimming.
     */
    String GstNo="";
    String PanNo="";
    /**
     * Camera output file chosen in Image_Picker_Dialog. Case 102 of onActivityResult compresses
     * the image from this file's path.
     */
    File mFileTemp = null;
    /**
     * Path of the compressed copy, as returned by ImageUtils.storeImageStream.
     */
    private String selectedImagePath = "";
    /**
     * Null means no photo was picked. It decides which register path case 105 takes and whether a
     * photo part is added.
     */
    private File fileToUpload = null;
    Bitmap bmImg;


    /**
     * Shared by both date pickers as their starting date, and overwritten by either listener.
     * Until a date is set they keep the int default 0.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private ProgressDialogUtils progressDialogUtils;
    /**
     * setFileToUpload builds this from a fixed folder prefix and the stored file's name.
     */
    private String selectedImagename;
    /**
     * Stays null until the spinner reports a selection.
     */
    private String spnitem;
    /**
     * OTP returned by the verify screen, and sent as the otp form field.
     */
    private String OTPN = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Runs after setContentView, so the bound views exist before the listeners and the spinner
        // setup below use them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Register");
        progressDialogUtils = new ProgressDialogUtils(this);
        cLickEvent();
        // The listener is attached before getList installs the adapter, so the spinner's initial
        // selection can reach spnitem.
        spnstatespinner.setOnItemSelectedListener(this);
        getList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow closes the screen. Every item is still passed on to super.
        if (id == android.R.id.home) {
            SignupActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void cLickEvent() {
        rgbSignupActivityGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the code sent as gender. Any other id, including the
                // transgender button or -1 from a cleared group, gives 3.
                if (checkedId == R.id.rb_signup_activity_male) {
                    gender = "1";
                } else if (checkedId == R.id.rb_signup_activity_female) {
                    gender = "2";
                } else {
                    gender = "3";
                }
            }
        });

        rgbSignupActivityType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Besides setting type, this toggles the role panels. Hidden panels keep their
                // text, and setdata still reads every role field, so register sends them all
                // whatever the type.
                if (checkedId == R.id.rb_signup_activity_doctor) {
                    type = "doctor";
                    llsignupDoctorFiled.setVisibility(View.VISIBLE);
                    llsignupChemistFiled.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_signup_activity_chemist) {
                    type = "chemist";
                    llsignupDoctorFiled.setVisibility(View.GONE);
                    llsignupChemistFiled.setVisibility(View.VISIBLE);
                } else {
                    type = "patient";
                    llsignupDoctorFiled.setVisibility(View.GONE);
                    llsignupChemistFiled.setVisibility(View.GONE);
                }
            }
        });

        btnSignupActivityDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the old date before the picker opens. If the dialog is dismissed without
                // a pick, the text stays empty, and setdata then asks doctors and patients for a
                // DOB.
                btnSignupActivityDob.setText("");
                showDatePicker().show();
            }
        });

        btnSignupActivityAnnidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared the same way, so cancelling the picker leaves anniversary_date sent as
                // an empty string.
                btnSignupActivityAnnidate.setText("");
                showDatePickerAnidate().show();
            }
        });

        // Places the cursor after any text already in the field.
        Selection.setSelection(edtSignupActivityReferralcode.getText(), edtSignupActivityReferralcode.getText().length());
        edtSignupActivityReferralcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keep the referral code prefix in place
                if (!editable.toString().startsWith("Axis-")) {
                    // Any edit that breaks the prefix resets the whole text to the prefix alone.
                    // For example, deleting the first letter of "Axis-42" gives "xis-42", which
                    // fails the check and becomes "Axis-", losing "42". The setText call fires
                    // this watcher again, but the new text passes the check, so it stops there.
                    edtSignupActivityReferralcode.setText("Axis-");
                    Selection.setSelection(edtSignupActivityReferralcode.getText(), edtSignupActivityReferralcode.getText().length());
                }
            }
        });
    }

    /**
     * Copies every input into fields, then checks them in order. The first failing check shows its
     * error or toast and ends the method. Only input that passes every check reaches the OTP
     * request.
     */
    private void setdata() {
        name = edtSignupActivityUsername.getText().toString().trim();
        email = edtSignupActivityEmail.getText().toString().trim();
        mobileno = edtSignupActivityMobile.getText().toString().trim();
        dob = btnSignupActivityDob.getText().toString().trim();
        password = edtSignupActivityPassword.getText().toString().trim();
        confirmpassword = edtSignupActivityConfirmpassword.getText().toString().trim();
        referalcode = edtSignupActivityReferralcode.getText().toString().trim();

        degree = edtSignupActivityDegree.getText().toString().trim();
        other = edtSignupActivityOther.getText().toString().trim().trim();
        registerno = edtSignupActivityRegsterno.getText().toString().trim();

        shopname = edtSignupActivityShopname.getText().toString().trim();
        managername = edtSignupActivityManagername.getText().toString().trim();
        druglicenceno = edtSignupActivityDruglicenceno.getText().toString().trim();
        dharano = edtSignupActivityDharano.getText().toString().trim();

        houseno = edtHouseno.getText().toString().trim();
        street = edtStreet.getText().toString().trim();
        landmark = edtLandmark.getText().toString().trim();
        city = edtCity.getText().toString().trim();
        pincode = edtPincode.getText().toString().trim();

        GstNo=edtGSTNO.getText().toString();
        PanNo=edtPANNO.getText().toString();
        if (name.equals("")) {
            edtSignupActivityUsername.setError("Name Cannot be blank!");
        } else if (email.equals("")) {
            edtSignupActivityEmail.setError("Email Cannot be blank!");
        } else if (!Const.isValidEmail(edtSignupActivityEmail.getText().toString())) {
            edtSignupActivityEmail.setError("Please enter valid email");
        } else if (password.equals("")) {
            edtSignupActivityPassword.setError("Password Cannot be blank!");
        } else if (password.length() < 6) {
            edtSignupActivityPassword.setError("Password should be minimum 6 characters long!");
        } else if (confirmpassword.equals("")) {
            edtSignupActivityConfirmpassword.setError("Confirm Password Cannot be blank!");
        } else if (!confirmpassword.equals(password)) {
            edtSignupActivityConfirmpassword.setError("Please Correct the Password!");
        } else if (mobileno.equals("")) {
            edtSignupActivityMobile.setError("Mobile number Cannot be blank!");
        } else if (mobileno.length() != 10) {
            edtSignupActivityMobile.setError("Mobile Number is invalid.");
        } else if ((type.equals("doctor") || type.equals("patient")) && dob.equals("")) {
            Toast.makeText(SignupActivity.this, "Dob require.", Toast.LENGTH_SHORT).show();
        } else if (houseno.equals("")) {
            edtHouseno.setError("Address Cannot be blank!");
        } else if (street.equals("")) {
            edtStreet.setError("Street Cannot be blank!");
        } else if (landmark.equals("")) {
            edtLandmark.setError("Landmark Cannot be blank!");
        } else if (city.equals("")) {
            edtCity.setError("City Cannot be blank!");
        } else if (pincode.equals("")) {
            edtPincode.setError("Pincode Cannot be blank!");
        } else if (type.equals("chemist") && shopname.equals("")) {
            Toast.makeText(SignupActivity.this, "shopname require.", Toast.LENGTH_SHORT).show();
        } else if (type.equals("chemist") && druglicenceno.equals("")
                && dharano.equals("")) {
            Toast.makeText(SignupActivity.this, "DrugLicenceno either dharano require.", Toast.LENGTH_SHORT).show();
        } else {
            // Both resendOTP callbacks dismiss the progress dialog shown here.
            progressDialogUtils.showProgressDialog();
            resendOTP(mobileno, email);
        }
    }




    /**
     * The parameters shadow the fields of the same name. The Intent extras read the fields through
     * SignupActivity.this, and setdata gave those the same values.
     */
    private void resendOTP(String mobileno, String email) {
        Call<JsonObject> call = ApiService.createService(ApiService.ApiCall.class)
                .sendOTP(mobileno, email);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // The status flag is checked only on HTTP 200. A false status always shows the
                // mobile-taken message, and any other code shows a generic one.
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        Intent mIntent = new Intent(SignupActivity.this, OTPVerifyActivity.class);
                        mIntent.putExtra("mobile", SignupActivity.this.mobileno);
                        mIntent.putExtra("email", SignupActivity.this.email);
                        // The verify screen's result comes back to onActivityResult as request
                        // 105.
                        startActivityForResult(mIntent, 105);
                    } else {
                        Toast.makeText(SignupActivity.this, "The mobile has already been taken", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SignupActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialogUtils.dismiss();
                Toast.makeText(SignupActivity.this, "Something went wrong with network", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Opens at mYear/mMonth/mDay. The month is zero-based, as in Calendar.
     */
    public Dialog showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme,
                mDateSetListener, mYear, mMonth, mDay);
        Log.d("Startd Data: ", mYear + " - " + mMonth + " - " + mDay);

        // Allow dates from the last 100 years up to now
        Calendar calendar = Calendar.getInstance();
        // The minimum is the current moment minus 100 years.
        calendar.add(Calendar.YEAR, -100);
        long minDate = calendar.getTimeInMillis();
        datePickerDialog.getDatePicker().setMinDate((minDate));
        // The maximum is one second past now, so today can be picked but no future day.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000);
        return datePickerDialog;
    }


    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // One Calendar is kept per listener and reused across picks. Only its date fields
                // are set, and the format below prints the date only.
                Calendar mycal = Calendar.getInstance();

                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    mycal.set(Calendar.YEAR, year);
                    mycal.set(Calendar.MONTH, monthOfYear);
                    mycal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    // Formats the date as yyyy-MM-dd. For example, year 1990, monthOfYear 4 and
                    // day 7 give 1990-05-07, because monthOfYear is zero-based.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    btnSignupActivityDob
                            .setText(sdf.format(mycal.getTime()));
                }
            };

    /**
     * Uses the same shared start date, so it opens on whatever date either picker set last.
     */
    public Dialog showDatePickerAnidate() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme,
                mDateSetListenerAniDate, mYear, mMonth, mDay);
        Log.d("Startd Data: ", mYear + " - " + mMonth + " - " + mDay);

        // Allow dates from the last 100 years up to now
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -100);
        long minDate = calendar.getTimeInMillis();
        datePickerDialog.getDatePicker().setMinDate((minDate));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000);
        return datePickerDialog;
    }


    /**
     * Writes the same shared mYear/mMonth/mDay as the DOB listener, then shows the date on the
     * anniversary button.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenerAniDate =
            new DatePickerDialog.OnDateSetListener() {
                Calendar mycal = Calendar.getInstance();

                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    mycal.set(Calendar.YEAR, year);
                    mycal.set(Calendar.MONTH, monthOfYear);
                    mycal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    btnSignupActivityAnnidate
                            .setText(sdf.format(mycal.getTime()));
                }
            };


    /**
     * Builds one form-data part per field under fixed names, then posts them all in a single
     * multipart call. Fields for other roles go as empty strings when left blank.
     */
    private void register(String name, String email, String password, String password_confirmation,
                          String type, String referralcode, String mobileno, String dob, String gender,
                          String photoPath, String degree, String other, String registerno, String shopname,
                          String manager_name, String drug_licenses_no, String Gumasta_dhara, String address,
                          String street_address, String city, String states, String pin_code, String otp) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBody.Part.createFormData("name", name));
        list.add(MultipartBody.Part.createFormData("email", email));
        list.add(MultipartBody.Part.createFormData("password", password));
        list.add(MultipartBody.Part.createFormData("password_confirmation", password_confirmation));
        list.add(MultipartBody.Part.createFormData("type", type));
        list.add(MultipartBody.Part.createFormData("referral_code", referralcode));
        list.add(MultipartBody.Part.createFormData("mobile", mobileno));
        list.add(MultipartBody.Part.createFormData("DOB", dob));
        list.add(MultipartBody.Part.createFormData("gender", gender));
        list.add(MultipartBody.Part.createFormData("degree", degree));
        list.add(MultipartBody.Part.createFormData("other", other));
        list.add(MultipartBody.Part.createFormData("registration_no", registerno));
        list.add(MultipartBody.Part.createFormData("shop_name", shopname));
        list.add(MultipartBody.Part.createFormData("manager_name", manager_name));
        list.add(MultipartBody.Part.createFormData("drug_licenses_no", drug_licenses_no));
        list.add(MultipartBody.Part.createFormData("gumasta_dhara_no", Gumasta_dhara));

        // Callers pass the house number as address_line_1, and street plus a space plus landmark
        // as street_address.
        list.add(MultipartBody.Part.createFormData("address_line_1", address));
        list.add(MultipartBody.Part.createFormData("street_address", street_address));
        list.add(MultipartBody.Part.createFormData("city", city));
        list.add(MultipartBody.Part.createFormData("state", states));
        list.add(MultipartBody.Part.createFormData("pin_code", pin_code));
        list.add(MultipartBody.Part.createFormData("otp", otp));
        // Reads the anniversary date from the button at send time, overwriting the field.
        anniversaryDate=btnSignupActivityAnnidate.getText().toString();
        list.add(MultipartBody.Part.createFormData("anniversary_date", anniversaryDate));
        list.add(MultipartBody.Part.createFormData("gst_no", GstNo));
        list.add(MultipartBody.Part.createFormData("pan_number", PanNo));
        // Adds the photo as a file part only when one was picked and stored.
        if (fileToUpload != null) {
            list.add(prepareMultiPart(fileToUpload, "photo"));
        }
        Call<JsonObject> call = ApiService.createService(ApiService.ApiCall.class).register(list);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // HTTP 200 with a true status opens the login screen, and this activity stays on
                // the back stack. A false status toasts the server's message value.
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        Log.d("response>>> ", response.body().toString());
                        startActivity(new Intent(SignupActivity.this, LoginActivity.class));
                    } else {
                        String errorMessage = response.body().get("message").getAsString();
                        Toast.makeText(SignupActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For other codes, the error body is searched for an error key. If the body is
                    // not JSON or lacks the key, the toast text is empty.
                    try {
                        Toast.makeText(SignupActivity.this, getErrorBodySplit("error", response.errorBody().string()), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure the progress dialog is dismissed and the stack trace
                // printed. No message is shown.
                progressDialogUtils.dismiss();
                t.printStackTrace();
            }
        });

    }

    public MultipartBody.Part prepareMultiPart(File filename, String string) {
        RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), filename);
        return MultipartBody.Part.createFormData(string, filename.getName(), requestFile1);
    }

    /**
     * Returns the string stored under the key in the error body. It returns an empty string when
     * the body is not JSON or the key is missing, because getString throws JSONException in that
     * case.
     */
    private String getErrorBodySplit(String value, String errorBody) {
        String returnData = "";
        try {
            JSONObject jsonObject = new JSONObject(errorBody);
            returnData = jsonObject.getString(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnData;
    }

    /**
     * Needs fileToUpload to be non-null. Its only caller is the photo branch of case 105.
     */
    public void setFileToUpload() {
        selectedImagename = "product-promoter/" + fileToUpload.getName();
        transferObserverListener(selectedImagename);
    }

    /**
     * Sends the same fields as the photo-less path in case 105, except that photoPath is a slash
     * plus selectedImagename. For example, a stored file abc.jpg gives
     * "/product-promoter/abc.jpg".
     */
    public void transferObserverListener(String message) {
        register(name, email, password, confirmpassword, type, referalcode, mobileno, dob,
                gender, "/" + selectedImagename, degree, other, registerno, shopname, managername,
                druglicenceno, dharano,
                houseno, street + " " + landmark, city,
                spnitem, pincode, OTPN);
    }

    /**
     * Camera is the positive button and Gallery the negative one. Cancelling the dialog picks
     * neither.
     */
    public void Image_Picker_Dialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Pictures Option");
        builder1.setMessage("Select Picture Mode")
                .setCancelable(true)
                .setPositiveButton("Camera",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);

                                // The timestamp gives each capture its own name on external
                                // storage.
                                String fileName = "user_profile"
                                        + "_" + System.currentTimeMillis()
                                        + ".jpg";
                                // With external storage mounted, the capture goes to a timestamped
                                // file there. Otherwise it goes to a fixed-name file in internal
                                // storage.
                                if (Environment.MEDIA_MOUNTED.equals(Environment
                                        .getExternalStorageState())) {
                                    mFileTemp = new File(Environment
                                            .getExternalStorageDirectory(),
                                            fileName);
                                } else {
                                    mFileTemp = new File(getFilesDir(), InternalStorageContentProvider.TEMP_PHOTO_FILE_NAME);
                                }
                                try {
                                    Uri mImageCaptureUri = null;
                                    String state = Environment
                                            .getExternalStorageState();
                                    if (Environment.MEDIA_MOUNTED.equals(state)) {
                                        // FileProvider needs an authority that matches the
                                        // provider declared in the manifest, here the package name
                                        // plus ".provider". When storage is unmounted,
                                        // InternalStorageContentProvider's URI is used instead.
                                        mImageCaptureUri = FileProvider.getUriForFile(SignupActivity.this,
                                                getApplicationContext()
                                                        .getPackageName() + ".provider", mFileTemp);
                                    } else {
                                        mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
                                    }
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                                    intent.putExtra("return-data", true);
                                    // The captured image is handled under request 102. If no
                                    // camera app exists, ActivityNotFoundException is only logged.
                                    startActivityForResult(intent, 102);
                                } catch (ActivityNotFoundException e) {

                                    e.printStackTrace();
                                }
                            }
                        })
                .setNegativeButton("Gallery",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                selectfile_gallery();
                            }
                        });
        AlertDialog alert1 = builder1.create();
        alert1.show();
    }


    private void selectfile_gallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The picked image comes back under request 103. Any failure to start the picker is
            // silently ignored.
            startActivityForResult(intent, 103);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results: 102 is a camera capture, 103 a gallery pick, and 105 the OTP screen.
        switch (requestCode) {
            case 102:
                if (resultCode == RESULT_OK) {

                    Log.d("Selected File", "ASD");
                    try {

                        // Compresses the camera output read from mFileTemp's path.
                        Bitmap imgBit = ImageUtils.compressImage(Uri.fromFile(mFileTemp).getPath());
                        selectedImagePath = ImageUtils.storeImageStream(imgBit, "DemoApp/user/Profile");

                        // fileToUpload points at the stored, compressed copy, not the original
                        // capture. If compressing or storing throws, fileToUpload keeps its old
                        // value, so an earlier photo stays selected.
                        fileToUpload = new File(selectedImagePath);
                        // Decodes the stored copy again only to show it in the round preview.
                        bmImg = BitmapFactory.decodeFile(selectedImagePath);
                        ivSignupActivityProfileImage.setImageBitmap(bmImg);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }

                break;
            case 103:
                if (resultCode == RESULT_OK)
                    try {

                        Log.d("Selected File", "ASD");
                        Uri sharedImage = data.getData();
                        // The gallery gives a content URI, so it is turned into a file path before
                        // compressing.
                        Bitmap imgBit = ImageUtils.compressImage(ImageUtils.getFileUriFromContentUri(SignupActivity.this, sharedImage));
                        selectedImagePath = ImageUtils.storeImageStream(imgBit, "DemoApp/user/Profile");
                        fileToUpload = new File(selectedImagePath);
                        bmImg = BitmapFactory.decodeFile(selectedImagePath);
                        ivSignupActivityProfileImage.setImageBitmap(bmImg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                break;

            case 105:
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK without otp_number does nothing, and no request is sent.
                    if (data.getExtras().containsKey("otp_number")) {
                        // The progress dialog shown in each branch below is dismissed by
                        // register's callbacks.
                        OTPN = data.getExtras().getString("otp_number");
                        // Without a photo the register request is sent directly from here. With a
                        // photo setFileToUpload prepares selectedImagename and then registers
                        // through transferObserverListener.
                        if (fileToUpload == null) {
                            progressDialogUtils.showProgressDialog();
                            register(name, email, password, confirmpassword, type, referalcode, mobileno,
                                    dob, gender, "", degree, other, registerno, shopname, managername, druglicenceno, dharano,
                                    houseno, street + " " + landmark, city, spnitem, pincode, OTPN);
                        } else {
                            progressDialogUtils.showProgressDialog();
                            setFileToUpload();
                        }
                    }
                }
                break;
        }
    }

    /**
     * ButterKnife routes both the signup button and the camera icon here, told apart by view id.
     */
    @OnClick({R.id.btn_signup_activity_signup, R.id.fb_signup_activity_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signup_activity_signup:
                setdata();
                break;
            case R.id.fb_signup_activity_camera:
                Image_Picker_Dialog();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        // Stores the display text of the chosen state, which register later sends as state.
        spnitem = parent.getItemAtPosition(i).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> view) {
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. It returns
     * null on IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("states-and-districts.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void getList() {
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            // Expects a top-level object with a states array, where each entry holds a state
            // string.
            JSONArray m_jArry = obj.getJSONArray("states");
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                Log.d("Details-->", jo_inside.getString("state"));
                list.add(jo_inside.getString("state"));
                // The adapter is rebuilt and set on every pass over the growing list, so the last
                // one holds every state name.
                ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                listAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnstatespinner.setAdapter(listAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
