/*
 * Shows a full-screen, untitled list of the videos that DbHelper.listVideo returns, using
 * VideoAdapter rows in a vertical RecyclerView on the activity_audio layout. The database is
 * opened and closed once before it is read. The ad banner is added after the list is built.
 */
package com.rensalia.englishconversa.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rensalia.englishconversa.AdManager;
import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.adapter.GrammarObject;
import com.rensalia.englishconversa.adapter.VideoAdapter;
import com.rensalia.englishconversa.data.DbHelper;

import java.util.ArrayList;

/**
 * Lists the videos of table video_learning on the lesson list's layout.
 */
public class VideoActivity extends Activity {
    DbHelper dbHelper;
    VideoAdapter listAdapter;
    ArrayList<GrammarObject> qdata;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, or Android throws, so this
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);

        title = findViewById(R.id.question);
        title.setText("Videos");
        title.setTypeface(Typeface.createFromAsset(getAssets(), "bubblegumsans.otf"));
        // Empty default so the adapter gets a valid list if listVideo throws.
        qdata = new ArrayList<>();
        dbHelper = new DbHelper(this);
        // As GrammarTest's copy test shows, the first open puts the database file in place, so
        // listVideo has a table to read.
        dbHelper.openDataBase().close();
        try {
            qdata = dbHelper.listVideo();
        } catch (Exception ex) {

        }

        RecyclerView recyclerView = findViewById(R.id.rcvAudio);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getApplicationContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
                linearLayoutManager.getOrientation()));
        // The adapter gets the application context and the same list, so rows appear in the order
        // listVideo returned them.
        listAdapter = new VideoAdapter(getApplicationContext(), qdata);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This runs last, after the content view exists; MainActivityTest finds the banner as the
        // last child of android.R.id.content.
        AdManager.setBannerView(this);
    }
}
