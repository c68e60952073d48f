/*
 * Shows one team's squad for a series as a list of players. The series and team ids come from the
 * fragment's arguments; fetchPlayers requests the squad once the view is ready and again on every
 * swipe refresh. Each response is copied into players, the list that SquadAdapter reads by
 * position. Each row shows the player's name, role and a picture that Picasso loads from a source
 * Utils builds from the player's id.
 */
package com.aldevan.livecricket.thoptv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.activities.SquadsActivity;
import com.aldevan.livecricket.thoptv.models.Player;
import com.aldevan.livecricket.thoptv.retrofit.GetDataService;
import com.aldevan.livecricket.thoptv.retrofit.RetrofitClientInstance;
import com.aldevan.livecricket.thoptv.utils.Utils;
import com.aldevan.livecricket.thoptv.views.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SquadFragment extends Fragment {

    RecyclerView rvSquad;
    SquadAdapter squadAdapter;
    public TextView tvMessage;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * list holds the raw response; players is the adapter's backing list and is refilled from it.
     */
    List<Player> list = new ArrayList<>();
    String seriesId, teamId;
    ArrayList<Player> players = new ArrayList<>();
    SquadsActivity squadsActivity;

    public SquadFragment() {
    }

    public SquadFragment(SquadsActivity squadsActivity) {
        this.squadsActivity = squadsActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are required here: without them getArguments() returns null and this line
        // throws.
        seriesId = getArguments().getString("seriesId");
        teamId = getArguments().getString("teamId");

        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        rvSquad.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSquad.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        squadAdapter = new SquadAdapter();
        rvSquad.setAdapter(squadAdapter);

        fetchPlayers();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchPlayers();
            }
        });

    }


    public void fetchPlayers() {


        // Shows the spinner and hides any earlier message before the request is enqueued.
        swipeRefreshLayout.setRefreshing(true);
        tvMessage.setVisibility(View.GONE);


        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance("http://mapps.cricbuzz.com/cbzios/series/").create(GetDataService.class);
        Call<List<Player>> call = apiService.apiGetSquad(seriesId, teamId);
        call.enqueue(new Callback<List<Player>>() {
            @Override
            public void onResponse(Call<List<Player>> call, Response<List<Player>> response) {
                // A non-null body replaces the players; an empty list shows "No data found!" and
                // leaves the rows empty.
                if (response.body() != null) {
                    players.clear();
                    swipeRefreshLayout.setRefreshing(false);
                    list = response.body();
                    if (list.size() > 0) {
                        tvMessage.setVisibility(View.GONE);
                        players.addAll(list);
                    } else {
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("No data found!");

                    }

                    // Notifying in both cases means an empty response also clears rows from an
                    // earlier fetch.
                    squadAdapter.notifyDataSetChanged();
                } else {
                    // A null body, such as from an error status, is handled like a network
                    // failure.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<Player>> call, Throwable t) {
                // Rows from an earlier fetch stay in place; only the message is shown above them.
                swipeRefreshLayout.setRefreshing(false);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }

        });
    }


    private void initViews(View view) {
        rvSquad = view.findViewById(R.id.rvSquad);
        tvMessage = view.findViewById(R.id.tvMessage);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
    }


    class SquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent's context, which is non-null while the list is attached.
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_squad_player, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tvPlayer.setText(players.get(position).getF_name());
            myViewHolder.tvRole.setText(players.get(position).getRole());
            // The same grey colour is used while loading and when the load fails, so a missing
            // picture looks like a loading one.
            Picasso.get().load(Utils.getProfileFace(getContext(), players.get(position).getId())).error(R.color.grey_500).placeholder(R.color.grey_500).into(myViewHolder.ivPlayer);
        }

        @Override
        public int getItemCount() {
            return players.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            CircleImageView ivPlayer;
            TextView tvPlayer, tvRole;

            public MyViewHolder(View view) {
                super(view);
                ivPlayer = view.findViewById(R.id.ivPlayer);
                tvPlayer = view.findViewById(R.id.tvPlayer);
                tvRole = view.findViewById(R.id.tvRole);
            }
        }
    }
}
