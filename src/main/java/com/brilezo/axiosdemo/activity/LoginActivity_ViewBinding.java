/*
 * Connects a LoginActivity to its views. The constructor finds the two text fields and four
 * clickable views by id, checks each one's class and stores it in the activity. It gives the four
 * clickable views a debouncing listener that calls the activity's onViewClicked. unbind can run
 * once; it nulls those fields and detaches every listener.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four View fields keep the clickable views reachable after the activity's fields are
   * nulled, so unbind can still remove their listeners.
   */
  private View tvLoginActivityForgotpassView;

  private View btnLoginActivityLoginView;

  private View tvLoginActivitySignupView;

  private View tvLoginActivitySkipView;

  /**
   * Searches from the window's decor view, so the activity must call setContentView before
   * binding, as LoginActivity does.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws IllegalStateException naming the field from
    // the quoted text.
    target.edtLoginActivityUsername = Utils.findRequiredViewAsType(source, R.id.edt_login_activity_username, "field 'edtLoginActivityUsername'", EditText.class);
    target.edtLoginActivityPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_activity_password, "field 'edtLoginActivityPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_activity_forgotpass, "field 'tvLoginActivityForgotpass' and method 'onViewClicked'");
    target.tvLoginActivityForgotpass = Utils.castView(view, R.id.tv_login_activity_forgotpass, "field 'tvLoginActivityForgotpass'", TextView.class);
    tvLoginActivityForgotpassView = view;
    // All four clickable views share one handler method, and onViewClicked picks the action from
    // the clicked view's id. Debouncing means a rapid second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_activity_login, "field 'btnLoginActivityLogin' and method 'onViewClicked'");
    target.btnLoginActivityLogin = Utils.castView(view, R.id.btn_login_activity_login, "field 'btnLoginActivityLogin'", Button.class);
    btnLoginActivityLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_activity_signup, "field 'tvLoginActivitySignup' and method 'onViewClicked'");
    target.tvLoginActivitySignup = Utils.castView(view, R.id.tv_login_activity_signup, "field 'tvLoginActivitySignup'", TextView.class);
    tvLoginActivitySignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_activity_skip, "field 'tvLoginActivitySkip' and method 'onViewClicked'");
    target.tvLoginActivitySkip = Utils.castView(view, R.id.tv_login_activity_skip, "field 'tvLoginActivitySkip'", TextView.class);
    tvLoginActivitySkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of running against an
    // activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLoginActivityUsername = null;
    target.edtLoginActivityPassword = null;
    target.tvLoginActivityForgotpass = null;
    target.btnLoginActivityLogin = null;
    target.tvLoginActivitySignup = null;
    target.tvLoginActivitySkip = null;

    // Each listener captures the activity, so removing them drops the views' references back to
    // it.
    tvLoginActivityForgotpassView.setOnClickListener(null);
    tvLoginActivityForgotpassView = null;
    btnLoginActivityLoginView.setOnClickListener(null);
    btnLoginActivityLoginView = null;
    tvLoginActivitySignupView.setOnClickListener(null);
    tvLoginActivitySignupView = null;
    tvLoginActivitySkipView.setOnClickListener(null);
    tvLoginActivitySkipView = null;
  }
}
