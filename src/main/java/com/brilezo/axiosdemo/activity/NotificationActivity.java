/*
 * Shows a list of notifications fetched from the server. onCreate binds the views, sets the
 * toolbar as the action bar and starts the request, and a progress dialog covers the request until
 * a callback runs. When the response arrives, the list is parsed from the "data" field and either
 * fills the RecyclerView or is replaced by a "No records" message when it is empty. A network
 * failure only shows a toast and leaves both views as the layout set them.
 */
package com.brilezo.axiosdemo.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.adapter.NotificationAdapter;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.Notification;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;

    @BindView(R.id.rvNotifications)
    RecyclerView rvNotifications;
    @BindView(R.id.tvEmptyText)
    TextView tvEmptyText;

    /**
     * Starts empty so that the size check in onResponse has a value even when no data is parsed. A
     * successful parse replaces the list instead of adding to it.
     */
    ArrayList<Notification> notificationList = new ArrayList<>();
    ProgressDialogUtils progressDialogUtils;
    NotificationAdapter notificationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarMain);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // before; reversing the two would leave no action bar to title.
        getSupportActionBar().setTitle("Notifications");
        // Must exist before getNotifications, which shows the dialog immediately.
        progressDialogUtils = new ProgressDialogUtils(this);
        getNotifications();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item closes the screen, but the call still passes on to super, whose return
        // value is used either way.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getNotifications() {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class)
                .getNotifications().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // A non-200 code or a false status leaves notificationList as it was, which is
                // empty unless it was filled earlier, so the empty branch shows.
                if (response.code() == 200) {
                    // On a 200 response this reads a boolean "status" field from the body. Only
                    // when it is true is "data" parsed.
                    if (response.body().get("status").getAsBoolean()) {
                        Log.d("response", response.body().toString());
                        // The TypeToken keeps the full ArrayList<Notification> type, which Gson
                        // needs to build Notification objects rather than generic maps.
                        Type type = new TypeToken<ArrayList<Notification>>() {
                        }.getType();
                        notificationList = new Gson().fromJson(response.body().get("data").toString(), type);
                    }
                }
                if (notificationList.size() == 0) {
                    tvEmptyText.setText("No records");
                    tvEmptyText.setVisibility(View.VISIBLE);
                    rvNotifications.setVisibility(View.GONE);
                } else {
                    rvNotifications.setVisibility(View.VISIBLE);
                    tvEmptyText.setVisibility(View.GONE);

                    // A new adapter and layout manager are set up on each successful response
                    // rather than reusing an earlier adapter.
                    notificationAdapter = new NotificationAdapter(notificationList);
                    rvNotifications.setLayoutManager(new LinearLayoutManager(NotificationActivity.this));
                    rvNotifications.setItemAnimator(new DefaultItemAnimator());
                    rvNotifications.setAdapter(notificationAdapter);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The dialog is dismissed here too, so it closes on both the success and the
                // failure path.
                t.printStackTrace();
                progressDialogUtils.dismiss();
                Toast.makeText(NotificationActivity.this, "Something went wrong with network", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
