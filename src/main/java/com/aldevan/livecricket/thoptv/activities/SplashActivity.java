/*
 * Startup screen that initializes the Google Mobile Ads and Audience Network SDKs, prepares
 * AdManager's interstitials, blinks the title, and then gates entry on connectivity. Checkinternet
 * passes only if the mobile or Wi-Fi network reports CONNECTED. launchActivity then opens
 * HomeActivity after two seconds and finishes. Otherwise a non-cancelable alert's Try Again button
 * runs the check again, repeating until a connection is found.
 */
package com.aldevan.livecricket.thoptv.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.utils.AdManager;

public class SplashActivity extends AppCompatActivity {

    private TextView ale_tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_splace );
        // The completion listener is empty, so nothing waits for initialization before continuing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AudienceNetworkAds.initialize(getApplicationContext());

        AdSettings.addTestDevice("");


        // AdManager receives the application context, not this activity.
        AdManager.initInter( getApplicationContext() );
        AdManager.initGInter( getApplicationContext() );
        AdManager.loadGInterstitial();

        ale_tvTitle = findViewById( R.id.ale_tvTitle );
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ale_tvTitle.startAnimation(myFadeInAnimation);


        Checkinternet();

    }

    public void Checkinternet() {

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either network type may be missing on the device, e.g. no mobile radio on a Wi-Fi-only tablet
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Either network being connected is enough; e.g. mobile null and Wi-Fi connected gives
        // true.
        boolean connected = ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
        if (connected) {
            launchActivity();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder( SplashActivity.this ).create();
            alertDialog.setTitle( "Alert" );
            alertDialog.setCancelable( false );
            alertDialog.setMessage( "Please Check Your Internet Connection" );
            // Each retry dismisses this dialog and, if still offline, builds a new one.
            alertDialog.setButton( AlertDialog.BUTTON_NEUTRAL, "Try Again", (dialog, which) -> {
                dialog.dismiss();
                Checkinternet();

            } );
            alertDialog.show();

        }
    }
    public void launchActivity() {
        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // the activity start runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                // finish removes the splash from the back stack, so back from HomeActivity does
                // not return here.
                finish();
            }
        },2000);
    }

}
