/*
 * Lists the items of one English test category, named by the "_name" intent extra, in a divided
 * RecyclerView under a title showing that name, with a banner ad. The rows come from
 * itemEnglishTest(_name). If that query throws, the adapter gets the empty list.
 */
package com.rensalia.englishconversa.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.englishconversa.AdManager;
import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.adapter.ItemAdapter;
import com.rensalia.englishconversa.adapter.ItemObject;
import com.rensalia.englishconversa.data.DbHelper;

import java.util.ArrayList;

public class ItemActivity extends Activity implements View.OnClickListener {
    /**
     * Category used when the intent has no extras.
     */
    String _name = "Comparison";
    DbHelper dbHelper;
    ItemAdapter listAdapter;
    ArrayList<ItemObject> qdata;
    LinearLayout banner_container;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_english_test);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // If extras exist but lack "_name", getString gives null, so the title is empty
                // and the query receives null.
                _name = extras.getString("_name");
            }
        } catch (Exception ex) {
            Log.d("getExtra", "err : " + ex.getMessage());
            // Fallback category used only when reading the extras throws.
            _name = "Comparison";
        }
        qdata = new ArrayList<>();
        dbHelper = new DbHelper(this);
        // Lets openDataBase do its opening work before itemEnglishTest runs its query.
        dbHelper.openDataBase().close();
        try {
            qdata = dbHelper.itemEnglishTest(_name);
        } catch (Exception ex) {

        }
        title = findViewById(R.id.question);
        title.setText(_name);
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "bubblegumsans.otf");
        title.setTypeface(fontFace);
        banner_container = findViewById(R.id.banner_container);

        RecyclerView recyclerView = findViewById(R.id.rcvAudio);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getApplicationContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getApplicationContext(),
                linearLayoutManager.getOrientation()));
        // ItemAdapter is given the application context and the ItemObject rows.
        listAdapter = new ItemAdapter(getApplicationContext(), qdata);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        AdManager.setBannerView(this);
    }

    /**
     * Left empty; no view in this screen registers this activity as its click listener.
     */
    @Override
    public void onClick(View view) {
    }
}
