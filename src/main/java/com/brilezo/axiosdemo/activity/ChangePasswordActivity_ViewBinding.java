/*
 * Connects ChangePasswordActivity's annotated fields and its submit click to the views of a
 * layout, and releases them again. The constructor finds each required view by id, stores it in
 * the matching activity field, and attaches a debouncing listener that calls onViewClicked. unbind
 * reverses this by clearing the fields and the listener, and it may be called only once per
 * binding.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view7f080065;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the activity's whole window decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, and the description string names the field in the error reported
    // when its view is missing.
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
    target.edtChangepassOldpass = Utils.findRequiredViewAsType(source, R.id.edt_changepass_oldpass, "field 'edtChangepassOldpass'", EditText.class);
    target.edtChangepassNewpass = Utils.findRequiredViewAsType(source, R.id.edt_changepass_newpass, "field 'edtChangepassNewpass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_changepass_submit, "field 'btnChangepassSubmit' and method 'onViewClicked'");
    target.btnChangepassSubmit = Utils.castView(view, R.id.btn_changepass_submit, "field 'btnChangepassSubmit'", Button.class);
    // Kept so that unbind can remove the click listener from this same view.
    view7f080065 = view;
    // Debouncing ignores further clicks that arrive before the pending one is handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMain = null;
    target.edtChangepassOldpass = null;
    target.edtChangepassNewpass = null;
    target.btnChangepassSubmit = null;

    // Removing the listener drops its reference to the activity.
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
  }
}
