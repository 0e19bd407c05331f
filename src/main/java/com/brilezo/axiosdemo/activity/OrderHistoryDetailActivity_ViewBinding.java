/*
 * Copies the twenty views that OrderHistoryDetailActivity marks with @BindView out of its layout
 * into its fields, and unbind sets every one of them back to null. Adding or removing a bound view
 * means keeping three places in step: the annotated field in the activity, its lookup in the
 * constructor and its null assignment in unbind. Lookups stop at the first missing or mistyped id,
 * so the layout must contain all twenty.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class OrderHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which activity to clear; it is null after unbind.
   */
  private OrderHistoryDetailActivity target;

  @UiThread
  public OrderHistoryDetailActivity_ViewBinding(OrderHistoryDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set through
    // setContentView before ButterKnife.bind runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryDetailActivity_ViewBinding(OrderHistoryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or on a view of another class; the quoted name identifies
    // the failing field in that error.
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
    target.rvOrderHistoryDetail = Utils.findRequiredViewAsType(source, R.id.rvOrderHistoryDetail, "field 'rvOrderHistoryDetail'", RecyclerView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
    // The class passed must match the layout element, for example rvlayout must be a
    // RelativeLayout and cardReturnProduct a CardView, or the lookup throws.
    target.rvlayout = Utils.findRequiredViewAsType(source, R.id.rvlayout, "field 'rvlayout'", RelativeLayout.class);
    target.tvmrp = Utils.findRequiredViewAsType(source, R.id.tvmrp, "field 'tvmrp'", TextView.class);
    target.tvmarginDiscount = Utils.findRequiredViewAsType(source, R.id.tvmarginDiscount, "field 'tvmarginDiscount'", TextView.class);
    target.tvgst = Utils.findRequiredViewAsType(source, R.id.tvgst, "field 'tvgst'", TextView.class);
    target.tvcasediscount = Utils.findRequiredViewAsType(source, R.id.tvcasediscount, "field 'tvcasediscount'", TextView.class);
    target.tvbaseprice = Utils.findRequiredViewAsType(source, R.id.tvbaseprice, "field 'tvbaseprice'", TextView.class);
    target.tvtotal = Utils.findRequiredViewAsType(source, R.id.tvtotal, "field 'tvtotal'", TextView.class);
    target.tvuseCreditPoint = Utils.findRequiredViewAsType(source, R.id.tvuseCreditPoint, "field 'tvuseCreditPoint'", TextView.class);
    target.tvPyableamount = Utils.findRequiredViewAsType(source, R.id.tvPyableamount, "field 'tvPyableamount'", TextView.class);
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tvVoucherCode, "field 'tvVoucherCode'", TextView.class);
    target.llVoucherCode = Utils.findRequiredViewAsType(source, R.id.llVoucherCode, "field 'llVoucherCode'", LinearLayout.class);
    target.llOtherData = Utils.findRequiredViewAsType(source, R.id.llOtherData, "field 'llOtherData'", LinearLayout.class);
    target.tvReturnOrder = Utils.findRequiredViewAsType(source, R.id.tvReturnOrder, "field 'tvReturnOrder'", TextView.class);
    target.tvReturnProductName = Utils.findRequiredViewAsType(source, R.id.tvReturnProductName, "field 'tvReturnProductName'", TextView.class);
    target.tvReturnProductRefundAmount = Utils.findRequiredViewAsType(source, R.id.tvReturnProductRefundAmount, "field 'tvReturnProductRefundAmount'", TextView.class);
    target.tvReturnProductRefundStatus = Utils.findRequiredViewAsType(source, R.id.tvReturnProductRefundStatus, "field 'tvReturnProductRefundStatus'", TextView.class);
    target.cardReturnProduct = Utils.findRequiredViewAsType(source, R.id.cardReturnProduct, "field 'cardReturnProduct'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryDetailActivity target = this.target;
    // Guards against a second unbind; the target is cleared before its fields, so any later call
    // trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field reads as null, so code that touches these views after unbind
    // must allow for that.
    target.toolbarMain = null;
    target.rvOrderHistoryDetail = null;
    target.tvEmptyText = null;
    target.rvlayout = null;
    target.tvmrp = null;
    target.tvmarginDiscount = null;
    target.tvgst = null;
    target.tvcasediscount = null;
    target.tvbaseprice = null;
    target.tvtotal = null;
    target.tvuseCreditPoint = null;
    target.tvPyableamount = null;
    target.tvVoucherCode = null;
    target.llVoucherCode = null;
    target.llOtherData = null;
    target.tvReturnOrder = null;
    target.tvReturnProductName = null;
    target.tvReturnProductRefundAmount = null;
    target.tvReturnProductRefundStatus = null;
    target.cardReturnProduct = null;
  }
}
