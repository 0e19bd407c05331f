/*
 * Shows a password-reset web page inside the activity's WebView, under a toolbar whose home item
 * closes the screen. A nested WebViewClient keeps every followed link in the same WebView. It also
 * shows a progress dialog from each page start until that page finishes.
 */
package com.brilezo.axiosdemo.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilezo.axiosdemo.R;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    private ProgressDialog prDialog;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Forgot Password");

        setWebview();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled. finish() runs, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    public void setWebview() {
        webview.setWebViewClient(new MyWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of reusing a cached copy of the
        // page.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.loadUrl("https://pharma-portal.example/password/reset");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in this view and returning true keeps navigation inside this WebView
            // rather than handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A redirect starts the next page before the last one finished; its dialog goes first.
            if (prDialog != null)
                prDialog.dismiss();
            // A new dialog for each page start. The field always holds the latest one, which is
            // the one onPageFinished dismisses.
            prDialog = new ProgressDialog(ForgotPasswordActivity.this);
            prDialog.setMessage("Please wait ...");
            prDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (prDialog != null)
                prDialog.dismiss();
        }

    }
}
