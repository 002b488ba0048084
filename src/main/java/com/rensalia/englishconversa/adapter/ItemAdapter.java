/*
 * Maps a quiz topic to its name and to the QuizActivity intent that opens its questions.
 */
package com.rensalia.englishconversa.adapter;

import android.content.Context;
import android.content.Intent;

import com.rensalia.englishconversa.activity.QuizActivity;

import java.util.ArrayList;

/**
 * Lists a category's quiz topics. Tapping a row opens QuizActivity on that topic.
 */
public class ItemAdapter extends RowAdapter<ItemObject> {

    public ItemAdapter(Context context, ArrayList<ItemObject> topics) {
        super(context, topics);
    }

    @Override
    String title(ItemObject topic) {
        return topic.get_category();
    }

    @Override
    Intent open(Context context, ItemObject topic) {
        // The topic name in "_name" selects the questions; QuizTest sends "Comparison" this way.
        return new Intent(context, QuizActivity.class)
                .putExtra("_name", topic.get_category());
    }
}
