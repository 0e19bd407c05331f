/*
 * Connects CartActivity's annotated fields to views found by id under a root view and casts each
 * one to its declared type. The proceed view also gets a debounced listener that calls
 * onViewClicked. The one-argument constructor searches the window's decor view, so the layout must
 * already be set, and a missing id makes the lookup throw. unbind nulls the fields and removes the
 * listener, and calling it a second time throws.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's field has been
   * nulled.
   */
  private View tvCartProceedView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
    target.rvCartList = Utils.findRequiredViewAsType(source, R.id.rvCartList, "field 'rvCartList'", RecyclerView.class);
    target.tvCartTotal = Utils.findRequiredViewAsType(source, R.id.tvCartTotal, "field 'tvCartTotal'", TextView.class);
    target.tvCartDiscount = Utils.findRequiredViewAsType(source, R.id.tvCartDiscount, "field 'tvCartDiscount'", TextView.class);
    target.linearBottomCart = Utils.findRequiredViewAsType(source, R.id.linearBottomCart, "field 'linearBottomCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCartProceed, "field 'tvCartProceed' and method 'onViewClicked'");
    target.tvCartProceed = Utils.castView(view, R.id.tvCartProceed, "field 'tvCartProceed'", TextView.class);
    tvCartProceedView = view;
    // Debouncing stops a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // A null target means the bindings were already released, so a repeated unbind is rejected
    // before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMain = null;
    target.rvCartList = null;
    target.tvCartTotal = null;
    target.tvCartDiscount = null;
    target.linearBottomCart = null;
    target.tvCartProceed = null;
    target.tvEmptyText = null;

    tvCartProceedView.setOnClickListener(null);
    tvCartProceedView = null;
  }
}
