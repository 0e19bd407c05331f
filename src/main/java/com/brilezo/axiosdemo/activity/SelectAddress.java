/*
 * Lists saved addresses and hands the tapped one back to the caller as a result. An "id" extra
 * picks the source: with 0 or no extra, getAddress loads the general list; otherwise
 * getUserAddress loads that user's list. Loading happens in onResume, so the list is fetched again
 * each time the screen comes back, for example after AddAddressActivity closes. Both loaders fill
 * addressList and then show either the empty text or a newly built adapter. The adapter reports
 * taps to onItemClick, which returns the chosen AddressModel under "data" with RESULT_OK.
 */
package com.brilezo.axiosdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.adapter.SelectAddressAdapter;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.AddressModel;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectAddress extends AppCompatActivity implements SelectAddressAdapter.ItemClick {

    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.rvSelectAddress)
    RecyclerView rvSelectAddress;
    @BindView(R.id.btnAddnewAddress)
    Button btnAddnewAddress;
    ProgressDialogUtils progressDialogUtils;
    /**
     * Starts empty, so the empty message shows if the first load does not succeed.
     */
    ArrayList<AddressModel> addressList=new ArrayList<>();
    SelectAddressAdapter selectAddressAdapter;
    @BindView(R.id.tvEmptyText)
    TextView tvEmptyText;
    /**
     * Zero means no user was passed, and onResume then loads the general address list.
     */
    int UserId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Select Address");
        progressDialogUtils=new ProgressDialogUtils(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when "id" is missing, which gives the same path as having no
            // extras.
            UserId = extras.getInt("id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Choosing here rather than in onCreate means every resume repeats the same request.
        if(UserId==0) {
            getAddress();
        }
        else
        {
            getUserAddress(UserId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) this.finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnAddnewAddress)
    public void onViewClicked() {
        // Started without expecting a result; a newly added address appears because onResume
        // reloads the list on return.
        startActivity(new Intent(this,AddAddressActivity.class));

    }
    private void getAddress() {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).getAddress().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                // addressList is replaced only when the reply is 200 and status is true; otherwise
                // it keeps the previous load's contents, which are rendered again below.
                if (response.code() == 200){
                    if (response.body().get("status").getAsBoolean()){
                        Log.d("response", response.body().toString());
                        // The anonymous TypeToken subclass keeps the generic type
                        // ArrayList<AddressModel> that Gson needs to build typed elements.
                        Type listType = new TypeToken<ArrayList<AddressModel>>() {}.getType();
                        // The "data" element is turned back into text and parsed again into
                        // AddressModel objects.
                        addressList = new Gson().fromJson(response.body().get("data").toString(), listType);
                    }
                }
                if (addressList.size()==0)
                {
                    tvEmptyText.setText("You have not save any address");
                    tvEmptyText.setVisibility(View.VISIBLE);
                    rvSelectAddress.setVisibility(View.GONE);
                }
                else {
                    rvSelectAddress.setVisibility(View.VISIBLE);
                    tvEmptyText.setVisibility(View.GONE);
                    // A new adapter is built on each load, so its items always match the current
                    // addressList that onItemClick indexes.
                    selectAddressAdapter=new SelectAddressAdapter(SelectAddress.this,addressList);
                    rvSelectAddress.setLayoutManager(new LinearLayoutManager(SelectAddress.this));
                    rvSelectAddress.setItemAnimator(new DefaultItemAnimator());
                    rvSelectAddress.setAdapter(selectAddressAdapter);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the views stay as the previous load left them; only the dialog is
                // closed.
                t.printStackTrace();
                progressDialogUtils.dismiss();
            }
        });
    }
    /**
     * Same flow as getAddress, except that the request asks for the given user's addresses.
     */
    private void getUserAddress(int UserId) {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).getUserAddress(UserId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                if (response.code() == 200){
                    if (response.body().get("status").getAsBoolean()){
                        Log.d("response", response.body().toString());
                        Type listType = new TypeToken<ArrayList<AddressModel>>() {}.getType();
                        addressList = new Gson().fromJson(response.body().get("data").toString(), listType);
                    }
                }
                if (addressList.size()==0)
                {
                    tvEmptyText.setText("You have not save any address");
                    tvEmptyText.setVisibility(View.VISIBLE);
                    rvSelectAddress.setVisibility(View.GONE);
                }
                else {
                    rvSelectAddress.setVisibility(View.VISIBLE);
                    tvEmptyText.setVisibility(View.GONE);
                    selectAddressAdapter=new SelectAddressAdapter(SelectAddress.this,addressList);
                    rvSelectAddress.setLayoutManager(new LinearLayoutManager(SelectAddress.this));
                    rvSelectAddress.setItemAnimator(new DefaultItemAnimator());
                    rvSelectAddress.setAdapter(selectAddressAdapter);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                progressDialogUtils.dismiss();
            }
        });
    }
    @Override
    public void onItemClick(int position) {
        // Reuses the launching intent, so the caller gets back its own extras, such as "id",
        // alongside "data".
        Intent intent = getIntent();
        Bundle b = new Bundle();
        // position indexes addressList, the same list the current adapter was built from.
        b.putParcelable("data", addressList.get(position));
        intent.putExtras(b);
        setResult(RESULT_OK, intent);
        finish();
    }
}
