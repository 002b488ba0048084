package com.rensalia.englishconversa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.activity.GrammarDetailsActivity;

import java.util.ArrayList;

/**
 * Lists grammar lessons. Tapping a row opens GrammarDetailsActivity on that lesson's page.
 */
public class AudioAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<GrammarObject> mLessons;

    public AudioAdapter(Context context, ArrayList<GrammarObject> list) {
        mContext = context;
        mLessons = list;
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
        final GrammarObject item = mLessons.get(position);
        holder.mTitleText.setText(item.get_grammar_id());
        holder.mShareIcon.setImageResource(R.drawable.ic_look);

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GrammarDetailsActivity.class);
                intent.putExtra("_lesson_file", item.get_grammar_file());
                intent.putExtra("_name", item.get_grammar_id());
                // mContext is the application context, which needs this flag to start an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLessons.size();
    }
}
