/*
 * Shows the squads of a match's two teams as two tabs, each named after its team. The match
 * arrives as a JSON string under "matchDetails", and Gson parses it into a MatchDetail. Each tab
 * is a SquadFragment given the series id and its team's id. After the tabs are linked, the pager
 * opens on the tab given by "position", or tab 0 (team 1) when that extra is absent.
 */
package com.aldevan.livecricket.thoptv.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.adapter.TabPagerAdapter;
import com.aldevan.livecricket.thoptv.fragments.SquadFragment;
import com.aldevan.livecricket.thoptv.models.matchDetail.MatchDetail;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

public class SquadsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squads);
        findViewById(R.id.ivback).setOnClickListener(view -> onBackPressed());

        // Gson's fromJson returns null for a null string, so if the "matchDetails" extra is
        // missing, the team lookups below throw.
        MatchDetail matchDetail = new Gson().fromJson(getIntent().getStringExtra("matchDetails"), MatchDetail.class);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(squad(matchDetail.getSrsid(), matchDetail.getTeam1().getId()), matchDetail.getTeam1().getName());
        adapter.addFragment(squad(matchDetail.getSrsid(), matchDetail.getTeam2().getId()), matchDetail.getTeam2().getName());

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /**
     * Builds one fragment with a fresh Bundle holding only the two ids it is given.
     */
    private SquadFragment squad(String seriesId, String teamId) {
        SquadFragment fragment = new SquadFragment(this);
        Bundle bundle = new Bundle();
        bundle.putString("seriesId", seriesId);
        bundle.putString("teamId", teamId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
