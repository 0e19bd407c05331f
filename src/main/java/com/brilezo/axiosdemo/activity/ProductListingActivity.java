/*
 * Shows products in a RecyclerView and refills it from three sources: the first load in onCreate,
 * a pull to refresh, and a submitted search query. All three build a Retrofit call and pass it to
 * load. load shows a progress dialog, parses data into productList, and then either shows the
 * empty text or feeds the one shared adapter. The drawer maps a menu id to a screen and checks the
 * stored login flag before opening it.
 */
package com.brilezo.axiosdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brilezo.axiosdemo.App;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.adapter.ProductListAdapter;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.ProductListModel;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The product list reached after login or Skip: pull to refresh reloads it, the toolbar search
 * replaces it, and the drawer opens the other screens (a guest is sent to login, except Career).
 */
public class ProductListingActivity extends AppCompatActivity {

    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_product_rv_list)
    RecyclerView activityProductRvList;
    @BindView(R.id.tvEmptyText)
    TextView tvEmptyText;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Replaced, not filled, by each successful answer. A failed or rejected answer leaves the last
     * list in place.
     */
    ArrayList<ProductListModel> productList = new ArrayList<>();
    /**
     * Created on the first non-empty answer and reused afterwards, so the RecyclerView keeps one
     * adapter and later loads go through updateList.
     */
    ProductListAdapter productListAdapter;
    ProgressDialogUtils progressDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_listing);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Products");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();
        navView.setNavigationItemSelectedListener(item -> {
            // The drawer is closed first, so it is already shut when the user comes back from the
            // opened screen.
            drawerLayout.closeDrawers();
            Class<?> screen;
            switch (item.getItemId()) {
                case R.id.nav_cart: screen = CartActivity.class; break;
                case R.id.nav_order_history: screen = OrderHistoryActivity.class; break;
                case R.id.nav_notifications: screen = NotificationActivity.class; break;
                case R.id.nav_credit_points: screen = CreditPointActivity.class; break;
                case R.id.nav_edit_profile: screen = EditProfileActivity.class; break;
                case R.id.nav_change_password: screen = ChangePasswordActivity.class; break;
                // Any id not listed above, including the Career item itself, opens Career.
                default: screen = CareerActivity.class;
            }
            // Every screen but Career calls the user's endpoints, so a guest logs in first.
            if (screen != CareerActivity.class && !App.getApp().isLogin()) {
                screen = LoginActivity.class;
            }
            startActivity(new Intent(this, screen));
            return true;
        });
        progressDialogUtils = new ProgressDialogUtils(this);
        // A pull always reloads the full list, so it also replaces a search result.
        swipeRefresh.setOnRefreshListener(this::getProductList);
        getProductList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Takes focus off the search box before the request starts.
                searchView.clearFocus();
                // The query text is sent to the server as typed; the filtering happens there, not
                // in the adapter.
                load(ApiService.createService(ApiService.ApiCall.class).searchProductList(query));
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling; nothing
                // loads until the query is submitted.
                return false;
            }
        });
        return true;
    }

    private void getProductList() {
        load(ApiService.createService(ApiService.ApiCall.class).getProductList());
    }

    /**
     * Both the full list and a search answer carry the products under "data".
     */
    private void load(Call<JsonObject> request) {
        progressDialogUtils.showProgressDialog();
        request.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // Stopping the refresh spinner has no effect when the load came from onCreate or a
                // search rather than a pull.
                swipeRefresh.setRefreshing(false);
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        Log.d("response", response.body().toString());
                        Type type = new TypeToken<ArrayList<ProductListModel>>() {
                        }.getType();
                        productList = new Gson().fromJson(response.body().get("data").toString(), type);
                    }
                }
                // This check runs for every response. After a failed search the previous list,
                // whether full or searched, decides what shows.
                if (productList.size() == 0) {
                    tvEmptyText.setText("No records");
                    tvEmptyText.setVisibility(View.VISIBLE);
                    activityProductRvList.setVisibility(View.GONE);
                } else {
                    activityProductRvList.setVisibility(View.VISIBLE);
                    tvEmptyText.setVisibility(View.GONE);
                    if (productListAdapter == null) {
                        productListAdapter = new ProductListAdapter(ProductListingActivity.this, productList);
                        activityProductRvList.setLayoutManager(new LinearLayoutManager(ProductListingActivity.this));
                        activityProductRvList.setItemAnimator(new DefaultItemAnimator());
                        activityProductRvList.setAdapter(productListAdapter);
                    } else {
                        // Later loads hand the new list to the existing adapter instead of setting
                        // a new one on the RecyclerView.
                        productListAdapter.updateList(productList);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                progressDialogUtils.dismiss();
                // Both the dialog and the spinner are stopped on failure too, otherwise a failed
                // pull would keep spinning.
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
