/*
 * Lists match highlights in two parts: a looping, auto-scrolling pager of featured videos on top,
 * and a two-column grid of all highlights below. Both are filled from HighlightData lists. Tapping
 * an item starts PlayHighlightActivity with the video id as "URL", the title, and the description
 * as "duration". Pager taps open the video at once. Grid taps at odd positions first show a
 * 1.5-second dialog and then an AdManager interstitial, while even positions open at once. Before
 * each grid launch the list is fetched again and stored in HighlightData's static
 * highlightArrayList.
 */
package com.aldevan.livecricket.thoptv.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.adapter.HighlightAdapter;
import com.aldevan.livecricket.thoptv.adapter.UltraPagerAdapter;
import com.aldevan.livecricket.thoptv.utils.AdManager;
import com.aldevan.livecricket.thoptv.utils.HighlightData;
import com.aldevan.livecricket.thoptv.utils.Video;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

public class Highlight_Actvity extends AppCompatActivity {
    /**
     * Both lists start empty and are replaced with HighlightData's lists in onCreate.
     */
    private ArrayList<Video> pagerhighlight = new ArrayList<>();
    private ArrayList<Video> allhighlight = new ArrayList<>();
  private ImageView ivback;
    AdView mAdView;

    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tv_category_actvity);
        pagerhighlight = HighlightData.pagerhighlightlist();
        allhighlight = HighlightData.highlightlist();
        ivback=findViewById(R.id.ivback);


        mAdView=findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        dialog = new ProgressDialog(Highlight_Actvity.this);
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);
        UltraViewPager ultraViewPager = findViewById(R.id.ultra_viewpager);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The lambda gets the tapped page index i and reads pagerhighlight when the tap happens.
        UltraPagerAdapter ultraPagerAdapter  = new UltraPagerAdapter(false, pagerhighlight, getApplicationContext(), i -> {

            Intent intent =new Intent(getApplicationContext(), PlayHighlightActivity.class);
            intent.putExtra("URL",pagerhighlight.get(i).getVideoId());
            intent.putExtra("title",pagerhighlight.get(i).getTitle());
            intent.putExtra("duration",pagerhighlight.get(i).getDescription());
            startActivity(intent);
        });
        ultraViewPager.setAdapter(ultraPagerAdapter);
        // initIndicator creates the indicator first. Its gravity is set through getIndicator(),
        // and build() is called last.
        ultraViewPager.initIndicator();
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER|Gravity.BOTTOM);
        ultraViewPager.getIndicator().build();

        // With infinite loop on, the pager wraps from the last page to the first, and auto scroll
        // moves it one page every 3000 ms.
        ultraViewPager.setInfiniteLoop(true);
        ultraViewPager.setAutoScroll(3000);



        RecyclerView highlight = findViewById(R.id.recyclerview_highlight);
        // The grid has two columns filled row by row, so indexes 0 and 1 share the first row. With
        // the odd-index rule below, every second-column item goes through the ad delay.
        highlight.setLayoutManager(new GridLayoutManager(getApplicationContext(),2,GridLayoutManager.VERTICAL,false));


        HighlightAdapter highlightAdapter = new HighlightAdapter(getApplicationContext(), allhighlight,  new HighlightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {

                // For example, index 3 gives 3 % 2 = 1 and takes the dialog and ad path, while
                // index 4 gives 0 and opens at once.
                if (index % 2 == 1)
                {
                    dialog.show();
                    new CountDownTimer(1500,1000){
                        @Override
                        public void onTick(long l) {}
                        @Override
                        public void onFinish() {
                            dialog.dismiss();
                            // The list is fetched again on each click, and index is used on this
                            // fresh list, not on the one the adapter was given.
                            allhighlight = HighlightData.highlightlist();

                            // The fresh list is put in HighlightData's static field, where other
                            // code can read it.
                            HighlightData.highlightArrayList=allhighlight;
                            Intent intent  = new Intent(getApplicationContext(),PlayHighlightActivity.class);
                            intent.putExtra("URL",allhighlight.get(index).getVideoId());
                            intent.putExtra("title",allhighlight.get(index).getTitle());
                            intent.putExtra("duration",allhighlight.get(index).getDescription());
                            startActivity(intent);
                            // showInter runs after the player activity starts, then initInter is
                            // called with this activity.
                            AdManager.showInter();

                            AdManager.initInter(Highlight_Actvity.this);
                        }
                    }.start();
                }
                else {
                    allhighlight=HighlightData.highlightlist();

                    HighlightData.highlightArrayList=allhighlight;
                    Intent intent  = new Intent(getApplicationContext(),PlayHighlightActivity.class);
                    intent.putExtra("URL",allhighlight.get(index).getVideoId());
                    intent.putExtra("title",allhighlight.get(index).getTitle());
                    intent.putExtra("duration",allhighlight.get(index).getDescription());
                    startActivity(intent);
                }

            }
        });
        highlight.setAdapter(highlightAdapter);


        // The back icon and the onBackPressed override below both reach the base back behaviour.
        // onDestroy only calls super.
        ivback.setOnClickListener(view -> {
                super.onBackPressed();
        });




    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
