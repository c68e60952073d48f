/*
 * Walks every guide card on the home screen. Each of the eleven card ids is clicked in turn, and
 * the looper is advanced to see when the detail screen starts. The detail screen is then built
 * from the captured intent to check its title and tip text, and that its back button finishes it.
 * The three arrays are parallel, indexed by the same card position.
 */
package com.aldevan.livecricket.thoptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.aldevan.livecricket.thoptv.activities.Guide_Details_Activity;
import com.aldevan.livecricket.thoptv.activities.HomeActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void eachCardOpensItsTipsAndBackReturns() {
        int[] cards = {R.id.iv_allabout, R.id.iv_availability, R.id.iv_features, R.id.iv_wishlist, R.id.iv_play,
                R.id.iv_sports, R.id.iv_movies, R.id.iv_howtowatch, R.id.iv_gamepad, R.id.iv_cricket, R.id.iv_ipl};
        int[] titles = {R.string.a1, R.string.a2, R.string.a3, R.string.a4, R.string.a5, R.string.a6,
                R.string.a7, R.string.a8, R.string.a9, R.string.a10, R.string.a11};
        int[] tips = {R.string.aa, R.string.bb, R.string.cc, R.string.dd, R.string.ee, R.string.ff,
                R.string.gg, R.string.hh, R.string.jj, R.string.kk, R.string.ll};
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int id = 0; id < cards.length; id++) {
            home.findViewById(cards[id]).performClick();
            // The start is delayed: none may be seen after 1400 ms, but one must appear after 200
            // ms more, so the delay falls between 1400 and 1600 ms.
            idle(1400);
            assertNull(shadowOf(home).getNextStartedActivity());
            idle(200);
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Guide_Details_Activity.class.getName(), intent.getComponent().getClassName());
            // The extra carries the card's array index, so card 0, iv_allabout, must send id 0 and
            // its screen must show a1 and aa.
            assertEquals(id, intent.getIntExtra("id", -1));

            Guide_Details_Activity details = Robolectric.buildActivity(Guide_Details_Activity.class, intent).setup().get();
            assertEquals(home.getString(titles[id]), text(details, R.id.tv_title));
            assertEquals(home.getString(tips[id]), text(details, R.id.tv_tips));
            details.findViewById(R.id.ivback).performClick();
            assertTrue(details.isFinishing());
        }
    }

    private static String text(Guide_Details_Activity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Advances the clock of Robolectric's main looper by the given time, running every task that
     * falls due, with no real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
