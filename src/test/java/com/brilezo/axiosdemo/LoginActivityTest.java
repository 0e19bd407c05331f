/*
 * Covers the entry screen: first start with its permission request, login success and failure,
 * skipping as a guest, and the forgot-password page. Permissions are granted on the application
 * shadow before start where a test needs them. Results are checked on the activity started next
 * and in the session App stores.
 */
package com.brilezo.axiosdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilezo.axiosdemo.activity.ForgotPasswordActivity;
import com.brilezo.axiosdemo.activity.LoginActivity;
import com.brilezo.axiosdemo.activity.ProductListingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1-4: start, log in, skip and forgot password from the entry screen. */
public class LoginActivityTest extends BackendTestBase {

    /**
     * Grants camera, storage and network-state permissions so login is not stopped by the
     * permission check.
     */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    static Activity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void startShowsFormAsksPermissionsAndLeavesTokenEmpty() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity a = start();
        assertTrue(shown(a.findViewById(R.id.edt_login_activity_username)));
        assertTrue(shown(a.findViewById(R.id.btn_login_activity_login)));
        // With nothing granted, the first activity started is the permissions library's request
        // screen.
        assertEquals("com.karumi.dexter.DexterActivity", nextStarted(a).getComponent().getClassName());
        // In the test runtime the push-token lookup fails. The test waits for that log, then reads
        // the private token field by reflection to show it stays empty.
        idleUntil(() -> !ShadowLog.getLogsForTag("Token").isEmpty());
        assertEquals("getInstanceId failed", ShadowLog.getLogsForTag("Token").get(0).msg);
        java.lang.reflect.Field token = LoginActivity.class.getDeclaredField("token");
        token.setAccessible(true);
        assertEquals("", token.get(a));
    }

    @Test
    public void loginSavesSessionAndOpensListing() {
        grant();
        Activity a = start();
        type(a, R.id.edt_login_activity_username, "doctor@shop.example");
        type(a, R.id.edt_login_activity_password, "doctor123");
        click(a, R.id.btn_login_activity_login);
        // The login request runs asynchronously, so the test waits for the screen to finish.
        idleUntil(a::isFinishing);
        assertEquals(ProductListingActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        App app = App.getApp();
        assertTrue(app.isLogin());
        assertTrue(app.loadBoolean("FIRST_TIME"));
        assertFalse(app.getAccessToken().isEmpty());
        assertEquals("doctor@shop.example", app.getUserData().getEmail());
        assertEquals("doctor", app.getUserType());
        // The password must not appear in any URL the backend received, so it has to travel in the
        // request body.
        assertTrue(backend.urls().stream().noneMatch(u -> u.contains("doctor123")));
    }

    @Test
    public void loginChecksFieldsPermissionsAndCredentials() throws Exception {
        Activity a = start();
        click(a, R.id.btn_login_activity_login);
        assertEquals("Username cannot be blank!", error(a, R.id.edt_login_activity_username));
        // Validation stops at the first blank field: only the username gets an error while both
        // are empty.
        assertNull(error(a, R.id.edt_login_activity_password));
        type(a, R.id.edt_login_activity_username, "doctor@shop.example");
        click(a, R.id.btn_login_activity_login);
        assertEquals("Password cannot be blank!", error(a, R.id.edt_login_activity_password));
        type(a, R.id.edt_login_activity_password, "doctor123");
        click(a, R.id.btn_login_activity_login);
        // Valid fields without granted permissions are refused with a toast, before any login
        // request.
        assertEquals("Please Accept Permissions", toast());

        // Permission state is reset and then granted before a fresh screen is built, so the wrong
        // password reaches the backend.
        resetDexter();
        grant();
        Activity b = start();
        type(b, R.id.edt_login_activity_username, "doctor@shop.example");
        type(b, R.id.edt_login_activity_password, "wrong");
        click(b, R.id.btn_login_activity_login);
        idleUntil(() -> "Credential do not match.".equals(toast()));
        // After bad credentials the screen stays open and no session is saved.
        assertFalse(b.isFinishing());
        assertFalse(App.getApp().isLogin());
    }

    @Test
    public void skipOpensListingAsGuest() {
        grant();
        Activity a = start();
        click(a, R.id.tv_login_activity_skip);
        // Skip finishes at once without a network call, sets FIRST_TIME, and leaves no user data.
        assertTrue(a.isFinishing());
        assertTrue(App.getApp().loadBoolean("FIRST_TIME"));
        assertFalse(App.getApp().isLogin());
        assertNull(App.getApp().getUserData());
        assertEquals(ProductListingActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordLoadsResetPage() {
        grant();
        Activity a = start();
        click(a, R.id.tv_login_activity_forgotpass);
        Intent i = nextStarted(a);
        assertEquals(ForgotPasswordActivity.class.getName(), i.getComponent().getClassName());
        Activity f = Robolectric.buildActivity(ForgotPasswordActivity.class, i).setup().get();
        WebView web = f.findViewById(R.id.webview);
        assertEquals("https://pharma-portal.example/password/reset", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Two page starts, the second a redirect, are followed by one finish; afterwards no dialog
        // may still be showing.
        client.onPageStarted(web, "https://pharma-portal.example/password/reset", null);
        client.onPageStarted(web, "https://pharma-portal.example/password/reset/form", null); // a redirect
        client.onPageFinished(web, "https://pharma-portal.example/password/reset/form");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
