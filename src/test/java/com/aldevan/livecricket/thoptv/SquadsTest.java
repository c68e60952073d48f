/*
 * Robolectric tests for SquadsActivity. squads() builds its intent from the bundled 30001
 * commentary file decoded into MatchDetail, with position 1, as the Info tab's second team panel
 * would. Each squad tab is read through the TabPagerAdapter's fragments. A tab's players are the
 * joined text of its rows, and message returns the error text only while it is visible.
 * AppHost.serve and offline, called before squads(), decide what each team's fetch returns.
 */
package com.aldevan.livecricket.thoptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldevan.livecricket.thoptv.activities.SquadsActivity;
import com.aldevan.livecricket.thoptv.adapter.TabPagerAdapter;
import com.aldevan.livecricket.thoptv.models.matchDetail.MatchDetail;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SquadsTest {
    private static final String WRONG = "Something went wrong! \nPlease try after some time";

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    // as AllAboutFragment starts it for the second team of 30001
    private static SquadsActivity squads() throws Exception {
        // A relative path, so it resolves against the directory the tests run in.
        String json = new String(Files.readAllBytes(Paths.get(
                "stubs/feed/data/mapps.cricbuzz.com/cbzandroid/3.0/match/30001/commentary.json")), StandardCharsets.UTF_8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquadsActivity.class)
                .putExtra("matchDetails", new Gson().toJson(new Gson().fromJson(json, MatchDetail.class)))
                .putExtra("position", 1);
        SquadsActivity activity = Robolectric.buildActivity(SquadsActivity.class, intent).setup().get();
        AppHost.run(1500);
        return activity;
    }

    private static View team(SquadsActivity activity, int position) {
        // Reads the adapter's fragment without selecting its page, so this relies on both teams'
        // fragments having views after the wait in squads().
        return ((TabPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter()).getItem(position).requireView();
    }

    private static String players(View team) {
        StringBuilder s = new StringBuilder();
        for (View row : AppHost.rows(team.findViewById(R.id.rvSquad))) s.append(AppHost.texts(row));
        return s.toString();
    }

    private static String message(View team) {
        TextView message = team.findViewById(R.id.tvMessage);
        // Returns an empty string while the message is hidden, so a tab without an error compares
        // equal to "".
        return message.getVisibility() == View.VISIBLE ? message.getText().toString() : "";
    }

    @Test
    public void tabPerTeamTappedOneShownEachListingPlayers() throws Exception {
        SquadsActivity activity = squads();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("India Australia", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        // position 1 from the intent makes the second tab and page current at start.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Rohit Sharma\nBatsman\nVirat Kohli\nBatsman\nKL Rahul\nWK-Batsman\n"
                + "Ravindra Jadeja\nBowling Allrounder\nJasprit Bumrah\nBowler\n", players(team(activity, 0)));
        assertEquals("Travis Head\nBatsman\nSteven Smith\nBatsman\nAlex Carey\nWK-Batsman\n"
                + "Glenn Maxwell\nBatting Allrounder\nMitchell Starc\nBowler\n", players(team(activity, 1)));

        // rotation: the system makes the squad fragments anew
        SquadsActivity again = Robolectric.buildActivity(SquadsActivity.class, activity.getIntent()).setup().recreate().get();
        AppHost.run(1500);
        assertTrue(AppHost.texts(again.getWindow().getDecorView()).contains("Travis Head\nBatsman\n"));
    }

    @Test
    public void emptySquadAndFailure() throws Exception {
        // An empty array for the squad with id 4, Australia at position 1, makes that tab show "No
        // data found!".
        AppHost.serve("mapps.cricbuzz.com/cbzios/series/3001/squads/4.json", "[]");
        SquadsActivity empty = squads();
        assertEquals("No data found!", message(team(empty, 1)));
        // the first team's squad answers 404
        assertEquals(WRONG, message(team(empty, 0)));

        // Offline, both tabs fail with the same text.
        AppHost.offline();
        SquadsActivity failed = squads();
        assertEquals(WRONG, message(team(failed, 0)));
        assertEquals(WRONG, message(team(failed, 1)));
    }
}
