/*
 * Fetches the order list from the server through ApiService, turns the JSON "data" array into
 * OrderHistory objects with Gson and shows them in a RecyclerView, or an empty-state message when
 * the array is empty. onCreate binds the views and starts the first fetch. The adapter reports a
 * cancel tap back through onCancelOrder, which asks for confirmation and hands a JSON body to
 * call(). A successful cancel runs getOrderHistory again, which builds a fresh list and adapter. A
 * progress dialog is shown before each request and dismissed first in every callback.
 */
package com.brilezo.axiosdemo.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.brilezo.axiosdemo.adapter.OrderHistoryAdapter;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.orderHistory.Detail;
import com.brilezo.axiosdemo.model.orderHistory.OrderHistory;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryActivity extends AppCompatActivity implements OrderHistoryAdapter.CancelOrder {

    /**
     * Replaced wholesale by each successful fetch rather than appended to, so a reload after a
     * cancel never duplicates rows.
     */
    ArrayList<OrderHistory> orderHistoryList = new ArrayList<>();
    /**
     * Handed unchanged to each adapter built in getOrderHistory.
     */
    ArrayList<Detail> orderHistoryDetailList = new ArrayList<>();
    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.rvOrderHistory)
    RecyclerView rvOrderHistory;
    @BindView(R.id.tvEmptyText)
    TextView tvEmptyText;
    OrderHistoryAdapter adapter;
    private ProgressDialogUtils progressDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Must run after setContentView, because binding looks the annotated views up in the
        // inflated layout; the bound fields stay null until this call.
        ButterKnife.bind(this);
        progressDialogUtils = new ProgressDialogUtils(this);
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Order History");
        getOrderHistory();
    }

    private void getOrderHistory() {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).orderHistory().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // Only an HTTP 200 whose "status" is true changes the screen; any other code or a
                // false status leaves the current list and empty text as they were, with the
                // dialog already closed.
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        Log.d("response", response.body().toString());
                        Type listType = new TypeToken<ArrayList<OrderHistory>>() {
                        }.getType();
                        // The TypeToken keeps the generic element type so Gson builds OrderHistory
                        // objects rather than untyped maps; the array is turned back into a string
                        // and parsed again.
                        orderHistoryList = new Gson().fromJson(response.body().get("data").getAsJsonArray().toString(), listType);
                        // The "return" string is not parsed here, only passed through to the
                        // adapter.
                        String returnday = response.body().get("return").getAsString();
                        if (!(orderHistoryList.size() == 0)) {
                            rvOrderHistory.setVisibility(View.VISIBLE);
                            tvEmptyText.setVisibility(View.GONE);
                            // A new adapter is built on every successful fetch, including the
                            // reload after a cancel, and the activity registers itself as its
                            // cancel listener each time.
                            adapter = new OrderHistoryAdapter(orderHistoryList, orderHistoryDetailList, returnday);
                            rvOrderHistory.setLayoutManager(new LinearLayoutManager(OrderHistoryActivity.this));
                            rvOrderHistory.setItemAnimator(new DefaultItemAnimator());
                            rvOrderHistory.setAdapter(adapter);
                            adapter.setCancelOrder(OrderHistoryActivity.this);
                        } else {
                            tvEmptyText.setText("You haven't any Order Placed.");
                            tvEmptyText.setVisibility(View.VISIBLE);
                            rvOrderHistory.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialogUtils.dismiss();
                t.printStackTrace();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up item closes this screen; every item still goes on to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCancelOrder(Integer itemId) {
        new AlertDialog.Builder(this)
                .setTitle("Cancel Order")
                .setMessage("Are you sure you want to cancel this order ?")
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss()).setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            JsonObject object = new JsonObject();
            // The request body is {"order_id": itemId}; tapping No only closes the dialog and
            // sends nothing.
            object.addProperty("order_id", itemId);
            call(object);
        })
                .show();
    }

    /**
     * Sends the cancel request; on success shows the server's "data" message and reloads the list,
     * otherwise shows its "error" text, or "Something went wrong" for a reply without a body.
     */
    public void call(JsonObject object) {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).cancelOrder(object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                if (response.body() == null) {
                    Toast.makeText(OrderHistoryActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().get("status").getAsBoolean()) {
                    Toast.makeText(OrderHistoryActivity.this, response.body().get("data").getAsString(), Toast.LENGTH_SHORT).show();
                    getOrderHistory();
                } else {
                    Toast.makeText(OrderHistoryActivity.this, response.body().get("error").getAsString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown and the list is
                // left as it was.
                progressDialogUtils.dismiss();
            }
        });
    }
}
