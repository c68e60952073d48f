/*
 * Drives the highlights screen, which setUp builds afresh for each test. pager reaches the
 * carousel's inner ViewPager. started checks that the next started activity is the player, with
 * the chosen video's id, title and description in the URL, title and duration extras. One test
 * times the carousel's auto scroll and opens two grid items; the other taps a carousel page and
 * checks what the player screen loads.
 */
package com.aldevan.livecricket.thoptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldevan.livecricket.thoptv.activities.Highlight_Actvity;
import com.aldevan.livecricket.thoptv.activities.PlayHighlightActivity;
import com.aldevan.livecricket.thoptv.utils.HighlightData;
import com.aldevan.livecricket.thoptv.utils.Video;
import com.google.android.youtube.player.YouTubePlayerView;
import com.tmall.ultraviewpager.UltraViewPager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighlightsTest {
    private Highlight_Actvity a;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        a = Robolectric.buildActivity(Highlight_Actvity.class).setup().get();
    }

    private ViewPager pager() {
        return ((UltraViewPager) a.findViewById(R.id.ultra_viewpager)).getViewPager();
    }

    /**
     * Each call takes the next started intent off the queue, so two checks in a row need two
     * starts.
     */
    private Intent started(Video v) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayHighlightActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(v.getVideoId(), i.getStringExtra("URL"));
        assertEquals(v.getTitle(), i.getStringExtra("title"));
        assertEquals(v.getDescription(), i.getStringExtra("duration"));
        return i;
    }

    @Test
    public void carouselAutoScrollsAndGridOpensPlayer() {
        ViewPager vp = pager();
        assertEquals(HighlightData.pagerhighlightlist().size(), vp.getAdapter().getCount());
        // For page 1 the item must still be 0 at 2900 ms and must be 1 at 3000 ms, so the carousel
        // moves every 3 s and wraps from 2 back to 0. (page + 2) % 3 is the page before.
        for (int page : new int[]{1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertEquals((page + 2) % 3, vp.getCurrentItem());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(page, vp.getCurrentItem());
        }
        RecyclerView rv = a.findViewById(R.id.recyclerview_highlight);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(HighlightData.highlightlist().size(), rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        started(HighlightData.highlightlist().get(0));
        // The first tap starts the player at once, while the second starts nothing at first and
        // only does so within 800 ms of running the looper.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        AppHost.run(800);
        started(HighlightData.highlightlist().get(1));
    }

    @Test
    public void carouselPageTapPlaysItsVideo() {
        pager().getChildAt(0).findViewById(R.id.pager_textview).performClick();
        Intent i = started(HighlightData.pagerhighlightlist().get(0));
        PlayHighlightActivity p = Robolectric.buildActivity(PlayHighlightActivity.class, i).setup().get();
        YouTubePlayerView player = p.findViewById(R.id.youtube_playerview);
        assertEquals(HighlightData.ApiKey, player.getDeveloperKey());
        // These literals are what the first carousel entry carries, passed to the player through
        // the URL and title extras.
        assertEquals("kQ3fV0aPzR8", player.getVideoId());
        assertEquals("India vs Australia 3rd ODI Highlights", ((TextView) p.findViewById(R.id.txt_title)).getText().toString());
    }
}
