/*
 * Binds the eight view fields of a VoucherCartListAdapter.ViewHoolder to the views in its row,
 * then clears them on unbind. The constructor finds each view by id with
 * Utils.findRequiredViewAsType, which throws if the view is missing or of another type. The quoted
 * field name goes into that error. unbind nulls the fields and may run only once.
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

public class VoucherCartListAdapter$ViewHoolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private VoucherCartListAdapter.ViewHoolder target;

  /**
   * Runs on the main thread; source is the row's root view, in which each id is looked up.
   */
  @UiThread
  public VoucherCartListAdapter$ViewHoolder_ViewBinding(VoucherCartListAdapter.ViewHoolder target,
      View source) {
    this.target = target;

    target.ivCartitemProductimage = Utils.findRequiredViewAsType(source, R.id.ivCartitemProductimage, "field 'ivCartitemProductimage'", ImageView.class);
    target.tvCartItemProductname = Utils.findRequiredViewAsType(source, R.id.tvCartItemProductname, "field 'tvCartItemProductname'", TextView.class);
    target.tvCartItemProducttype = Utils.findRequiredViewAsType(source, R.id.tvCartItemProducttype, "field 'tvCartItemProducttype'", TextView.class);
    target.tvCartItemProductprice = Utils.findRequiredViewAsType(source, R.id.tvCartItemProductprice, "field 'tvCartItemProductprice'", TextView.class);
    target.tvCartItemProducquantity = Utils.findRequiredViewAsType(source, R.id.tvCartItemProducquantity, "field 'tvCartItemProducquantity'", TextView.class);
    target.tvCartItemProducquantityChange = Utils.findRequiredViewAsType(source, R.id.tvCartItemProducquantityChange, "field 'tvCartItemProducquantityChange'", TextView.class);
    target.llCartitem = Utils.findRequiredViewAsType(source, R.id.llCartitem, "field 'llCartitem'", LinearLayout.class);
    target.ivCArtItemDelete = Utils.findRequiredViewAsType(source, R.id.ivCArtItemDelete, "field 'ivCArtItemDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherCartListAdapter.ViewHoolder target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields so the check above catches any later call.
    this.target = null;

    // Nulling every field releases the row's views from the holder.
    target.ivCartitemProductimage = null;
    target.tvCartItemProductname = null;
    target.tvCartItemProducttype = null;
    target.tvCartItemProductprice = null;
    target.tvCartItemProducquantity = null;
    target.tvCartItemProducquantityChange = null;
    target.llCartitem = null;
    target.ivCArtItemDelete = null;
  }
}
