/*
 * Shows the grammar topics from the local database as a divided RecyclerView list bound through
 * AudioAdapter, with an asset-font title and a bottom banner ad. It also rebuilds the static
 * layout_full parameters from the screen size that MainActivity stores in AppConstants. A failed
 * topic query leaves the list empty instead of ending the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.englishconversa.AdManager;
import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.adapter.AudioAdapter;
import com.rensalia.englishconversa.adapter.GrammarObject;
import com.rensalia.englishconversa.data.DbHelper;
import com.rensalia.englishconversa.utils.AppConstants;

import java.util.ArrayList;

public class GrammarActivity extends Activity {
    DbHelper dbHelper;
    AudioAdapter listAdapter;
    /**
     * Static and rebuilt on each onCreate, so it always holds the most recent width and height
     * read from AppConstants.
     */
    public static LinearLayout.LayoutParams layout_full;
    TextView title;
    LinearLayout banner_container;
    ArrayList<GrammarObject> qdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);

        // Uses the display width and height that MainActivity copies from the display metrics into
        // AppConstants.
        layout_full = new LinearLayout.LayoutParams(
                AppConstants.width, AppConstants.height
        );

        Typeface fontFace = Typeface.createFromAsset(getAssets(), "bubblegumsans.otf");
        title = findViewById(R.id.question);
        title.setTypeface(fontFace);
        qdata = new ArrayList<>();
        dbHelper = new DbHelper(this);
        // Opening and closing at once lets openDataBase do its opening work before
        // listGrammarTopic is queried.
        dbHelper.openDataBase().close();
        try {
            // If this throws, qdata stays the empty list and the screen shows no topics.
            qdata = dbHelper.listGrammarTopic();
        } catch (Exception ex) {

        }

        banner_container = findViewById(R.id.banner_container);

        RecyclerView recyclerView = findViewById(R.id.rcvAudio);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getApplicationContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
                linearLayoutManager.getOrientation()));
        // AudioAdapter is bound to the GrammarObject rows.
        listAdapter = new AudioAdapter(getApplicationContext(), qdata);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        AdManager.setBannerView(this);
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen; unlike the lesson screen, no interstitial is offered here.
        finish();
    }
}
