/*
 * Binds current-match records into cricket match cards in a RecyclerView and opens a match detail
 * screen when a card is tapped. onCreateViewHolder inflates each card, and its holder looks up the
 * views. onBindViewHolder fills in the series, team names, match number, status and city, colours
 * the status by match state, works out which miniscore side belongs to each team, and loads both
 * flags with Picasso. The progress dialog field is created again in every MyViewHolder
 * constructor, so taps use the dialog of the most recently created holder. A tap on an odd
 * position shows that dialog for a 1.5 second timer and then starts the detail screen and the
 * interstitial calls; an even position starts the detail screen at once.
 */
package com.aldevan.livecricket.thoptv.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.activities.CricketDetailActivity;
import com.aldevan.livecricket.thoptv.models.currentMatch.CurrentMatch;
import com.aldevan.livecricket.thoptv.utils.AdManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllCricketMatchAdapter extends RecyclerView.Adapter<AllCricketMatchAdapter.MyViewHolder> {

    /**
     * Backing list for every bind and for getItemCount, so it must be non-null before the
     * RecyclerView lays out.
     */
    List<CurrentMatch> matchData;
    Context context;
    /**
     * Shared by all rows and overwritten each time a MyViewHolder is constructed.
     */
    ProgressDialog dialog;
    /**
     * Only swaps the list reference, with no notify call, so the caller must notify the
     * RecyclerView for the rows to refresh.
     */
    public void setResponse(List<CurrentMatch> matchData){
        this.matchData = matchData;
    }
    /**
     * The context is used for colour lookups and for starting the detail activity.
     */
    public AllCricketMatchAdapter (Context context, List<CurrentMatch> matchData) {
        this.context = context;
        this.matchData = matchData;
        Log.e("ser = ","create adapter");
    }
    @Override
    public AllCricketMatchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_cricket_match, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CurrentMatch currentMatch = matchData.get(position);
        // findViewById returns null when the inflated layout has no live_series_name view, so the
        // series line is optional.
        if (holder.seriesText != null) {
            holder.seriesText.setText(currentMatch.getSrs().toUpperCase());
        }

        holder.team1Name.setText(currentMatch.getTeam1().getSName());
        holder.team2Name.setText(currentMatch.getTeam2().getSName());
        holder.seriesNoText.setText(currentMatch.getHeader().getMnum());
        holder.resultText.setText(currentMatch.getHeader().getStatus());
        holder.cityName.setText(currentMatch.getHeader().getVcity());

        // The state compare ignores case, so "Complete" and "COMPLETE" both get the primary dark
        // colour; any other state, including "preview", gets red.
        if (currentMatch.getHeader().getMchState().equalsIgnoreCase("complete")) {
            holder.resultText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        } else {
            holder.resultText.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
        }
        // The null check on the miniscore is part of this condition, so every getMiniscore() call
        // in the else branch runs only when a miniscore exists.
        if (currentMatch.getHeader().getMchState().equalsIgnoreCase("preview") || currentMatch.getMiniscore() == null) {
            holder.team1ScrText.setVisibility(View.INVISIBLE);
            holder.team1OvrText.setVisibility(View.INVISIBLE);

            holder.team2ScrText.setVisibility(View.INVISIBLE);
            holder.team2OvrText.setVisibility(View.INVISIBLE);
        } else {
            holder.team1ScrText.setVisibility(View.VISIBLE);
            holder.team1OvrText.setVisibility(View.VISIBLE);
            holder.team2ScrText.setVisibility(View.VISIBLE);
            holder.team2OvrText.setVisibility(View.VISIBLE);

            // The miniscore is keyed by batting and bowling side, not by team. When team 1's id
            // matches the batting team id, team 1 shows the batting score and overs and team 2
            // shows the bowling ones. Otherwise the sides are swapped.
            if (currentMatch.getTeam1().getId().equalsIgnoreCase(
                    currentMatch.getMiniscore().getBatteamid())) {

                // A score of "" or "0" counts as no score yet, so those overs stay hidden too.
                if (!currentMatch.getMiniscore().getBatteamscore().equalsIgnoreCase("") &&
                        !currentMatch.getMiniscore().getBatteamscore().equalsIgnoreCase("0")) {
                    holder.team1ScrText.setVisibility(View.VISIBLE);
                    holder.team1OvrText.setVisibility(View.VISIBLE);
                    holder.team1ScrText.setText(currentMatch.getMiniscore().getBatteamscore());
                    holder.team1OvrText.setText("(" + currentMatch.getMiniscore().getOvers() + ")");
                    if (!currentMatch.getMiniscore().getBowlteamscore().equalsIgnoreCase("") &&
                            !currentMatch.getMiniscore().getBowlteamscore().equalsIgnoreCase("0")) {
                        holder.team2ScrText.setVisibility(View.VISIBLE);
                        holder.team2OvrText.setVisibility(View.VISIBLE);
                        holder.team2ScrText.setText(currentMatch.getMiniscore().getBowlteamscore());
                        holder.team2OvrText.setText("(" + currentMatch.getMiniscore().getBowlteamovers() + ")");
                    } else {
                        holder.team2ScrText.setVisibility(View.INVISIBLE);
                        holder.team2OvrText.setVisibility(View.INVISIBLE);
                    }
                }
                holder.team1ScrText.setVisibility(View.VISIBLE);
                holder.team1OvrText.setVisibility(View.VISIBLE);
                // Team 2's fields are decided again from the bowling score, so they end up the
                // same whether or not the nested block above ran.
                if (!currentMatch.getMiniscore().getBowlteamscore().equalsIgnoreCase("") &&
                        !currentMatch.getMiniscore().getBowlteamscore().equalsIgnoreCase("0")) {
                    holder.team2ScrText.setVisibility(View.VISIBLE);
                    holder.team2OvrText.setVisibility(View.VISIBLE);
                    holder.team2ScrText.setText(currentMatch.getMiniscore().getBowlteamscore());
                    holder.team2OvrText.setText("(" + currentMatch.getMiniscore().getBowlteamovers() + ")");
                } else {
                    holder.team2ScrText.setVisibility(View.INVISIBLE);
                    holder.team2OvrText.setVisibility(View.INVISIBLE);
                }
            } else {
                // Team 1 is the bowling side here, so it takes the bowling score and bowling
                // overs.
                if (!currentMatch.getMiniscore().getBowlteamscore().equalsIgnoreCase("") &&
                        !currentMatch.getMiniscore().getBowlteamscore().equalsIgnoreCase("0")) {
                    holder.team1ScrText.setVisibility(View.VISIBLE);
                    holder.team1OvrText.setVisibility(View.VISIBLE);
                    holder.team1ScrText.setText(currentMatch.getMiniscore().getBowlteamscore());
                    holder.team1OvrText.setText("(" + currentMatch.getMiniscore().getBowlteamovers() + ")");
                    if (!currentMatch.getMiniscore().getBatteamscore().equalsIgnoreCase("") &&
                            !currentMatch.getMiniscore().getBatteamscore().equalsIgnoreCase("0")) {
                        holder.team2ScrText.setVisibility(View.VISIBLE);
                        holder.team2OvrText.setVisibility(View.VISIBLE);
                        holder.team2ScrText.setText(currentMatch.getMiniscore().getBatteamscore());
                        holder.team2OvrText.setText("(" + currentMatch.getMiniscore().getOvers() + ")");
                    } else {
                        holder.team2ScrText.setVisibility(View.INVISIBLE);
                        holder.team2OvrText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.team1ScrText.setVisibility(View.INVISIBLE);
                    holder.team1OvrText.setVisibility(View.INVISIBLE);
                }
                // Team 2 is the batting side in this branch and is shown only when the batting
                // score is neither "" nor "0".
                if (!currentMatch.getMiniscore().getBatteamscore().equalsIgnoreCase("") &&
                        !currentMatch.getMiniscore().getBatteamscore().equalsIgnoreCase("0")) {
                    holder.team2ScrText.setVisibility(View.VISIBLE);
                    holder.team2OvrText.setVisibility(View.VISIBLE);
                    holder.team2ScrText.setText(currentMatch.getMiniscore().getBatteamscore());
                    holder.team2OvrText.setText("(" + currentMatch.getMiniscore().getOvers() + ")");
                } else {
                    holder.team2ScrText.setVisibility(View.INVISIBLE);
                    holder.team2OvrText.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The flag image path is built from each team's id plus a .jpg suffix. The launcher icon
        // shows while the image loads and stays if the load fails.
        Picasso.get().load("http://api.cricbuzz.com/a/legacy/images/flags/team_" + currentMatch.getTeam1().getId()+".jpg").
                placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.leftTeamImg);
        Picasso.get().load("http://api.cricbuzz.com/a/legacy/images/flags/team_" + currentMatch.getTeam2().getId()+".jpg").
                placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.rightTeamImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is captured at bind time. Positions 1, 3, 5 and so on go through
                // the dialog-and-ad path; 0, 2, 4 open directly.
                if (position % 2 == 1) {

                    dialog.show();
                    // Runs 1500 ms in total with a 1000 ms tick. onTick does nothing, so only the
                    // wait before onFinish matters.
                    new CountDownTimer(1500, 1000) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            // The dialog is dismissed before the new screen starts, so it does not
                            // stay over the list when the user returns.
                            dialog.dismiss();
                            Intent intent = new Intent(context, CricketDetailActivity.class);
                            // The detail screen receives the match's data path, series id,
                            // description and match number under the keys dataPath, seriesId,
                            // title and subTitle.
                            intent.putExtra("dataPath", currentMatch.getDatapath());
                            intent.putExtra("seriesId", currentMatch.getSrsid());
                            intent.putExtra("title", currentMatch.getHeader().getMchDesc());
                            intent.putExtra("subTitle", currentMatch.getHeader().getMnum());
                            context.startActivity(intent);
                            // The ad calls run after startActivity. initInter gets the tapped
                            // view's context rather than the adapter's.
                            AdManager.showInter();
                            AdManager.initInter(view.getContext());
                        }
                    }.start();
                }else{
                    Intent intent = new Intent(context, CricketDetailActivity.class);
                    intent.putExtra("dataPath", currentMatch.getDatapath());
                    intent.putExtra("seriesId", currentMatch.getSrsid());
                    intent.putExtra("title", currentMatch.getHeader().getMchDesc());
                    intent.putExtra("subTitle", currentMatch.getHeader().getMnum());
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Throws if the list was set to null.
        return matchData.size();
    }

    @Override
    public long getItemId(int pos) {
        // The id is simply the position, so an item's id changes whenever rows shift.
        return pos;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, and onCreateViewHolder ignores it, so there is
        // only one card layout.
        return 2;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView seriesText, team1Name, team2Name, seriesNoText, resultText;
        public TextView team1ScrText, team2ScrText, team1OvrText, team2OvrText, cityName;
        public ImageView leftTeamImg, rightTeamImg;


        public MyViewHolder(View view) {
            super(view);
            seriesText = view.findViewById(R.id.live_series_name);

            team1Name = view.findViewById(R.id.team1_name);
            team2Name = view.findViewById(R.id.team2_name);
            seriesNoText = view.findViewById(R.id.live_match_no);

            resultText = view.findViewById(R.id.live_result_text);

            team1ScrText = view.findViewById(R.id.team1_score);
            team2ScrText = view.findViewById(R.id.team2_score);
            team1OvrText = view.findViewById(R.id.team1_overs);
            team2OvrText = view.findViewById(R.id.team2_overs);

            leftTeamImg = view.findViewById(R.id.team1_flag);
            rightTeamImg = view.findViewById(R.id.team2_flag);
            cityName = view.findViewById(R.id.live_city_name);

            // Bound to this card's context and not cancelable, so the back button cannot dismiss
            // it during the 1.5 second wait.
            dialog = new ProgressDialog(view.getContext());
            dialog.setMessage("Show Ads...");
            dialog.setCancelable(false);

        }
    }

}
