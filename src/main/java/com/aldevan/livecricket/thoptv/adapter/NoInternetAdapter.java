/*
 * Fills a RecyclerView with a single no-connection row, whose text is replaced by the given
 * message when the holder is created.
 */
package com.aldevan.livecricket.thoptv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevan.livecricket.thoptv.R;

public class NoInternetAdapter extends RecyclerView.Adapter<NoInternetAdapter.ViewHolder> {

    /**
     * Null means the row keeps the text defined in the layout.
     */
    private String mMessage = null;

    public NoInternetAdapter(String message) {
        mMessage = message;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.no_internet_connection, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The message is applied once at creation rather than in onBindViewHolder, since the row
        // has no per-position data.
        if (mMessage != null)
        holder.mMessageView.setText(mMessage);

        return holder;
    }

    /**
     * Nothing depends on position; the only row's content is fixed when it is created.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // The list always holds exactly one row, whatever the message.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mMessageView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mMessageView = view.findViewById(R.id.no_internet_text);
        }

    }
}
