/*
 * Opens the score item of the home drawer and checks the match list built from what AppHost
 * serves. open builds HomeActivity, picks the score item and runs the looper for 1.5 s so the
 * fetch lands. matchNos reads the match number of each row. list builds a current-matches JSON
 * array in which each word is used as both match number and match state, so the row order shows
 * how states are sorted.
 */
package com.aldevan.livecricket.thoptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevan.livecricket.thoptv.activities.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {
    /**
     * The host and path under which AppHost.serve stores a body so that the current-matches fetch
     * finds it.
     */
    private static final String LIST = "mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    private RecyclerView open() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.score, 0);
        AppHost.run(1500);
        return home.findViewById(R.id.matchesListView);
    }

    private static List<String> matchNos(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (View row : AppHost.rows(rv)) out.add(((TextView) row.findViewById(R.id.live_match_no)).getText().toString());
        return out;
    }

    private static String list(String... states) {
        StringBuilder s = new StringBuilder("[");
        // A comma goes before every entry but the first, since length is 1 until the first entry
        // is appended; list("tea") gives one entry with mnum and mchState both set to tea.
        for (String st : states) {
            s.append(s.length() > 1 ? "," : "").append("{\"srs\":\"S\",\"header\":{\"mnum\":\"").append(st)
                    .append("\",\"mchState\":\"").append(st).append("\"},\"team1\":{\"id\":\"1\"},\"team2\":{\"id\":\"2\"}}");
        }
        return s.append("]").toString();
    }

    @Test
    public void scoreItemListsCurrentMatchesLiveThenPreviewThenRest() {
        // The default data holds three matches, expected in the order live, then preview, then
        // finished.
        List<View> rows = AppHost.rows(open());
        assertEquals(3, rows.size());
        String[][] expected = {
                {"AUSTRALIA TOUR OF INDIA 2026", "3rd ODI", "India need 43 runs in 52 balls", "Mumbai"},
                {"BANGLADESH TOUR OF PAKISTAN 2029-30", "1st Test", "Match starts at Jan 01, 05:00 GMT", "Karachi"},
                {"SOUTH AFRICA TOUR OF ENGLAND 2026", "2nd T20I", "England won by 17 runs", "Birmingham"}};
        int[] ids = {R.id.live_series_name, R.id.live_match_no, R.id.live_result_text, R.id.live_city_name};
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < ids.length; c++) {
                assertEquals(expected[r][c], ((TextView) rows.get(r).findViewById(ids[c])).getText().toString());
            }
        }
        // first team batting, none yet (preview), second team batting
        String[] scores = {"245/4 (41.2) 287/5 (50)", "", "182/4 (20) 165/6 (20)"};
        // Only visible score views are joined, so a preview row with all four views hidden gives
        // an empty string.
        int[] scoreIds = {R.id.team1_score, R.id.team1_overs, R.id.team2_score, R.id.team2_overs};
        for (int r = 0; r < 3; r++) {
            StringBuilder shown = new StringBuilder();
            for (int id : scoreIds) {
                TextView score = rows.get(r).findViewById(id);
                if (score.getVisibility() == View.VISIBLE) shown.append(shown.length() > 0 ? " " : "").append(score.getText());
            }
            assertEquals(scores[r], shown.toString());
        }

        // rotation: the system makes the shown fragment anew
        controller.recreate();
        // After recreate the drawer's checked item is Guide again, so the screen goes back to the
        // guide rather than the score list.
        AppHost.run(500);
        assertEquals(R.id.guide, ((NavigationView) controller.get().findViewById(R.id.navigationView)).getCheckedItem().getItemId());
    }

    @Test
    public void orderRefreshReloadAndFailure() throws Exception {
        AppHost.serve(LIST, list("complete", "preview", "tea", "abandon", "inprogress"));
        RecyclerView rv = open();
        // Served as complete, preview, tea, abandon, inprogress, the rows come back as tea,
        // inprogress, preview, complete, abandon: the in-progress states first in feed order, then
        // preview, then complete, then abandon.
        assertEquals(Arrays.asList("tea", "inprogress", "preview", "complete", "abandon"), matchNos(rv));

        // the refresh lands well before the 10 s reload is due
        AppHost.serve(LIST, list("preview"));
        View refresh = ((Toolbar) home.findViewById(R.id.toolBar)).getMenu().findItem(R.id.action_refresh).getActionView();
        // The refresh action fetches again at once; 400 ms of real looper time is enough to show
        // the one-match list.
        refresh.performClick();
        AppHost.run(400);
        assertEquals(Arrays.asList("preview"), matchNos(rv));

        AppHost.serve(LIST, list("complete"));
        // Advancing the clock by 10 s fires the timed reload, and the real-time run then lets its
        // answer arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppHost.run(1000);
        assertEquals(Arrays.asList("complete"), matchNos(rv));

        // an error answer, then failing reloads, and the reload still goes on
        AppHost.serve("none", "");
        // With only a file named none being served, the list fetch gets a 404 and the screen shows
        // its no-content view.
        refresh.performClick();
        AppHost.run(500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.noContentFound).getVisibility());
        // Offline makes the next reload fail outright; the reload after that, with data served
        // again, must still show tea.
        AppHost.offline();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppHost.run(1000);
        AppHost.serve(LIST, list("tea"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppHost.run(1000);
        assertEquals(Arrays.asList("tea"), matchNos(rv));
    }
}
