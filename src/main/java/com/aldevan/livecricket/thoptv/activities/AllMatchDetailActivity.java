/*
 * Shows one match from the match list. The Datum passed in the launching intent fills the series,
 * date, team, status and location text views, and Picasso loads both team flag images. The back
 * arrow closes the screen the same way the system back button does.
 */
package com.aldevan.livecricket.thoptv.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.models.matchlist.Datum;
import com.squareup.picasso.Picasso;

public class AllMatchDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_match_detail);
        findViewById(R.id.ivback).setOnClickListener(view -> onBackPressed());

        // The caller must put a Serializable Datum under "data" and the header text under "title".
        // A missing Datum is null here, and the getter calls below then throw.
        Datum datum = (Datum) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.match_series_name)).setText(datum.getMatchTitle());
        ((TextView) findViewById(R.id.match_date)).setText(datum.getMatchDate());
        ((TextView) findViewById(R.id.team1_name)).setText(datum.getTeam1Name());
        ((TextView) findViewById(R.id.team2_name)).setText(datum.getTeam2Name());
        ((TextView) findViewById(R.id.match_status)).setText(datum.getSeriesName());
        ((TextView) findViewById(R.id.match_location)).setText(datum.getLocation());
        // If a flag fails to load, Picasso shows the launcher icon in its place.
        Picasso.get().load(datum.getTeam1Flag()).error(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.team1_img));
        Picasso.get().load(datum.getTeam2Flag()).error(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.team2_img));
    }
}
