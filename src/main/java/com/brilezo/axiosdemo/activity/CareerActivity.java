/*
 * Collects a job application form, checks its required fields in order, and sends every value as
 * multipart form parts through the careerform call of ApiService. The two browse buttons open a
 * document picker; onActivityResult turns the picked URI into a File in ufile1 or ufile2 and shows
 * its name. On submit, setData copies the fields, builds a storage key from the applicant name and
 * each picked file name, and submitCareerForm sends both keys with a leading slash. Gender is
 * shared state written only by the radio group listener. A progress dialog opens before the
 * request, and both callbacks close it.
 */
package com.brilezo.axiosdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.api.Const;
import com.brilezo.axiosdemo.util.PathUtil;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CareerActivity extends AppCompatActivity {
    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.edt_career_activity_username)
    EditText edtCareerActivityUsername;
    @BindView(R.id.edt_career_activity_email)
    EditText edtCareerActivityEmail;
    @BindView(R.id.edt_career_activity_mobile)
    EditText edtCareerActivityMobile;
    @BindView(R.id.rb_career_activity_male)
    RadioButton rbCareerActivityMale;
    @BindView(R.id.rb_career_activity_female)
    RadioButton rbCareerActivityFemale;
    @BindView(R.id.rb_career_activity_transgender)
    RadioButton rbCareerActivityTransgender;
    @BindView(R.id.rgb_career_activity_gender)
    RadioGroup rgbCareerActivityGender;
    @BindView(R.id.ll_career_activity_gender)
    LinearLayout llCareerActivityGender;
    @BindView(R.id.edt_career_activity_city)
    EditText edtCareerActivityCity;
    @BindView(R.id.edt_career_activity_applyposition)
    EditText edtCareerActivityApplyposition;
    @BindView(R.id.edt_career_activity_workexp)
    EditText edtCareerActivityWorkexp;
    @BindView(R.id.edt_career_activity_lastcompnyname)
    EditText edtCareerActivityLastcompnyname;
    @BindView(R.id.edt_career_activity_lastposition)
    EditText edtCareerActivityLastposition;
    @BindView(R.id.edt_career_activity_noofdr)
    EditText edtCareerActivityNoofdr;
    @BindView(R.id.edt_career_activity_noofretailer)
    EditText edtCareerActivityNoofretailer;
    @BindView(R.id.btn_browse_file1)
    Button btnBrowseFile1;
    @BindView(R.id.edt_career_activity_file)
    EditText edtCareerActivityFile;
    @BindView(R.id.edt_career_activity_file2)
    EditText edtCareerActivityFile2;
    @BindView(R.id.btn_browse_file2)
    Button btnBrowseFile2;
    @BindView(R.id.btn_career_activity_submit)
    Button btnCareerActivitySubmit;

    /**
     * Trimmed copies of the form, refreshed by setData on every submit; gender starts as an empty
     * string, so an unanswered gender is sent as "".
     */
    String name, email, mobile, gender = "", city, applyposition, workexp;
    private ProgressDialogUtils progressDialogUtils;


    private String filePath;
    /**
     * Both keys start empty, so a slot with no file is sent as "/" ("/" + "").
     */
    private String selectedFilename = "";
    private String selectedFilename2 = "";
    /**
     * Null until a pick for that slot succeeds; setData branches on whether either is set.
     */
    private File ufile1;
    private File ufile2;
    String uploadedFileName, uploadedFileName2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career);
        // Binding must come before setSupportActionBar and clickEvent, which read toolbarMain and
        // rgbCareerActivityGender; before it they are null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Career");

        clickEvent();

        // Must exist before the first submit click, since setData calls showProgressDialog on it.
        progressDialogUtils=new ProgressDialogUtils(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes the screen, but the item is still passed to super and its
        // result returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Wired by CareerActivity_ViewBinding, which calls this with the clicked view; the switch
     * picks the action by its id.
     */
    @OnClick({R.id.btn_browse_file1, R.id.btn_browse_file2, R.id.btn_career_activity_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_browse_file1:
                selectfile_gallery(1);
                break;
            case R.id.btn_browse_file2:
                selectfile_gallery(2);
                break;
            case R.id.btn_career_activity_submit:
                setData();
                break;
        }
    }

    public void clickEvent(){
        // gender stays empty until a radio button is checked, and only this listener sets it.
        rgbCareerActivityGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Example: checking the female button gives "2". Any other id, including the
                // transgender button or -1 when the group loses its check, falls through to "3".
                if(i== R.id.rb_career_activity_male){
                    gender="1";
                }else if(i== R.id.rb_career_activity_female){
                    gender="2";
                }else {
                    gender="3";
                }
            }
        });
        // The file name boxes are not focusable, so their text comes only from a successful pick,
        // not from typing.
        edtCareerActivityFile.setFocusable(false);
        edtCareerActivityFile2.setFocusable(false);
    }

    String noofdoc,noofretail;

    /**
     * Validation stops at the first failing field, shows an error on that field only and sends
     * nothing. Work experience, last company, last position, the two counts and gender are not
     * checked and may go out empty.
     */
    public void setData(){
        name=edtCareerActivityUsername.getText().toString().trim();
        email=edtCareerActivityEmail.getText().toString().trim();
        mobile=edtCareerActivityMobile.getText().toString().trim();
        city=edtCareerActivityCity.getText().toString().trim();
        applyposition=edtCareerActivityApplyposition.getText().toString().trim();
        workexp=edtCareerActivityWorkexp.getText().toString().trim();
        lastcmpnyname=edtCareerActivityLastcompnyname.getText().toString().trim();
        lastcompanyposition=edtCareerActivityLastposition.getText().toString().trim();
        noofdoc=edtCareerActivityNoofdr.getText().toString().trim();
        noofretail=edtCareerActivityNoofretailer.getText().toString().trim();

        if (name.equals("")){
            edtCareerActivityUsername.setError("Name Cannot be blank!");
        }else if (email.equals("")){
            edtCareerActivityEmail.setError("Email Cannot be blank!");
        }else if (!Const.isValidEmail(edtCareerActivityEmail.getText().toString())){
            edtCareerActivityEmail.setError("Please enter valid email");
        }else if (mobile.equals("")){
            edtCareerActivityMobile.setError("MobileNumber Cannot be blank!");
        }else if (city.equals("")){
            edtCareerActivityCity.setError("H.Q Cannot be blank!");
        }else if (applyposition.equals("")){
            edtCareerActivityApplyposition.setError("Apply position Cannot be blank!");
        }else {

            // With no file picked, the keys keep their current values, which are empty until
            // setFileToUpload first runs, so "/" is sent for each.
            if (ufile1 == null && ufile2 == null) {

                progressDialogUtils.showProgressDialog();
                    submitCareerForm(name,email,mobile,city,gender,applyposition,workexp,noofdoc,noofretail,lastcmpnyname,lastcompanyposition,
                            "/"+selectedFilename,"/"+selectedFilename2);
            } else {

                progressDialogUtils.showProgressDialog();

                // Keys must be built before transferObserverListener, which reads selectedFilename
                // and selectedFilename2 to send the form. Only a picked slot gets a new key; the
                // other keeps its current value.
                if (ufile1 != null) {
                    setFileToUpload(name);
                }
                if (ufile2 != null) {
                    setFileToUpload2(name);
                }
                transferObserverListener(selectedFilename, 1);
            }

        }
    }

    String lastcmpnyname,lastcompanyposition;

    private void selectfile_gallery(int number) {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // request code 103 picks the first file, 104 the second
            if (number == 1) {
                startActivityForResult(intent, 103);
            } else {
                startActivityForResult(intent, 104);
            }

        } catch (Exception e) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails the RESULT_OK check and leaves the earlier selection and its
        // shown name unchanged.
        if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                try {
                    Log.d("Selected File", "ASD");
                    // Any exception from resolving the URI or building the File is caught below.
                    // The slot then keeps its old name text, and a toast tells of the failed pick.
                    String filePath = PathUtil.getPath(this, data.getData());// Get full path
                    ufile1 = new File(filePath);
                    Log.d("name file", "File : " + ufile1.getName() + "filepath= " + filePath);
                    uploadedFileName = ufile1.getPath();
                    edtCareerActivityFile.setText(ufile1.getName());

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CareerActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                try {
                    Log.d("Selected File", "ASD");
                    String filePath2 = PathUtil.getPath(this, data.getData());// Get full path
                    ufile2 = new File(filePath2);
                    Log.d("name file", "File : " + ufile2.getName() + "filepath= " + filePath2);
                    uploadedFileName2 = ufile2.getPath();
                    edtCareerActivityFile2.setText(ufile2.getName());

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CareerActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Example: applicant "abc" and file "cv.pdf" give "career/abc1_cv.pdf", which is sent as
     * "/career/abc1_cv.pdf"; the second slot uses "2_" in place of "1_".
     */
    public void setFileToUpload(String aname) {
        selectedFilename = "career/" + (aname) + "1_" + ufile1.getName();
    }
    public void setFileToUpload2(String aname) {
        selectedFilename2 = "career/" + (aname) + "2_" + ufile2.getName();
        Log.e("File name", ufile2.getPath());
    }

    /**
     * Ignores fileKey and flag; it always sends the form with both stored keys.
     */
    public void transferObserverListener(String fileKey, int flag) {
            submitCareerForm(name,email,mobile,city,gender,applyposition,workexp,noofdoc,noofretail,lastcmpnyname,lastcompanyposition,
                    "/"+selectedFilename,"/"+selectedFilename2);
    }



    /**
     * The last two parameters shadow the fields of the same names, so the parts carry the
     * slash-prefixed keys from the caller, not the local file paths. The first key goes out as
     * "list" and the second as "resume".
     */
    private void submitCareerForm(String name, String email,String mobile,String city,String gender,
                                  String applyposition, String workexp, String noofdoc,String noofretail,String lastcmpnyname,String lastcompanyposition,
                                  String uploadedFileName, String uploadedFileName2){
        ArrayList<MultipartBody.Part> textFileds = new ArrayList<>();
        textFileds.add(MultipartBody.Part.createFormData("name", name));
        textFileds.add(MultipartBody.Part.createFormData("email", email));
        textFileds.add(MultipartBody.Part.createFormData("mobile", mobile));
        textFileds.add(MultipartBody.Part.createFormData("city", city));
        textFileds.add(MultipartBody.Part.createFormData("gender", gender));
        textFileds.add(MultipartBody.Part.createFormData("applie_position", applyposition));
        textFileds.add(MultipartBody.Part.createFormData("work_experience", workexp));
        textFileds.add(MultipartBody.Part.createFormData("no_dr", noofdoc));
        textFileds.add(MultipartBody.Part.createFormData("no_retailers", noofretail));
        textFileds.add(MultipartBody.Part.createFormData("last_comapny", lastcmpnyname));
        textFileds.add(MultipartBody.Part.createFormData("position", lastcompanyposition));
        textFileds.add(MultipartBody.Part.createFormData("list", uploadedFileName));
        textFileds.add(MultipartBody.Part.createFormData("resume", uploadedFileName2));





        // The call runs in the background; Retrofit on Android runs these callbacks on the main
        // thread, so the toasts and finish are allowed there.
        ApiService.createService(ApiService.ApiCall.class).careerform(textFileds).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is closed first, so it goes away on every outcome.
                progressDialogUtils.dismiss();
                if (response.code()==200){
                    // Only HTTP 200 with a true "status" counts as success and closes the screen;
                    // any other code, such as 201, shows the generic error.
                    if (response.body().get("status").getAsBoolean()){

                        Log.d("response>>> ", response.body().toString());
                        Toast.makeText(CareerActivity.this, "Request submitted successfully", Toast.LENGTH_SHORT).show();
                        finish();


                    }else {
                        Toast.makeText(CareerActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                    }
                }else {
                    Toast.makeText(CareerActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Runs when no usable response arrives, such as a network error or a body that
                // cannot be parsed.
                progressDialogUtils.dismiss();
                t.printStackTrace();

                Toast.makeText(CareerActivity.this, "Something went wrong with network", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
