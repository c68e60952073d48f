/*
 * Shows the live view of one cricket match. It fetches a match detail object over HTTP through
 * Retrofit and fills a fixed header with team scores, status and a countdown. Below that, a
 * RecyclerView lists partnership, batsman, bowler and commentary rows. onViewCreated binds the
 * views, starts a fetch that shows the pull-to-refresh spinner, and schedules a silent fetch that
 * repeats every 15 seconds on a main-thread Handler until onDestroyView removes it. Each
 * successful response replaces matchDetail, empties objectList and calls updateUI, which rebuilds
 * objectList in display order and notifies the inner adapter, which reads objectList directly.
 */
package com.aldevan.livecricket.thoptv.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.activities.CricketDetailActivity;
import com.aldevan.livecricket.thoptv.models.MoreLayout;
import com.aldevan.livecricket.thoptv.models.header.Batsman;
import com.aldevan.livecricket.thoptv.models.header.Bowler;
import com.aldevan.livecricket.thoptv.models.matchDetail.Commentary;
import com.aldevan.livecricket.thoptv.models.matchDetail.MatchDetail;
import com.aldevan.livecricket.thoptv.models.matchDetail.OverSummary;
import com.aldevan.livecricket.thoptv.retrofit.GetDataService;
import com.aldevan.livecricket.thoptv.retrofit.RetrofitClientInstance;
import com.aldevan.livecricket.thoptv.utils.DateConverter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveFragment extends Fragment {
    TextView tvTeam1, tvTeam1Run, tvTeam1Over, tvTeam2, tvTeam2Run, tvTeam2Over, tvMom, tvMessage;
    /**
     * Copy of the latest response's commentary lines; it is cleared and refilled on every
     * successful fetch.
     */
    List<Commentary> commlines = new ArrayList<>();
    TextView tvBatTeam, tvBatScore, tvBatOver, tvCrr, tvReq, tvStatus, tvStarts, tvRemainingTime;
    /**
     * Hosting detail activity given to the second constructor; it stays null when the framework
     * re-creates the fragment through the no-argument constructor.
     */
    CricketDetailActivity cricketDetailActivity;
    LinearLayout llCounter, llScoreCard, llMom, llCrr, llReq, llMatchWon, llContent;
    View viewDivider;
    MatchDetailAdapter matchDetailAdapter;
    /**
     * Relative API path for this match, read from the "dataPath" argument; it stays null when no
     * arguments were set and is then passed as is to the request.
     */
    String dataPath;
    /**
     * Latest successful response. updateUI and the adapter's partnership row both read it, so it
     * has to be assigned before either runs.
     */
    MatchDetail matchDetail;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreateView on the main thread, so the posted refresh runnable also runs there
     * and may touch views.
     */
    Handler handler;
    Runnable runnable;
    /**
     * Rows shown by the adapter, in order: an optional partnership row, a batsman header and
     * batsmen, a bowler header and bowlers, then commentary lines. The elements have mixed types,
     * and getItemViewType tells them apart by class.
     */
    List<Object> objectList = new ArrayList<>();
    /**
     * Set to true on the first successful response and never reset here.
     */
    boolean contentLoaded = false;
    RecyclerView recyclerView;

    /**
     * No-argument constructor the framework uses when it re-creates the fragment;
     * cricketDetailActivity is left null.
     */
    public LiveFragment() {
    }

    public LiveFragment(CricketDetailActivity cricketDetailActivity) {
        this.cricketDetailActivity = cricketDetailActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments dataPath keeps its previous value, which is null on a fresh instance.
        if (getArguments() != null) {
            dataPath = getArguments().getString("dataPath");
        }
        // A Handler built with no looper binds to the current thread's looper, here the main
        // thread, and drives the 15 second refresh loop.
        handler = new Handler();
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound first, because the refresh listener and fetchLiveScore call
        // swipeRefreshLayout straight away.
        initViews(view);

        swipeRefreshLayout.setOnRefreshListener(() -> fetchLiveScore(true));

        // The first load shows the spinner; later automatic loads pass false so the spinner does
        // not flash every 15 seconds.
        fetchLiveScore(true);

        // autoRefreshMatch only assigns runnable and does not post it, so it has to run before
        // postDelayed below hands that field to the Handler.
        autoRefreshMatch();

        // Starts the loop: the first silent reload fires 15000 ms after the view is created, and
        // each run then reposts itself.
        handler.postDelayed(runnable, 15000);

        // Passes each fling up to a nested scrolling parent with consumed set to false, then
        // returns false so the RecyclerView still performs its own fling as well.
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {

                recyclerView.dispatchNestedFling(velocityX, velocityY, false);
                return false;
            }
        });
    }


    // Reloads the score silently every 15 seconds
    private void autoRefreshMatch() {
        // The lambda reposts whatever the runnable field holds at run time, which is this same
        // lambda; onDestroyView removes it through that same reference, which ends the loop.
        runnable = () -> {
            fetchLiveScore(false);
            handler.postDelayed(runnable, 15000);
        };
    }

    /**
     * Requests the match detail for dataPath asynchronously. With showRefresh true the swipe
     * spinner is turned on first; with false the reload is silent. Retrofit delivers both
     * callbacks below on the Android main thread, so they may update views directly.
     */
    public void fetchLiveScore(boolean showRefresh) {
        if (showRefresh)
            swipeRefreshLayout.setRefreshing(true);

        // A Retrofit instance and service are created for each call against a fixed base URL, and
        // dataPath is resolved as a path relative to it.
        Call<MatchDetail> call = RetrofitClientInstance
                .getRetrofitInstance("http://mapps.cricbuzz.com/cbzandroid/3.0/")
                .create(GetDataService.class)
                .apiGetMatchDetail(dataPath);
        call.enqueue(new Callback<MatchDetail>() {
            @Override
            public void onResponse(Call<MatchDetail> call, Response<MatchDetail> response) {
                // The spinner is stopped for any HTTP response, including error statuses, before
                // the body is checked.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // Retrofit gives a null body for non-2xx responses; that case hides the content
                // and shows the generic error text, while the previous rows stay in objectList.
                if (response.body() != null) {
                    matchDetail = response.body();
                    // updateUI only appends to objectList, so it must be emptied first; otherwise
                    // each refresh would stack a second copy of every row.
                    objectList.clear();
                    contentLoaded = true;
                    llContent.setVisibility(View.VISIBLE);
                    tvMessage.setVisibility(View.GONE);
                    commlines.clear();
                    // getCommlines must not return null here, since addAll throws on a null
                    // collection.
                    commlines.addAll(matchDetail.getCommlines());
                    // Rebuilds objectList and the header from the new matchDetail and notifies the
                    // adapter.
                    updateUI();
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                } else {
                    llContent.setVisibility(View.GONE);
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText("Something went wrong! \nPlease try after some time");
                }

            }

            @Override
            public void onFailure(Call<MatchDetail> call, Throwable t) {
                // A network or parsing failure leads to the same error state as an empty body. The
                // refresh loop keeps running, so a later silent fetch that succeeds makes
                // llContent visible again.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                llContent.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }
        });
    }

    /**
     * Binds the views once for each created view. The adapter is created and attached here, so it
     * exists before the first response calls notifyDataSetChanged, and the list scrolls vertically
     * through a LinearLayoutManager.
     */
    private void initViews(View view) {
        tvMessage = view.findViewById(R.id.tvMessage);
        llContent = view.findViewById(R.id.llContent);
        viewDivider = view.findViewById(R.id.view);
        tvBatTeam = view.findViewById(R.id.tvBatTeam);
        tvBatScore = view.findViewById(R.id.tvBatScore);
        tvBatOver = view.findViewById(R.id.tvBatOver);
        tvCrr = view.findViewById(R.id.tvCrr);
        tvReq = view.findViewById(R.id.tvReq);
        tvStatus = view.findViewById(R.id.tvStatus);
        tvStarts = view.findViewById(R.id.tvStarts);
        tvRemainingTime = view.findViewById(R.id.tvRemainingTime);
        llCrr = view.findViewById(R.id.llCrr);
        llReq = view.findViewById(R.id.llReq);
        llCounter = view.findViewById(R.id.llCounter);
        llScoreCard = view.findViewById(R.id.llScore);
        llMatchWon = view.findViewById(R.id.llMatchWon);
        llMom = view.findViewById(R.id.llMom);
        tvTeam1 = view.findViewById(R.id.tvTeam1);
        tvTeam1Run = view.findViewById(R.id.tvTeam1Run);
        tvTeam1Over = view.findViewById(R.id.tvTeam1Over);
        tvTeam2 = view.findViewById(R.id.tvTeam2);
        tvTeam2Run = view.findViewById(R.id.tvTeam2Run);
        tvTeam2Over = view.findViewById(R.id.tvTeam2Over);
        tvMom = view.findViewById(R.id.tvMom);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.rvComments);
        matchDetailAdapter = new MatchDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(matchDetailAdapter);
    }


    /**
     * Pushes matchDetail into the header and appends list rows; it expects objectList to have been
     * cleared by the caller. The match state chooses the branch: "preview" shows a countdown,
     * in-play states colour the status red, "complete" shows both team scores and the MOM line,
     * and "abandon" colours the status black. Score card and player rows are added for every state
     * except preview and complete, and commentary is appended for all states.
     */
    public void updateUI() {
        viewDivider.setVisibility(View.VISIBLE);
        // Example: addnStatus "A" and status "B" give "A - B"; an empty addnStatus shows "B"
        // alone.
        if (matchDetail.getHeader().getAddnStatus().isEmpty())
            tvStatus.setText(String.format("%s", matchDetail.getHeader().getStatus()));
        else
            tvStatus.setText(String.format("%s - %s", matchDetail.getHeader().getAddnStatus(), matchDetail.getHeader().getStatus()));
        // The countdown is hidden on every update and only setupCounter shows it again, so it
        // disappears once the state leaves preview.
        llCounter.setVisibility(View.GONE);
        // In preview the status text stays hidden until setupCounter finds fewer than 10 seconds
        // left. getResources needs an attached fragment, which is why each colour change checks
        // getActivity first.
        if (matchDetail.getHeader().getMchState().equalsIgnoreCase("preview")) {
            tvStatus.setVisibility(View.GONE);
            if (getActivity() != null)
                tvStatus.setTextColor(getResources().getColor(R.color.brown_500));
            setupCounter();
        } else {
            // This block runs for states outside the in-play set; for states in that set, the else
            // further down colours the status red. "inprogress" is compared after removing spaces,
            // so "in progress" also matches, while "innings break" is compared with its space
            // kept.
            if (!(matchDetail.getHeader().getMchState().replace(" ", "").equalsIgnoreCase("inprogress") ||
                    matchDetail.getHeader().getMchState().equalsIgnoreCase("stump") ||
                    matchDetail.getHeader().getMchState().equalsIgnoreCase("tea") ||
                    matchDetail.getHeader().getMchState().equalsIgnoreCase("LUNCH") ||
                    matchDetail.getHeader().getMchState().equalsIgnoreCase("rain") ||
                    matchDetail.getHeader().getMchState().equalsIgnoreCase("innings break"))) {
                // A finished match swaps the live score card for the two-team result layout.
                if (matchDetail.getHeader().getMchState().equalsIgnoreCase("complete")) {
                    llMatchWon.setVisibility(View.VISIBLE);
                    llScoreCard.setVisibility(View.GONE);
                    if (getActivity() != null)
                        tvStatus.setTextColor(getResources().getColor(R.color.blue_500));
                    // When a MOM value is present it is shown, and the team names and scores are
                    // filled in the same way as in the block that follows.
                    if (!matchDetail.getHeader().getMOM().equalsIgnoreCase("") && matchDetail.getHeader().getMOM() != null && !matchDetail.getHeader().getMOM().isEmpty()) {
                        llMom.setVisibility(View.VISIBLE);
                        tvMom.setText(matchDetail.getHeader().getMOM());
                        tvTeam1.setText(matchDetail.getTeam1().getsName());
                        tvTeam2.setText(matchDetail.getTeam2().getsName());
                        // batteamid decides which team's view gets the batting figures; an id that
                        // matches neither team leaves both score views as they were.
                        String id = matchDetail.getMiniscore().getBatteamid();
                        if (id.equals(matchDetail.getTeam1().getId())) {
                            tvTeam1Run.setText(String.format("%s (%s)", matchDetail.getMiniscore().getBatteamscore(), matchDetail.getMiniscore().getOvers()));
                            tvTeam2Run.setText(String.format("%s (%s)", matchDetail.getMiniscore().getBowlteamscore(), matchDetail.getMiniscore().getBowlteamovers()));
                            tvTeam1Run.setVisibility(View.VISIBLE);
                            if (!matchDetail.getMiniscore().getBowlteamovers().equals("") && matchDetail.getMiniscore().getBowlteamovers() != null && matchDetail.getMiniscore().getBowlteamscore().equals(""))
                                tvTeam2Run.setVisibility(View.VISIBLE);
                            else
                                tvTeam2Run.setVisibility(View.GONE);
                        } else if (id.equals(matchDetail.getTeam2().getId())) {
                            tvTeam2Run.setText(String.format("%s (%s)", matchDetail.getMiniscore().getBatteamscore(), matchDetail.getMiniscore().getOvers()));
                            tvTeam1Run.setText(String.format("%s (%s)", matchDetail.getMiniscore().getBowlteamscore(), matchDetail.getMiniscore().getBowlteamovers()));
                            tvTeam2Run.setVisibility(View.VISIBLE);
                            if (!matchDetail.getMiniscore().getBowlteamovers().equals("") && matchDetail.getMiniscore().getBowlteamovers() != null && matchDetail.getMiniscore().getBowlteamscore().equals(""))
                                tvTeam1Run.setVisibility(View.VISIBLE);
                            else
                                tvTeam1Run.setVisibility(View.GONE);
                        }
                    } else
                        llMom.setVisibility(View.GONE);

                    // Team names and scores are filled again whatever the MOM value, and this pass
                    // sets the final visibility: the side that did not bat last is hidden when
                    // bowlteamscore is empty. Example: batteamid equal to team2's id gives
                    // tvTeam2Run "batteamscore (overs)" and tvTeam1Run "bowlteamscore
                    // (bowlteamovers)".
                    tvTeam1.setText(matchDetail.getTeam1().getsName());
                    tvTeam2.setText(matchDetail.getTeam2().getsName());
                    String id = matchDetail.getMiniscore().getBatteamid();
                    if (id.equals(matchDetail.getTeam1().getId())) {
                        tvTeam1Run.setText(String.format("%s (%s)", matchDetail.getMiniscore().getBatteamscore(), matchDetail.getMiniscore().getOvers()));
                        tvTeam2Run.setText(String.format("%s (%s)", matchDetail.getMiniscore().getBowlteamscore(), matchDetail.getMiniscore().getBowlteamovers()));
                        tvTeam1Run.setVisibility(View.VISIBLE);
                        if (matchDetail.getMiniscore().getBowlteamscore().equals(""))
                            tvTeam2Run.setVisibility(View.GONE);
                        else
                            tvTeam2Run.setVisibility(View.VISIBLE);
                    } else if (id.equals(matchDetail.getTeam2().getId())) {
                        tvTeam2Run.setText(String.format("%s (%s)", matchDetail.getMiniscore().getBatteamscore(), matchDetail.getMiniscore().getOvers()));
                        tvTeam1Run.setText(String.format("%s (%s)", matchDetail.getMiniscore().getBowlteamscore(), matchDetail.getMiniscore().getBowlteamovers()));
                        tvTeam2Run.setVisibility(View.VISIBLE);
                        if (matchDetail.getMiniscore().getBowlteamscore().equals(""))
                            tvTeam1Run.setVisibility(View.GONE);
                        else
                            tvTeam1Run.setVisibility(View.VISIBLE);
                    }
                } else if (matchDetail.getHeader().getMchState().equalsIgnoreCase("abandon")) {
                    if (getActivity() != null)
                        tvStatus.setTextColor(getResources().getColor(R.color.colorBlack));
                }
            } else if (getActivity() != null)
                tvStatus.setTextColor(getResources().getColor(R.color.red_500));
            // Score card and player rows are built for every non-preview state except complete,
            // including abandon and any state that matches none of the names above.
            if (!matchDetail.getHeader().getMchState().equalsIgnoreCase("complete")) {

                llMatchWon.setVisibility(View.GONE);
                // Without miniscore the score card visibility is left as it was and no rate boxes
                // change.
                if (matchDetail.getMiniscore() != null) {
                    llScoreCard.setVisibility(View.VISIBLE);

                    // Any batteamid other than team1's id shows team2's name.
                    if (matchDetail.getMiniscore().getBatteamid().equals(matchDetail.getTeam1().getId()))
                        tvBatTeam.setText(matchDetail.getTeam1().getsName());
                    else
                        tvBatTeam.setText(matchDetail.getTeam2().getsName());
                    tvBatScore.setText(matchDetail.getMiniscore().getBatteamscore());
                    tvBatOver.setText(String.format("(%s)", matchDetail.getMiniscore().getOvers()));

                    // A zero current rate, "0.0" or "0", hides the box with INVISIBLE, which
                    // unlike GONE keeps its space reserved in the layout.
                    if (!matchDetail.getMiniscore().getCrr().equals("0.0") &&
                            !matchDetail.getMiniscore().getCrr().equals("0") && matchDetail.getMiniscore().getCrr() != null) {
                        llCrr.setVisibility(View.VISIBLE);
                        tvCrr.setText(matchDetail.getMiniscore().getCrr());
                    } else
                        llCrr.setVisibility(View.INVISIBLE);
                    // The required rate uses the same zero rule as the current rate, so a chase
                    // with no target set shows no box.
                    if (matchDetail.getMiniscore().getRrr() != null && !matchDetail.getMiniscore().getRrr().equals("0.0") &&
                            !matchDetail.getMiniscore().getRrr().equals("0")) {
                        tvReq.setText(matchDetail.getMiniscore().getRrr());
                        llReq.setVisibility(View.VISIBLE);
                    } else
                        llReq.setVisibility(View.INVISIBLE);
                }

                // The partnership row is added only when cprtshp is non-empty. Its two titles are
                // fixed strings and its overs-left value is copied from miniscore.
                if (matchDetail.getMiniscore() != null && matchDetail.getMiniscore().getCprtshp() != null &&
                        !matchDetail.getMiniscore().getCprtshp().equalsIgnoreCase("") &&
                        !matchDetail.getMiniscore().getCprtshp().isEmpty()) {
                    MoreLayout moreLayout = new MoreLayout();
                    moreLayout.setPartnerShipTitle("P'SHIP");
                    moreLayout.setPartnerShipData(matchDetail.getMiniscore().getCprtshp());
                    moreLayout.setOversLeftTitle("O'LEFT");
                    moreLayout.setOversLeftData(matchDetail.getMiniscore().getOversleft());
                    objectList.add(moreLayout);
                }

                // A Batsman from the header package serves as the column header row and holds only
                // label strings; the adapter tells it apart from the matchDetail Batsman entries
                // by class.
                if (matchDetail.getBatsmen() != null && matchDetail.getBatsmen().size() != 0) {
                    Batsman batsman = new Batsman();
                    batsman.setTitle("Batsman");
                    batsman.setRun("R");
                    batsman.setBall("B");
                    batsman.setFours("4s");
                    batsman.setSixes("6s");
                    objectList.add(batsman);
                    objectList.addAll(matchDetail.getBatsmen());
                }
                // Bowlers follow the same pattern. The labels are set in the order O, M, W, R, but
                // the adapter binds runs before wickets, which matches the bowler data rows.
                if (matchDetail.getBowlers() != null && matchDetail.getBowlers().size() != 0) {
                    Bowler bowler = new Bowler();
                    bowler.setTitle("Bowler");
                    bowler.setOver("O");
                    bowler.setMaiden("M");
                    bowler.setWicket("W");
                    bowler.setRun("R");
                    objectList.add(bowler);
                    objectList.addAll(matchDetail.getBowlers());
                }
            }
        }
        // Commentary is appended last in every state, so it always follows any score rows.
        objectList.addAll(matchDetail.getCommlines());
        // The whole list was replaced, so a full data-set change makes every visible row rebind.
        matchDetailAdapter.notifyDataSetChanged();
    }

    // Shows the time left until the match start (start_time is in seconds)
    private void setupCounter() {
        // start_time is in seconds; appending "000" as text turns it into milliseconds before the
        // current time is subtracted.
        llCounter.setVisibility(View.VISIBLE);
        long diff = Long.parseLong(matchDetail.getHeader().getStart_time() + "000") - System.currentTimeMillis();
        // Worked example: diff 5430000 ms gives 5430 s, hour 1, remainder 1830 s and minutes 30,
        // so temp is "01h 30m". Hours are not wrapped into days, so 30 hours and 5 minutes prints
        // as "30h 05m".
        int seconds = (int) (diff / 1000);
        String temp;
        int hour = seconds / 3600;
        seconds = seconds - hour * 3600;
        int minutes = seconds / 60;
        temp = (hour < 10 ? "0" + hour : hour) + "h" + " " + (minutes < 10 ? "0" + minutes : minutes) + "m";

        // With under 10 seconds left, or once the start has passed, the countdown views are hidden
        // and the status text is shown instead.
        if (diff < 10 * 1000) {
            tvRemainingTime.setVisibility(View.GONE);
            tvStarts.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvRemainingTime.setText(temp);
            tvStarts.setVisibility(View.VISIBLE);
        }
        // The start label is set in both cases, although it stays hidden in the first one; it
        // formats the same millisecond string with the given date pattern.
        tvStarts.setText(String.format("Starts on %s", DateConverter.FormatDate("EEE, MMM dd - hh:mm a", String.format("%s000", matchDetail.getHeader().getStart_time()))));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            Log.e("DEBUG", "Live destroyed");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Adapter over the fragment's objectList. Seven view types, 0 to 6, map to partnership,
     * batsman header, batsman, bowler header, bowler, over summary and ball commentary rows.
     */
    class MatchDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            Object object = objectList.get(position);
            if (object instanceof MoreLayout)
                return 0;
            else if (object instanceof Batsman)
                return 1;
            else if (object instanceof com.aldevan.livecricket.thoptv.models.matchDetail.Batsman)
                return 2;
            else if (object instanceof Bowler)
                return 3;
            else if (object instanceof com.aldevan.livecricket.thoptv.models.matchDetail.Bowler)
                return 4;
            else if (object instanceof OverSummary)
                return 5;
            else if (object instanceof Commentary) {
                // A Commentary with non-empty commtxt whose event is not "over-break" is a ball
                // comment (6); an over-break entry or one with empty text is drawn as an over
                // summary (5). Example: event "OVER-BREAK" matches case-insensitively and gives 5.
                Commentary commentary = (Commentary) objectList.get(position);
                if (!commentary.getCommtxt().isEmpty() && !commentary.getEvent().equalsIgnoreCase("over-break"))
                    return 6;
                else
                    return 5;
            }

            // Any other class falls back to the base implementation, which returns 0.
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both header types share one header layout and both player types share one row
            // layout; only the binding differs between them.
            switch (viewType) {
                case 0:
                    return new MoreHolder(LayoutInflater.from(getContext())
                            .inflate(R.layout.item_more, parent, false));

                case 1:
                    return new BatsmenHeader(LayoutInflater.from(getContext())
                            .inflate(R.layout.item_header_inaction_player, parent, false));

                case 2:
                    return new BatsmenHolder(LayoutInflater.from(getContext())
                            .inflate(R.layout.item_inaction_player, parent, false));

                case 3:
                    return new BowlerHeader(LayoutInflater.from(getContext())
                            .inflate(R.layout.item_header_inaction_player, parent, false));

                case 4:
                    return new BowlerHolder(LayoutInflater.from(getContext())
                            .inflate(R.layout.item_inaction_player, parent, false));

                case 5:
                    return new SummaryHolder(LayoutInflater.from(getContext())
                            .inflate(R.layout.item_over_summary, parent, false));

                case 6:
                    return new CommentaryHolder(LayoutInflater.from(getContext())
                            .inflate(R.layout.item_commentary, parent, false));

                default:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binding switches on the holder's type, which RecyclerView created from
            // getItemViewType for this position, so each cast below matches the object stored at
            // that index.
            switch (holder.getItemViewType()) {
                case 0: {
                    MoreHolder moreHolder = (MoreHolder) holder;
                    MoreLayout moreLayout = (MoreLayout) objectList.get(position);
                    moreHolder.tvPartnerShipTitle.setText(moreLayout.getPartnerShipTitle());
                    moreHolder.tvPartnerShipData.setText(moreLayout.getPartnerShipData());
                    moreHolder.tvOversLeftTitle.setText(moreLayout.getOversLeftTitle());
                    moreHolder.tvOversLeftData.setText(moreLayout.getOversLeftData());
                    // The partnership box hides when its text is empty. The overs-left box is
                    // decided from matchDetail's miniscore rather than from moreLayout, and in
                    // both branches it is hidden for "0" or "0.0".
                    if (moreLayout.getPartnerShipData().isEmpty() || moreLayout.getPartnerShipData().equals("") || moreLayout.getPartnerShipData() == null) {
                        moreHolder.llPartnerShip.setVisibility(View.GONE);
                        if (matchDetail.getMiniscore().getOversleft().equals("0") || matchDetail.getMiniscore().getOversleft().equals("0.0"))
                            moreHolder.llOversLeft.setVisibility(View.GONE);
                        else
                            moreHolder.llOversLeft.setVisibility(View.VISIBLE);
                    } else {
                        moreHolder.llPartnerShip.setVisibility(View.VISIBLE);
                        if (!matchDetail.getMiniscore().getOversleft().equals("0") && !matchDetail.getMiniscore().getOversleft().equals("0.0"))
                            moreHolder.llOversLeft.setVisibility(View.VISIBLE);
                        else
                            moreHolder.llOversLeft.setVisibility(View.GONE);
                    }
                    break;
                }

                case 1: {
                    BatsmenHeader batsmenHeader = (BatsmenHeader) holder;
                    Batsman batsman = (Batsman) objectList.get(position);
                    // Header columns: title, runs, balls, fours, sixes, in the same order as the
                    // batsman rows.
                    batsmenHeader.tvCol1.setText(batsman.getTitle());
                    batsmenHeader.tvCol2.setText(batsman.getRun());
                    batsmenHeader.tvCol3.setText(batsman.getBall());
                    batsmenHeader.tvCol4.setText(batsman.getFours());
                    batsmenHeader.tvCol5.setText(batsman.getSixes());
                    break;
                }

                case 2: {
                    BatsmenHolder batsmenHolder = (BatsmenHolder) holder;
                    com.aldevan.livecricket.thoptv.models.matchDetail.Batsman batsman =
                            (com.aldevan.livecricket.thoptv.models.matchDetail.Batsman) objectList.get(position);
                    // Each player row fills the five columns in the header's order, so the two
                    // must change together.
                    batsmenHolder.tvCol1.setText(batsman.getsName());
                    batsmenHolder.tvCol2.setText(batsman.getRuns());
                    batsmenHolder.tvCol3.setText(batsman.getBallsFaced());
                    batsmenHolder.tvCol4.setText(batsman.getFours());
                    batsmenHolder.tvCol5.setText(batsman.getSixes());
                    holder.itemView.setOnClickListener(view -> {

                    });
                    break;
                }

                case 3: {
                    BowlerHeader bowlerHeader = (BowlerHeader) holder;
                    Bowler bowler = (Bowler) objectList.get(position);
                    // Header columns: title, overs, maidens, runs, wickets.
                    bowlerHeader.tvCol1.setText(bowler.getTitle());
                    bowlerHeader.tvCol2.setText(bowler.getOver());
                    bowlerHeader.tvCol3.setText(bowler.getMaiden());
                    bowlerHeader.tvCol4.setText(bowler.getRun());
                    bowlerHeader.tvCol5.setText(bowler.getWicket());
                    break;
                }

                case 4: {
                    BowlerHolder bowlerHolder = (BowlerHolder) holder;
                    com.aldevan.livecricket.thoptv.models.matchDetail.Bowler bowler =
                            (com.aldevan.livecricket.thoptv.models.matchDetail.Bowler) objectList.get(position);
                    // Columns line up with the bowler header: name, overs, maidens, runs, wickets.
                    bowlerHolder.tvCol1.setText(bowler.getsName());
                    bowlerHolder.tvCol2.setText(bowler.getOvers());
                    bowlerHolder.tvCol3.setText(bowler.getMaiden());
                    bowlerHolder.tvCol4.setText(bowler.getRuns());
                    bowlerHolder.tvCol5.setText(bowler.getWkts());
                    bowlerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    break;
                }

                case 5: {
                    SummaryHolder summaryHolder = (SummaryHolder) holder;
                    Commentary commentary = (Commentary) objectList.get(position);
                    // Example: o_no "12", score "85" and wkts "3" show "OVER 12" and "85-3"; the
                    // bowler figures print as overs-maidens-runs-wickets, such as "4-0-28-2".
                    summaryHolder.tvOver.setText(String.format("OVER %s", commentary.getO_no()));
                    summaryHolder.tvRun.setText(String.format("%s-%s", commentary.getScore(), commentary.getWkts()));
                    summaryHolder.tvStrikerBatsman.setText(commentary.getBat_s_name());
                    summaryHolder.tvStrikerRun.setText(String.format("%s(%s)", commentary.getBat_s_runs(), commentary.getBat_s_balls()));
                    summaryHolder.tvNonStrikerBatsman.setText(commentary.getBat_ns_name());
                    summaryHolder.tvNonStrikerRun.setText(String.format("%s(%s)", commentary.getBat_ns_runs(), commentary.getBat_ns_balls()));
                    summaryHolder.tvStrikerBowler.setText(commentary.getBowl_name());
                    summaryHolder.tvSummary.setText(String.format("%s (%s RUNS)", commentary.getO_summary(), commentary.getRuns()));
                    summaryHolder.tvStrikerBowlerRun.setText(String.format("%s-%s-%s-%s",
                            commentary.getBowl_overs(),
                            commentary.getBowl_maidens(),
                            commentary.getBowl_runs(),
                            commentary.getBowl_wickets()));
                    break;
                }
                case 6: {
                    CommentaryHolder commentaryHolder = (CommentaryHolder) holder;
                    Commentary commentary = (Commentary) objectList.get(position);
                    // Both branches set visibility because holders are recycled and would
                    // otherwise keep an earlier row's state.
                    if (commentary.getBallno() != null && !commentary.getBallno().equalsIgnoreCase("")) {
                        commentaryHolder.tvBall.setText(commentary.getBallno());
                        commentaryHolder.llBallLayout.setVisibility(View.VISIBLE);
                    } else
                        commentaryHolder.llBallLayout.setVisibility(View.GONE);
                    commentaryHolder.tvComment.setText(commentary.getCommtxt());

                    // The icon is made visible first for the same reason, then hidden again when
                    // the event is none of four, six, wicket or fifty.
                    commentaryHolder.ivEvent.setVisibility(View.VISIBLE);
                    if (commentary.getEvent().equalsIgnoreCase("four")) {
                        commentaryHolder.ivEvent.setImageResource(R.drawable.ic_shortcut_4);
                    } else if (commentary.getEvent().equalsIgnoreCase("six")) {
                        commentaryHolder.ivEvent.setImageResource(R.drawable.ic_shortcut_6);
                    } else if (commentary.getEvent().equalsIgnoreCase("wicket")) {
                        commentaryHolder.ivEvent.setImageResource(R.drawable.ic_shortcut_w);
                    } else if (commentary.getEvent().equalsIgnoreCase("fifty")) {
                        commentaryHolder.ivEvent.setImageResource(R.drawable.ic_shortcut_50);
                    } else {
                        commentaryHolder.ivEvent.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count is read live from objectList, so any change to the list needs an adapter
            // notification before the next layout.
            return objectList.size();
        }

        /**
         * Views for an over summary row, looked up once per holder so that binding does no
         * lookups.
         */
        class SummaryHolder extends RecyclerView.ViewHolder {
            TextView tvOver, tvSummary, tvTeam, tvRun, tvStrikerBatsman, tvNonStrikerBatsman, tvStrikerBowler, tvStrikerRun,
                    tvNonStrikerRun, tvStrikerBowlerRun;

            public SummaryHolder(View view) {
                super(view);
                tvOver = view.findViewById(R.id.tvOver);
                tvSummary = view.findViewById(R.id.tvSummary);
                tvTeam = view.findViewById(R.id.tvTeam);
                tvRun = view.findViewById(R.id.tvRun);
                tvStrikerBatsman = view.findViewById(R.id.tvStrikerBatsman);
                tvNonStrikerBatsman = view.findViewById(R.id.tvNonStrikerBatsman);
                tvStrikerBowler = view.findViewById(R.id.tvStrikerBowler);
                tvStrikerRun = view.findViewById(R.id.tvStrikerRun);
                tvNonStrikerRun = view.findViewById(R.id.tvNonStrikerRun);
                tvStrikerBowlerRun = view.findViewById(R.id.tvStrikerBowlerRun);
            }
        }

        /**
         * Partnership row; llPartnerShip is bound to the view id llPartnerShip1 in item_more.
         */
        class MoreHolder extends RecyclerView.ViewHolder {
            LinearLayout llPartnerShip, llOversLeft;
            TextView tvPartnerShipTitle, tvPartnerShipData, tvOversLeftTitle, tvOversLeftData;

            public MoreHolder(@NonNull View view) {
                super(view);
                llPartnerShip = view.findViewById(R.id.llPartnerShip1);
                llOversLeft = view.findViewById(R.id.llOversLeft);
                tvPartnerShipTitle = view.findViewById(R.id.tvPartnerShipTitle);
                tvPartnerShipData = view.findViewById(R.id.tvPartnerShipData);
                tvOversLeftTitle = view.findViewById(R.id.tvOversLeftTitle);
                tvOversLeftData = view.findViewById(R.id.tvOversLeftData);
            }
        }

        /**
         * Ball comment row: ball number box, comment text and event icon.
         */
        class CommentaryHolder extends RecyclerView.ViewHolder {
            TextView tvComment, tvBall;
            ImageView ivEvent;
            LinearLayout llBallLayout;

            public CommentaryHolder(View view) {
                super(view);
                tvComment = view.findViewById(R.id.tvComments1);
                tvBall = view.findViewById(R.id.tvBallNo);
                ivEvent = view.findViewById(R.id.ivEvent);
                llBallLayout = view.findViewById(R.id.llBallLayout);
            }
        }

        /**
         * The four player and header holders look up the same five column ids, because each header
         * and row pair shares one layout.
         */
        class BowlerHolder extends RecyclerView.ViewHolder {
            TextView tvCol1, tvCol2, tvCol3, tvCol4, tvCol5;

            public BowlerHolder(View view) {
                super(view);
                tvCol1 = view.findViewById(R.id.tvCol1);
                tvCol2 = view.findViewById(R.id.tvCol2);
                tvCol3 = view.findViewById(R.id.tvCol3);
                tvCol4 = view.findViewById(R.id.tvCol4);
                tvCol5 = view.findViewById(R.id.tvCol5);
            }
        }

        class BowlerHeader extends RecyclerView.ViewHolder {
            TextView tvCol1, tvCol2, tvCol3, tvCol4, tvCol5;

            public BowlerHeader(View view) {
                super(view);
                tvCol1 = view.findViewById(R.id.tvCol1);
                tvCol2 = view.findViewById(R.id.tvCol2);
                tvCol3 = view.findViewById(R.id.tvCol3);
                tvCol4 = view.findViewById(R.id.tvCol4);
                tvCol5 = view.findViewById(R.id.tvCol5);
            }
        }

        class BatsmenHolder extends RecyclerView.ViewHolder {
            TextView tvCol1, tvCol2, tvCol3, tvCol4, tvCol5;

            public BatsmenHolder(View view) {
                super(view);
                tvCol1 = view.findViewById(R.id.tvCol1);
                tvCol2 = view.findViewById(R.id.tvCol2);
                tvCol3 = view.findViewById(R.id.tvCol3);
                tvCol4 = view.findViewById(R.id.tvCol4);
                tvCol5 = view.findViewById(R.id.tvCol5);
            }
        }

        class BatsmenHeader extends RecyclerView.ViewHolder {
            TextView tvCol1, tvCol2, tvCol3, tvCol4, tvCol5;

            public BatsmenHeader(View view) {
                super(view);
                tvCol1 = view.findViewById(R.id.tvCol1);
                tvCol2 = view.findViewById(R.id.tvCol2);
                tvCol3 = view.findViewById(R.id.tvCol3);
                tvCol4 = view.findViewById(R.id.tvCol4);
                tvCol5 = view.findViewById(R.id.tvCol5);
            }
        }
    }

}
