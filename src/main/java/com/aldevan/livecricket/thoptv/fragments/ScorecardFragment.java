/*
 * Shows a match scorecard that it downloads with Retrofit, rebuilds into one flat list of rows,
 * and refreshes every 15 seconds while the view exists. Each fetch calls fetchScoreCard, which
 * clears objectList and walks the innings from the latest back to the first. For each innings it
 * adds a summary row, a header row plus one row per batsman, the extras and total rows, an
 * optional next-batsman row, a header row plus one row per bowler, and a header row plus one row
 * per fall of wicket. Names for batsmen, bowlers and dismissals come from getPlayerName, which
 * searches the player list of the same response. ScoreCardAdapter picks a layout for each list
 * entry from its runtime class. The swipe gesture and a self-rescheduling Handler runnable start
 * the same fetch, and onDestroyView stops the repeats.
 */
package com.aldevan.livecricket.thoptv.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.activities.CricketDetailActivity;
import com.aldevan.livecricket.thoptv.models.InningDetail;
import com.aldevan.livecricket.thoptv.models.Player;
import com.aldevan.livecricket.thoptv.models.ScoreCard;
import com.aldevan.livecricket.thoptv.models.header.Batsman;
import com.aldevan.livecricket.thoptv.models.header.Bowler;
import com.aldevan.livecricket.thoptv.models.header.FallOfWicket;
import com.aldevan.livecricket.thoptv.models.header.Inning;
import com.aldevan.livecricket.thoptv.models.header.YetToBat;
import com.aldevan.livecricket.thoptv.retrofit.GetDataService;
import com.aldevan.livecricket.thoptv.retrofit.RetrofitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Its fields are shared between the view setup, the network callback, the adapter and the refresh
 * timer, all of which run on the main thread.
 */
public class ScorecardFragment extends Fragment {
    /**
     * Read from the "dataPath" argument in onCreateView and passed as the request path on every
     * fetch, so it must be set before the view is created.
     */
    String dataPath;
    RecyclerView recyclerView;
    /**
     * A mixed list of header objects and response objects that backs the adapter; getItemViewType
     * decides each row's layout from the class of its entry.
     */
    List<Object> objectList = new ArrayList<>();
    ScoreCardAdapter adapter;
    int position = 0;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The latest non-null response body; updateUI and getPlayerName read it, so it must be
     * assigned before either runs.
     */
    ScoreCard scoreCard;
    TextView tvStatus,tvMessage;
    /**
     * handler posts runnable on the main thread, and runnable posts itself again, which makes the
     * periodic refresh.
     */
    Handler handler;
    Runnable runnable;
    LinearLayout llContent,llMatchNotStarted;
    CricketDetailActivity cricketDetailActivity;
    /**
     * Counts responses that had a body. While it is zero, a failure swaps in the not-started
     * panel; after the first success, a failure keeps the earlier scorecard on screen and only
     * changes the message text.
     */
    int times = 0;


    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to exist.
     */
    public ScorecardFragment() {
    }

    public ScorecardFragment(CricketDetailActivity cricketDetailActivity) {
        this.cricketDetailActivity = cricketDetailActivity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are read here, before onViewCreated starts the first fetch that uses dataPath.
        View view = inflater.inflate(R.layout.fragment_scorecard, container, false);
        if (getArguments() != null) {
            dataPath = getArguments().getString("dataPath");
        }
        // A Handler made without a Looper binds to the current thread's looper, which is the main
        // thread here, so the refresh runnable can update views directly.
        handler = new Handler();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The order matters: initViews fills the view fields that setListener and fetchScoreCard
        // use, and the adapter is attached before the fetch so the later notifyDataSetChanged
        // reaches it.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListener();
        adapter = new ScoreCardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The first load passes true so the spinner shows while the request runs.
        fetchScoreCard(true);
        // autoRefreshMatch only creates runnable; it has to run before the next line, or there
        // would be nothing to post.
        autoRefreshMatch();
        // The first silent reload runs 15 seconds after the view is created. From then on, each
        // run schedules the next one.
        handler.postDelayed(runnable, 15000);
    }

