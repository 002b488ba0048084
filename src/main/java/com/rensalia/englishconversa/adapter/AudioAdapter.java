/*
 * Maps a lesson row to its title and to the GrammarDetailsActivity intent that a tap starts.
 */
package com.rensalia.englishconversa.adapter;

import android.content.Context;
import android.content.Intent;

import com.rensalia.englishconversa.activity.GrammarDetailsActivity;

import java.util.ArrayList;

/**
 * Lists grammar lessons. Tapping a row opens GrammarDetailsActivity on that lesson's page.
 */
public class AudioAdapter extends RowAdapter<GrammarObject> {

    public AudioAdapter(Context context, ArrayList<GrammarObject> lessons) {
        super(context, lessons);
    }

    @Override
    String title(GrammarObject lesson) {
        return lesson.get_grammar_id();
    }

    @Override
    Intent open(Context context, GrammarObject lesson) {
        // GrammarTest opens the lesson page with these same keys, so they must match what the page
        // reads.
        return new Intent(context, GrammarDetailsActivity.class)
                .putExtra("_lesson_file", lesson.get_grammar_file())
                .putExtra("_name", lesson.get_grammar_id());
    }
}
