/*
 * Shows an order summary for checkout and places the order with the server. onCreate copies the
 * cart and the price strings from the intent extras into fields. setData fills the price labels
 * and wires the referral and credit inputs. The spinner listener switches between the COD figures
 * (totalCOD, gstCOD) and the credit figures (total, gstCredit) and shows the payable amount less
 * usecreditpoint. Address picks return through onActivityResult, which sets shippingaddressid. A
 * "pp" user must first look up a target user with findUser, and the order then goes through the pp
 * endpoint with that user's id; other users go through orderPlaceBeforePayment.
 */
package com.brilezo.axiosdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brilezo.axiosdemo.App;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.api.Const;
import com.brilezo.axiosdemo.model.AddressModel;
import com.brilezo.axiosdemo.model.CartItem;
import com.brilezo.axiosdemo.model.TaxItem;
import com.brilezo.axiosdemo.model.UserData;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the payment-mode spinner's listener, so onItemSelected recomputes the shown GST
 * and total each time the mode changes.
 */
public class ChackoutDetailActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.tvCheckoutShippingAddress)
    TextView tvCheckoutShippingAddress;
    @BindView(R.id.tvCheckoutBillingAddress)
    TextView tvCheckoutBillingAddress;
    @BindView(R.id.cardCheckoutShippingAddress)
    CardView cardCheckoutShippingAddress;
    @BindView(R.id.tvmrp)
    TextView tvmrp;
    @BindView(R.id.tvmarginDiscount)
    TextView tvmarginDiscount;
    @BindView(R.id.edtCheckoutreferallcode)
    EditText edtCheckoutreferallcode;
    @BindView(R.id.edtCheckoutCreditPoints)
    EditText edtCheckoutCreditPoints;
    @BindView(R.id.tvgst)
    TextView tvgst;
    @BindView(R.id.tvcasediscount)
    TextView tvcasediscount;
    @BindView(R.id.tvCheckoutLabels)
    TextView tvCheckoutLabels;
    @BindView(R.id.tvPyableamount)
    TextView tvPyableamount;
    @BindView(R.id.tvbaseprice)
    TextView tvbaseprice;
    @BindView(R.id.tvuseCreditPoint)
    TextView tvuseCreditPoint;
    @BindView(R.id.tvtotal)
    TextView tvtotal;
    @BindView(R.id.btnproceedtopay)
    Button btnproceedtopay;
    @BindView(R.id.spncheckoutspinner)
    Spinner spncheckoutspinner;
    @BindView(R.id.llcheckoutspinner)
    LinearLayout llcheckoutspinner;
    @BindView(R.id.ll_casediscount)
    LinearLayout llCasediscount;
    @BindView(R.id.cardViewPPOtherOrder)
    CardView cardViewPPOtherOrder;
    @BindView(R.id.edtCheckoutPPUserId)
    EditText edtCheckoutPPUserId;
    @BindView(R.id.btnCheckoutPPUserFind)
    Button btnCheckoutPPUserFind;
    @BindView(R.id.tvCheckoutPPUserDetail)
    TextView tvCheckoutPPUserDetail;
    @BindView(R.id.tvCheckoutPPUserIdLabel)
    TextView tvCheckoutPPUserIdLabel;
    @BindView(R.id.cardCreditPoint)
    CardView cardCreditPoint;
    @BindView(R.id.tvAvailableCreditPoints)
    TextView tvAvailableCreditPoints;
    @BindView(R.id.chbApplyCreditPoint)
    AppCompatCheckBox chbApplyCreditPoint;
    @BindView(R.id.llAppliedCreditPoints)
    LinearLayout llAppliedCreditPoints;
    @BindView(R.id.tvApplyVoucher)
    TextView tvApplyVoucher;
    @BindView(R.id.tvAppliedCreditPoints)
    TextView tvAppliedCreditPoints;
    @BindView(R.id.editAppliedCreditPoints)
    EditText editAppliedCreditPoints;

    /**
     * Shown before each network call and dismissed in both the success and failure callbacks.
     */
    private ProgressDialogUtils progressDialogUtils;

    boolean isBillAddress = false;
    boolean isShipAddress = false;

    /**
     * billaddressid is set by a request-110 result. shippingaddressid is set by a request-111
     * result and is sent as both address ids.
     */
    int billaddressid;
    int shippingaddressid;
    ArrayList<CartItem> arrayList = new ArrayList<>();
    ArrayList<TaxItem> taxItemArrayList = new ArrayList<>();

    /**
     * cgst and sgst are filled only by getTotalTax, from the first two tax items. Both start at 0.
     */
    float sgst = 0.0f, cgst = 0.0f, totalTax = 0.0f;
    int cdValue = 0;
    /**
     * Credit amount subtracted from the payable total. Either credit field's watcher sets it,
     * unchecking the checkbox resets it to 0, and the proceed button sends it with the order.
     */
    float usecreditpoint = 0;
    /**
     * Amounts are kept as the strings received in the extras and are parsed with Float on every
     * recalculation, so each must hold a numeric string.
     */
    String margindiscount, casediscount, gst_parcentage, mrp, baseprice, total
            ,totalCOD,totalCREDIT,gstCOD,gstCredit;
    /**
     * Label of the current spinner entry, "COD" or "Credit". It is lowercased when sent as the
     * payment mode.
     */
    String spnitem;
    /**
     * Both start at "0" and are overwritten from the extras. findUser replaces availableCPoint
     * again with the target user's points.
     */
    String availableCPoint = "0",aplicableCPoint="0";
   /**
    * isUserFind becomes true only after findUser returns a user whose type passes isUserOK, and
    * userData then holds that user. Every failed lookup clears both.
    */
   private boolean isUserFind = false;
   private UserData userData = null;

   private boolean isAppliedCreditPonit = false;

   /**
    * Target user type: the "to_whom" extra mapped through Const.getReplaceType. It is used in the
    * prompts and by isUserOK.
    */
   private String toWhom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chackout_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Checkout Detail");

        progressDialogUtils = new ProgressDialogUtils(this);
        // Registered before setData calls setSpinnerAdapter, so the initial selection there
        // reaches onItemSelected, which sets spnitem and the first totals.
        spncheckoutspinner.setOnItemSelectedListener(this);
        Bundle bundle = getIntent().getExtras();
        // Everything below, including setData and all listener wiring, runs only when the intent
        // carries extras.
        if (bundle != null) {
            // The cart list is optional. Without "data1", arrayList stays the empty list created
            // at the field.
            if (bundle.containsKey("data1")) {
                arrayList = getIntent().getExtras().getParcelableArrayList("data1");
            }
            // Bundle.getString returns null for a missing key. These amounts are parsed as floats
            // later, so the sender must supply each of them.
            availableCPoint = getIntent().getExtras().getString("availableCPoint");
            aplicableCPoint = getIntent().getExtras().getString("aplicableCPoint");
            casediscount = getIntent().getExtras().getString("casediscount");
            baseprice = getIntent().getExtras().getString("baseprice");
            total = getIntent().getExtras().getString("total");

            totalCOD = getIntent().getExtras().getString("totalCOD");
            gstCOD = getIntent().getExtras().getString("gstCOD");

            gstCredit = getIntent().getExtras().getString("gstCredit");

            margindiscount = getIntent().getExtras().getString("margindiscount");
            mrp = getIntent().getExtras().getString("mrp");
            gst_parcentage = getIntent().getExtras().getString("gst_parcentage");

            // Runs after every amount is read, because it formats those fields into labels.
            setData();

            // A "pp" user orders on behalf of another user. The voucher link is hidden, the
            // referral code is fixed to the user's own id and locked, and the target-user lookup
            // card is shown.
            if(App.getApp().getUserType().equals("pp")){
                tvApplyVoucher.setVisibility(View.GONE);
                toWhom = Const.getReplaceType(getIntent().getExtras().getString("to_whom"));
                cardViewPPOtherOrder.setVisibility(View.VISIBLE);
                // setData has already attached the prefix watcher. This text starts with "Axios-",
                // so the watcher leaves it unchanged.
                edtCheckoutreferallcode.setText("Axios-" + App.getApp().getUserData().getId());
                edtCheckoutreferallcode.setEnabled(false);

                tvCheckoutPPUserIdLabel.setText("Enter user id of "+toWhom);

            }else{
                // Other users see their own available credit here. The pp branch shows a value
                // only after findUser succeeds.
                tvAvailableCreditPoints.setText("Available Credit Amounts - " + availableCPoint);
                cardViewPPOtherOrder.setVisibility(View.GONE);
            }

            // Toggles the credit entry views. Unchecking also sets usecreditpoint to 0 and clears
            // the field. That setText("") fires the watcher below with empty text, which restores
            // the totals without credit.
            chbApplyCreditPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isAppliedCreditPonit  = isChecked;
                    if(isChecked){
                        cardCreditPoint.setVisibility(View.VISIBLE);

                        llAppliedCreditPoints.setVisibility(View.VISIBLE);

                    }else{
                        cardCreditPoint.setVisibility(View.GONE);

                        llAppliedCreditPoints.setVisibility(View.GONE);

                        usecreditpoint = 0;
                        editAppliedCreditPoints.setText("");
                    }

                }
            });

            // Recomputes the payable amount on every keystroke. Example: total "1000",
            // aplicableCPoint "200", availableCPoint "150". Typing 100 shows 900.00. Typing 180
            // passes the applicable check but exceeds 150, so the credit drops to 0 and 1000.00 is
            // shown.
            editAppliedCreditPoints.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(s.length()>0) {
                        // Typed amounts are parsed as floats; the leading "0" reads a lone "." as 0.
                        usecreditpoint = Float.parseFloat("0" + s.toString());

                        // points above the applicable or available amount are ignored
                        if(Float.valueOf(aplicableCPoint) < usecreditpoint) {
                            usecreditpoint = 0;
                        }

                        if(Float.valueOf(availableCPoint) < usecreditpoint) {
                            usecreditpoint = 0;
                        }

                        tvAppliedCreditPoints.setText(usecreditpoint+"");
                        float payableAmount =0;
                        // Same COD/Credit split as onItemSelected: only COD shows the
                        // case-discount row and uses the COD GST and total.
                        if(spnitem.equals("COD")) {
                            llCasediscount.setVisibility(View.VISIBLE);
                            tvgst.setText(getResources().getString(R.string.rupee) + " "
                                    + String.format("%.2f", Float.parseFloat(gstCOD)));

                            payableAmount = Float.valueOf(totalCOD) - usecreditpoint;
                            tvtotal.setText(getResources().getString(R.string.rupee) + " "
                                    + String.format("%.2f", payableAmount));
                        }else {
                            llCasediscount.setVisibility(View.GONE);
                            tvgst.setText(getResources().getString(R.string.rupee) + " "
                                    + String.format("%.2f", Float.parseFloat(gstCredit)));

                            payableAmount = Float.valueOf(total) - usecreditpoint;
                            tvtotal.setText(getResources().getString(R.string.rupee) + " "
                                    + String.format("%.2f", payableAmount));
                        }
                    }else {
                        // An empty field means no credit, so the full total for the selected mode
                        // is shown.
                        usecreditpoint = 0;
                        tvAppliedCreditPoints.setText(usecreditpoint+"");
                        float payableAmount =0;
                        if(spnitem.equals("COD")) {
                            llCasediscount.setVisibility(View.VISIBLE);
                            tvgst.setText(getResources().getString(R.string.rupee) + " "
                                    + String.format("%.2f", Float.parseFloat(gstCOD)));

                            payableAmount = Float.valueOf(totalCOD) - usecreditpoint;
                            tvtotal.setText(getResources().getString(R.string.rupee) + " "
                                    + String.format("%.2f", payableAmount));
                        }else {
                            llCasediscount.setVisibility(View.GONE);
                            tvgst.setText(getResources().getString(R.string.rupee) + " "
                                    + String.format("%.2f", Float.parseFloat(gstCredit)));

                            payableAmount = Float.valueOf(total) - usecreditpoint;
                            tvtotal.setText(getResources().getString(R.string.rupee) + " "
                                    + String.format("%.2f", payableAmount));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Opens the voucher screen without asking for a result, so nothing on this screen
            // changes when it closes.
            tvApplyVoucher.setOnClickListener(v -> {
                startActivity(new Intent(ChackoutDetailActivity.this, ApplyVoucherActivity.class));
            });
        }
    }

    /**
     * ButterKnife routes clicks on these five views here, dispatching by view id.
     */
    @OnClick({R.id.tvCheckoutShippingAddress, R.id.btnproceedtopay, R.id.cardCheckoutShippingAddress, R.id.tvCheckoutBillingAddress
            , R.id.btnCheckoutPPUserFind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCheckoutShippingAddress:
            case R.id.cardCheckoutShippingAddress:

                // With a found target user, the picker gets that user's id. Otherwise it gets 0.
                if(isUserFind){
                    startActivityForResult(new Intent(ChackoutDetailActivity.this, SelectAddress.class).
                            putExtra("id",userData.getId()), 111);
                }else{
                    startActivityForResult(new Intent(ChackoutDetailActivity.this, SelectAddress.class).
                            putExtra("id",0), 111);
                }

                break;

            case R.id.tvCheckoutBillingAddress:
                // Also launches with request code 111, so the chosen address is handled by the
                // shipping branch of onActivityResult.
                if(isUserFind){
                    startActivityForResult(new Intent(ChackoutDetailActivity.this, SelectAddress.class).
                            putExtra("id",userData.getId()), 111);
                }else{
                    startActivityForResult(new Intent(ChackoutDetailActivity.this, SelectAddress.class).
                            putExtra("id",0), 111);
                }
                break;
            // Checks run in this order: a pp target user is found, a shipping address is chosen,
            // credit is within the available and then the applicable amount, and a payment mode is
            // set. Only then is the order placed.
            case R.id.btnproceedtopay:

                if(App.getApp().getUserType().equals("pp") && !isUserFind) {
                    Toast.makeText(this, "Please enter user id of "+toWhom, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The shipping label is empty until onActivityResult fills it, so empty means no
                // address has been picked yet.
                if (tvCheckoutShippingAddress.getText().toString().equals("")) {
                    tvCheckoutShippingAddress.setError("please select Shipping Address");
                } else {
                    // Example: availableCPoint "50" with usecreditpoint 60 sets the balance error
                    // and places no order.
                    if ( usecreditpoint > Float.parseFloat(this.availableCPoint)) {
                        edtCheckoutCreditPoints.setError("Insufficient Credit Amount Balance");

                    } else  if (usecreditpoint > Float.parseFloat(this.aplicableCPoint)) {
                        edtCheckoutCreditPoints.setError("You can not use more than " + aplicableCPoint + " point");

                    }else {
                        String veralcode = edtCheckoutreferallcode.getText().toString();
                        if (spnitem.equals("")) {
                            Toast.makeText(ChackoutDetailActivity.this, "Please Select PaymentMode",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // the shipping address is also sent as the billing address
                            if(App.getApp().getUserType().equals("pp")) {
                                // The pp order adds the target user's id, taken from the userData
                                // that findUser stored, as the last argument.
                                ppOrderPlaceBeforePayment(veralcode, shippingaddressid, shippingaddressid, usecreditpoint,
                                        spnitem.toLowerCase(),String.valueOf(userData.getId()));
                            }else {
                                orderPlaceBeforePayment(veralcode, shippingaddressid, shippingaddressid, usecreditpoint,
                                        spnitem.toLowerCase());
                            }


                        }

                    }
                }
                break;

            case R.id.btnCheckoutPPUserFind:
                // The lookup runs only for a non-empty id. Otherwise a toast asks for one.
                if(!edtCheckoutPPUserId.getText().toString().equals("")){
                    findUser(edtCheckoutPPUserId.getText().toString());
                }else{
                    Toast.makeText(this, "Please Enter User Id", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen. The item is still passed to super.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);

    }

    /**
     * Fills the summary labels with the extras' strings exactly as received, without reformatting.
     * tvgst first shows gstCOD until onItemSelected replaces it with the two-decimal value for the
     * selected mode.
     */
    private void setData() {
        tvmrp.setText(getResources().getString(R.string.rupee) + " " + mrp);
        tvmarginDiscount.setText(getResources().getString(R.string.rupee) + " " + margindiscount);
        tvgst.setText(getResources().getString(R.string.rupee) + " " + gstCOD);
        tvcasediscount.setText(getResources().getString(R.string.rupee) + " " + casediscount);
        tvbaseprice.setText(getResources().getString(R.string.rupee) + " " + baseprice);

        tvCheckoutLabels.setText("You have " + availableCPoint + " credit point. You Can Use " + aplicableCPoint + " credit point");

        // Seeds the required prefix and moves the cursor to the end, so typing appends after
        // "Axios-".
        edtCheckoutreferallcode.setText("Axios-");
        Selection.setSelection(edtCheckoutreferallcode.getText(), edtCheckoutreferallcode.getText().length());
        // keeps the "Axios-" prefix in the referral code
        edtCheckoutreferallcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that breaks the prefix resets the whole field to "Axios-" and discards
                // the typed text. The setText call fires this watcher again, but the new text
                // passes the check, so it does not loop.
                if (!s.toString().startsWith("Axios-")) {
                    edtCheckoutreferallcode.setText("Axios-");
                    Selection.setSelection(edtCheckoutreferallcode.getText(), edtCheckoutreferallcode.getText().length());

                }

            }
        });

        // This credit field checks the applicable limit first and then the available one, and
        // shows an error for either. A valid value is echoed with a minus sign in
        // tvuseCreditPoint.
        edtCheckoutCreditPoints.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Resets the echoed value before each change, so after an invalid entry the label
                // shows 0 rather than a stale amount.
                tvuseCreditPoint.setText("0");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!edtCheckoutCreditPoints.getText().toString().equals("")) {
                    // The leading "0" reads a lone "." as 0.
                    usecreditpoint = Float.parseFloat("0" + edtCheckoutCreditPoints.getText().toString());
                    // Example: aplicableCPoint "100" with "150" typed sets the applicable-balance
                    // error and leaves tvuseCreditPoint at "0".
                    if(usecreditpoint > Float.parseFloat(aplicableCPoint)) {
                        edtCheckoutCreditPoints.setError("Insufficient Applicable Credit Point Balance");
                    } else if(usecreditpoint > Float.parseFloat(availableCPoint)) {
                        edtCheckoutCreditPoints.setError("Insufficient Available Credit Point Balance");
                    } else {
                        tvuseCreditPoint.setText("- " + edtCheckoutCreditPoints.getText().toString());
                        getCashDiscount();
                    }

                } else if (edtCheckoutCreditPoints.getText().toString().equals("")) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The spinner is set up after the watchers, and its selection sets spnitem, which the
        // credit watcher in onCreate compares.
        setSpinnerAdapter();

        getCashDiscount();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result must carry an AddressModel parcelable under "data". Request 110 sets the
        // billing id and label.
        if (requestCode == 110 && resultCode == RESULT_OK) {

            if (isBillAddress == true) {
                isBillAddress = true;
            }

            AddressModel abc = data.getExtras().getParcelable("data");
            Log.d("DAD", abc.getAddressLine1());

            billaddressid = abc.getId();
            // Address parts are joined with no separator except "-" before the pin code.
            tvCheckoutBillingAddress.setText(abc.getAddressLine1() + abc.getStreetAddress() + abc.getCity() + abc.getState() + "-" + abc.getPinCode());
        }
        // Request 111 sets the shipping id, which is later sent as both the shipping and billing
        // id.
        if (requestCode == 111 && resultCode == RESULT_OK) {

            AddressModel abc = data.getExtras().getParcelable("data");
            Log.d("DAD", abc.getAddressLine1());

            shippingaddressid = abc.getId();
            tvCheckoutShippingAddress.setText(abc.getAddressLine1() + abc.getStreetAddress() + abc.getCity() + abc.getState() + "-" + abc.getPinCode());

            if (isShipAddress == true) {
                isShipAddress = true;
            }

        }
    }

    /**
     * Reads only the first two tax items, so the list needs at least two entries. cgst is updated
     * only if item 0 is named "CGST", and sgst only if item 1 is named "SGST"; otherwise the
     * earlier values stay. intValue truncates, so 9.5 and 9.5 give 9 + 9 = 18.
     */
    private float getTotalTax() {

        if (taxItemArrayList.get(0).getName().equals("CGST")) {
            cgst = taxItemArrayList.get(0).getValue().intValue();
        }
        if (taxItemArrayList.get(1).getName().equals("SGST")) {
            sgst = taxItemArrayList.get(1).getValue().intValue();
        }
        return cgst + sgst;

    }

    private void getCashDiscount() {

        float  cas;
        if (usecreditpoint > 0) {
            cas = Float.parseFloat(availableCPoint);
        }

    }


    /**
     * Sends the order asynchronously. On HTTP 200 with status true it opens ProductListingActivity
     * and toasts the "data" string; this screen stays on the back stack. Any other outcome only
     * dismisses the progress dialog.
     */
    private void orderPlaceBeforePayment(String refcode, int shipingaddrid, int billaddrid, float creditpoint
            , String paymentMode) {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).placeOrderbeforepayment(refcode
                , shipingaddrid, billaddrid, creditpoint, paymentMode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                if (response.code() == 200) {
                    // Only a true "status" counts as success. A false one produces no message.
                    if (response.body().get("status").getAsBoolean()) {
                        Log.d("beforepayment>", response.body().toString());

                        startActivity(new Intent(ChackoutDetailActivity.this, ProductListingActivity.class));
                        Toast.makeText(ChackoutDetailActivity.this, response.body().get("data").getAsString(), Toast.LENGTH_SHORT).show();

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

    /**
     * Same request as orderPlaceBeforePayment plus the target user's id. On success it resets the
     * task to the listing screen instead of leaving checkout underneath.
     */
    private void ppOrderPlaceBeforePayment(String refcode, int shipingaddrid,
                                           int billaddrid, float creditpoint, String paymentMode,String to_whom) {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).placePPOrderbeforepayment(refcode
                , shipingaddrid, billaddrid, creditpoint, paymentMode,to_whom).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {
                        Log.d("beforepayment>", response.body().toString());

                        Toast.makeText(ChackoutDetailActivity.this, response.body().get("data").getAsString(), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(ChackoutDetailActivity.this, ProductListingActivity.class);
                        // CLEAR_TASK with NEW_TASK makes the listing screen the only activity in
                        // the task, so Back cannot return to this finished checkout.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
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


    /**
     * The spinner has two fixed entries. Their labels matter: onItemSelected compares against
     * "COD", and the order sends the lowercased label.
     */
    private void setSpinnerAdapter() {
        List<String> categories = new ArrayList<String>();
        categories.add("COD");
        categories.add("Credit");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spncheckoutspinner.setAdapter(dataAdapter);
        // Index 1 selects "Credit" as the default mode, so the first totals shown use total and
        // gstCredit.
        spncheckoutspinner.setSelection(1);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Example: COD with totalCOD "1050" and usecreditpoint 50 shows "1000.00". Credit uses
        // total instead and hides the case-discount row.
        spnitem = adapterView.getItemAtPosition(i).toString();
        float payableAmount =0;
        if (spnitem.equals("COD")) {

            llCasediscount.setVisibility(View.VISIBLE);
            tvgst.setText(getResources().getString(R.string.rupee) + " "
                    + String.format("%.2f", Float.parseFloat(gstCOD)));

            payableAmount = Float.valueOf(totalCOD) - usecreditpoint;
            tvtotal.setText(getResources().getString(R.string.rupee) + " "
                    + String.format("%.2f", payableAmount));
        } else {
            llCasediscount.setVisibility(View.GONE);
            tvgst.setText(getResources().getString(R.string.rupee) + " "
                    + String.format("%.2f", Float.parseFloat(gstCredit)));

            payableAmount = Float.valueOf(total) - usecreditpoint;
             tvtotal.setText(getResources().getString(R.string.rupee) + " "
                    + String.format("%.2f", payableAmount));
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Looks up the entered id. On HTTP 200 with status true, it replaces availableCPoint with the
     * target user's "available_points" and parses the "success" object into UserData. The user is
     * accepted only when isUserOK matches toWhom.
     */
    private void findUser(String strId) {
        progressDialogUtils.showProgressDialog();

        ApiService.createService(ApiService.ApiCall.class).getUserByID(strId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                progressDialogUtils.dismiss();

                // The body is logged only when present. A non-200 response may have none.
                if (response.body() != null) {
                    Log.d("productdist", response.body().toString());
                }

                if (response.code() == 200) {
                    if (response.body().get("status").getAsBoolean()) {

                        // Replaced before the type check, so the new points remain even when the
                        // user is then rejected.
                        availableCPoint = response.body().get("available_points").getAsString();
                       tvAvailableCreditPoints.setText("Available Credit Amounts - " + availableCPoint);

                        // The "success" member is turned back into JSON text and mapped to
                        // UserData by Gson.
                        userData = new Gson().fromJson(response.body().get("success").toString(), UserData.class);

                        if(isUserOK(toWhom,userData.getType())){
                            isUserFind = true;
                            // Bold HTML labels are rendered through Html.fromHtml. The name and
                            // type are inserted as received.
                            StringBuffer buffer = new StringBuffer()
                                    .append("<b>Name: </b>"+userData.getName()+"<br>")
                                    .append("<b>User Type: </b>"+userData.getType()+"<br>");

                            tvCheckoutPPUserDetail.setText(Html.fromHtml(buffer.toString()));

                        }else{
                            userData = null;
                            isUserFind = false;
                            tvCheckoutPPUserDetail.setText("");
                            Toast.makeText(ChackoutDetailActivity.this, "You have selected another type of user", Toast.LENGTH_LONG).show();

                        }

                    } else {
                        // status false clears any earlier match, so the proceed button blocks pp
                        // orders again until a lookup succeeds.
                        userData = null;
                        isUserFind = false;
                        tvCheckoutPPUserDetail.setText("");
                        Toast.makeText(ChackoutDetailActivity.this, "User not found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A non-200 response clears the match without any message.
                    userData = null;
                    isUserFind = false;
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                progressDialogUtils.dismiss();
                // A network failure clears the match as well, so a user found earlier does not
                // survive a failed lookup.
                isUserFind = false;
                userData = null;
            }
        });

    }

    // a chemist may also order for "retail"
    private boolean isUserOK(String toWhom , String PPType){
        // Both checks ignore case. Example: toWhom "Retail" with type "CHEMIST" gives true, while
        // toWhom "chemist" with type "retail" gives false, because the exception applies in one
        // direction only.
        if(toWhom.equalsIgnoreCase("retail") && PPType.equalsIgnoreCase("chemist")){
            return true;
        }else if(toWhom.equalsIgnoreCase(PPType)){
            return true;
        }else{
            return false;
        }

    }
}
