/*
 * Connects NotificationViewActivity's toolbar, WebView and progress bar fields to the views with
 * matching ids under a root view, and nulls them again in unbind. Each lookup throws if its view
 * is absent or of another type. unbind may be called once; a repeat throws.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class NotificationViewActivity_ViewBinding implements Unbinder {
  private NotificationViewActivity target;

  @UiThread
  public NotificationViewActivity_ViewBinding(NotificationViewActivity target) {
    // Searching from the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationViewActivity_ViewBinding(NotificationViewActivity target, View source) {
    this.target = target;

    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pbBar, "field 'pbBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationViewActivity target = this.target;
    // target is nulled before the fields, so this check catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMain = null;
    target.webView = null;
    target.pbBar = null;
  }
}
