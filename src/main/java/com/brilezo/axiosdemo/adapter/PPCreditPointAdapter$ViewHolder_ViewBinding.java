/*
 * Binds the four text views of a credit-point row's holder and releases them later. The
 * constructor fills each field by id from the row view. unbind nulls the same four fields and
 * drops the holder, after which a second call throws IllegalStateException.
 */
package com.brilezo.axiosdemo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class PPCreditPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PPCreditPointAdapter.ViewHolder target;

  @UiThread
  public PPCreditPointAdapter$ViewHolder_ViewBinding(PPCreditPointAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tvText1 is missing from the row layout or is not a TextView. The same holds for
    // the three lines below with their own ids.
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
    target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tvText4, "field 'tvText4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PPCreditPointAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.tvText4 = null;
  }
}
