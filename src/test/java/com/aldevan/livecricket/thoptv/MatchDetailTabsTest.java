/*
 * Robolectric tests for the match detail screen. Each test builds a CricketDetailActivity from an
 * intent carrying the extras the score list sends, waits through AppHost, and reads text and
 * visibility straight from the views of the Live, Scorecard and Info tab fragments. setUp calls
 * AppHost.start before every test. Later calls such as serve and offline change what the following
 * fetches return, so their order within a test decides which case it checks.
 */
package com.aldevan.livecricket.thoptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldevan.livecricket.thoptv.activities.CricketDetailActivity;
import com.aldevan.livecricket.thoptv.activities.HomeActivity;
import com.aldevan.livecricket.thoptv.activities.SquadsActivity;
import com.aldevan.livecricket.thoptv.adapter.TabPagerAdapter;
import com.aldevan.livecricket.thoptv.fragments.AllAboutFragment;
import com.aldevan.livecricket.thoptv.fragments.LiveFragment;
import com.aldevan.livecricket.thoptv.fragments.ScorecardFragment;
import com.aldevan.livecricket.thoptv.models.matchDetail.MatchDetail;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTabsTest {
    /**
     * Path prefix of the per-match feed. A match id and file name are appended to it, as in
     * 30001/commentary.json, when a test replaces one response with AppHost.serve.
     */
    private static final String MATCH = "mapps.cricbuzz.com/cbzandroid/3.0/match/";
    /**
     * Error text expected when a fetch fails; the space before the newline is part of it.
     */
    private static final String WRONG = "Something went wrong! \nPlease try after some time";

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    // as AllCricketMatchAdapter starts it
    private static CricketDetailActivity detail(String dataPath) {
        // Only dataPath changes between tests and picks the match; seriesId, title and subTitle
        // stay fixed, matching the first row checked in liveScoreRowOpensMatchDetailWithThreeTabs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CricketDetailActivity.class)
                .putExtra("dataPath", dataPath).putExtra("seriesId", "3001")
                .putExtra("title", "IND vs AUS").putExtra("subTitle", "3rd ODI");
        // setup() drives the activity through create, start and resume, and the wait that follows
        // gives the tab fragments time for their first load before callers read them.
        CricketDetailActivity activity = Robolectric.buildActivity(CricketDetailActivity.class, intent).setup().get();
        AppHost.run(1000);
        return activity;
    }

    /**
     * Returns the root view of the fragment at position. requireView throws IllegalStateException
     * if that fragment has no view yet, so the page is selected and the wait done first.
     */
    private static View tab(CricketDetailActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        AppHost.run(1000);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(position).requireView();
    }

    /**
     * Casts without a check, so id must name a TextView inside root; an id not found there gives a
     * NullPointerException on getText.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    /**
     * Joins the text of every row in list listId and ends each row with a '|', so assertInOrder
     * and regexes can check rows across the whole list at once.
     */
    private static String all(View root, int listId) {
        StringBuilder s = new StringBuilder();
        for (View row : AppHost.rows(root.findViewById(listId))) s.append(AppHost.texts(row)).append("|");
        return s.toString();
    }

    /**
     * Each part must occur after the end of the previous match, so parts go in display order and
     * gaps between them are allowed. With all "ab|cd|" and parts "ab", "cd", the first is found at
     * 0 and at becomes 2; "cd" is then found at 3.
     */
    private static void assertInOrder(String all, String... parts) {
        int at = 0;
        for (String part : parts) {
            int next = all.indexOf(part, at);
            // The failure message holds the search offset and the whole text, so a miss shows
            // where matching stopped.
            assertTrue(part + " after " + at + " in\n" + all, next >= 0);
            at = next + part.length();
        }
    }

    /**
     * Returns the resource id the event icon was created from, or 0 when the icon is not visible,
     * so rows without an event compare against 0.
     */
    private static int icon(View row) {
        ImageView event = row.findViewById(R.id.ivEvent);
        return event.getVisibility() == View.VISIBLE ? shadowOf(event.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void liveScoreRowOpensMatchDetailWithThreeTabs() {
        // Opens the score list from the navigation drawer by running the menu action for the score
        // item, as a tap on it would.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.score, 0);
        AppHost.run(1500);
        List<View> rows = AppHost.rows(home.findViewById(R.id.matchesListView));
        rows.get(0).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next call sees only later
        // starts.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CricketDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("30001 3001 IND vs AUS 3rd ODI", extras(intent));

        // The second row starts nothing on the click itself; its intent only appears after
        // AppHost.run(800).
        rows.get(1).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        AppHost.run(800);
        assertEquals("30002 3002 PAK vs BAN 1st Test", extras(shadowOf(home).getNextStartedActivity()));

        // The detail screen is built from the intent the first row started, exactly as the list
        // would launch it.
        CricketDetailActivity detail = Robolectric.buildActivity(CricketDetailActivity.class, intent).setup().get();
        AppHost.run(1000);
        assertEquals("IND vs AUS", text(detail.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("3rd ODI", text(detail.getWindow().getDecorView(), R.id.tvSubTitle));
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Live Scorecard Info", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        TabPagerAdapter adapter = (TabPagerAdapter) ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter();
        assertTrue(adapter.getItem(0) instanceof LiveFragment);
        assertTrue(adapter.getItem(1) instanceof ScorecardFragment);
        assertTrue(adapter.getItem(2) instanceof AllAboutFragment);
        // The Live tab's view can be read without selecting it, because page 0 is current after
        // setup.
        assertEquals("India need 43 runs in 52 balls", text(adapter.getItem(0).requireView(), R.id.tvStatus));
    }

    private static String extras(Intent intent) {
        return intent.getStringExtra("dataPath") + " " + intent.getStringExtra("seriesId") + " "
                + intent.getStringExtra("title") + " " + intent.getStringExtra("subTitle");
    }

    @Test
    public void liveTabShowsScoreTablesCommentaryAndOverSummary() {
        // Page 0 of match 30001, a chase in progress, so the required-rate block llReq is visible.
        View live = tab(detail("30001"), 0);
        assertEquals("India need 43 runs in 52 balls", text(live, R.id.tvStatus));
        assertEquals("IND 245/4 (41.2) CRR 5.93 RRR 4.96", text(live, R.id.tvBatTeam) + " " + text(live, R.id.tvBatScore) + " "
                + text(live, R.id.tvBatOver) + " CRR " + text(live, R.id.tvCrr) + " RRR " + text(live, R.id.tvReq));
        assertEquals(View.VISIBLE, shown(live, R.id.llReq));
        List<View> rows = AppHost.rows(live.findViewById(R.id.rvComments));
        // Rows 0 to 5 are the partnership and score tables, and row 9 is an over summary. Rows 7,
        // 8 and 10 to 13 are ball commentary; row 6 is not checked.
        assertEquals(14, rows.size());
        assertEquals("P'SHIP\n54(41)\nO'LEFT\n8.4\n", AppHost.texts(rows.get(0)));
        assertEquals("Batsman\nR\nB\n4s\n6s\n", AppHost.texts(rows.get(1)));
        assertEquals("Virat Kohli\n78\n71\n7\n2\n", AppHost.texts(rows.get(2)));
        assertEquals("KL Rahul\n31\n26\n2\n1\n", AppHost.texts(rows.get(3)));
        assertEquals("Bowler\nO\nM\nR\nW\n", AppHost.texts(rows.get(4)));
        assertEquals("Mitchell Starc\n8.2\n0\n55\n2\n", AppHost.texts(rows.get(5)));
        assertEquals("Starc to Kohli, FOUR, full and wide, Kohli leans into the drive and beats the man at cover",
                text(rows.get(7), R.id.tvComments1));
        assertEquals("41.2", text(rows.get(7), R.id.tvBallNo));
        assertEquals("Starc to Rahul, 1 run, tucked off the pads to square leg", text(rows.get(8), R.id.tvComments1));
        assertEquals("OVER 41\n240-4\n1 6 0 4 1 1 (13 RUNS)\nKL Rahul\n30(25)\nVirat Kohli\n74(70)\nAdam Zampa\n9-0-48-1\n",
                AppHost.texts(rows.get(9)));
        // icons[i] is the icon expected on row at[i]: ic_shortcut_4 on row 7, none on rows 8 and
        // 10, then ic_shortcut_6, ic_shortcut_50 and ic_shortcut_w on rows 11 to 13.
        int[] icons = {R.drawable.ic_shortcut_4, 0, 0, R.drawable.ic_shortcut_6, R.drawable.ic_shortcut_50, R.drawable.ic_shortcut_w};
        int[] at = {7, 8, 10, 11, 12, 13};
        for (int i = 0; i < at.length; i++) assertEquals("row " + at[i], icons[i], icon(rows.get(at[i])));
    }

    @Test
    public void liveTabPreviewCompleteFailureAndReload() throws Exception {
        // 30002 has not started, so the Live tab shows a countdown. The regexes check only the
        // format, because the remaining time depends on the clock.
        View preview = tab(detail("30002"), 0);
        assertEquals(View.VISIBLE, shown(preview, R.id.llCounter));
        // Two or more hour digits, so a start more than 99 hours away still matches.
        assertTrue(text(preview, R.id.tvRemainingTime).matches("\\d{2,}h \\d{2}m"));
        assertTrue(text(preview, R.id.tvStarts).matches("Starts on \\w{3}, \\w{3} \\d{2} - \\d{2}:\\d{2} [AP]M"));

        // 30003 is finished, so the result and player-of-the-match blocks replace the live scores.
        View complete = tab(detail("30003"), 0);
        assertEquals(View.VISIBLE, shown(complete, R.id.llMatchWon));
        assertEquals(View.VISIBLE, shown(complete, R.id.llMom));
        assertEquals("Jos Buttler", text(complete, R.id.tvMom));
        assertEquals("ENG 182/4 (20) RSA 165/6 (20)", text(complete, R.id.tvTeam1) + " " + text(complete, R.id.tvTeam1Run)
                + " " + text(complete, R.id.tvTeam2) + " " + text(complete, R.id.tvTeam2Run));

        // From here on, fetches fail, so this new 30001 screen shows the error text instead of
        // content.
        AppHost.offline();
        View failed = tab(detail("30001"), 0);
        assertEquals(View.VISIBLE, shown(failed, R.id.tvMessage));
        assertEquals(WRONG, text(failed, R.id.tvMessage));
        // the 15 s reload brings the content back: a chase not yet begun shows its RRR
        AppHost.serve(MATCH + "30001/commentary.json", "{\"header\":{\"status\":\"Rain\",\"addnStatus\":\"\",\"mchState\":\"rain\"},\"commlines\":[],"
                + "\"team1\":{\"id\":\"2\",\"sName\":\"IND\"},\"team2\":{\"id\":\"4\"},\"miniscore\":{\"batteamid\":\"2\",\"batteamscore\":\"0/0\",\"overs\":\"0\",\"crr\":\"0\",\"rrr\":\"5.76\"}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        AppHost.run(1000);
        // The view object failed is checked again, so the reload must fill the fragment's existing
        // views rather than a new fragment's.
        assertEquals(View.VISIBLE, shown(failed, R.id.llContent));
        assertEquals("Rain", text(failed, R.id.tvStatus));
        assertEquals(View.VISIBLE, shown(failed, R.id.llReq));
        assertEquals("5.76", text(failed, R.id.tvReq));

        // away on the Info tab and back: one reload every 15 s, as before
        ViewPager pager = detail("30009").findViewById(R.id.viewPager);
        // With smooth scroll off, each switch happens at once. Leaving for page 2 and returning to
        // 0 must not leave more than one reload timer running.
        pager.setCurrentItem(2, false);
        AppHost.run(500);
        pager.setCurrentItem(0, false);
        AppHost.run(500);
        // The counter starts after the switches, so only fetches made during the next 15 seconds
        // count; exactly one shows that a single timer remains.
        AtomicInteger fetches = AppHost.count("/30009/commentary.json");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        AppHost.run(1000);
        assertEquals(1, fetches.get());
    }

    @Test
    public void scorecardTabListsInningsLatestFirstWithPlayerNames() {
        // Innings come latest first: India's block is listed before Australia's. Within each block
        // the order is header, batting table, extras, total, next batsmen, bowling, then fall of
        // wickets.
        String all = all(tab(detail("30001"), 1), R.id.rvScoreCard);
        assertInOrder(all, "India Innings\n245 - 4 (41.2)\n", "Batsman\nR\nB\n4s\n6s\nSR\n",
                "Rohit Sharma\n41\n44\n5\n1\n93.18\nc Carey b Starc\n", "KL Rahul\n31\n26\n2\n1\n119.23\nbatting\n",
                "Extras\nb 0, lb 2, w 4, nb 1, p 0\n7\n", "245-4 (41.2)\nCRR 5.93\n",
                "Next Batsman\nHardik Pandya, Ravindra Jadeja, Kuldeep Yadav, Jasprit Bumrah, Mohammed Siraj\n",
                "Bowler\nO\nM\nR\nW\nER\n", "Mitchell Starc\n8.2\n0\n55\n2\n6.60\n", "Adam Zampa\n9\n0\n48\n1\n5.33\n",
                "Fall of Wickets\nScore\nOver\n", "Rohit Sharma\n58-1\n9.2\n", "Shreyas Iyer\n191-4\n34.3\n",
                "Australia Innings\n287 - 5 (50)\n", "Travis Head\n", "Cameron Green\n", "287-5 (50)\nCRR 5.74\n",
                "Jasprit Bumrah\n10\n1\n48\n2\n4.80\n", "Fall of Wickets", "Mitchell Marsh\n41-1\n8.4\n");
    }

    @Test
    public void scorecardNotStartedAndScorecardAndInfoFailure() throws Exception {
        // 30002 has no innings yet, so the not-started panel replaces the content.
        View noInnings = tab(detail("30002"), 1);
        assertEquals(View.VISIBLE, shown(noInnings, R.id.llMatchNotStarted));
        assertEquals(View.GONE, shown(noInnings, R.id.llContent));

        // An empty JSON object for 30001's scorecard is shown the same way as a match with no
        // innings.
        AppHost.serve(MATCH + "30001/scorecard.json", "{}");
        View noHeader = tab(detail("30001"), 1);
        assertEquals(View.VISIBLE, shown(noHeader, R.id.llMatchNotStarted));
        assertEquals(View.GONE, shown(noHeader, R.id.llContent));

        // Offline, one activity serves both tabs. The Scorecard tab reuses its not-started panel
        // with its own message, while the Info tab shows the shared error text.
        AppHost.offline();
        CricketDetailActivity offline = detail("30001");
        View failed = tab(offline, 1);
        assertEquals(View.VISIBLE, shown(failed, R.id.llMatchNotStarted));
        assertEquals("Scorecard not found", text(failed, R.id.tvMessage));
        View infoFailed = tab(offline, 2);
        assertEquals(View.VISIBLE, shown(infoFailed, R.id.tvMessage));
        assertEquals(WRONG, text(infoFailed, R.id.tvMessage));
    }

    @Test
    public void infoTabRowsTeamsAndSquadsLinks() {
        CricketDetailActivity detail = detail("30001");
        View info = tab(detail, 2);
        // Date and time are matched by format only, and each Info row ends with the '|' that all
        // adds.
        assertTrue(all(info, R.id.rvInfo), all(info, R.id.rvInfo).matches("Match\n3rd ODI\n\\|Series\nAustralia tour of India 2026\n\\|"
                + "Date\n\\w{3}, \\w{3} \\d{2}\n\\|Time\n\\d{2}:\\d{2} [AP]M\n\\|Toss\nAustralia-Batting\n\\|Venue\nWankhede Stadium,Mumbai\n\\|"));
        assertEquals("India Australia", text(info, R.id.tvTeam1) + " " + text(info, R.id.tvTeam2));
        int[] teams = {R.id.llTeam1, R.id.llTeam2};
        // Each team panel starts SquadsActivity with its index and the whole match as JSON.
        // Decoding that JSON with Gson checks that the series and both teams survive the round
        // trip.
        for (int position = 0; position < 2; position++) {
            info.findViewById(teams[position]).performClick();
            Intent intent = shadowOf(detail).getNextStartedActivity();
            assertEquals(SquadsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(position, intent.getIntExtra("position", -1));
            MatchDetail match = new Gson().fromJson(intent.getStringExtra("matchDetails"), MatchDetail.class);
            assertEquals("3001 2 India 4 Australia", match.getSrsid() + " " + match.getTeam1().getId() + " "
                    + match.getTeam1().getName() + " " + match.getTeam2().getId() + " " + match.getTeam2().getName());
        }

        // rotation on the Info tab: the system makes all three tabs' fragments anew
        ActivityController<CricketDetailActivity> controller = Robolectric.buildActivity(CricketDetailActivity.class, detail.getIntent()).setup();
        // The Info tab is made current before recreate, so restoring with page 2 selected is what
        // gets tested.
        tab(controller.get(), 2);
        // recreate replaces the activity with a new instance built from saved state;
        // controller.get() afterwards returns the new one.
        controller.recreate();
        AppHost.run(1000);
        // The whole window text of the recreated activity is searched, so the Venue row must come
        // from the recreated fragment.
        assertTrue(AppHost.texts(controller.get().getWindow().getDecorView()).contains("Venue\nWankhede Stadium,Mumbai\n"));
    }
}
