package com.rensalia.englishconversa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalia.englishconversa.R;

import java.util.ArrayList;

/**
 * Lists rows on layout item_audio, as VideoAdapter does: each row shows a title, and a tap starts
 * the screen that the row opens.
 */
abstract class RowAdapter<T> extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<T> mRows;

    RowAdapter(Context context, ArrayList<T> rows) {
        mContext = context;
        mRows = rows;
    }

    abstract String title(T row);

    /**
     * The intent that a tap on the row starts.
     */
    abstract Intent open(Context context, T row);

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_audio, parent, false);

        return new VideoAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder, int position) {
        final T row = mRows.get(position);
        holder.mTitleText.setText(title(row));
        holder.mIcon.setImageResource(R.drawable.ic_look);

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = open(mContext, row);
                // mContext is the application context, which needs this flag to start an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }
}
