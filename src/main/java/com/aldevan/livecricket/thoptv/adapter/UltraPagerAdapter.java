/*
 * Backs a ViewPager with one page per Video. Each page is a thumbnail image that reports its
 * position to the caller on tap. instantiateItem inflates the page, builds the thumbnail address
 * from the video id the same way as the highlight list, loads it with Glide, adds the page to the
 * container and returns the page as its key. destroyItem removes that page again, and
 * isViewFromObject matches pages to keys by identity.
 */
package com.aldevan.livecricket.thoptv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.utils.Video;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class UltraPagerAdapter extends PagerAdapter {

    private boolean isMultiScr;
    ArrayList<Video> videos;
    Context applicationContext;
    OnItemClickListener onItemClickListener;
    public interface OnItemClickListener
    {
        void onItemClick(int item);
    }
    @Override
    public int getCount(){
            // The page count follows the video list, which must be non-null.
            return videos.size();
        }

    public UltraPagerAdapter(boolean isMultiScr, ArrayList<Video> videos, Context applicationContext, OnItemClickListener onItemClickListener) {
        this.isMultiScr = isMultiScr;
        this.videos = videos;
        this.applicationContext = applicationContext;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        LinearLayout layout;

        // Inflated with no parent, so the root's layout params are not applied; the cast needs the
        // layout's root to be a LinearLayout.
        layout = (LinearLayout) inflater.inflate(R.layout.layout_child, null);
        ImageView imageView = layout.findViewById(R.id.pager_textview);
        String youtubelink = null;
        try {
            // Round trip through a watch URL: id "abc" becomes query "v=abc" and returns "abc". If
            // parsing fails, youtubelink stays null.
            youtubelink = extractYoutubeId("http://www.youtube.com/watch?v="+videos.get(position).getVideoId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String img_url="http://img.youtube.com/vi/"+youtubelink+"/0.jpg" ;

        Glide.with(applicationContext).load(img_url).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured page position is passed to the callback, not the index of the
                // current item.
                onItemClickListener.onItemClick(position);
            }
        });
        // Unlike a RecyclerView adapter, PagerAdapter requires instantiateItem to add the page to
        // the container itself.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on the key being the LinearLayout returned by instantiateItem.
        container.removeView((LinearLayout) object);
    }

    /**
     * Returns the value of the last "v" query parameter, or null if there is none. For "v=1&v=2"
     * it returns "2". A URL with no query makes the split throw.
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
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because each page's key is its own view.
        return view==object;
    }
}
