/*
 * Maps a category row to its name and to the ItemActivity intent that lists its topics.
 */
package com.rensalia.englishconversa.adapter;

import android.content.Context;
import android.content.Intent;

import com.rensalia.englishconversa.activity.ItemActivity;

import java.util.ArrayList;

/**
 * Lists test categories. Tapping a row opens ItemActivity on that category's quiz topics.
 */
public class EnglishAdapter extends RowAdapter<EnglishObject> {

    public EnglishAdapter(Context context, ArrayList<EnglishObject> categories) {
        super(context, categories);
    }

    @Override
    String title(EnglishObject category) {
        return category.get_name();
    }

    @Override
    Intent open(Context context, EnglishObject category) {
        // QuizTest reads "_name" from this intent and passes it to ItemActivity.
        return new Intent(context, ItemActivity.class)
                .putExtra("_name", category.get_name());
    }
}
