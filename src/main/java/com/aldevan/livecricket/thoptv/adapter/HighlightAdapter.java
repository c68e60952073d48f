/*
 * Shows one thumbnail per Video in a RecyclerView and reports taps to the caller by position.
 * onBindViewHolder builds a watch URL from the video's id, recovers the id with extractYoutubeId,
 * forms a thumbnail image address from it and loads it with Glide. bind attaches a click listener
 * that passes the position to the OnItemClickListener supplied at construction.
 */
package com.aldevan.livecricket.thoptv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.utils.Video;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class HighlightAdapter extends RecyclerView.Adapter<HighlightAdapter.ViewHolder> {

    private ArrayList<Video> videos;
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the adapter position of the tapped thumbnail, which the caller can use to index its
     * own copy of the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_video;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img_video = itemView.findViewById(R.id.img_video);
        }

        /**
         * A recycled holder is rebound with a new listener, which replaces the old one, so a tap
         * always reports the latest position.
         */
        public void bind(final int item) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener from the constructor is called directly, so a null listener
                    // throws on the first tap.
                    onItemClickListener.onItemClick(item);
                }
            });
        }
    }

    public HighlightAdapter(Context context, ArrayList<Video> videos, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.videos = videos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        String youtubelink = null;
        try {
            // The round trip normally returns the stored id unchanged: "abc" becomes
            // "...watch?v=abc", whose query "v=abc" yields "abc". An id containing "=" is cut
            // short; "a=b" splits to [v, a, b] and yields "a".
            youtubelink = extractYoutubeId("http://www.youtube.com/watch?v=" + videos.get(position).getVideoId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String img_url = "http://img.youtube.com/vi/" + youtubelink + "/0.jpg";
        holder.bind(position);

        // Glide is tied to the context passed at construction, not to the holder's view.
        Glide.with(context).load(img_url).into(holder.img_video);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Splits the URL's query on "&" and then each part on "=", returning the value of the last "v"
     * parameter. For "v=1&v=2" it returns "2", and it returns null if there is no "v". A URL
     * without a query makes the split throw, and a bare "v" with no "=" fails on pair[1].
     */
    public String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        String[] param = query.split("&");
        String id = null;
        for (String row : param) {
            String[] pair = row.split("=");
            if (pair[0].equals("v")) {
                id = pair[1];
            }
        }
        return id;
    }

}
