/*
 * A single test resolves the package's launch intent and builds whichever activity it names. It
 * then writes the application class, the activity class, the WebView's last address and the
 * visibility of three views to standard output. It asserts nothing, so it fails only on an
 * exception.
 */
package com.app.uttarpradeshbhulekh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher would and prints what the screen shows (README: start command). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // which would make the next line throw a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast throws if the launcher activity is not MainActivity, so this run also checks
        // which activity the manifest launches.
        MainActivity screen = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("activity: " + screen.getClass().getName());
        System.out.println("address: " + shadowOf(screen.webView).getLastLoadedUrl());
        System.out.println("page: " + shown(screen.webViewLayout) + ", error screen: "
                + shown(screen.errorLayout) + ", PDF button: " + shown(screen.floatingButton));
    }

    private static String shown(View view) {
        // isShown is true only when the view and all its ancestors are visible and it is attached
        // to a window, so it can differ from getVisibility alone.
        return view.isShown() ? "shown" : "hidden";
    }
}
