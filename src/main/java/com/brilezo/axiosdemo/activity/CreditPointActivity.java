/*
 * Fetches the user's credit point records once, when the screen opens, and shows them in a list.
 * getCreditPoints shows a progress dialog and parses data into pointList on HTTP 200 with status
 * true. Either way, it then chooses between the list and the empty text by the size of pointList.
 * The layout manager, animator and adapter are set only when there are rows.
 */
package com.brilezo.axiosdemo.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.adapter.PPCreditPointAdapter;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.PPCreditPoints;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's credit point history, or a "No records" text when there is none.
 */
public class CreditPointActivity extends AppCompatActivity {

    Toolbar toolbarMain;
    RecyclerView rvCreditPoints;
    TextView tvEmptyText;

    /**
     * Starts empty, so any answer other than HTTP 200 with status true ends in the "No records"
     * text.
     */
    ArrayList<PPCreditPoints> pointList = new ArrayList<>();
    ProgressDialogUtils progressDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_point);
        toolbarMain = findViewById(R.id.toolbarMain);
        rvCreditPoints = findViewById(R.id.rvCreditPoints);
        tvEmptyText = findViewById(R.id.tvEmptyText);
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Credit Points");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialogUtils = new ProgressDialogUtils(this);
        getCreditPoints();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getCreditPoints() {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class)
                .creditPoints().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        Log.d("response", response.body().toString());
                        Type type = new TypeToken<ArrayList<PPCreditPoints>>() {
                        }.getType();
                        pointList = new Gson().fromJson(response.body().get("data").toString(), type);
                    }
                }
                // This check sits outside the status branches, so a rejected or non-200 answer
                // still updates the views, using whatever pointList holds; here that is the empty
                // starting list.
                if (pointList.size() == 0) {
                    tvEmptyText.setText("No records");
                    tvEmptyText.setVisibility(View.VISIBLE);
                    rvCreditPoints.setVisibility(View.GONE);
                } else {
                    rvCreditPoints.setVisibility(View.VISIBLE);
                    tvEmptyText.setVisibility(View.GONE);
                    // getCreditPoints is called only from onCreate, so the layout manager and
                    // adapter are set at most once per screen.
                    rvCreditPoints.setLayoutManager(new LinearLayoutManager(CreditPointActivity.this));
                    rvCreditPoints.setItemAnimator(new DefaultItemAnimator());
                    rvCreditPoints.setAdapter(new PPCreditPointAdapter(pointList));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the views are left untouched: neither the list nor the empty text is
                // shown or hidden.
                t.printStackTrace();
                progressDialogUtils.dismiss();
            }
        });
    }
}
