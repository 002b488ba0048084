package com.rensalia.englishconversa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.activity.QuizActivity;

import java.util.ArrayList;

/**
 * Lists a category's quiz topics. Tapping a row opens QuizActivity on that topic.
 */
public class ItemAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ItemObject> mItems;

    public ItemAdapter(Context context, ArrayList<ItemObject> list) {
        mContext = context;
        mItems = list;
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_audio, parent, false);

        return new VideoAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder, final int position) {
        final ItemObject item = mItems.get(position);
        holder.mTitleText.setText(item.get_category());
        holder.mShareIcon.setImageResource(R.drawable.ic_look);

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuizActivity.class);
                intent.putExtra("_name", item.get_category());
                // mContext is the application context, which needs this flag to start an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
