/*
 * Collects a six-character OTP and returns it to the activity that started this screen as a
 * result. The resend link calls the sendOTP API with the "mobile" and "email" extras from the
 * launching intent, showing a progress dialog that either callback dismisses. The response content
 * is not read. Verify hands back the launching intent with an "otp_number" extra and RESULT_OK.
 * Back asks for confirmation, and confirming finishes without setting a result, so the caller
 * receives RESULT_CANCELED.
 */
package com.brilezo.axiosdemo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerifyActivity extends AppCompatActivity {

    @BindView(R.id.edtOtpVerify)
    EditText edtOtpVerify;
    @BindView(R.id.btnOtpVerify)
    Button btnOtpVerify;
    @BindView(R.id.tvResendOTP)
    TextView tvResendOTP;

    private ProgressDialogUtils progressDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverify);
        ButterKnife.bind(this);

        // Created before the listeners are attached, since the resend click shows it.
        progressDialogUtils = new ProgressDialogUtils(this);

        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // resendOTP dismisses the dialog in both of its callbacks, so it is shown here
                    // before the request is enqueued.
                    progressDialogUtils.showProgressDialog();
                    resendOTP(getIntent().getExtras().getString("mobile"), getIntent().getExtras().getString("email"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btnOtpVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked: "12345" is rejected with a toast and "123456" is
                // accepted. Any six characters pass this check.
                if (edtOtpVerify.getText().toString().length() != 6) {
                    Toast.makeText(OTPVerifyActivity.this, "Please Enter Valid OTP", Toast.LENGTH_LONG).show();
                } else {
                    // Returning the launching intent sends back its original extras, such as
                    // mobile and email, along with otp_number.
                    Intent i = getIntent();
                    i.putExtra("otp_number", edtOtpVerify.getText().toString());
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        });
    }

    private void resendOTP(String mobileNo, String email) {
        ApiService.createService(ApiService.ApiCall.class)
                .sendOTP(mobileNo, email).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The response code and body are ignored; closing the dialog is the only effect of
                // a reply.
                progressDialogUtils.dismiss();

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialogUtils.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. It goes through the confirmation dialog.
        showAlert();
    }

    private void showAlert() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to cancel ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No setResult is called on this path, so the caller gets RESULT_CANCELED
                        // and no otp_number.
                        OTPVerifyActivity.this.finish();
                        dialog.dismiss();
                    }
                }).show();
    }
}
