/*
 * Fills the four views of a notification row holder from the source view by id: three text views
 * and the row's LinearLayout. unbind nulls the same fields, and it throws if called again because
 * target is cleared first.
 */
package com.brilezo.axiosdemo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the view to exist with the given type; the quoted text names the field in
    // the error otherwise.
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
    target.llorderhistory = Utils.findRequiredViewAsType(source, R.id.llorderhistory, "field 'llorderhistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a second unbind throw.
    this.target = null;

    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.llorderhistory = null;
  }
}
