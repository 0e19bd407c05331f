/*
 * Shows one past order from values handed over in the launching Intent's extras, without fetching
 * anything. The line items go into a RecyclerView, the price breakdown strings are shown with a
 * rupee prefix, and the parcelled OrderHistory decides which return, refund and voucher sections
 * are visible. onCreate binds the views and then calls getBundleData, which fills the fields,
 * calls setData and sets visibility. The Return Order button forwards the same extras to
 * ReturnOrderActivity.
 */
package com.brilezo.axiosdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.adapter.OrderHistorydetailAdapter;
import com.brilezo.axiosdemo.model.orderHistory.Detail;
import com.brilezo.axiosdemo.model.orderHistory.OrderHistory;
import com.brilezo.axiosdemo.model.orderHistory.ReturnsOnly;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.util.ArrayList;

public class OrderHistoryDetailActivity extends AppCompatActivity {
    @BindView(R.id.rvlayout)
    RelativeLayout rvlayout;
    @BindView(R.id.tvmrp)
    TextView tvmrp;
    @BindView(R.id.tvmarginDiscount)
    TextView tvmarginDiscount;
    @BindView(R.id.tvgst)
    TextView tvgst;
    @BindView(R.id.tvcasediscount)
    TextView tvcasediscount;
    @BindView(R.id.tvbaseprice)
    TextView tvbaseprice;
    @BindView(R.id.tvtotal)
    TextView tvtotal;
    @BindView(R.id.tvuseCreditPoint)
    TextView tvuseCreditPoint;
    @BindView(R.id.tvPyableamount)
    TextView tvPyableamount;
    @BindView(R.id.tvVoucherCode)
    TextView tvVoucherCode;
    @BindView(R.id.llVoucherCode)
    LinearLayout llVoucherCode;
    @BindView(R.id.llOtherData)
    LinearLayout llOtherData;
    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.rvOrderHistoryDetail)
    RecyclerView rvOrderHistoryDetail;
    @BindView(R.id.tvEmptyText)
    TextView tvEmptyText;
    @BindView(R.id.tvReturnOrder)
    TextView tvReturnOrder;
    @BindView(R.id.tvReturnProductName)
    TextView tvReturnProductName;
    @BindView(R.id.tvReturnProductRefundAmount)
    TextView tvReturnProductRefundAmount;
    @BindView(R.id.tvReturnProductRefundStatus)
    TextView tvReturnProductRefundStatus;
    @BindView(R.id.cardReturnProduct)
    CardView cardReturnProduct;
    ArrayList<Detail> orderHistoryDetailList = new ArrayList<>();
    OrderHistorydetailAdapter adapter;
    /**
     * Strings copied from extras, each under its own key; cashdiscount comes from
     * "cashdiscountamount" and creditamount from "applycreditpoint".
     */
    String mrp, marginamount, gst, offeramount, cashdiscount, baseprice, grandtotal, creditamount, payableamount, delivery_status, returnday;
    private ProgressDialogUtils progressDialogUtils;
    private OrderHistory orderHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_detail);
        ButterKnife.bind(this);
        progressDialogUtils = new ProgressDialogUtils(this);
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Order History Detail");
        getBundleData();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // "data" and "order" must hold parcelable Detail and OrderHistory values; the rest are
            // plain strings that setData prints as they are, so a missing key shows as "null"
            // after the rupee sign.
            orderHistoryDetailList = bundle.getParcelableArrayList("data");
            orderHistory = bundle.getParcelable("order");
            mrp = bundle.getString("mrp");
            marginamount = bundle.getString("marginamount");
            gst = bundle.getString("gst");
            offeramount = bundle.getString("offeramount");
            cashdiscount = bundle.getString("cashdiscountamount");
            baseprice = bundle.getString("baseprice");
            grandtotal = bundle.getString("grandtotal");
            creditamount = bundle.getString("applycreditpoint");
            payableamount = bundle.getString("payableamount");
            delivery_status = bundle.getString("deliverystatus");
            returnday = bundle.getString("return_day");
            rvOrderHistoryDetail.setVisibility(View.VISIBLE);
            tvEmptyText.setVisibility(View.GONE);
            // Besides the items, the adapter gets the delivery status and return-day strings.
            adapter = new OrderHistorydetailAdapter(orderHistoryDetailList, delivery_status, returnday);
            rvOrderHistoryDetail.setLayoutManager(new LinearLayoutManager(this));
            rvOrderHistoryDetail.setItemAnimator(new DefaultItemAnimator());
            rvOrderHistoryDetail.setAdapter(adapter);
            // setData must run after all the fields above are filled.
            setData();
            // A Returned order hides the Return Order button and shows the refund card; any other
            // status does the reverse.
            if (orderHistory.getReturnStatus().equals("Returned")) {
                tvReturnOrder.setVisibility(View.GONE);
                cardReturnProduct.setVisibility(View.VISIBLE);
            } else {
                tvReturnOrder.setVisibility(View.VISIBLE);
                cardReturnProduct.setVisibility(View.GONE);
            }

            // Checked after the return status, so for voucher payments the button ends up hidden
            // even when the order was not returned; the voucher text falls back to an empty string
            // when the payment response is null.
            if (orderHistory.getPaymentmode().equals("voucher")) {
                llOtherData.setVisibility(View.GONE);
                llVoucherCode.setVisibility(View.VISIBLE);
                tvVoucherCode.setText(orderHistory.getPaymentResponse() != null ? orderHistory.getPaymentResponse() : "");
                tvReturnOrder.setVisibility(View.GONE);
            }
            // Builds two parallel multi-line texts, one row per returned item plus a final Total
            // row, so names and amounts line up. Example: returning 2 of item A at 120.5 and 1 of
            // item B at 79.5 gives the rows "A -> 2QTY", "B -> 1QTY" and "Total", with a sum of
            // 200.0 printed as "200.00".
            if (!(orderHistory.getReturnsOnly() == null) && !(orderHistory.getReturnsOnly().size() == 0)) {
                StringBuffer title = new StringBuffer();
                StringBuffer amount = new StringBuffer();
                float refundAmount = 0;
                for (int i = 0; i < orderHistory.getReturnsOnly().size(); i++) {
                    title.append(orderHistory.getReturnsOnly().get(i).getProductOnly().getName() + " -> " + orderHistory.getReturnsOnly().get(i).getReturnQty() + "QTY \n");
                    refundAmount += orderHistory.getReturnsOnly().get(i).getReturnAmount();
                    amount.append(getResources().getString(R.string.rupee) + " " + orderHistory.getReturnsOnly().get(i).getReturnAmount() + "\n");
                }
                title.append("Total");
                // Only the total is formatted to two decimals; the per-item amounts are appended
                // in whatever form they print.
                amount.append(getResources().getString(R.string.rupee) + " " + String.format("%.02f", refundAmount));
                tvReturnProductName.setText(title.toString());
                tvReturnProductRefundAmount.setText(amount.toString());
                // Set only when there are returned items; otherwise the card keeps the text from
                // its layout.
                tvReturnProductRefundStatus.setText(orderHistory.getRefundStatus());

            }
        }
        // The listener is set whether or not extras were present, and it passes on the same
        // bundle, so ReturnOrderActivity receives the same keys.
        tvReturnOrder.setOnClickListener(view -> startActivity(new Intent(OrderHistoryDetailActivity.this, ReturnOrderActivity.class).putExtras(bundle)));
    }

    public void setData() {
        tvmrp.setText(getResources().getString(R.string.rupee) + " " + mrp);
        tvmarginDiscount.setText(getResources().getString(R.string.rupee) + " " + marginamount);
        tvgst.setText(getResources().getString(R.string.rupee) + " " + gst);
        tvcasediscount.setText(getResources().getString(R.string.rupee) + " " + cashdiscount);
        tvbaseprice.setText(getResources().getString(R.string.rupee) + " " + baseprice);
        tvtotal.setText(getResources().getString(R.string.rupee) + " " + grandtotal);
        // The credit value is shown without the rupee prefix that the other amounts carry.
        tvuseCreditPoint.setText(creditamount);
        tvPyableamount.setText(getResources().getString(R.string.rupee) + " " + payableamount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
