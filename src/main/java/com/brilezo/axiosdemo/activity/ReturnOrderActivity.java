/*
 * Shows the lines of a past order so the user can choose what to return, and sends the choice as
 * one return request. onCreate binds the views, then getBundleData reads the detail lines, order,
 * delivery status and return day from the launching intent and hands them to the adapter.
 * setEvents wires the button. A press turns the adapter's editModelArrayList into a body shaped as
 * {order_id, return_data: [{product_id, qty, order_detail_id}, ...]}, which call posts. The screen
 * closes only when the reply's status is true.
 */
package com.brilezo.axiosdemo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.adapter.OrderHistorydetailReturnAdapter;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.orderHistory.Detail;
import com.brilezo.axiosdemo.model.orderHistory.OrderHistory;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnOrderActivity extends AppCompatActivity {

    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.rvCartList)
    RecyclerView rvCartList;
    @BindView(R.id.btnproceedtopay)
    Button btnproceedtopay;
    private ProgressDialogUtils progressDialogUtils;
    /**
     * Replaced by the "data" extra in getBundleData; it stays this empty list only when the intent
     * has no extras.
     */
    ArrayList<Detail> orderHistoryDetailList = new ArrayList<>();
    private OrderHistory orderHistory;
    /**
     * Both strings keep "" when there are no extras; otherwise they take the "deliverystatus" and
     * "return_day" extras and go to the adapter.
     */
    String delivery_status="";
    String returnday="";
    private OrderHistorydetailReturnAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order);
        // Views must be bound before getBundleData, which configures rvCartList.
        ButterKnife.bind(this);
        progressDialogUtils=new ProgressDialogUtils(this);

        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Return");
        getBundleData();
        setEvents();
    }

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderHistoryDetailList = extras.getParcelableArrayList("data");
            orderHistory = extras.getParcelable("order");
            delivery_status = extras.getString("deliverystatus");
            returnday = extras.getString("return_day");
            // The adapter gets the detail list plus status and return day; its editModelArrayList,
            // not orderHistoryDetailList, is what the button later reads.
            adapter = new OrderHistorydetailReturnAdapter(orderHistoryDetailList,delivery_status,returnday);
            rvCartList.setLayoutManager(new LinearLayoutManager(this));
            rvCartList.setItemAnimator(new DefaultItemAnimator());
            rvCartList.setAdapter(adapter);
        }
    }

    public void setEvents() {
        // The lambda reads orderHistory and adapter at click time, so the values set in
        // getBundleData are the ones sent.
        btnproceedtopay.setOnClickListener(view -> {
            JsonObject  mainobject=new JsonObject();
            mainobject.addProperty("order_id",orderHistory.getId());
            JsonArray jsonArray=new JsonArray();
            // Builds one JSON object per entry of editModelArrayList; for example, two entries
            // give a return_data array of two objects, each with product_id, qty and
            // order_detail_id.
            for (int i=0;i<adapter.editModelArrayList.size();i++)
            {
                JsonObject jsonObject=new JsonObject();
                // Integer.valueOf makes both ids go out as JSON numbers rather than strings.
                jsonObject.addProperty("product_id",Integer.valueOf(adapter.editModelArrayList.get(i).getProductId()));
                jsonObject.addProperty("qty",adapter.editModelArrayList.get(i).getQty());
                jsonObject.addProperty("order_detail_id",Integer.valueOf(adapter.editModelArrayList.get(i).getOrder_detail_id()));
                jsonArray.add(jsonObject);
            }
            mainobject.add("return_data",jsonArray);

            call(mainobject);
        });
    }
    /**
     * On status true shows the "data" message and closes the screen; otherwise shows the "error"
     * message, or "Something went wrong" for a reply without a body, and stays.
     */
    public void call(JsonObject  mainobject)
    {
        // The dialog is shown before enqueue, and both callbacks dismiss it, so it closes whether
        // the request answers or fails.
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).returnOrder(mainobject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // Retrofit leaves body null for a non-2xx reply, so that case gets the generic
                // message instead of reading status.
                if (response.body() == null) {
                    Toast.makeText(ReturnOrderActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().get("status").getAsBoolean()){
                    Toast.makeText(ReturnOrderActivity.this, response.body().get("data").getAsString(), Toast.LENGTH_SHORT).show();
                    // Finishing only on success leaves the list and button in place after an error
                    // message so the user can retry.
                    finish();
                }
                else{
                    Toast.makeText(ReturnOrderActivity.this, response.body().get("error").getAsString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure closes the dialog and tells the user; the screen stays open so
                // the button can be pressed again.
                progressDialogUtils.dismiss();
                Toast.makeText(ReturnOrderActivity.this, "Something went wrong with network", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the super call still runs and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) this.finish();
        return super.onOptionsItemSelected(item);
    }
}
