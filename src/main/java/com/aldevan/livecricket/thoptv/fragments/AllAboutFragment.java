/*
 * Shows one match's details as a list of title/description rows, plus two team rows that open the
 * squads screen. onViewCreated binds the views, attaches InfoAdapter and calls fetchInfo, which
 * requests the match detail for dataPath asynchronously; a swipe gesture repeats the same request.
 * When a response body arrives it is kept in matchDetail, and updateUI rebuilds the shared infos
 * list that InfoAdapter reads directly. The team rows hand matchDetail on as JSON, so they depend
 * on a response having been stored.
 */
package com.aldevan.livecricket.thoptv.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.activities.CricketDetailActivity;
import com.aldevan.livecricket.thoptv.activities.SquadsActivity;
import com.aldevan.livecricket.thoptv.models.matchDetail.Info;
import com.aldevan.livecricket.thoptv.models.matchDetail.MatchDetail;
import com.aldevan.livecricket.thoptv.retrofit.GetDataService;
import com.aldevan.livecricket.thoptv.retrofit.RetrofitClientInstance;
import com.aldevan.livecricket.thoptv.utils.DateConverter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllAboutFragment extends Fragment {

    RecyclerView rvInfo;
    InfoAdapter infoAdapter;
    TextView tvMessage, tvTeam1, tvTeam2;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing list for InfoAdapter; updateUI clears and refills it after each successful fetch.
     */
    ArrayList<Info> infos = new ArrayList<>();
    /**
     * Last response body; null until the first fetch returns one.
     */
    MatchDetail matchDetail;
    /**
     * Path passed to the match-detail request, taken from the "dataPath" argument.
     */
    String dataPath;
    CricketDetailActivity cricketDetailActivity;
    LinearLayout llTeam1, llTeam2, llInfo, llSquads;

    /**
     * Starts the given intent from this fragment; both team-row listeners go through it.
     */
    public void next(Intent intent) {
        startActivity(intent);
    }

    public AllAboutFragment() {
    }

    public AllAboutFragment(CricketDetailActivity cricketDetailActivity) {
        this.cricketDetailActivity = cricketDetailActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are optional here; without them dataPath stays null and that null is what the
        // request receives.
        if (getArguments() != null) {
            dataPath = getArguments().getString("dataPath");
        }
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        // The adapter is attached before fetchInfo, so the notifyDataSetChanged calls in updateUI
        // always have a target.
        rvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        infoAdapter = new InfoAdapter();
        rvInfo.setAdapter(infoAdapter);

        fetchInfo();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchInfo();
            }
        });

        // Opens squads with the whole match detail as JSON; position 0 selects the first team, and
        // the second row passes 1.
        llTeam1.setOnClickListener(v ->
                next(new Intent(getActivity(), SquadsActivity.class)
                        .putExtra("matchDetails", new Gson().toJson(matchDetail))
                        .putExtra("position", 0)));

        llTeam2.setOnClickListener(v ->
                next(new Intent(getActivity(), SquadsActivity.class)
                        .putExtra("matchDetails", new Gson().toJson(matchDetail))
                        .putExtra("position", 1))
        );

    }

    /**
     * Hides any earlier error and shows the spinner before enqueuing; the callbacks run later on
     * the main thread and decide whether the message or the list is visible.
     */
    public void fetchInfo() {
        tvMessage.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);

        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance("http://mapps.cricbuzz.com/cbzandroid/3.0/").create(GetDataService.class);
        // A new service and call are built on every fetch, so a refresh never reuses a finished
        // call.
        Call<MatchDetail> call = apiService.apiGetMatchDetail(dataPath);
        call.enqueue(new Callback<MatchDetail>() {
            @Override
            public void onResponse(Call<MatchDetail> call, Response<MatchDetail> response) {
                // The spinner is cleared before the body check, so both branches end with it
                // stopped.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // A null body, which Retrofit returns for a non-success status, hides the whole
                // refresh layout and leaves the error message as the only visible content.
                if (response.body() != null) {
                    matchDetail = response.body();
                    swipeRefreshLayout.setVisibility(View.VISIBLE);

                    updateUI();
                    swipeRefreshLayout.setRefreshing(false);
                    updateUI();

                } else {
                    tvMessage.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    tvMessage.setText("Something went wrong! \nPlease try after some time");
                }
            }

            @Override
            public void onFailure(Call<MatchDetail> call, Throwable t) {
                // Unlike the null-body branch, a network failure leaves the refresh layout
                // visible, so rows from an earlier fetch stay on screen under the message.
                swipeRefreshLayout.setRefreshing(false);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }

        });
    }


    /**
     * Rebuilds infos from matchDetail: the Match, Series and Toss rows are added only when their
     * source strings are non-empty, while Date, Time and Venue are always added. Any exception,
     * such as a null header or field, is printed and the adapter is still notified, so rows added
     * before the failure are shown.
     */
    public void updateUI() {

        try {
            // These sections start hidden in initViews and become visible only here, once a
            // response has been applied.
            llInfo.setVisibility(View.VISIBLE);
            llSquads.setVisibility(View.VISIBLE);

            tvTeam1.setText(matchDetail.getTeam1().getName());
            tvTeam2.setText(matchDetail.getTeam2().getName());

            // Clearing first keeps a refresh from appending a second copy of every row.
            infos.clear();


            if (!matchDetail.getHeader().getMnum().isEmpty()) {
                Info match = new Info();
                match.setTitle("Match");
                match.setDescription(matchDetail.getHeader().getMnum());
                infos.add(match);
            }


            if (!matchDetail.getSrs().isEmpty()) {
                Info series = new Info();
                series.setTitle("Series");
                series.setDescription(matchDetail.getSrs());
                infos.add(series);
            }

            // start_time is in seconds; appending "000" gives milliseconds
            Info date = new Info();
            date.setTitle("Date");
            date.setDescription(DateConverter.FormatDate("EEE, MMM dd", String.format("%s000", matchDetail.getHeader().getStart_time())));
            infos.add(date);


            Info time = new Info();
            time.setTitle("Time");
            // Same instant as the Date row, formatted as a 12-hour clock with an AM/PM marker.
            time.setDescription(DateConverter.FormatDate("hh:mm a", String.format("%s000", matchDetail.getHeader().getStart_time())));
            infos.add(time);

            if (!matchDetail.getHeader().getTW().isEmpty()) {
                Info toss = new Info();
                toss.setTitle("Toss");
                // Winner and decision are joined with "-"; only the winner is checked, so an empty
                // decision leaves a trailing dash.
                toss.setDescription(matchDetail.getHeader().getTW() + "-" + matchDetail.getHeader().getDecisn());
                infos.add(toss);
            }

            Info venue = new Info();
            venue.setTitle("Venue");
            // Ground and city are joined with a comma; this row is added even when either part is
            // empty.
            venue.setDescription(matchDetail.getHeader().getGrnd() + "," + matchDetail.getHeader().getVcity());
            infos.add(venue);
            infoAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            infoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Looks up every view used by the fragment; it must run before fetchInfo, which reads
     * tvMessage and swipeRefreshLayout.
     */
    private void initViews(View view) {
        rvInfo = view.findViewById(R.id.rvInfo);
        tvMessage = view.findViewById(R.id.tvMessage);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tvTeam1 = view.findViewById(R.id.tvTeam1);
        tvTeam2 = view.findViewById(R.id.tvTeam2);
        llTeam1 = view.findViewById(R.id.llTeam1);
        llTeam2 = view.findViewById(R.id.llTeam2);
        llSquads = view.findViewById(R.id.llSquads);
        llInfo = view.findViewById(R.id.llInfo);

        llInfo.setVisibility(View.GONE);
        llSquads.setVisibility(View.GONE);
    }


    /**
     * Reads infos by position with no copy of its own, so every change to infos must be followed
     * by a notify call.
     */
    class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InfoAdapter.MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_info, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            InfoAdapter.MyViewHolder myViewHolder = (InfoAdapter.MyViewHolder) holder;
            myViewHolder.tvTitle.setText(infos.get(position).getTitle());
            myViewHolder.tvDescription.setText(infos.get(position).getDescription());
        }

        @Override
        public int getItemCount() {
            return infos.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvDescription;

            public MyViewHolder(View view) {
                super(view);
                tvTitle = view.findViewById(R.id.tvTitle1);
                tvDescription = view.findViewById(R.id.tvDescription1);
            }
        }
    }
}
