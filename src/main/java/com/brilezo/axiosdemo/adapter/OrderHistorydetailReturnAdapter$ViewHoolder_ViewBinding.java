/*
 * Binds the views of one return row's holder and later releases them. The constructor looks up
 * each required child of the row view by id and stores it, cast to its expected type, in the
 * matching holder field. unbind clears those same fields and drops the holder. The two calls must
 * run in that order, and unbind may run only once per binding.
 */
package com.brilezo.axiosdemo.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class OrderHistorydetailReturnAdapter$ViewHoolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It becomes null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private OrderHistorydetailReturnAdapter.ViewHoolder target;

  @UiThread
  public OrderHistorydetailReturnAdapter$ViewHoolder_ViewBinding(
      OrderHistorydetailReturnAdapter.ViewHoolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row layout or the view has another type. A layout change therefore fails when the row is
    // created, not later when the field is used.
    target.ivOrderDetailProductimage = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailProductimage, "field 'ivOrderDetailProductimage'", ImageView.class);
    target.tvOrderDetailProductname = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailProductname, "field 'tvOrderDetailProductname'", TextView.class);
    target.tvOrderDetailProducttype = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailProducttype, "field 'tvOrderDetailProducttype'", TextView.class);
    target.tvOrderDetailProductprice = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailProductprice, "field 'tvOrderDetailProductprice'", TextView.class);
    target.tvOrderDetailProducquantity = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailProducquantity, "field 'tvOrderDetailProducquantity'", TextView.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.llOrderDetail, "field 'llOrderDetail'", LinearLayout.class);
    target.tvOrderDetailreturn = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailreturn, "field 'tvOrderDetailreturn'", TextView.class);
    target.tvOrderDetailFreequantity = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailFreequantity, "field 'tvOrderDetailFreequantity'", TextView.class);
    target.edtReturnQTY = Utils.findRequiredViewAsType(source, R.id.edtReturnQTY, "field 'edtReturnQTY'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistorydetailReturnAdapter.ViewHoolder target = this.target;
    // A second unbind throws here instead of silently doing nothing, because target was already
    // set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderDetailProductimage = null;
    target.tvOrderDetailProductname = null;
    target.tvOrderDetailProducttype = null;
    target.tvOrderDetailProductprice = null;
    target.tvOrderDetailProducquantity = null;
    target.llOrderDetail = null;
    target.tvOrderDetailreturn = null;
    target.tvOrderDetailFreequantity = null;
    target.edtReturnQTY = null;
  }
}
