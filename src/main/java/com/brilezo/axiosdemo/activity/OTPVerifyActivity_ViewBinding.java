/*
 * Connects OTPVerifyActivity's OTP input, verify button and resend text fields to the views with
 * matching ids under a root view, and nulls them in unbind. A missing or mistyped view makes its
 * lookup throw. unbind runs once; calling it again throws.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class OTPVerifyActivity_ViewBinding implements Unbinder {
  private OTPVerifyActivity target;

  @UiThread
  public OTPVerifyActivity_ViewBinding(OTPVerifyActivity target) {
    // Uses the decor view as the root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPVerifyActivity_ViewBinding(OTPVerifyActivity target, View source) {
    this.target = target;

    target.edtOtpVerify = Utils.findRequiredViewAsType(source, R.id.edtOtpVerify, "field 'edtOtpVerify'", EditText.class);
    target.btnOtpVerify = Utils.findRequiredViewAsType(source, R.id.btnOtpVerify, "field 'btnOtpVerify'", Button.class);
    target.tvResendOTP = Utils.findRequiredViewAsType(source, R.id.tvResendOTP, "field 'tvResendOTP'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPVerifyActivity target = this.target;
    // Checking the cleared target makes a repeated unbind fail instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOtpVerify = null;
    target.btnOtpVerify = null;
    target.tvResendOTP = null;
  }
}
