/*
 * Binds a list of match-list entries into cards showing a reformatted date, both team names and
 * flags, the location and titles, and opens a match detail screen on tap. onBindViewHolder parses
 * each entry's date with the adapter's pattern and rebuilds it as day, short month and year
 * followed by the original time text, falling back to the raw string when parsing fails. Every tap
 * shows the shared progress dialog for a 1.5 second timer, then starts the detail screen with the
 * whole entry and a "team1 vs team2" title. Odd and even positions then run different AdManager
 * call pairs. The dialog field is replaced each time a holder is constructed.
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

import androidx.recyclerview.widget.RecyclerView;

import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.activities.AllMatchDetailActivity;
import com.aldevan.livecricket.thoptv.models.matchlist.Datum;
import com.aldevan.livecricket.thoptv.utils.AdManager;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MyViewHolder> {

    List<Datum> matchListdata = new ArrayList<>();
    /**
     * The expected input pattern is day/month/year, then a 24-hour time and an AM/PM marker.
     * Strings that do not parse fall back to their raw text in onBindViewHolder.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm a");
    Context context;
    ProgressDialog dialog;
    public MatchAdapter (Context context, List<Datum> matchList) {
        this.context = context;
        this.matchListdata = matchList;
        Log.e("ser = ","create adapter");
    }
    /**
     * Replaces the list reference without notifying, so the caller must trigger the refresh.
     */
    public void setResponse(List<Datum> matchListdata){
        this.matchListdata = matchListdata;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  seriesName, matchDate, team1Name, team2Name ,matchStatus,matchLocation;
        public ImageView team1Img, team2Img;

        public MyViewHolder( Context context, View view) {
            super(view);
            seriesName = view.findViewById(R.id.match_series_name);
            matchDate = view.findViewById(R.id.match_date);
            team1Name = view.findViewById(R.id.team1_name);
            team2Name = view.findViewById(R.id.team2_name);
            team1Img = view.findViewById(R.id.team1_img);
            team2Img = view.findViewById(R.id.team2_img);
            matchStatus = view.findViewById(R.id.match_status);
            matchLocation = view.findViewById(R.id.match_location);

            // Each new holder replaces the adapter's single dialog with one bound to its own
            // view's context.
            dialog = new ProgressDialog(view.getContext());
            dialog.setMessage("Show Ads...");
            dialog.setCancelable(false);
        }
    }

    @Override
    public MatchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_match, parent, false);
        return new MyViewHolder(context,itemView);
    }

    @Override
    public void onBindViewHolder(final MatchAdapter.MyViewHolder holder, final int position) {

        Date date;
        try {
            date = simpleDateFormat.parse(matchListdata.get(position).getMatchDate());
            // These formatters use the default locale, so the short month name follows the device
            // language.
            String month_name = new SimpleDateFormat("MMM").format(date);
            String day_name = new SimpleDateFormat("dd").format(date);
            String year_name = new SimpleDateFormat("yyyy").format(date);

            // The time part is not reformatted. It is everything after the first occurrence of the
            // four-digit year in the raw string, including the space that follows the year, for
            // example " 10:30 AM".
            String time = matchListdata.get(position).getMatchDate().substring(matchListdata.get(position).getMatchDate().indexOf(year_name)+4);

            // Because the time keeps its leading space, the output is day, month, year, then " - "
            // and that time, leaving two spaces after the dash.
            holder.matchDate.setText(day_name +" "+month_name+" "+year_name +" - "+time);
        } catch (ParseException e) {
            e.printStackTrace();
            // When parsing fails, the card falls back to the raw date string.
            holder.matchDate.setText(matchListdata.get(position).getMatchDate());
        }


        // No placeholder is set, so the previous image of a recycled holder can show until the
        // load finishes. The launcher icon appears only when the load fails.
        Picasso.get().load(matchListdata.get(position).getTeam1Flag()).
                error(R.mipmap.ic_launcher).into(holder.team1Img);
        Picasso.get().load(matchListdata.get(position).getTeam2Flag()).
                error(R.mipmap.ic_launcher).into(holder.team2Img);

        // The status view shows the series name, and the series-name view shows the match title.
        holder.matchStatus.setText(matchListdata.get(position).getSeriesName());
        holder.team1Name.setText(matchListdata.get(position).getTeam1Name());
        holder.team2Name.setText(matchListdata.get(position).getTeam2Name());
        holder.matchLocation.setText(matchListdata.get(position).getLocation());
        holder.seriesName.setText(matchListdata.get(position).getMatchTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches wait 1.5 seconds behind the dialog. Odd positions then run
                // showInter and initInter with the tapped view's context, and even positions run
                // showGInterstitial and initGInter with the adapter's context.
                if (position % 2 == 1) {

                    dialog.show();
                    new CountDownTimer(1500, 1000) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            dialog.dismiss();
                            Intent intent = new Intent(context, AllMatchDetailActivity.class);
                            // The whole Datum is passed as an extra, which this putExtra overload
                            // allows only for a Parcelable or Serializable type.
                            intent.putExtra("data", matchListdata.get(position));
                            intent.putExtra("title", matchListdata.get(position).getTeam1Name() + " vs " +
                            matchListdata.get(position).getTeam2Name());
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the
                            // stored context is not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                            AdManager.showInter();
                            AdManager.initInter(view.getContext());

                        }
                    }.start();
                } else {
                    dialog.show();
                    new CountDownTimer(1500, 1000) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            dialog.dismiss();
                            Intent intent = new Intent(context, AllMatchDetailActivity.class);
                            intent.putExtra("data", matchListdata.get(position));
                            intent.putExtra("title", matchListdata.get(position).getTeam1Name() + " vs " +
                                    matchListdata.get(position).getTeam2Name());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                            AdManager.showGInterstitial();
                            AdManager.initGInter(context);

                        }
                    }.start();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the list size, so all rows share one type value, and onCreateViewHolder ignores
        // it anyway.
        return matchListdata.size();
    }

    @Override
    public int getItemCount() {
        return matchListdata.size();
    }

    @Override
    public long getItemId(int pos) {
        // The id equals the position, so it shifts when the list changes.
        return pos;
    }
}
