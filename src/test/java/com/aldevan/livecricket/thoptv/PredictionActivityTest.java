/*
 * Robolectric tests for the prediction match list. Each test opens PredictionActivity, waits
 * through AppHost, lays out the RecyclerView by hand and reads its rows' text. AppHost supplies
 * the feed responses, and serve, offline and start change what the next load or refresh sees, so
 * the order of those calls picks the case being checked.
 */
package com.aldevan.livecricket.thoptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevan.livecricket.thoptv.activities.AllMatchDetailActivity;
import com.aldevan.livecricket.thoptv.activities.PredictionActivity;
import com.aldevan.livecricket.thoptv.models.matchlist.Datum;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PredictionActivityTest {
    /**
     * Feed address whose response fills the list; a test serves an unsuccessful body here to get
     * the empty case.
     */
    private static final String FEED = "match-feed.example/wp-content/themes/twentyseventeen-child/api.php?action=get_categories_scheduled_matches&id=2";

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    private PredictionActivity open() {
        PredictionActivity a = Robolectric.buildActivity(PredictionActivity.class).setup().get();
        AppHost.run(1500);
        return a;
    }

    /**
     * Measures and lays out the list at 320 by 2000 pixels, so the adapter's rows exist as
     * children for getChildAt and for text reads.
     */
    private RecyclerView list(PredictionActivity a) {
        RecyclerView rv = a.findViewById(R.id.matchesListView);
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 2000);
        return rv;
    }

    @Test
    public void listsMatchesWithoutTelegramRows() {
        RecyclerView rv = list(open());
        // Exactly two items and no TELEGRAM text, so only match rows are listed.
        assertEquals(2, rv.getAdapter().getItemCount());
        String texts = AppHost.texts(rv);
        assertFalse(texts.contains("TELEGRAM"));
        for (String s : new String[]{"3rd ODI", "India", "Australia", "Australia tour of India 2026", "Wankhede Stadium, Mumbai", "1st T20I", "Eden Park, Auckland"}) {
            assertTrue(s, texts.contains(s + "\n"));
        }
        TextView date = rv.getChildAt(0).findViewById(R.id.match_date);
        // Runs of spaces are collapsed before comparing, so only the words and their order are
        // checked.
        assertEquals("14 Oct 2026 - 01:30 PM", date.getText().toString().replaceAll(" +", " "));
    }

    @Test
    public void tappedRowOpensItsDetail() {
        PredictionActivity a = open();
        list(a).getChildAt(1).performClick();
        AppHost.run(800);
        // The started intent is read only after AppHost.run(800) following the click.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("New Zealand vs Sri Lanka", intent.getStringExtra("title"));
        assertEquals("Eden Park, Auckland", ((Datum) intent.getSerializableExtra("data")).getLocation());
        // The detail screen is built from that same intent, so its title extra and its
        // Serializable Datum decide what is shown.
        AllMatchDetailActivity d = Robolectric.buildActivity(AllMatchDetailActivity.class, intent).setup().get();
        String texts = AppHost.texts(d.getWindow().getDecorView());
        for (String s : new String[]{"New Zealand vs Sri Lanka", "1st T20I", "15/12/2026 07:30 PM", "New Zealand", "Sri Lanka", "Sri Lanka tour of New Zealand 2026", "Eden Park, Auckland"}) {
            assertTrue(s, texts.contains(s + "\n"));
        }
        d.findViewById(R.id.ivback).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void noMatchFoundOnEmptyBodyUnsuccessOrFailureThenSwipeReloads() throws Exception {
        // Each of three failures ends in one "No Match Found" row: {} served under another path,
        // success 0 with an empty data array, and a refresh made while offline.
        AppHost.serve("match-feed.example/other", "{}");
        assertEquals("No Match Found\n", AppHost.texts(list(open())));
        AppHost.serve(FEED, "{\"success\":0,\"data\":[]}");
        assertEquals("No Match Found\n", AppHost.texts(list(open())));
        // AppHost.start is called again, as in setUp, before the next case is opened.
        AppHost.start();
        PredictionActivity a = open();
        AppHost.offline();
        swipeDown(a.findViewById(R.id.swipeToRefresh));
        AppHost.run(1500);
        assertEquals("No Match Found\n", AppHost.texts(list(a)));
        AppHost.start();
        swipeDown(a.findViewById(R.id.swipeToRefresh));
        AppHost.run(1500);
        // After a good reload, the spinner is off and both matches are back.
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.swipeToRefresh)).isRefreshing());
        assertEquals(2, list(a).getAdapter().getItemCount());
    }

    /**
     * Runs the refresh listener directly, read from SwipeRefreshLayout's private mListener field,
     * after setRefreshing(true) as a real pull would. getDeclaredField throws NoSuchFieldException
     * if the library has no field by that name.
     */
    private static void swipeDown(SwipeRefreshLayout v) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        v.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
    }
}
