/*
 * Shows one match's details as three swipeable tabs, Live, Scorecard and Info, under a title and
 * subtitle taken from the launching intent. Each tab fragment is given the intent's "dataPath"
 * string in its arguments, and the TabLayout is linked to the ViewPager so the tabs follow the
 * pages.
 */
package com.aldevan.livecricket.thoptv.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.adapter.TabPagerAdapter;
import com.aldevan.livecricket.thoptv.fragments.AllAboutFragment;
import com.aldevan.livecricket.thoptv.fragments.LiveFragment;
import com.aldevan.livecricket.thoptv.fragments.ScorecardFragment;
import com.google.android.material.tabs.TabLayout;

public class CricketDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_detail);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvSubTitle = findViewById(R.id.tvSubTitle);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvSubTitle.setText(getIntent().getStringExtra("subTitle"));
        findViewById(R.id.ivback).setOnClickListener(view -> onBackPressed());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(withDataPath(new LiveFragment(this)), "Live");
        adapter.addFragment(withDataPath(new ScorecardFragment(this)), "Scorecard");
        adapter.addFragment(withDataPath(new AllAboutFragment(this)), "Info");

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Gives each fragment its own new Bundle, so the three tabs share no arguments object. It
     * returns the same fragment so the call can sit inside addFragment. A missing "dataPath" extra
     * is stored as null.
     */
    private Fragment withDataPath(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("dataPath", getIntent().getStringExtra("dataPath"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
