/*
 * Shows a full-screen list of English test entries read once from the local database, in a divided
 * vertical RecyclerView, with a title in an asset font and a banner ad. If the query throws, the
 * adapter gets the empty list created just before it, so the screen opens with no rows.
 */
package com.rensalia.englishconversa.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.englishconversa.AdManager;
import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.adapter.EnglishAdapter;
import com.rensalia.englishconversa.adapter.EnglishObject;
import com.rensalia.englishconversa.data.DbHelper;

import java.util.ArrayList;

public class EnglishTestActivity extends Activity implements View.OnClickListener {
    DbHelper dbHelper;
    EnglishAdapter listAdapter;
    ArrayList<EnglishObject> qdata;

    LinearLayout banner_container;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_test);
        qdata = new ArrayList<>();
        dbHelper = new DbHelper(this);
        // The returned handle is closed at once; only whatever openDataBase does as it opens is
        // kept, before listEnglishTest runs its own query.
        dbHelper.openDataBase().close();
        try {
            // On any exception qdata keeps the empty list from above.
            qdata = dbHelper.listEnglishTest();
        } catch (Exception ex) {

        }
        title = findViewById(R.id.question);
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "bubblegumsans.otf");
        title.setTypeface(fontFace);
        banner_container = findViewById(R.id.banner_container);

        RecyclerView recyclerView = findViewById(R.id.rcvAudio);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getApplicationContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getApplicationContext(),
                linearLayoutManager.getOrientation()));
        // The adapter is given the application context rather than this activity.
        listAdapter = new EnglishAdapter(getApplicationContext(), qdata);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The banner overlay is added after setContentView, so it sits above the list.
        AdManager.setBannerView(this);
    }


    /**
     * Left empty; nothing in this screen registers it as a click listener.
     */
    @Override
    public void onClick(View view) {
    }
}
