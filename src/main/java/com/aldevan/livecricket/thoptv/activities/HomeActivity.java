/*
 * Runs the app's main screen: a navigation drawer whose items either swap a fragment into the
 * frame layout, open another activity after a 1.5-second progress dialog followed by AdManager
 * interstitial calls, or fire share, rate and privacy-policy intents. onCreate wires things in
 * order: layout and toolbar, a first-run privacy dialog, the drawer toggle, the initial
 * Guide_Fragment, the item listener, then the usage counter. The timer field links the delayed
 * launches to onDestroy, which cancels the pending one. The "livescore_preferences" store is the
 * same file PredictionActivity opens, and AppJustOpened is a static flag set on every onCreate.
 */
package com.aldevan.livecricket.thoptv.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.fragments.LiveScoreFragment;
import com.aldevan.livecricket.thoptv.utils.AdManager;
import com.aldevan.livecricket.thoptv.utils.PrefManager;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    DrawerLayout drawerLayout;
    Toolbar toolBar;
    NavigationView navigationView;
    /**
     * Public, and opened only in onCreate, so it is null before that runs.
     */
    public SharedPreferences scoreSharedPreferences;
    /**
     * Static, so it outlives any single instance; this class only ever sets it to true.
     */
    public static boolean AppJustOpened;
    /**
     * One dialog shared by both delayed-launch menu items; it is non-cancelable, so the user waits
     * out the countdown.
     */
    ProgressDialog dialog;
    /**
     * Holds only the most recently started countdown; starting another overwrites the reference,
     * so onDestroy can cancel just that one.
     */
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_tab);


        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);

        toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);

        dialog = new ProgressDialog(this);
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);

        toolBar.setNavigationOnClickListener(view -> drawerLayout.openDrawer(navigationView));


        // A stored privacy value of 0 means not yet accepted; once the accept area stores 1, later
        // launches skip the whole dialog.
        if(PrefManager.getPrivacy(getApplicationContext())==0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.privacy_policy, null);
            builder.setView(dialogView);
            WebView webview = dialogView.findViewById(R.id.webview);
            webview.getSettings().setJavaScriptEnabled(true);

            webview.loadUrl("https://privacy-policy.example/");
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // Applied after show and still effective: back presses and outside touches cannot
            // close it, so the accept area is the only way out.
            alertDialog.setCancelable(false);
            final RelativeLayout lout_accept = dialogView.findViewById(R.id.lout_accept);
            CheckBox chk_policy = dialogView.findViewById(R.id.chk_policy);
            chk_policy.setChecked(false);
            chk_policy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The accept area gets its click listener only once the box is checked;
                    // unchecking disables it and swaps the background, and a re-check attaches a
                    // fresh listener.
                    if (isChecked) {
                        lout_accept.setEnabled(true);
                        lout_accept.setClickable(true);
                        lout_accept.setBackground(getResources().getDrawable(R.drawable.rounded_privacy_layout));
                        lout_accept.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PrefManager.setPrivacy(getApplicationContext(),1);
                                alertDialog.dismiss();

                            }
                        });
                    } else {
                        lout_accept.setEnabled(false);
                        lout_accept.setClickable(false);
                        lout_accept.setBackground(getResources().getDrawable(R.drawable.rounded_privacy_layout1));
                    }
                }
            });


        }


        // Raises the drawer above the content in z-order so it receives touches while open.
        navigationView.bringToFront();
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolBar, R.string.open_navigation_drawer, R.string.close_navigation_drawer);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        // Set after syncState, which installs the toggle's own indicator, so this icon replaces
        // it.
        toolBar.setNavigationIcon(R.drawable.menu);


        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Guide is the default page; the matching drawer item is checked next so the menu shows it
        // as selected.
        fragmentTransaction.replace(R.id.frameLayout, new Guide_Fragment());
        fragmentTransaction.commit();
        navigationView.setCheckedItem(R.id.guide);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            public boolean onNavigationItemSelected(MenuItem menuItem) {

                FragmentTransaction fragmentTransaction;

                switch (menuItem.getItemId()) {

                    case R.id.predictions:

                        dialog.show();
                        // With a 1500 ms total and a 1000 ms interval, onTick fires at about 0 and
                        // 1000 ms and does nothing; onFinish at 1500 ms closes the dialog, starts
                        // PredictionActivity, then calls the AdManager interstitial methods.
                        timer = new CountDownTimer(1500, 1000) {

                            public void onTick(long millisUntilFinished) {
                                        }

                            public void onFinish() {
                                dialog.dismiss();

                                startActivity(new Intent(getApplicationContext(), PredictionActivity.class));
                                AdManager.showGInterstitial();
                                AdManager.initGInter( HomeActivity.this );
                            }
                        }.start();
                        break;


                    case R.id.score:
                        fragmentTransaction = fragmentManager.beginTransaction();

                        // The fragment receives this activity in its constructor rather than
                        // through arguments.
                        fragmentTransaction.replace(R.id.frameLayout, new LiveScoreFragment(HomeActivity.this));

                        fragmentTransaction.commit();


                        break;

                    case R.id.highlight:

                        dialog.show();
                        // Same 1.5-second pattern as predictions, but it opens Highlight_Actvity
                        // and uses AdManager.showInter and initInter.
                        timer = new CountDownTimer(1500, 1000) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                dialog.dismiss();

                                startActivity(new Intent(HomeActivity.this, Highlight_Actvity.class));
                                AdManager.showInter();
                                AdManager.initInter( HomeActivity.this );
                            }
                        }.start();
                        break;

                    case R.id.guide:

                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frameLayout, new Guide_Fragment());
                        fragmentTransaction.commit();

                        break;

                    case R.id.share:
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        String shareSub = "Download My11 Fantasy Team Prediction";
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                        // The store link is built from getPackageName, so it follows whatever
                        // application id the build uses.
                        String shareBody = "Hey download this " + getResources().getString(R.string.app_name) + " App. \n \n https://play.google.com/store/apps/details?id=" + getPackageName();
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // A chooser lets the user pick the target app; the subject and body travel
                        // as extras.
                        startActivity(Intent.createChooser(shareIntent, "Share link"));
                        break;

                    case R.id.rate:
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                        rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));

                        startActivity(rateIntent);
                        break;

                    case R.id.privacy_policy:

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
                        startActivity(intent);

                        break;

                }
                // Runs after every item, including ids no case matches; returning true marks the
                // tapped item as selected.
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;

            }
        });


        scoreSharedPreferences = getSharedPreferences("livescore_preferences", MODE_PRIVATE);
        AppJustOpened = true;

        // The launch counter only advances while "ratee_us" is "yes", which is also the default
        // when the key is absent; e.g. a stored 4 becomes 5. apply writes asynchronously.
        if (scoreSharedPreferences.getString("ratee_us", "yes").equals("yes")) {
            int check = scoreSharedPreferences.getInt("app_used", 0);
            scoreSharedPreferences.edit().putInt("app_used", check + 1).apply();
        }


    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer shut does it ask to exit.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // set dialog message
            alertDialogBuilder.setTitle("Really Exit?");
            alertDialogBuilder.setMessage("Are you sure you want to exit?");

            // Yes calls finishAffinity, which finishes this activity and any below it in the task
            // with the same affinity.
            alertDialogBuilder.setPositiveButton("Yes",
                    (arg0, arg1) ->
                            finishAffinity());

            alertDialogBuilder.setNegativeButton("No", (dialog, which) ->
                    dialog.cancel());

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from starting an activity after this one is gone;
        // timer is null if no delayed item was ever tapped.
        if (timer != null)
            timer.cancel();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
