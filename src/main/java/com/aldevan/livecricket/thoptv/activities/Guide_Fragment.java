/*
 * A menu fragment of eleven cards, each opening Guide_Details_Activity with a fixed id from 0 to
 * 10 that picks the text shown there. Every card click shows one shared, non-cancelable progress
 * dialog and waits 1.5 seconds with a CountDownTimer. It then dismisses the dialog, starts the
 * detail activity, and calls an AdManager show method followed by its matching init method. Ids 0,
 * 2, 3, 6, 7 and 10 use showGInterstitial with initGInter, and ids 1, 4, 5, 8 and 9 use showInter
 * with initInter. A banner AdView loads one request per created view, and the back icon hands back
 * handling to the host activity.
 */
package com.aldevan.livecricket.thoptv.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.utils.AdManager;

public  class Guide_Fragment extends Fragment {
    ImageView ivback;
    AdView mAdView;
    private NativeAdLayout nativeAdLayout;
    /**
     * Each card's id equals its place in this list, from iv_allabout as 0 to iv_ipl as 10. These
     * ids match the cases in Guide_Details_Activity's switch.
     */
    CardView iv_allabout,iv_availability,iv_features,iv_wishlist,iv_play,iv_sports,iv_movies,iv_howtowatch,iv_gamepad,iv_cricket,iv_ipl;
    ProgressDialog dialog;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_guide,container,false);



        iv_allabout=view.findViewById(R.id.iv_allabout);
        iv_availability=view.findViewById(R.id.iv_availability);
        iv_features=view.findViewById(R.id.iv_features);
        iv_wishlist=view.findViewById(R.id.iv_wishlist);
        iv_play=view.findViewById(R.id.iv_play);
        iv_sports=view.findViewById(R.id.iv_sports);
        iv_movies=view.findViewById(R.id.iv_movies);
        iv_howtowatch=view.findViewById(R.id.iv_howtowatch);
        iv_gamepad=view.findViewById(R.id.iv_gamepad);
        iv_cricket=view.findViewById(R.id.iv_cricket);
        iv_ipl=view.findViewById(R.id.iv_ipl);
        ivback=view.findViewById(R.id.ivback);
        // All eleven listeners share this one dialog. Since it is not cancelable, the back key
        // can't close it, and only each timer's onFinish dismisses it.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);



        mAdView=view.findViewById(R.id.adView);

        // A new banner request goes out each time onCreateView runs, for example when the
        // fragment's view is recreated.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        iv_allabout.setOnClickListener(v -> {
            dialog.show();
            // The timer runs for 1500 ms with ticks every 1000 ms. onTick is empty, so only the
            // delay matters, and onFinish runs about 1.5 seconds after the click.
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    // The dialog is dismissed before startActivity, so it does not stay over the
                    // fragment once the detail screen opens.
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                    intent.putExtra("id",0);
                    startActivity(intent);
                    // The interstitial calls come after startActivity. Each click pairs one show
                    // call with one init call on the same path.
                    AdManager.showGInterstitial();
                    // getContext() is read when the timer ends, not at click time, and it returns
                    // null once the fragment has detached.
                    AdManager.initGInter(getContext());
                }
            }.start();


        });
        // Id 1 takes the showInter and initInter path, unlike id 0.
        iv_availability.setOnClickListener(v -> {
            dialog.show();
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                    intent.putExtra("id",1);
                    startActivity(intent);
                    AdManager.showInter();
                    AdManager.initInter(getContext());
                }
            }.start();


        });
        // Id 2 and id 3 below both use the showGInterstitial path.
        iv_features.setOnClickListener(v -> {
            dialog.show();
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                    intent.putExtra("id",2);
                    startActivity(intent);

                    AdManager.showGInterstitial();
                    AdManager.initGInter(getContext());
                }
            }.start();


        });
        iv_wishlist.setOnClickListener(v -> {
            dialog.show();
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                    intent.putExtra("id",3);
                    startActivity(intent);

                    AdManager.showGInterstitial();
                    AdManager.initGInter(getContext());
                }
            }.start();

        });
        // Id 4 and id 5 below both use the showInter path.
        iv_play.setOnClickListener(v -> {
            dialog.show();
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                        intent.putExtra("id",4);
                        startActivity(intent);
                        AdManager.showInter();
                            AdManager.initInter(getContext());
                }
            }.start();

        });
        iv_sports.setOnClickListener(v -> {
            dialog.show();
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                    intent.putExtra("id",5);
                    startActivity(intent);
                    AdManager.showInter();
                    AdManager.initInter(getContext());
                }
            }.start();

        });
        // Id 6 and id 7 below both use the showGInterstitial path.
        iv_movies.setOnClickListener(v -> {

            dialog.show();
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                    intent.putExtra("id",6);
                    startActivity(intent);
                    AdManager.showGInterstitial();
                    AdManager.initGInter(getContext());
                }
            }.start();

        });
        iv_howtowatch.setOnClickListener(v -> {
            dialog.show();
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                    intent.putExtra("id",7);
                    startActivity(intent);
                    AdManager.showGInterstitial();
                    AdManager.initGInter(getContext());
                }
            }.start();
        });
        // Id 8 and id 9 below both use the showInter path.
        iv_gamepad.setOnClickListener(v -> {
            dialog.show();
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                    intent.putExtra("id",8);
                    startActivity(intent);
                    AdManager.showInter();
                    AdManager.initInter(getContext());
                }
            }.start();
        });
        iv_cricket.setOnClickListener(v -> {
            dialog.show();
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                    intent.putExtra("id",9);
                    startActivity(intent);
                    AdManager.showInter();
                    AdManager.initInter(getContext());
                }
            }.start();
        });
        // Id 10 is the last case handled by the detail switch, and it uses the showGInterstitial
        // path.
        iv_ipl.setOnClickListener(v -> {
            dialog.show();
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long l) {

                }



                @Override
                public void onFinish() {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(),Guide_Details_Activity.class);
                    intent.putExtra("id",10);
                    startActivity(intent);
                    AdManager.showGInterstitial();
                    AdManager.initGInter(getContext());
                }
            }.start();
        });

        // The fragment does not pop itself. The host activity's onBackPressed decides what back
        // does.
        ivback.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        return view;
    }
}
