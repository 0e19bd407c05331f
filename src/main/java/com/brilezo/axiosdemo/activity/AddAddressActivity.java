/*
 * Collects five address fields, checks them one by one, and sends them through ApiService as a
 * single add-address call. A request goes out only when all five fields hold text. While it runs a
 * progress dialog is shown; the dialog is dismissed on any response or failure. The screen stays
 * open on any answer other than HTTP 200 with status true, keeping what was typed.
 */
package com.brilezo.axiosdemo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds an address for the user and closes; SelectAddress reloads its list in onResume. Only the
 * first blank field gets an error.
 */
public class AddAddressActivity extends AppCompatActivity {

    EditText edtAddressLine1, edtStreetAddress, edtCity, edtState, edtPinCode;
    ProgressDialogUtils progressDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        Toolbar toolbarMain = findViewById(R.id.toolbarMain);
        edtAddressLine1 = findViewById(R.id.edtAddressLine1);
        edtStreetAddress = findViewById(R.id.edtStreetAddress);
        edtCity = findViewById(R.id.edtCity);
        edtState = findViewById(R.id.edtState);
        edtPinCode = findViewById(R.id.edtPinCode);
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Add Address");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialogUtils = new ProgressDialogUtils(this);
        findViewById(R.id.btnSaveAddress).setOnClickListener(v -> {
            // The checks run top to bottom and stop at the first empty field, so a later field is
            // not checked until the earlier ones are filled. A field holding only spaces is not
            // equal to "" and passes.
            if (edtAddressLine1.getText().toString().equals("")) {
                edtAddressLine1.setError("Address cannot be blank!");
            } else if (edtStreetAddress.getText().toString().equals("")) {
                edtStreetAddress.setError("Street cannot be blank!");
            } else if (edtCity.getText().toString().equals("")) {
                edtCity.setError("City cannot be blank!");
            } else if (edtState.getText().toString().equals("")) {
                edtState.setError("State cannot be blank!");
            } else if (edtPinCode.getText().toString().equals("")) {
                edtPinCode.setError("Pin code cannot be blank!");
            } else {
                addAddress();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen and returns to the one that started it; the call
            // still falls through to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void addAddress() {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).addAddress(edtAddressLine1.getText().toString(),
                edtStreetAddress.getText().toString(), edtCity.getText().toString(),
                edtState.getText().toString(), edtPinCode.getText().toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // A code other than 200, or status false, leaves the form open with its values, so
                // the user can press save again.
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only logged; no message is shown and the form keeps its
                // values.
                t.printStackTrace();
                progressDialogUtils.dismiss();
            }
        });
    }
}
