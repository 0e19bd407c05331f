/*
 * Fills each view field of a cart-row holder with its child view from the row layout, and later
 * clears those fields again. The constructor looks up each id in the source view through
 * ButterKnife's Utils.findRequiredViewAsType, which casts the view to the given class and raises
 * an error naming the field if it cannot. unbind nulls the same seven fields. A binding can be
 * cleared only once: a second call finds target already null and throws.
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

public class CartListAdapter$ViewHoolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is kept until unbind so the same holder can be cleared, and null here
   * marks a binding that is already cleared.
   */
  private CartListAdapter.ViewHoolder target;

  @UiThread
  public CartListAdapter$ViewHoolder_ViewBinding(CartListAdapter.ViewHoolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is missing from the row or
    // its view has another type.
    target.ivCartitemProductimage = Utils.findRequiredViewAsType(source, R.id.ivCartitemProductimage, "field 'ivCartitemProductimage'", ImageView.class);
    target.tvCartItemProductname = Utils.findRequiredViewAsType(source, R.id.tvCartItemProductname, "field 'tvCartItemProductname'", TextView.class);
    target.tvCartItemProducttype = Utils.findRequiredViewAsType(source, R.id.tvCartItemProducttype, "field 'tvCartItemProducttype'", TextView.class);
    target.tvCartItemProductprice = Utils.findRequiredViewAsType(source, R.id.tvCartItemProductprice, "field 'tvCartItemProductprice'", TextView.class);
    target.tvCartItemProducquantity = Utils.findRequiredViewAsType(source, R.id.tvCartItemProducquantity, "field 'tvCartItemProducquantity'", TextView.class);
    target.llCartitem = Utils.findRequiredViewAsType(source, R.id.llCartitem, "field 'llCartitem'", LinearLayout.class);
    target.ivCArtItemDelete = Utils.findRequiredViewAsType(source, R.id.ivCArtItemDelete, "field 'ivCArtItemDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListAdapter.ViewHoolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields is what makes a repeated unbind throw
    // instead of running twice.
    this.target = null;

    target.ivCartitemProductimage = null;
    target.tvCartItemProductname = null;
    target.tvCartItemProducttype = null;
    target.tvCartItemProductprice = null;
    target.tvCartItemProducquantity = null;
    target.llCartitem = null;
    target.ivCArtItemDelete = null;
  }
}
