/*
 * Binds the row views of an OrderHistorydetailAdapter.ViewHoolder and later releases them. The
 * constructor looks up each of eight views by id in the inflated row and assigns it to the
 * matching holder field, so the holder is ready as soon as the constructor returns. unbind() sets
 * those fields back to null. The binding must be built first, and unbind can then succeed only
 * once, because a second call throws.
 */
package com.brilezo.axiosdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class OrderHistorydetailAdapter$ViewHoolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled in. It is set to null by unbind, and null is how a
   * repeated unbind is detected.
   */
  private OrderHistorydetailAdapter.ViewHoolder target;

  @UiThread
  public OrderHistorydetailAdapter$ViewHoolder_ViewBinding(OrderHistorydetailAdapter.ViewHoolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name is only used in that error message.
    target.ivOrderDetailProductimage = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailProductimage, "field 'ivOrderDetailProductimage'", ImageView.class);
    target.tvOrderDetailProductname = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailProductname, "field 'tvOrderDetailProductname'", TextView.class);
    target.tvOrderDetailProducttype = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailProducttype, "field 'tvOrderDetailProducttype'", TextView.class);
    target.tvOrderDetailProductprice = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailProductprice, "field 'tvOrderDetailProductprice'", TextView.class);
    target.tvOrderDetailProducquantity = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailProducquantity, "field 'tvOrderDetailProducquantity'", TextView.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.llOrderDetail, "field 'llOrderDetail'", LinearLayout.class);
    target.tvOrderDetailreturn = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailreturn, "field 'tvOrderDetailreturn'", TextView.class);
    target.tvOrderDetailFreequantity = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailFreequantity, "field 'tvOrderDetailFreequantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistorydetailAdapter.ViewHoolder target = this.target;
    // A second unbind on the same binding ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder's fields, so even a partial failure below still counts
    // as unbound.
    this.target = null;

    target.ivOrderDetailProductimage = null;
    target.tvOrderDetailProductname = null;
    target.tvOrderDetailProducttype = null;
    target.tvOrderDetailProductprice = null;
    target.tvOrderDetailProducquantity = null;
    target.llOrderDetail = null;
    target.tvOrderDetailreturn = null;
    target.tvOrderDetailFreequantity = null;
  }
}
