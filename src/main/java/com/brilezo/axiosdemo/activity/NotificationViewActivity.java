/*
 * Loads a notification's page into a WebView, using an id passed in the intent. ButterKnife.bind
 * runs after setContentView so that the annotated fields are filled before the toolbar and web
 * view are used.
 */
package com.brilezo.axiosdemo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.api.Const;

/**
 * Shows the backend's page for the notification whose id came under "id"; the progress bar shows
 * until the page has loaded.
 */
public class NotificationViewActivity extends AppCompatActivity {

    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pbBar)
    ProgressBar pbBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_view);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setTitle("Notification");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Setting a WebViewClient makes link loads stay inside this WebView. Its onPageFinished
        // hook is where the progress bar is hidden.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pbBar.setVisibility(View.GONE);
            }
        });
        // With no "id" extra the default 0 is used, giving a URL that ends in notification/0.
        webView.loadUrl(Const.BURL + "notification/" + getIntent().getIntExtra("id", 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
