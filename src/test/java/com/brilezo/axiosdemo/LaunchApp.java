/*
 * Opens the app's launcher screen with a backend running and records what the user would see.
 * Backend and proxy settings are set up first, and the launcher activity is read from the
 * manifest's launch intent. It is run to idle, its visible texts are printed, and a PNG of the
 * window is written. The finally block undoes the JVM-wide settings so later runs in the same JVM
 * start clean.
 */
package com.brilezo.axiosdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import shopstub.ShopBackend;

/**
 * Not a test: the app's start here. Starts the stand-in backend (stubs/), points the JVM's HTTP proxy
 * at it, launches the launcher activity under Robolectric with the app's own Application, prints the
 * texts the screen shows and saves a PNG of it. Run with  mvn test -Prun  (no Test suffix: surefire
 * skips it otherwise).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // Port 0 is passed in, and the real port is read back from port() for the proxy and the
        // log.
        try (ShopBackend backend = new ShopBackend(0)) {
            // The standard JVM proxy properties send plain HTTP requests that use default proxy
            // selection to the local backend.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher class is taken from the manifest, not hard-coded, so a change of entry
            // screen is followed; hence the unchecked cast.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup()) {
                // Runs posted main-looper work, such as async callbacks, so the dump and
                // screenshot show the settled screen.
                shadowOf(Looper.getMainLooper()).idle();
                View root = c.get().getWindow().getDecorView();
                System.out.println("=== " + app.getClass().getSimpleName() + " started " + cls.getSimpleName()
                        + "; backend stand-in on port " + backend.port() + "; visible texts:");
                dump(root);
                File out = new File("target/screenshots", cls.getSimpleName() + ".png");
                out.getParentFile().mkdirs();
                // The bitmap takes the decor view's laid-out size. The qualifiers ask for 360x640
                // dp at xhdpi, which is 720x1280 px.
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    // PNG is lossless, so the quality argument 100 has no effect.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }
                System.out.println("=== screenshot: " + out.getAbsolutePath());
            }
        } finally {
            // The proxy properties are JVM-wide and are cleared even if launching fails, so other
            // tests are not routed through a closed port.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            // Firebase keeps app instances in static state; clearing them lets a later launch in
            // this JVM initialise it again.
            com.google.firebase.FirebaseApp.clearInstancesForTest();
        }
    }

    /**
     * Walks the view tree depth first and prints each shown TextView's text, or its hint when the
     * text is empty. Hidden views are skipped along with all their children.
     */
    private static void dump(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  [" + v.getClass().getSimpleName() + "] " + text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
