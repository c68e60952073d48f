/*
 * Lists current matches and polls for new data every timeInterval milliseconds while the fragment
 * is active. loadLiveMatchData fetches the list, reorders it with live matches first, stores the
 * body's string form in shared preferences, and creates or updates the adapter. Each response or
 * failure posts m_Runnable on mHandler again, so every load schedules the next one. mHandler acts
 * as the on/off switch: visibility hints and lifecycle callbacks create it or remove its callbacks
 * and set it to null, and a null handler stops further rescheduling.
 */
package com.aldevan.livecricket.thoptv.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.activities.HomeActivity;
import com.aldevan.livecricket.thoptv.adapter.AllCricketMatchAdapter;
import com.aldevan.livecricket.thoptv.models.currentMatch.CurrentMatch;
import com.aldevan.livecricket.thoptv.retrofit.GetDataService;
import com.aldevan.livecricket.thoptv.retrofit.RetrofitClientInstance;
import com.aldevan.livecricket.thoptv.utils.AdManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveScoreFragment extends Fragment {


    public Handler mHandler;
    /**
     * 10 * 1000 = 10000 ms between the end of one load and the start of the next.
     */
    public int timeInterval = 10 * 1000; // 10 seconds

    /**
     * Holds the last response under "score_data".
     */
    public SharedPreferences scoreSharedPreferences;

    /**
     * MatchList is the reordered list given to the adapter; PrevMatchList is a copy taken after
     * each successful load.
     */
    public List<CurrentMatch> MatchList, PrevMatchList;
    public RecyclerView recyclerView;
    public AllCricketMatchAdapter matchAdapter;
    public ProgressBar progressBar;
    public TextView noContentFound;
    HomeActivity homeActivity;

    // Reloads the live matches; posted periodically through the handler
    final Runnable m_Runnable = new Runnable() {
        @Override
        public void run() {
            loadLiveMatchData();
        }
    };

    public LiveScoreFragment() {
    }

    public LiveScoreFragment(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so onCreateOptionsMenu is called for this fragment and the refresh action
        // appears.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The first load is enqueued here, before initUI runs; its callbacks use the views and
        // preferences that initUI assigns.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_main_live_score, container, false);


        loadLiveMatchData();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }

    ProgressDialog dialog;
    private NativeAdLayout nativeAdLayout;

    private void initUI(View view) {

        PrevMatchList = new ArrayList<>();
        // Created here so the first response already has a handler on which to schedule the next
        // poll.
        mHandler = new Handler();
        noContentFound = view.findViewById(R.id.noContentFound);

        scoreSharedPreferences = getActivity().getSharedPreferences("livescore_preferences", Context.MODE_PRIVATE);

        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.matchesListView);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        dialog=new ProgressDialog(getContext());
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);

        nativeAdLayout = view.findViewById(R.id.native_banner_ad_container);
        // Hands the container to AdManager to fill with a native banner.
        AdManager.initNativeBanner(getActivity(),nativeAdLayout);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_match_refresh, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_refresh);

        View actionView = menuItem.getActionView();

        // A custom action view receives the click itself, so the click is forwarded to
        // onOptionsItemSelected by hand.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onOptionsItemSelected(menuItem);
            }
        });
    }


    /*menu onCLick-listener Options */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_refresh) {

            // The list is hidden and the progress bar shown until the response callback reverses
            // both.
            progressBar.setVisibility(View.VISIBLE);

            recyclerView.setVisibility(View.GONE);
            loadLiveMatchData();
        }

        return super.onOptionsItemSelected(item);
    }


    public void loadLiveMatchData() {
        GetDataService apiService =
                RetrofitClientInstance.getRetrofitInstance("http://mapps.cricbuzz.com/cbzandroid/2.0/").create(GetDataService.class);

        Call<List<CurrentMatch>> call = apiService.getLiveMatches();
        call.enqueue(new Callback<List<CurrentMatch>>() {
            @Override
            public void onResponse(Call<List<CurrentMatch>> call, Response<List<CurrentMatch>> response) {
                // A null body is routed to onFailure with a null throwable; onFailure never reads
                // it.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }

                MatchList = response.body();

                // live matches first, then previews, then the rest
                ArrayList<CurrentMatch> liveMatches = new ArrayList<>();
                ArrayList<CurrentMatch> previewMatches = new ArrayList<>();
                ArrayList<CurrentMatch> otherMatches = new ArrayList<>();
                for (int i = 0; i < MatchList.size(); i++) {
                    // "inprogress" and "tea" count as live, ignoring case; for example, states
                    // [complete, preview, Inprogress] end up ordered [Inprogress, preview,
                    // complete], with the original order kept inside each group.
                    if (MatchList.get(i).getHeader().getMchState().equalsIgnoreCase("inprogress") || MatchList.get(i).getHeader().getMchState().equalsIgnoreCase("tea")) {
                        liveMatches.add(MatchList.get(i));
                    } else {
                        if (MatchList.get(i).getHeader().getMchState().equalsIgnoreCase("preview"))
                            previewMatches.add(MatchList.get(i));
                        else
                            otherMatches.add(MatchList.get(i));

                    }
                }

                MatchList = new ArrayList<>();

                MatchList.addAll(liveMatches);
                MatchList.addAll(previewMatches);
                MatchList.addAll(otherMatches);


                // Stores the toString of the raw body, not the reordered list.
                scoreSharedPreferences.edit().putString("score_data", response.body().toString()).apply();

                PrevMatchList = new ArrayList<>(MatchList);

                // The adapter is built on the first response and then reused through setResponse;
                // setUserVisibleHint nulls it to force a rebuild.
                if (matchAdapter == null) {

                    matchAdapter = new AllCricketMatchAdapter(getContext(), MatchList);
                    recyclerView.setAdapter(matchAdapter);

                } else {
                    matchAdapter.setResponse(MatchList);
                    matchAdapter.notifyDataSetChanged();
                }


                // Reschedules only while polling is active; a handler nulled by a pause or hide
                // lets this response end the cycle.
                if (mHandler != null) {
                    Log.e("posty", "cll");
                    mHandler.postDelayed(m_Runnable, timeInterval);
                }


                progressBar.setVisibility(View.GONE);
                noContentFound.setVisibility(View.GONE);

                recyclerView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFailure(Call<List<CurrentMatch>> call, Throwable t) {
                // The list's visibility is left unchanged, so after a manual refresh has hidden
                // it, only the message is shown.
                noContentFound.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.GONE);
                if (mHandler != null)
                    mHandler.postDelayed(m_Runnable, timeInterval);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the fragment becomes visible it drops the adapter, creates a fresh handler and
        // loads immediately; when it is hidden, pending polls are removed and the handler is
        // cleared so in-flight responses do not reschedule.
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("visible live", isVisibleToUser + " ");
        // start, loop or stop our updates
        // according to visible status
        if (isVisibleToUser) {

            matchAdapter = null;
            mHandler = new Handler();
            loadLiveMatchData();

        } else if (mHandler != null) {

            // We no longer need callback
            mHandler.removeCallbacks(m_Runnable);
            mHandler = null;
        }
    }

    @Override
    public void onPause() {
        Log.e("pause", "Main live score");
        // Removing callbacks and clearing the handler stops both pending polls and rescheduling by
        // responses still in flight.
        if (mHandler != null) {

            // We no longer need callback
            mHandler.removeCallbacks(m_Runnable);
            mHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("resume", "Main live score");
        // Restarts only when polling was stopped, and the first poll comes after one full interval
        // rather than at once.
        if (mHandler == null) {
            mHandler = new Handler();
            mHandler.postDelayed(m_Runnable, timeInterval);
        }
    }

    @Override
    public void onDestroy() {
        // Same stop as in onPause, so nothing is posted after the fragment is destroyed.
        if (mHandler != null) {

            // We no longer need callback
            mHandler.removeCallbacks(m_Runnable);
            mHandler = null;
        }
        super.onDestroy();
    }
}
