/*
 * Shows upcoming matches from a remote feed in a RecyclerView, with swipe-to-refresh, a refresh
 * menu item and a native banner ad. Every load goes through loadLiveMatchData. It enqueues a
 * Retrofit request, and when the body's success field is 1 it filters the list and feeds it to
 * MatchAdapter; a null body, another success value or a failed call shows a NoInternetAdapter
 * message instead. Loads happen in onCreate and in every onResume, so the first display issues two
 * requests and the last response to arrive wins. The "ads_used" counter lives in the same
 * preferences file HomeActivity uses.
 */
package com.aldevan.livecricket.thoptv.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.adapter.MatchAdapter;
import com.aldevan.livecricket.thoptv.adapter.NoInternetAdapter;
import com.aldevan.livecricket.thoptv.models.matchlist.Datum;
import com.aldevan.livecricket.thoptv.models.matchlist.Matchlist;
import com.aldevan.livecricket.thoptv.retrofit.GetDataService;
import com.aldevan.livecricket.thoptv.retrofit.RetrofitClientInstance;
import com.aldevan.livecricket.thoptv.utils.AdManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PredictionActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Null until the first successful response; after that the same adapter is kept and only its
     * list is replaced.
     */
    public MatchAdapter matchAdapter;
    public ProgressBar progressBar;
    public TextView noContentFound;
    private SharedPreferences scoreSharedPreferences;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView ivback;
    private NativeAdLayout nativeAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cricket);

        noContentFound = findViewById(R.id.noContentFound);
        ivback = findViewById(R.id.ivback);
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdManager.initNativeBanner(PredictionActivity.this,nativeAdLayout);


        scoreSharedPreferences = getApplicationContext().getSharedPreferences("livescore_preferences", MODE_PRIVATE);

        mSwipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                // Passing true only stops the swipe spinner; the request itself is the same.
                loadLiveMatchData(true);


            }
        });

        // Counts every creation of this activity; e.g. a stored 2 becomes 3.
        int adCheck = scoreSharedPreferences.getInt("ads_used", 0);
        scoreSharedPreferences.edit().putInt("ads_used", adCheck + 1).apply();

        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.matchesListView);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        loadLiveMatchData(false);


        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PredictionActivity.super.onBackPressed();
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_refresh) {
            progressBar.setVisibility(View.VISIBLE);
            loadLiveMatchData(false);
        }
        return super.onOptionsItemSelected(item);
    }


    public void loadLiveMatchData(boolean isRefresh) {
        if (isRefresh) {
            // The swipe indicator is hidden straight away, before the response comes back.
            mSwipeRefreshLayout.setRefreshing(false);

        }
        // A service is created on each load from RetrofitClientInstance with the feed's base path.
        GetDataService service =
                RetrofitClientInstance.getRetrofitInstance("http://match-feed.example/wp-content/themes/twentyseventeen-child/").create(GetDataService.class);

        Call<Matchlist> call = service.getLiveMatches("get_categories_scheduled_matches", "2");
        // enqueue runs the request off the main thread; on Android, Retrofit delivers the
        // callbacks on the main thread, so views can be touched directly.
        call.enqueue(new Callback<Matchlist>() {


            @Override
            public void onResponse(Call<Matchlist> call, Response<Matchlist> response) {

                // Retrofit leaves the body null for non-2xx responses as well as empty ones, so
                // those cases also land here.
                if (response.body() == null) {
                    recyclerView.setAdapter(new NoInternetAdapter("No Match Found"));
                    progressBar.setVisibility(View.GONE);


                } else {
                    if (response.body().getSuccess()==1) {
                        List<Datum> resList = response.body().getData();

                        ArrayList<Datum> matches = new ArrayList<Datum>();
                        for (int i = 0; i < resList.size(); i++) {
                            // Drops entries whose series name equals one fixed label, ignoring
                            // case; e.g. three entries with one matching leave two.
                            if(!resList.get(i).getSeriesName().equalsIgnoreCase("NEW TELEGRAM GRP")) {
                                matches.add(resList.get(i));
                            }
                        }
                        if(matchAdapter==null) {
                            matchAdapter = new MatchAdapter(getApplicationContext(), matches);
                            recyclerView.setAdapter(matchAdapter);
                        } else {
                            // The existing adapter gets the new list and a full refresh;
                            // setAdapter then rebinds it.
                            matchAdapter.setResponse(matches);
                            matchAdapter.notifyDataSetChanged();
                            recyclerView.setAdapter(matchAdapter);
                        }

                        progressBar.setVisibility(View.GONE);
                        // Only this success branch hides the empty text and shows the list; the
                        // error branches just swap the adapter.
                        noContentFound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);


                    }  else {
                        recyclerView.setAdapter(new NoInternetAdapter("No Match Found"));
                        progressBar.setVisibility(View.GONE);


                    }


                }


            }


            @Override
            public void onFailure(Call<Matchlist> call, Throwable t) {

                // Reached on network errors or when the response cannot be converted to Matchlist.
                recyclerView.setAdapter(new NoInternetAdapter("No Match Found"));
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onResume() {


        super.onResume();

        // onResume also runs right after onCreate, so this second load overlaps the first on
        // start.
        loadLiveMatchData(false);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
