/*
 * Walks the app screen by screen. It builds the activity named by the current intent, polls for
 * the next started activity, records the screen, and then continues with that intent. The loop
 * ends when a screen starts nothing within the polling limit.
 */
package com.aldevan.livecricket.thoptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

// The start: mvn -q test -Dtest=StartApp. Launches the app from its launcher activity against the feed
// stand-in, follows each activity the app starts, and prints and draws every screen it reaches.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 0; intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // Up to 50 rounds of AppHost.run(100), about five seconds, stopping at the first
            // intent found.
            for (int i = 0; i < 50 && intent == null; i++) {
                AppHost.run(100);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // The screen label is its index followed by the class name, for example 2-HomeActivity
            // for the third screen.
            AppHost.show(activity, screen + "-" + activity.getClass().getSimpleName());
            // getLatestDialog is the last dialog created, so it is printed only while it is still
            // showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog over it\n" + AppHost.texts(dialog.getWindow().getDecorView()));
            }
        }
    }
}
