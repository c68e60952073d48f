/*
 * Exercises the home screen: the first-start consent dialog, the drawer and back handling, and the
 * share, rate and privacy items. home builds a fresh HomeActivity and runs the looper for 100 ms
 * so its startup posts arrive. settle draws the view tree between looper steps so the drawer
 * animation moves forward. exitDialog presses back and returns the exit prompt it expects to see.
 */
package com.aldevan.livecricket.thoptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.aldevan.livecricket.thoptv.activities.Guide_Fragment;
import com.aldevan.livecricket.thoptv.activities.HomeActivity;
import com.aldevan.livecricket.thoptv.utils.PrefManager;
import com.google.android.material.navigation.NavigationView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.run(100);
        return home;
    }

    @Test
    public void firstStartAsksConsentAndStoresIt() {
        HomeActivity home = home();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertTrue(consent.findViewById(R.id.webview) instanceof WebView);
        View accept = consent.findViewById(R.id.lout_accept);
        // The accept button starts out unclickable, and clicking it stores nothing: the privacy
        // pref stays 0 until the policy box is checked.
        assertFalse(accept.isClickable());
        accept.performClick();
        assertEquals(0, PrefManager.getPrivacy(home));
        consent.findViewById(R.id.chk_policy).performClick();
        assertTrue(accept.isEnabled() && accept.isClickable());
        accept.performClick();
        AppHost.run(100);
        assertEquals(1, PrefManager.getPrivacy(home));
        assertFalse(consent.isShowing());

        // A second HomeActivity in the same test sees the stored 1 and opens no new dialog, so the
        // latest dialog is still the consent one.
        home();
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerShowsGuideFirstAndBackClosesItThenAsksExit() {
        HomeActivity home = home();
        Toolbar toolbar = home.findViewById(R.id.toolBar);
        // The drawer toggle is found by its type rather than by an id, so every ImageButton child
        // of the toolbar gets clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Menu menu = ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
        // The menu order is checked item by item, and on start Guide is the checked item, with
        // Guide_Fragment in the frame.
        int[] ids = {R.id.predictions, R.id.score, R.id.highlight, R.id.guide, R.id.share, R.id.rate, R.id.privacy_policy};
        assertEquals(ids.length, menu.size());
        for (int i = 0; i < ids.length; i++) assertEquals(ids[i], menu.getItem(i).getItemId());
        assertTrue(menu.findItem(R.id.guide).isChecked());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof Guide_Fragment);

        // Back with the drawer open only closes it; the latest dialog staying the consent one
        // shows that no exit prompt was opened.
        Dialog consent = ShadowDialog.getLatestDialog();
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertSame(consent, ShadowDialog.getLatestDialog());

        // Cancelling dismisses the prompt and keeps the activity alive; a second back opens a
        // fresh prompt whose positive button finishes the activity.
        AlertDialog exit = exitDialog(home);
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.run(100);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        exitDialog(home).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
        assertTrue(home.isFinishing());
    }

    // the drawer slides only while drawn
    private static void settle(DrawerLayout drawer) {
        // A 1x1 bitmap is enough because the draw only has to run and nothing drawn is checked;
        // fifty 20 ms steps give the slide one simulated second.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.getRootView().draw(canvas);
        }
    }

    private static AlertDialog exitDialog(HomeActivity home) {
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertTrue(AppHost.texts(exit.getWindow().getDecorView()).contains("Really Exit?"));
        return exit;
    }

    @Test
    public void shareRateAndPrivacyItemsStartTheirIntents() {
        HomeActivity home = home();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
        // Rate opens this Play Store address, built from the package name, and the share text must
        // include it along with the app name.
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();

        // Share is wrapped in a chooser, so the SEND intent is read from the chooser's
        // EXTRA_INTENT.
        menu.performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(home.getString(R.string.app_name)));
        assertTrue(text.contains(store));

        menu.performIdentifierAction(R.id.rate, 0);
        assertView(home, store);
        menu.performIdentifierAction(R.id.privacy_policy, 0);
        assertView(home, "https://privacy-policy.example/");
    }

    /**
     * Takes the next started intent and checks that it is a VIEW of exactly the given address.
     */
    private static void assertView(HomeActivity home, String url) {
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }
}