    /**
     * Builds the refresh task without scheduling it; onViewCreated posts it.
     */
    private void autoRefreshMatch() {
        runnable = new AutoRefreshRunnable();
    }

    // Reloads the scorecard silently and reschedules itself every 15 seconds
    class AutoRefreshRunnable implements Runnable {

        /**
         * It reposts 15 seconds after it enqueues the request and does not wait for the response,
         * so a slow request can overlap the next one. The cycle only ends when onDestroyView
         * removes the callback.
         */
        @Override
        public void run() {
            fetchScoreCard(false);
            handler.postDelayed(runnable, 15000);
        }
    }


    /**
     * Starts an asynchronous scorecard request; all result handling happens in the callback.
     * refresh only controls whether the spinner is shown at the start. The spinner is turned off
     * in every callback path, so a silent auto-refresh leaves it off too.
     */
    public void fetchScoreCard(boolean refresh) {
        if (refresh)
            swipeRefreshLayout.setRefreshing(true);
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance("http://mapps.cricbuzz.com/cbzandroid/3.0/");
        GetDataService service = retrofit.create(GetDataService.class);
        Call<ScoreCard> listCall = service.apiGetMatchScoreCard(dataPath);
        // Retrofit on Android delivers these callbacks on the main thread, which is why the
        // callback touches views and objectList without switching threads.
        listCall.enqueue(new Callback<ScoreCard>() {
            @Override
            public void onResponse(Call<ScoreCard> call, Response<ScoreCard> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses and for empty bodies,
                // so those cases go to the else branch below.
                if (response.body() != null) {
                    scoreCard = response.body();
                    times = times + 1;
                    swipeRefreshLayout.setRefreshing(false);
                    // The list is cleared before it is rebuilt, so each refresh replaces the rows
                    // instead of adding to them.
                    objectList.clear();
                    // No header means no match data yet. The list stays empty, the not-started
                    // panel is shown, and the adapter is told so that old rows disappear.
                    if (scoreCard.getHeader() == null) {
                        llContent.setVisibility(View.GONE);
                        llMatchNotStarted.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The status text is set before the innings are checked, so it updates even
                    // when getInnings is null.
                    updateUI();
                    if (scoreCard.getInnings() != null) {
                        llContent.setVisibility(View.VISIBLE);
                        llMatchNotStarted.setVisibility(View.GONE);
                        // Innings are listed from the latest one back to the first
                        for (int i = Integer.valueOf(scoreCard.getHeader().getNoOfIngs()); i > 0; i--) {
                            position = position + 1;
                            InningDetail inningDetail = new InningDetail();
                            // Only counts 1 to 4 map to an innings getter.
                            if (i == 1) {
                                inningDetail = scoreCard.getInnings().getFirst();
                            } else if (i == 2) {
                                inningDetail = scoreCard.getInnings().getSecond();
                            } else if (i == 3) {
                                inningDetail = scoreCard.getInnings().getThird();
                            } else if (i == 4) {
                                inningDetail = scoreCard.getInnings().getFourth();
                            }
                            // An innings the response leaves null adds no rows at all.
                            if (inningDetail != null) {
                                Inning inning = new Inning();
                                // For example, batting team "IND", innings description "1st Inns",
                                // 150 runs, 4 wickets and 20.0 overs give the title "IND 1st Inns"
                                // and the subtitle "150 - 4 (20.0)".
                                inning.setTitle(inningDetail.getBattingteam() + " " + inningDetail.getInnDesc());
                                inning.setSubTitle(inningDetail.getRuns() + " - " + inningDetail.getWickets() + " (" + inningDetail.getOvers() + ")");
                                objectList.add(inning);
                                if (inningDetail.getBatsmen() != null) {
                                    // The column-label row is built fresh for each innings and
                                    // placed just above that innings' batsmen.
                                    Batsman batsman = new Batsman();
                                    batsman.setTitle("Batsman");
                                    batsman.setRun("R");
                                    batsman.setBall("B");
                                    batsman.setFours("4s");
                                    batsman.setSixes("6s");
                                    batsman.setSr("SR");
                                    objectList.add(batsman);
                                    // Names are written into the response objects before they are
                                    // added, so binding only reads getName. An unknown id gives an
                                    // empty name.
                                    for (int j = 0; j < inningDetail.getBatsmen().size(); j++) {
                                        inningDetail.getBatsmen().get(j).setName(getPlayerName(inningDetail.getBatsmen().get(j).getBatsmanId()));
                                    }
                                    objectList.addAll(inningDetail.getBatsmen());
                                }
                                // Extras and total are added only when the response includes them.
                                // Each one is its own row type.
                                if (inningDetail.getExtras() != null) objectList.add(inningDetail.getExtras());
                                if (inningDetail.getTotal() != null) objectList.add(inningDetail.getTotal());

                                // The next-batsman row is added only when the text is non-null and
                                // non-empty.
                                if (inningDetail.getNextbatsman()!=null && !inningDetail.getNextbatsman().isEmpty()
                                        && !inningDetail.getNextbatsman().equals("")
                                ) {
                                    YetToBat yetToBat = new YetToBat();
                                    yetToBat.setTitle("Next Batsman");
                                    yetToBat.setSubTitle(inningDetail.getNextbatsman());
                                    objectList.add(yetToBat);
                                }

                                if (inningDetail.getBowlers() != null) {
                                    Bowler bowler = new Bowler();
                                    bowler.setTitle("Bowler");
                                    bowler.setOver("O");
                                    bowler.setMaiden("M");
                                    bowler.setRun("R");
                                    bowler.setWicket("W");
                                    bowler.setEconomy("ER");
                                    objectList.add(bowler);
                                    for (int j = 0; j < inningDetail.getBowlers().size(); j++) {
                                        // Each bowler's lookup is wrapped on its own, so one
                                        // failure only leaves that bowler's name unset and the
                                        // loop goes on.
                                        try {
                                            inningDetail.getBowlers().get(j).setName(getPlayerName(inningDetail.getBowlers().get(j).getBowlerId()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    objectList.addAll(inningDetail.getBowlers());
                                }

                                // The fall-of-wickets header is skipped for an innings with no
                                // wickets, which is the same as an empty list.
                                if (inningDetail.getFow() != null && inningDetail.getFow().size() > 0) {
                                    FallOfWicket fallOfWicket = new FallOfWicket();
                                    fallOfWicket.setTitle("Fall of Wickets");
                                    fallOfWicket.setScore("Score");
                                    fallOfWicket.setOver("Over");
                                    objectList.add(fallOfWicket);

                                    for (int j = 0; j < inningDetail.getFow().size(); j++) {
                                        inningDetail.getFow().get(j).setName(getPlayerName(inningDetail.getFow().get(j).getOutBatsmanId()));
                                    }
                                    objectList.addAll(inningDetail.getFow());
                                }

                            }
                        }

                    } else {
                        llContent.setVisibility(View.GONE);
                        llMatchNotStarted.setVisibility(View.VISIBLE);
                    }
                    // A single full notify after the whole list is rebuilt, because any number of
                    // rows may have changed.
                    adapter.notifyDataSetChanged();


                } else {
                    // A missing body keeps the earlier scorecard once one has loaded, and only
                    // replaces the message text.
                    swipeRefreshLayout.setRefreshing(false);
                    if (times == 0) {
                        llContent.setVisibility(View.GONE);
                        llMatchNotStarted.setVisibility(View.VISIBLE);
                    }
                    tvMessage.setText("Scorecard not found");
                }

            }

            @Override
            public void onFailure(Call<ScoreCard> call, Throwable t) {
                // Network or parsing failure; the same rules apply as for a missing body.
                swipeRefreshLayout.setRefreshing(false);
                if (times == 0) {
                    llContent.setVisibility(View.GONE);
                    llMatchNotStarted.setVisibility(View.VISIBLE);
                }
                tvMessage.setText("Scorecard not found");
            }
        });
    }

    /**
     * Sets the status colour and text from the header. It assumes scoreCard and its header are
     * non-null, which the caller has already checked. The colour changes only when the state is
     * present, is neither "preview" nor "abandon", and the fragment is attached: "complete" gives
     * blue and any other state gives red. Other states keep the previous colour.
     */
    public void updateUI() {
        if (scoreCard.getHeader() != null && scoreCard.getHeader().getMchState() != null && !scoreCard.getHeader().getMchState().equalsIgnoreCase("preview") && !scoreCard.getHeader().getMchState().equalsIgnoreCase("abandon") && getActivity() != null) {
            if (scoreCard.getHeader().getMchState().equalsIgnoreCase("preview")) {
                tvStatus.setTextColor(getResources().getColor(R.color.brown_500));
            } else if (scoreCard.getHeader().getMchState().equalsIgnoreCase("complete")) {
                tvStatus.setTextColor(getResources().getColor(R.color.blue_500));
            } else if (scoreCard.getHeader().getMchState().equalsIgnoreCase("abandon")) {
                tvStatus.setTextColor(getResources().getColor(R.color.colorBlack));
            } else {
                tvStatus.setTextColor(getResources().getColor(R.color.red_500));
            }
        }
        // For example, an empty additional status with status "Match drawn" shows "Match drawn".
        // An additional status "Day 2" shows "Day 2 - Match drawn".
        if (scoreCard.getHeader().getAddnStatus().isEmpty()) {
            tvStatus.setText(String.format("%s", scoreCard.getHeader().getStatus()));
        } else {
            tvStatus.setText(String.format("%s - %s", scoreCard.getHeader().getAddnStatus(), scoreCard.getHeader().getStatus()));

        }
    }

    /**
     * Looks up a player by building a Player from the id and calling indexOf, so the match depends
     * on Player.equals. If the id is not found, indexOf returns -1 and get(-1) throws. A null
     * player list also throws. Both are caught, and the method returns an empty string.
     */
    public String getPlayerName(String pId) {
        try {
            return scoreCard.getPlayers().get(scoreCard.getPlayers().indexOf(new Player(pId))).getfName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void setListener() {
        // A pull-to-refresh starts a fetch with the spinner flag on.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener());

    }

    /**
     * Must run before any other method that touches these view fields; the ids come from the
     * fragment_scorecard layout.
     */
    private void initViews(View view) {
        tvMessage = view.findViewById(R.id.tvMessage);
        recyclerView = view.findViewById(R.id.rvScoreCard);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tvStatus = view.findViewById(R.id.tvStatus);
        llContent = view.findViewById(R.id.llContent);
        llMatchNotStarted = view.findViewById(R.id.llMatchNotStarted);

    }

    /**
     * Turns objectList into rows. getItemViewType maps each entry's class to a code from 1 to 10,
     * onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the entry
     * back and fills the holder. All three must stay in step when a row type is added.
     */
    class ScoreCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each code here matches one returned by getItemViewType. A code outside 1 to 10
            // returns null, and RecyclerView does not accept that.
            switch (viewType) {
                case 1:
                    return new InningHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_inning, parent, false));
                case 2:
                    return new BatsmanHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_batsman, parent, false));
                case 3:
                    return new BatsmanViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_batsman, parent, false));
                case 4:
                    return new ExtrasViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_extras, parent, false));
                case 5:
                    return new TotalViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_total, parent, false));
                case 6:
                    return new NextBatsmanViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_nextbatsman, parent, false));
                case 7:
                    return new BowlerHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_bowler, parent, false));
                case 8:
                    return new BowlerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_bowler, parent, false));
                case 9:
                    return new FOWHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_fow, parent, false));
                case 10:
                    return new FOWViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_fow, parent, false));
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // The header classes from models.header and the nested InningDetail classes with the
            // same short names are different types, so each pair gets separate codes, for example
            // Batsman gives 2 and InningDetail.Batsman gives 3.
            if (objectList.get(position) instanceof Inning) {
                return 1;
            } else if (objectList.get(position) instanceof Batsman) {
                return 2;
            } else if (objectList.get(position) instanceof InningDetail.Batsman) {
                return 3;
            } else if (objectList.get(position) instanceof InningDetail.Extras) {
                return 4;
            } else if (objectList.get(position) instanceof InningDetail.Total) {
                return 5;
            }
            else if (objectList.get(position) instanceof YetToBat) {
                return 6;
            }
            else if (objectList.get(position) instanceof Bowler) {
                return 7;
            }
            else if (objectList.get(position) instanceof InningDetail.Bowler) {
                return 8;
            }
            else if (objectList.get(position) instanceof FallOfWicket) {
                return 9;
            }
            else if (objectList.get(position) instanceof InningDetail.Fow) {
                return 10;
            }
            // Any other class falls back to the default view type 0, which onCreateViewHolder has
            // no case for.
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder's own view type is the code it was created with, so the cast below always
            // matches the holder's class.
            switch (holder.getItemViewType()) {
                case 1:
                    InningHeaderViewHolder inningHeaderViewHolder = (InningHeaderViewHolder) holder;
                    // Header rows show text taken from the objects built in fetchScoreCard.
                    Inning inning = (Inning) objectList.get(position);
                    inningHeaderViewHolder.tvTitle.setText(inning.getTitle());
                    inningHeaderViewHolder.tvSubTitle.setText(inning.getSubTitle());
                    break;
                case 2:
                    BatsmanHeaderViewHolder batsmanHeaderViewHolder = (BatsmanHeaderViewHolder) holder;
                    Batsman batsman = (Batsman) objectList.get(position);
                    batsmanHeaderViewHolder.tvTitle.setText(batsman.getTitle());
                    batsmanHeaderViewHolder.tvRun.setText(batsman.getRun());
                    batsmanHeaderViewHolder.tvBall.setText(batsman.getBall());
                    batsmanHeaderViewHolder.tv4s.setText(batsman.getFours());
                    batsmanHeaderViewHolder.tv6s.setText(batsman.getSixes());
                    batsmanHeaderViewHolder.tvSr.setText(batsman.getSr());
                    break;
                case 3:
                    BatsmanViewHolder batsmanViewHolder = (BatsmanViewHolder) holder;
                    InningDetail.Batsman batsman1 = (InningDetail.Batsman) objectList.get(position);
                    // The name was filled in by getPlayerName during the rebuild; the other fields
                    // come from the response as they are.
                    batsmanViewHolder.tvTitle.setText(batsman1.getName());
                    batsmanViewHolder.tvRun.setText(batsman1.getRun());
                    batsmanViewHolder.tvBall.setText(batsman1.getBall());
                    batsmanViewHolder.tv4s.setText(batsman1.getFour());
                    batsmanViewHolder.tv6s.setText(batsman1.getSix());
                    batsmanViewHolder.tvSr.setText(batsman1.getSr());
                    batsmanViewHolder.tvOutDesc.setText(batsman1.getOutdescription());
                    batsmanViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    break;
                case 4:
                    ExtrasViewHolder extrasViewHolder = (ExtrasViewHolder) holder;
                    InningDetail.Extras extras = (InningDetail.Extras) objectList.get(position);
                    // The label is fixed here rather than taken from the response.
                    extrasViewHolder.tvTitle.setText("Extras");
                    extrasViewHolder.tvRun.setText(extras.getTotal());
                    // For example, byes 1, leg byes 2, wides 3, no-balls 0 and penalty 0 show "b
                    // 1, lb 2, w 3, nb 0, p 0".
                    extrasViewHolder.tvSubTitle.setText(String.format("b %s, lb %s, w %s, nb %s, p %s", extras.getByes(), extras.getLegByes(), extras.getWideBalls(), extras.getNoBalls(), extras.getPenalty()));
                    break;

                case 5:
                    TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
                    InningDetail.Total total = (InningDetail.Total) objectList.get(position);
                    // For example, 150 runs, 4 wickets and 20.0 overs show "150-4 (20.0)". The
                    // next line prefixes the run rate with "CRR".
                    totalViewHolder.tvRun.setText(String.format("%s-%s (%s)", total.getRuns(), total.getWickets(), total.getOvers()));
                    totalViewHolder.tvCrr.setText(String.format("CRR %s", total.getRurrate()));
                    break;

                case 6:
                    NextBatsmanViewHolder nextBatsmanViewHolder= (NextBatsmanViewHolder) holder;
                    // Title and subtitle were set from getNextbatsman during the rebuild.
                    YetToBat yetToBat = (YetToBat) objectList.get(position);
                    nextBatsmanViewHolder.tvTitle.setText(yetToBat.getTitle());
                    nextBatsmanViewHolder.tvSubTitle.setText(yetToBat.getSubTitle());

                    break;

                case 7:
                    BowlerHeaderViewHolder bowlerHeaderViewHolder= (BowlerHeaderViewHolder) holder;
                    Bowler bowler = (Bowler) objectList.get(position);
                    bowlerHeaderViewHolder.tvTitle.setText(bowler.getTitle());
                    bowlerHeaderViewHolder.tvEr.setText(bowler.getEconomy());
                    bowlerHeaderViewHolder.tvWicket.setText(bowler.getWicket());
                    bowlerHeaderViewHolder.tvMaiden.setText(bowler.getMaiden());
                    bowlerHeaderViewHolder.tvOver.setText(bowler.getOver());
                    bowlerHeaderViewHolder.tvRun.setText(bowler.getRun());
                    break;

                case 8:
                    BowlerViewHolder bowlerViewHolder= (BowlerViewHolder) holder;
                    InningDetail.Bowler bowler1 = (InningDetail.Bowler) objectList.get(position);
                    // The name came from getPlayerName and is empty when the lookup failed.
                    bowlerViewHolder.tvTitle.setText(bowler1.getName());
                    bowlerViewHolder.tvEr.setText(bowler1.getSr());
                    bowlerViewHolder.tvWicket.setText(bowler1.getWicket());
                    bowlerViewHolder.tvMaiden.setText(bowler1.getMaiden());
                    bowlerViewHolder.tvOver.setText(bowler1.getOver());
                    bowlerViewHolder.tvRun.setText(bowler1.getRun());
                    bowlerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    break;

                case 9:
                    FOWHeaderViewHolder fowHeaderViewHolder= (FOWHeaderViewHolder) holder;
                    FallOfWicket fallOfWicket = (FallOfWicket) objectList.get(position);
                    // The column labels "Over", "Fall of Wickets" and "Score" come from the header
                    // object built in fetchScoreCard.
                    fowHeaderViewHolder.tvOver.setText(fallOfWicket.getOver());
                    fowHeaderViewHolder.tvTitle.setText(fallOfWicket.getTitle());
                    fowHeaderViewHolder.tvScore.setText(fallOfWicket.getScore());
                    break;

                case 10:
                    FOWViewHolder fowViewHolder = (FOWViewHolder) holder;
                    InningDetail.Fow fow = (InningDetail.Fow) objectList.get(position);
                    fowViewHolder.tvOver.setText(fow.getOvernbr());
                    fowViewHolder.tvTitle.setText(fow.getName());
                    // Score is shown as runs, then wicket number, for example run 45 at wicket 2
                    // gives "45-2". The name is the dismissed batsman, resolved through
                    // getOutBatsmanId.
                    fowViewHolder.tvScore.setText(String.format("%s-%s" , fow.getRun(), fow.getWicketnbr()));
                    fowViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The row count always equals the list size, so the list and the notify calls in
            // fetchScoreCard must change together.
            return objectList.size();
        }


        /**
         * Each holder looks up its TextViews by id once, when it is inflated, and rebinding reuses
         * them. The ids must exist in the layout chosen for that code in onCreateViewHolder.
         */
        class InningHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvSubTitle;

            public InningHeaderViewHolder(View inflate) {
                super(inflate);
                tvSubTitle = inflate.findViewById(R.id.tvSubTitle);
                tvTitle = inflate.findViewById(R.id.tvTitle);
            }
        }

        class BatsmanHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvBall, tv4s, tv6s, tvSr;

            public BatsmanHeaderViewHolder(View inflate) {
                super(inflate);
                tvTitle = inflate.findViewById(R.id.tvTitle);
                tvRun = inflate.findViewById(R.id.tvRun);
                tvBall = inflate.findViewById(R.id.tvBall);
                tv4s = inflate.findViewById(R.id.tv4s);
                tv6s = inflate.findViewById(R.id.tv6s);
                tvSr = inflate.findViewById(R.id.tvSr);
            }
        }

        class BatsmanViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvBall, tv4s, tv6s, tvSr,tvOutDesc;

            public BatsmanViewHolder(View inflate) {
                super(inflate);
                tvTitle = inflate.findViewById(R.id.tvTitle);
                tvRun = inflate.findViewById(R.id.tvRun);
                tvBall = inflate.findViewById(R.id.tvBall);
                tv4s = inflate.findViewById(R.id.tv4s);
                tv6s = inflate.findViewById(R.id.tv6s);
                tvSr = inflate.findViewById(R.id.tvSr);
                tvOutDesc = inflate.findViewById(R.id.tvOutDesc);
            }
        }

        class BowlerHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvWicket, tvOver, tvMaiden, tvEr;

            public BowlerHeaderViewHolder(View inflate) {
                super(inflate);
                tvTitle = inflate.findViewById(R.id.tvTitle);
                tvRun = inflate.findViewById(R.id.tvRun);
                tvWicket = inflate.findViewById(R.id.tvWicket);
                tvOver = inflate.findViewById(R.id.tvOver);
                tvMaiden = inflate.findViewById(R.id.tvMaiden);
                tvEr = inflate.findViewById(R.id.tvEr);
            }
        }

        class BowlerViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvWicket, tvOver, tvMaiden, tvEr;

            public BowlerViewHolder(View inflate) {
                super(inflate);
                tvTitle = inflate.findViewById(R.id.tvTitle);
                tvRun = inflate.findViewById(R.id.tvRun);
                tvWicket = inflate.findViewById(R.id.tvWicket);
                tvOver = inflate.findViewById(R.id.tvOver);
                tvMaiden = inflate.findViewById(R.id.tvMaiden);
                tvEr = inflate.findViewById(R.id.tvEr);
            }
        }

        /**
         * tvTitle is set to the fixed text "Extras", tvRun to the extras total, and tvSubTitle to
         * the breakdown.
         */
        class ExtrasViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvSubTitle;

            public ExtrasViewHolder(View inflate) {
                super(inflate);
                tvTitle = inflate.findViewById(R.id.tvTitle);
                tvRun = inflate.findViewById(R.id.tvRun);
                tvSubTitle = inflate.findViewById(R.id.tvSubTitle);
            }
        }

        class FOWHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvScore, tvOver;

            public FOWHeaderViewHolder(View inflate) {
                super(inflate);
                tvTitle = inflate.findViewById(R.id.tvTitle);
                tvScore = inflate.findViewById(R.id.tvScore);
                tvOver = inflate.findViewById(R.id.tvOver);
            }
        }

        /**
         * Three columns: the dismissed batsman's name, the score at the wicket, and the over
         * number.
         */
        class FOWViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvScore, tvOver;

            public FOWViewHolder(View inflate) {
                super(inflate);
                tvTitle = inflate.findViewById(R.id.tvTitle);
                tvScore = inflate.findViewById(R.id.tvScore);
                tvOver = inflate.findViewById(R.id.tvOver);
            }
        }

        class NextBatsmanViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvSubTitle;

            public NextBatsmanViewHolder(View inflate) {
                super(inflate);
                tvTitle = inflate.findViewById(R.id.tvTitle);
                tvSubTitle = inflate.findViewById(R.id.tvSubTitle);
            }
        }

        /**
         * tvTitle is found but not set during binding, so it keeps whatever text the item_total
         * layout gives it.
         */
        class TotalViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvCrr;

            public TotalViewHolder(View inflate) {
                super(inflate);
                tvTitle = inflate.findViewById(R.id.tvTitle);
                tvRun = inflate.findViewById(R.id.tvRun);
                tvCrr = inflate.findViewById(R.id.tvCrr);
            }
        }
    }

    /**
     * The swipe gesture starts the same fetch as the first load. Setting refreshing to true again
     * is harmless while the layout is already showing it.
     */
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            fetchScoreCard(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Removing the pending runnable stops the 15-second cycle once the views are gone. If a new
     * view is created later, onViewCreated makes a new runnable and schedules it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null && runnable != null) handler.removeCallbacks(runnable);
    }
}
