/*
 * Wraps one lazily built progress dialog per instance. showProgressDialog creates it on the first
 * call and shows that same dialog again on later calls, and dismiss closes it only while it is
 * showing.
 */
package com.brilezo.axiosdemo.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtils {

    private Context context;
    private ProgressDialog progressDialog;

    public ProgressDialogUtils(Context context) {
        this.context = context;
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            // Not cancelable, so the back key cannot close it and only dismiss does.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never shown or is already closed.
     */
    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
