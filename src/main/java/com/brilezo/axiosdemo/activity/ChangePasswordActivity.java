/*
 * Lets a user change a password by checking the old and new password fields, sending both through
 * a Retrofit call built by ApiService, and opening the product listing when the server reports
 * success. ButterKnife.bind in onCreate fills the view fields and wires the submit button to
 * onViewClicked, so it must run before any click can be handled. The request runs asynchronously,
 * and its callback either navigates away or shows a network-failure toast.
 */
package com.brilezo.axiosdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.edt_changepass_oldpass)
    EditText edtChangepassOldpass;
    @BindView(R.id.edt_changepass_newpass)
    EditText edtChangepassNewpass;
    @BindView(R.id.btn_changepass_submit)
    Button btnChangepassSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView because the bound views are looked up in the inflated layout;
        // after this call the annotated fields are set.
        ButterKnife.bind(this);

        setSupportActionBar(toolbarMain);
        // Relies on the previous line, which makes the toolbar the action bar that
        // getSupportActionBar returns.
        getSupportActionBar().setTitle("Change Password");

    }

    @OnClick(R.id.btn_changepass_submit)
    public void onViewClicked() {


        String oldPass = edtChangepassOldpass.getText().toString();
        String newPass = edtChangepassNewpass.getText().toString();

        // Checks run in order and stop at the first failure, so only one field error shows at a
        // time; for example, old "abc" with new "12" passes this check and stops at the length
        // check.
        if(oldPass.equals("")){
            edtChangepassOldpass.setError("Old Password cannot be Blank!");
            return;
        }

        // The non-empty guard sends a blank new password past this check to the blank-password
        // message below, not to the length message.
        if(!newPass.equals("") && newPass.length() < 6){
            edtChangepassNewpass.setError("New Password should be minimum 6 characters long!");
            return;
        }
        if(newPass.equals("")){
            edtChangepassNewpass.setError("New Password cannot be Blank!");
            return;
        }

        // Reached only with a non-empty old password and a new password of at least 6 characters.
        chhanePassword(oldPass,newPass);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home:
                // Closes this screen when the toolbar's home item is pressed; the item is still
                // passed on to the superclass afterwards.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void chhanePassword(String oldPass, String newPass) {

        // Enqueued rather than executed, so the callbacks below run later and this method returns
        // at once.
        Call<JsonObject> call = ApiService.createService(ApiService.ApiCall.class).changePassword(oldPass,newPass);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> res) {

                // Only an HTTP 200 whose body has status true opens the product list. Any other
                // code or a false status leaves this screen as it is; a failed call says so.
                if(res.code() == 200){

                    if(res.body().get("status").getAsBoolean()){

                        Log.d("changpass>",res.body().toString());
                        startActivity(new Intent(ChangePasswordActivity.this, ProductListingActivity.class));
                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached on transport failures such as no connection; HTTP error codes arrive in
                // onResponse instead.
                Toast.makeText(ChangePasswordActivity.this, "Something went wrong with network", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
