/*
 * Base for the app's Robolectric tests. Before each test it opens a fresh ShopBackend on a local
 * port and sets JVM proxy properties so the app's HTTP requests reach it; after each test it
 * undoes both. It also clears the static Dexter instance and Firebase apps on either side of a
 * test. The static helpers drive views directly and advance the paused main looper, and idleUntil
 * bridges to callbacks finished on other threads.
 */
package com.brilezo.axiosdemo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopstub.ShopBackend;

/** Starts the stand-in backend for each test and points the app's HTTP traffic at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Resets ButterKnife's click debouncing so the first click of a test is not taken as a
        // repeat of the previous test's click.
        butterknife.internal.DebounceReset.reset();
        backend = new ShopBackend(0);
        // Setting http.proxyHost and http.proxyPort sends plain HTTP to any host, such as
        // shop.example, through the backend; the port is read back from the backend rather than
        // assumed.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }

    @After
    public void stopBackend() {
        // Cleared so a later test never proxies to this test's closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        backend.close();
        // Firebase apps are cleared so the next test's application can initialise them again.
        com.google.firebase.FirebaseApp.clearInstancesForTest();
    }

    /** Dexter keeps a request in a static field, pending for good when a test started without grants; drop it. */
    @Before
    @After
    public void resetDexter() throws Exception {
        java.lang.reflect.Field f = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the paused main looper until cond holds (network callbacks arrive from OkHttp's threads). */
    public static void idleUntil(BooleanSupplier cond) {
        // Ten-second limit; past it the wait fails with "timed out" rather than hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs 20 ms of main-looper time each round so posted callbacks and delays run before
            // cond is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Real sleep gives the HTTP client's background threads time to post their results.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as a seeded user the way LoginActivity stores it. */
    protected void login(String login, String password) {
        // Saves the FIRST_TIME flag as true before the login screen starts.
        App.getApp().save("FIRST_TIME", true);
        // Grants camera, storage and network-state permissions up front, so permission requests
        // during the test are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE);
        Activity a = Robolectric.buildActivity(com.brilezo.axiosdemo.activity.LoginActivity.class).setup().get();
        type(a, R.id.edt_login_activity_username, login);
        type(a, R.id.edt_login_activity_password, password);
        click(a, R.id.btn_login_activity_login);
        // Login is asynchronous; done once App reports a logged-in user.
        idleUntil(() -> App.getApp().isLogin());
        // the listing that LoginActivity opened would otherwise be the next started activity
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /**
     * Sets text directly with no key events, which also works on buttons since they are TextViews.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        butterknife.internal.DebounceReset.reset();
        a.findViewById(id).performClick();
        // Drains the main looper after the click so work the handler posted has run before the
        // test checks.
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    public static String error(Activity a, int id) {
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        // Null when the field shows no error, so tests can assertNull on fields that have not been
        // flagged.
        return e == null ? null : e.toString();
    }

    public static String toast() {
        // Text of the most recent toast; earlier toasts are not reachable here.
        return ShadowToast.getTextOfLatestToast();
    }

    public static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
