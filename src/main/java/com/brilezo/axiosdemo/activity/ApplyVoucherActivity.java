/*
 * Lets the user fill the cart from voucher products and then order with a voucher code. onCreate
 * starts two loads, the voucher products and the current cart, with no order between them.
 * ProductListVoucherAdapter keeps the typed quantities in its static editModelArrayList and
 * triggers changeToCart, which posts them and then reloads the cart. Removing a cart row through
 * onItemClick also reloads it. The cartList field is replaced on each reload, and onItemClick
 * indexes into it, so a row position must come from the adapter built on that same list.
 */
package com.brilezo.axiosdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.adapter.ProductListVoucherAdapter;
import com.brilezo.axiosdemo.adapter.VoucherCartListAdapter;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.CartItem;
import com.brilezo.axiosdemo.model.ProductListModel;
import com.brilezo.axiosdemo.model.orderHistory.ReturnQty;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays by voucher: quantities typed against the voucher products set the cart, the cart below
 * shows the result, and the voucher code places the order.
 */
public class ApplyVoucherActivity extends AppCompatActivity implements VoucherCartListAdapter.ItemClick {

    RecyclerView rvVoucherProducts, rvVoucherCart;
    EditText edtVoucherCode;
    /**
     * Starts empty and is swapped for a new list each time getCartList succeeds; the cart adapter
     * is built on that same instance.
     */
    ArrayList<CartItem> cartList = new ArrayList<>();
    ProgressDialogUtils progressDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_voucher);
        Toolbar toolbarMain = findViewById(R.id.toolbarMain);
        rvVoucherProducts = findViewById(R.id.rvVoucherProducts);
        rvVoucherCart = findViewById(R.id.rvVoucherCart);
        edtVoucherCode = findViewById(R.id.edtVoucherCode);
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Apply Voucher");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvVoucherProducts.setLayoutManager(new LinearLayoutManager(this));
        rvVoucherCart.setLayoutManager(new LinearLayoutManager(this));
        progressDialogUtils = new ProgressDialogUtils(this);
        // Only a non-empty code is sent; a blank box gets an error and no request is made.
        findViewById(R.id.btnApplyVoucher).setOnClickListener(v -> {
            if (edtVoucherCode.getText().toString().equals("")) {
                edtVoucherCode.setError("Voucher code cannot be blank!");
            } else {
                JsonObject body = new JsonObject();
                body.addProperty("voucher_code", edtVoucherCode.getText().toString());
                placeOrderWithVoucher(body);
            }
        });
        // These two requests run side by side. Only getVouchers shows the progress dialog, so the
        // cart may appear before or after the products.
        getVouchers();
        getCartList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getVouchers() {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).getVouchers().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        Type type = new TypeToken<ArrayList<ProductListModel>>() {
                        }.getType();
                        // data is a JSON array. It is turned back into text and parsed with a
                        // TypeToken so Gson keeps the element type ProductListModel.
                        ArrayList<ProductListModel> list = new Gson().fromJson(response.body().get("data").toString(), type);
                        // A new adapter is set on success. On status false or another HTTP code no
                        // adapter is set and the product list stays blank.
                        rvVoucherProducts.setAdapter(new ProductListVoucherAdapter(ApplyVoucherActivity.this, list));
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

    /**
     * Called by ProductListVoucherAdapter on each typed quantity. Sends
     * {"products": [{"product_id", "qty"}, ...]} with one entry per voucher product, then reloads
     * the cart. No progress dialog, so typing keeps its focus.
     */
    public void changeToCart() {
        JsonObject body = new JsonObject();
        JsonArray products = new JsonArray();
        // Every entry in the adapter's list is sent, not just the one just changed, so the server
        // gets the full set of quantities each time.
        for (ReturnQty returnQty : ProductListVoucherAdapter.editModelArrayList) {
            JsonObject product = new JsonObject();
            product.addProperty("product_id", returnQty.getProductId());
            product.addProperty("qty", returnQty.getQty());
            products.add(product);
        }
        body.add("products", products);
        ApiService.createService(ApiService.ApiCall.class).changeToCart(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        // The cart is fetched again rather than edited locally, so the list below
                        // shows what the server now holds.
                        getCartList();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed update is only logged; the cart shown keeps its last state.
                t.printStackTrace();
            }
        });
    }

    private void getCartList() {
        ApiService.createService(ApiService.ApiCall.class).getCartList().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        Type type = new TypeToken<ArrayList<CartItem>>() {
                        }.getType();
                        // The cart rows sit one level deeper than in the other answers, under
                        // data.cart rather than directly under data.
                        cartList = new Gson().fromJson(response.body().get("data").getAsJsonObject().get("cart").toString(), type);
                        // Passing this activity as the ItemClick listener sends row removals back
                        // to onItemClick.
                        rvVoucherCart.setAdapter(new VoucherCartListAdapter(ApplyVoucherActivity.this, cartList, ApplyVoucherActivity.this));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        progressDialogUtils.showProgressDialog();
        // position indexes cartList, which matches the adapter because both were set together in
        // getCartList. The server is given the item's id, not its position.
        ApiService.createService(ApiService.ApiCall.class).removeCartItem(cartList.get(position).getId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        // The whole cart is reloaded after a removal, which also replaces
                        // cartList, so later positions line up with the new rows.
                        getCartList();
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

    /**
     * Sends {"voucher_code": code}. On status true shows "data", opens a fresh product list and
     * closes; otherwise shows "error" and stays.
     */
    private void placeOrderWithVoucher(JsonObject body) {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).placeOrderWithVoucher(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                if (response.code() == 200) {
                    Log.d("voucherorder", response.body().toString());
                    if (response.body().get("status").getAsBoolean()) {
                        // On success, data holds a message string rather than an object or array.
                        Toast.makeText(ApplyVoucherActivity.this, response.body().get("data").getAsString(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ApplyVoucherActivity.this, ProductListingActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
                        // the new product list does not return here or to the cart.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        // On status false the message is read from error. A code other than 200
                        // shows nothing and leaves the dialog closed.
                        Toast.makeText(ApplyVoucherActivity.this, response.body().get("error").getAsString(), Toast.LENGTH_SHORT).show();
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
