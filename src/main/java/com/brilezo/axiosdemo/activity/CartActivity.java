/*
 * Shows the user's cart. onCreate sets the layout, binds the views and starts a cart request. The
 * reply fills the list, the total text and ten price strings from its "data" object. A row click
 * from the adapter reaches onItemClick and sends a remove request; a successful removal reloads
 * the whole cart rather than editing the list locally. The proceed view packs the stored strings
 * and the list into a Bundle for ChackoutDetailActivity. The list and the strings are written only
 * by the cart reply and read by the click handlers, so proceeding does nothing until a non-empty
 * cart has loaded.
 */
package com.brilezo.axiosdemo.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brilezo.axiosdemo.App;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.adapter.CartListAdapter;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.CartItem;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's ItemClick so the adapter can report a tapped row's position back
 * through onItemClick.
 */
public class CartActivity extends AppCompatActivity implements CartListAdapter.ItemClick {
    @BindView(R.id.rvCartList)
    RecyclerView rvCartList;
    @BindView(R.id.tvCartTotal)
    TextView tvCartTotal;
    @BindView(R.id.tvCartDiscount)
    TextView tvCartDiscount;
    @BindView(R.id.tvCartProceed)
    TextView tvCartProceed;
    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.linearBottomCart)
    LinearLayout linearBottomCart;
    CartListAdapter cartListAdapter;
    /**
     * Starts empty and is replaced, not edited, by each successful cart reply. The adapter gets
     * this same reference, so the positions it reports index into it.
     */
    ArrayList<CartItem> cartItemArrayList = new ArrayList<>();
    @BindView(R.id.tvEmptyText)
    TextView tvEmptyText;

    /**
     * Running sums read and written only by getTotalPrice and getDiscountTotalPrice. They start at
     * zero and those methods add onto them.
     */
    float discountTotal = 0, priceTotal = 0;

    /**
     * Strings copied from the cart reply's "data" object and forwarded unchanged to checkout. They
     * stay null until the first successful reply.
     */
    String margindiscount,mrp,gstCOD,gstCredit,cashdiscount, baseprice,total, totalCOD,availableCPoint,applicableCPoint;
    private ProgressDialogUtils progressDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        progressDialogUtils = new ProgressDialogUtils(this);
        // The request is enqueued, so its reply is handled after onCreate returns, by which time
        // the toolbar has already been set.
        getNewCartList();

        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Cart List");

    }


    private void getNewCartList() {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).getCartList().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dismiss runs on every reply; everything else only for HTTP 200. Parsing the
                // list also needs a true "status" flag.
                progressDialogUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        Type listType = new TypeToken<ArrayList<CartItem>>() {
                        }.getType();
                        // The "cart" array is turned back into text and parsed by Gson into
                        // CartItem objects through the TypeToken. This replaces the list reference
                        // rather than filling the old list.
                        cartItemArrayList = new Gson().fromJson(response.body().get("data").getAsJsonObject().get("cart").toString(), listType);
                        total = response.body().get("data").getAsJsonObject().get("total").getAsString();
                        totalCOD = response.body().get("data").getAsJsonObject().get("total_after_cd").getAsString();
                        availableCPoint = response.body().get("data").getAsJsonObject().get("availableCreditPoints").getAsString();
                        applicableCPoint = response.body().get("data").getAsJsonObject().get("applicableCreditPoints").getAsString();
                        cashdiscount = response.body().get("data").getAsJsonObject().get("case_discount").getAsString();
                        baseprice = response.body().get("data").getAsJsonObject().get("base_price").getAsString();
                        gstCOD = response.body().get("data").getAsJsonObject().get("gst_amount_cod").getAsString();
                        gstCredit = response.body().get("data").getAsJsonObject().get("gst_amount_credit").getAsString();
                        margindiscount= response.body().get("data").getAsJsonObject().get("margin_discount").getAsString();
                        mrp= response.body().get("data").getAsJsonObject().get("mrp").getAsString();

                        // The total is shown exactly as the server sent it, prefixed by the rupee
                        // string, and it is set even when the cart is empty.
                        tvCartTotal.setText(getResources().getString(R.string.rupee) + " " + total);
                        // An empty cart hides the list and shows the empty-cart message in its
                        // place.
                        if (cartItemArrayList.size() == 0) {
                            tvEmptyText.setText("Your Cart List Empty");
                            tvEmptyText.setVisibility(View.VISIBLE);
                            rvCartList.setVisibility(View.GONE);
                        } else {
                            rvCartList.setVisibility(View.VISIBLE);
                            tvEmptyText.setVisibility(View.GONE);
                            // A new adapter is attached on every reload because the list reference
                            // was replaced above; the previous adapter would still hold the old
                            // list.
                            cartListAdapter = new CartListAdapter(CartActivity.this, cartItemArrayList);
                            rvCartList.setLayoutManager(new LinearLayoutManager(CartActivity.this));
                            rvCartList.setItemAnimator(new DefaultItemAnimator());
                            rvCartList.setAdapter(cartListAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network or parse failure the dialog is closed and the trace is printed, and
                // the screen keeps whatever it showed before.
                progressDialogUtils.dismiss();
                t.printStackTrace();
            }
        });

    }


    //get total price
    public void getTotalPrice() {
        // Multiplies each item's price string, parsed as a float, by its quantity and adds the
        // result to the field. For example, price "12.50" with qty 2 adds 25.0, which is shown as
        // "25.00".
        for (int i = 0; i < cartItemArrayList.size(); i++) {
            priceTotal = priceTotal + ((Float.valueOf(cartItemArrayList.get(i).getPrice())) * cartItemArrayList.get(i).getQty());
        }
        tvCartTotal.setText(getResources().getString(R.string.rupee) + " " + String.format("%.2f", priceTotal));

    }

    //get discount total price
    public void getDiscountTotalPrice() {
        for (int i = 0; i < cartItemArrayList.size(); i++) {
            // This local priceTotal shadows the field, so the field is not changed here.
            float priceTotal = ((Float.valueOf(cartItemArrayList.get(i).getPrice())) * cartItemArrayList.get(i).getQty());
            // totalDiscount is treated as a percentage of the line total. For example, a 25.0 line
            // with a discount of 10 adds 2.5 to discountTotal.
            discountTotal = discountTotal + (priceTotal * cartItemArrayList.get(i).getTotalDiscount()) / 100;
        }
        tvCartDiscount.setText(getResources().getString(R.string.rupee) + " " + String.format("%.2f", discountTotal));
        // OR-ing keeps the existing paint flags and adds strike-through to them.
        tvCartDiscount.setPaintFlags(tvCartDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item closes the screen; every item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.tvCartProceed)
    public void onViewClicked() {
        // An empty cart does nothing. The list can only be non-empty after a successful reply, and
        // that same reply also set all ten strings below.
        if (cartItemArrayList.size() > 0) {
            Bundle bundle =new Bundle();
            bundle.putString("availableCPoint",availableCPoint);
            // The receiving screen must read these exact keys, such as "aplicableCPoint" and
            // "casediscount".
            bundle.putString("aplicableCPoint",applicableCPoint);
            bundle.putString("casediscount",cashdiscount);
            bundle.putString("baseprice",baseprice);
            bundle.putString("total",total);
            bundle.putString("totalCOD",totalCOD);

            bundle.putString("gstCOD",gstCOD);
            bundle.putString("gstCredit",gstCredit);
            bundle.putString("margindiscount",margindiscount);
            bundle.putString("mrp",mrp);
            // For user type "pp" the recipient is taken from the first cart item only; any other
            // user type sends an empty string.
            if (App.getApp().getUserType().equals("pp")) {
                bundle.putString("to_whom",cartItemArrayList.get(0).getToWhom());
            }else{
                bundle.putString("to_whom","");
            }
            // Sending the list this way requires CartItem to be Parcelable.
            bundle.putParcelableArrayList("data1",cartItemArrayList);
            Intent intent = new Intent(CartActivity.this,ChackoutDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(int pos) {
        // pos comes from the adapter, which holds this same list, so it picks the item whose
        // server id is sent for removal.
        removeCartItem(cartItemArrayList.get(pos).getId(), pos);

    }

    //remove cart item
    private void removeCartItem(int id, int p) {
        // After a successful delete the full cart is fetched again, so the list and the server's
        // totals are refreshed together.
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).removeCartItem(id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // The body is logged before the status code is checked, so a non-2xx reply logs
                // null because Retrofit gives no body then.
                Log.d("productdist",String.valueOf(response.body()));
                if (response.code() == 200) {
                    // Only HTTP 200 with a true "status" triggers the reload; any other reply
                    // leaves the list as it was and shows no message.
                    if (response.body().get("status").getAsBoolean()) {
                        getNewCartList();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                progressDialogUtils.dismiss();
            }
        });
    }
}
