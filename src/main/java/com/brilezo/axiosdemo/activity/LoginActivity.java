/*
 * Runs the login screen. It checks that the username and password fields are not empty, then sends
 * them with a Firebase instance-id token to the login endpoint through Retrofit. On success it
 * stores the returned data and token through App and opens ProductListingActivity. onCreate starts
 * two asynchronous tasks whose results the click handler reads later: the instance-id lookup fills
 * token, and the Dexter check sets isPermissionGranted. Other taps open the forgot-password or
 * signup screens, or skip straight to the product list.
 */
package com.brilezo.axiosdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brilezo.axiosdemo.App;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.edt_login_activity_username)
    EditText edtLoginActivityUsername;
    @BindView(R.id.edt_login_activity_password)
    EditText edtLoginActivityPassword;
    @BindView(R.id.tv_login_activity_forgotpass)
    TextView tvLoginActivityForgotpass;
    @BindView(R.id.btn_login_activity_login)
    Button btnLoginActivityLogin;
    @BindView(R.id.tv_login_activity_signup)
    TextView tvLoginActivitySignup;
    @BindView(R.id.tv_login_activity_skip)
    TextView tvLoginActivitySkip;

    /**
     * Created at the end of onCreate. login shows it before the request, and both the response and
     * failure paths dismiss it.
     */
    private ProgressDialogUtils progressDialogUtils;
    /**
     * Written only by the Dexter listener. It stays false until the user's answers come back, so a
     * login tap before then only shows the permission toast.
     */
    private boolean isPermissionGranted = false;
    /**
     * Replaced once the instance-id task succeeds, and left unchanged if the task fails. login
     * sends whatever value it holds at the moment of the tap.
     */
    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        FirebaseInstanceId
                .getInstance()
                .getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure the exception is only logged, and token keeps its previous
                        // value.
                        if (!task.isSuccessful()) {
                            Log.w("Token", "getInstanceId failed", task.getException());
                            return;
                        }

                        token = task.getResult().getToken();
                        Log.d("Token", token);
                    }
        });

        // isPermissionGranted becomes true only when all four permissions are granted. Any denial
        // keeps login blocked with a toast.
        Dexter.withActivity(this)
                .withPermissions(android.Manifest.permission.CAMERA,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.ACCESS_NETWORK_STATE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if(report.areAllPermissionsGranted()) {
                            isPermissionGranted = true;
                        } else {
                            isPermissionGranted = false;
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List
                                                                           <PermissionRequest> list,
                                                                   PermissionToken permissionToken) {
                    }
                }).check();

        progressDialogUtils = new ProgressDialogUtils(this);
    }

    @OnClick({R.id.tv_login_activity_forgotpass, R.id.btn_login_activity_login, R.id.tv_login_activity_signup, R.id.tv_login_activity_skip})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id. Each of the four ids listed in @OnClick has its own
        // case.
        switch (view.getId()) {
            case R.id.tv_login_activity_forgotpass:
                Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login_activity_login:
                String username = edtLoginActivityUsername.getText().toString();
                String password = edtLoginActivityPassword.getText().toString();

                // Username is checked first, so when both fields are empty only the username error
                // shows. Neither field is trimmed, so input of only spaces passes this check.
                if (username.equals("")) {
                    edtLoginActivityUsername.setError("Username cannot be blank!");
                    return;
                } else if (password.equals("")) {
                    edtLoginActivityPassword.setError("Password cannot be blank!");
                    return;
                } else {
                    // Both fields are non-empty here. The request goes out only if every requested
                    // permission was granted.
                    if (isPermissionGranted) {
                        login(username, password);
                    } else {
                        Toast.makeText(this, "Please Accept Permissions", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_login_activity_signup:
                Intent intent1 = new Intent(LoginActivity.this, SignupActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_login_activity_skip:
                // Skip sets the same FIRST_TIME value as a successful login, but writes no Login,
                // user_data or token.
                App.getApp().save("FIRST_TIME", true);
                Intent mainIntent = new Intent(LoginActivity.this,
                        ProductListingActivity.class);
                startActivity(mainIntent);
                // Finishing removes the login screen from the back stack, so pressing back on the
                // product list does not return here.
                this.finish();
                break;
        }
    }

    private void login(String username, String password) {
        // Shown before the call is queued, and dismissed first thing in onResponse and in
        // onFailure.
        progressDialogUtils.showProgressDialog();

        // A new service proxy is made for each login. On Android, Retrofit runs these callbacks on
        // the main thread, so they can show toasts and start activities directly.
        ApiService.ApiCall call = ApiService.createService(ApiService.ApiCall.class);
        call.login(username, password, token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();

                // Only HTTP 200 goes on to the JSON check. Any other code, for example 401 or 500,
                // shows the mismatch toast.
                if (response.code() == 200) {
                    // Within a 200 response, the JSON status field decides. True saves the session
                    // and moves on; false leaves the user on this screen with the dialog dismissed
                    // and no message.
                    if (response.body().get("status").getAsBoolean()) {
                        // user_data stores the data element as JSON text. The saved token is the
                        // one the server returned, not the instance-id token sent with the
                        // request.
                        App.getApp().save("user_data",
                                response.body().get("data").toString());
                        App.getApp().save("token",
                                response.body().get("token").getAsString());
                        // Both flags are stored before ProductListingActivity starts, so they are
                        // already saved when that screen opens.
                        App.getApp().save("Login", true);
                        App.getApp().save("FIRST_TIME", true);

                        Intent intent = new Intent(LoginActivity.this, ProductListingActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "Credential do not match.",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport or conversion errors end here, with a toast for the user.
                t.printStackTrace();
                progressDialogUtils.dismiss();
                Toast.makeText(LoginActivity.this, "Something went wrong with network", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void shareBranchIO() {
        String channelName = "facebook";
        String featureName = "sharing";

        LinkProperties linkProperties = new LinkProperties()
                .setChannel(channelName)
                .setFeature(featureName);

        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier("monster/12345")
                .setTitle("Meet Mr. Squiggles")
                .setContentDescription("Your friend Josh has invited you to meet his awesome monster, Mr. Squiggles!")
                .setContentImageUrl("https://example.com/monster-pic-12345.png")
                .setContentMetadata(new ContentMetadata()
                        .addCustomMetadata("userId", "12345")
                        .addCustomMetadata("userName", "Josh")
                        .addCustomMetadata("monsterName", "Mr. Squiggles"));

        ShareSheetStyle shareSheetStyle = new ShareSheetStyle(this, "Check this out!", "This stuff is awesome: ")
                .setCopyUrlStyle(getResources().getDrawable(android.R.drawable.ic_menu_send), "Copy", "Added to clipboard")
                .setMoreOptionStyle(getResources().getDrawable(android.R.drawable.ic_menu_search), "Show more")
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
                .setAsFullWidthStyle(true)
                .setSharingTitle("Share With");

        buo.showShareSheet(LoginActivity.this, linkProperties, shareSheetStyle, new Branch.BranchLinkShareListener() {
            @Override
            public void onShareLinkDialogLaunched() {}

            @Override
            public void onShareLinkDialogDismissed() {}

            @Override
            public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {}

            @Override
            public void onChannelSelected(String channelName) {}

        });
    }
}
