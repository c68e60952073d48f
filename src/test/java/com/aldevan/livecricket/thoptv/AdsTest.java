/*
 * Checks that ads which never fill leave the guide detail screen working. After setup and 200 ms
 * of looper time, both native ad containers are still empty and the first tip text still shows.
 * Showing both interstitials right after creating them starts no activity and opens no dialog.
 */
package com.aldevan.livecricket.thoptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import com.aldevan.livecricket.thoptv.activities.Guide_Details_Activity;
import com.aldevan.livecricket.thoptv.utils.AdManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void unfilledAdsLeaveScreensWorking() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Guide_Details_Activity.class).putExtra("id", 0);
        Guide_Details_Activity details = Robolectric.buildActivity(Guide_Details_Activity.class, intent).setup().get();
        AppHost.run(200);
        // An empty container means no onAdLoaded ran, because that callback is the only place
        // AdManager adds views.
        assertEquals(0, ((ViewGroup) details.findViewById(R.id.native_banner_ad_container)).getChildCount());
        assertEquals(0, ((ViewGroup) details.findViewById(R.id.native_ad_container)).getChildCount());
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).contains(details.getString(R.string.aa)));

        // Each show call comes straight after its init, so the loaded check in both show methods
        // is expected to fail.
        AdManager.initInter(details);
        AdManager.initGInter(details);
        AdManager.showInter();
        AdManager.showGInterstitial();
        AppHost.run(200);
        assertNull(shadowOf(details).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
