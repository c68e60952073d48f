/*
 * Robolectric tests of the splash screen's timing. With a connection, it starts HomeActivity about
 * two seconds after it is created. Without one, it shows a non-cancelable alert whose button
 * checks the connection again. Time moves only when idle advances the main looper's clock, so
 * SystemClock.uptimeMillis readings mark where each wait begins. network sets the connection state
 * through the shadow ConnectivityManager before the activity checks it.
 */
package com.aldevan.livecricket.thoptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.aldevan.livecricket.thoptv.activities.HomeActivity;
import com.aldevan.livecricket.thoptv.activities.SplashActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void connectedBlinksTitleAndStartsHomeAfterTwoSeconds() {
        // Read before setup, so the two-second window is measured from the start of creation.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Animation blink = AnimationUtils.loadAnimation(splash, R.anim.blink);
        Animation anim = splash.findViewById(R.id.ale_tvTitle).getAnimation();
        // Compared by class and duration, because loadAnimation returns a new object each time and
        // identity cannot match.
        assertEquals(blink.getClass(), anim.getClass());
        assertEquals(blink.getDuration(), anim.getDuration());
        assertEquals(Animation.INFINITE, anim.getRepeatCount());
        assertHomeAfterTwoSeconds(splash, start);
    }

    @Test
    public void noConnectionAlertsAndTryAgainChecksAgain() {
        // Mobile is disconnected and Wi-Fi has no network info at all, so neither reports a
        // connection.
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        shadowCm().setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds is past the two-second mark, so a null intent shows that home is not
        // started while offline.
        idle(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please Check Your Internet Connection", shadowOf(alert).getMessage().toString());
        assertFalse(shadowOf(alert).isCancelable());

        // Wi-Fi is connected before the click so the neutral button's recheck succeeds; the click
        // time becomes the start of the two-second wait.
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        long click = SystemClock.uptimeMillis();
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertFalse(alert.isShowing());
        assertHomeAfterTwoSeconds(splash, click);
    }

    /**
     * Idles to 1800 ms after from and expects no start, then to 2300 ms and expects HomeActivity,
     * so the start must fall in that 500 ms window. With from at 1000 and the clock at 1200, the
     * first idle moves 1600 ms, to 2800.
     */
    private void assertHomeAfterTwoSeconds(SplashActivity splash, long from) {
        idle(from + 1800 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(from + 2300 - SystemClock.uptimeMillis());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ShadowConnectivityManager shadowCm() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Builds a NetworkInfo that is available and in the given state, and registers it for that
     * network type in later lookups.
     */
    private static void network(int type, NetworkInfo.State state) {
        shadowCm().setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }
}
