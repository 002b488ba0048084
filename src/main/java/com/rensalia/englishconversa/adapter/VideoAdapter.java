/*
 * Shows one RecyclerView row per GrammarObject, titled with its get_grammar_id text and given a
 * fixed icon. Tapping a row opens YouTubeActivity with that row's position passed as the
 * "position" extra.
 */
package com.rensalia.englishconversa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.activity.YouTubeActivity;
import com.rensalia.englishconversa.utils.AppConstants;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<GrammarObject> mPlaylistVideos;

    public VideoAdapter(Context  context, ArrayList<GrammarObject> playlistVideos) {

        mContext = context;
        mPlaylistVideos = playlistVideos;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_audio, parent, false);

        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Returns early on an empty list; the icon and click listener are set again on every bind
        // because holders are reused across positions.
        if (mPlaylistVideos.size() == 0) return;
        holder.mTitleText.setText(mPlaylistVideos.get(position).get_grammar_id());
        holder.mIcon.setImageResource(R.drawable.ic_look);

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,YouTubeActivity.class);
                intent.putExtra("position",position);
                // FLAG_ACTIVITY_NEW_TASK is needed when mContext is not an Activity, such as an
                // application context, otherwise startActivity throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPlaylistVideos.size();
    }






    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView mTitleText;
        public final ImageView mIcon;
        public final Context mContext;
        public final LinearLayout main;

        public ViewHolder(View rootView) {
            super(rootView);
            mContext = rootView.getContext();
            mTitleText = rootView.findViewById(R.id.tvAudioTitle);
            mIcon = rootView.findViewById(R.id.imgAudioIcon);
            main = rootView.findViewById(R.id.main);
            // Runs once per holder at creation; onBindViewHolder later sets the ic_look image on
            // this same view at each bind.
            AppConstants.setIconAudio(mIcon);
        }

    }
}
