/*
 * Feeds a ListView of four-option questions, one row per ItemObject, and keeps two static
 * per-position lists: selectedAnswers records which option (1–4) the user checked and result
 * records which option matches the correct answer text. While isShow is false, rows only collect
 * choices through the radio button listeners. After update() switches isShow on, each redrawn row
 * colors the picked option red and the correct one green. Unless QuizActivity.isFinished, it also
 * marks AppConstants.lstAnswer true at that position when the two agree. getrdPuzzle is a separate
 * helper that shuffles a string list.
 */
package com.rensalia.englishconversa.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.activity.QuizActivity;
import com.rensalia.englishconversa.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuizAdapter extends BaseAdapter {
    Context context;
    ArrayList<ItemObject> questionsList;
    LayoutInflater inflter;
    /**
     * False while the quiz is being answered; update() sets it true to redraw every row in review
     * mode, and nothing here sets it back.
     */
    boolean isShow = false;

    /**
     * Scratch fields overwritten for whichever row getView is building; they hold only the last
     * position drawn.
     */
    String answer ="";
    String dapanA ="";
    String dapanB ="";
    String dapanC ="";
    String dapanD ="";
    String cauhoi ="";

    /**
     * Indexed by list position, with 0 meaning no choice or no matching option; being static, each
     * new adapter replaces both lists for every reader.
     */
    public static ArrayList<Integer> selectedAnswers;
    public static ArrayList<Integer> result;

    public QuizAdapter(Context applicationContext, ArrayList<ItemObject> mQuestionsList) {
        this.context = applicationContext;
        this.questionsList = mQuestionsList;

        // Both lists are pre-filled with one 0 per question so that set(position, ...) in getView
        // and the listeners stays in bounds.
        selectedAnswers = new ArrayList<>();
        for (int i = 0; i < mQuestionsList.size(); i++) {
            selectedAnswers.add(0);
        }
        result = new ArrayList<>();
        for (int i = 0; i < mQuestionsList.size(); i++) {
            result.add(0);
        }

        inflter = LayoutInflater.from(applicationContext);
    }


    /**
     * The new list should be no longer than the constructor's, because selectedAnswers and result
     * keep their original size and set(position) past it would throw. notifyDataSetChanged makes
     * visible rows call getView again with isShow now true.
     */
    public void update(ArrayList<ItemObject> questionsList){
        this.questionsList = questionsList;
        isShow = true;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return questionsList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call and the recycled view is ignored, so listeners and
        // colors from another position never carry over.
        @SuppressLint({"ViewHolder", "InflateParams"}) View rowView = inflter.inflate(R.layout.list_items, null);
        TextView question = rowView.findViewById(R.id.question);
        final RadioButton RadioButtonA = rowView.findViewById(R.id.answerA);
        final RadioButton RadioButtonB = rowView.findViewById(R.id.answerB);
        final RadioButton RadioButtonC = rowView.findViewById(R.id.answerC);
        final RadioButton RadioButtonD = rowView.findViewById(R.id.answerD);

        // Each listener captures position and stores 1–4 for A–D when its button becomes checked;
        // an uncheck leaves the value alone, so the last checked option wins.
        RadioButtonA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    selectedAnswers.set(position,1);
                }
            }
        });
        RadioButtonB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    selectedAnswers.set(position,2);
                }
            }
        });
        RadioButtonC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    selectedAnswers.set(position,3);
                }
            }
        });

        RadioButtonD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    selectedAnswers.set(position,4);
                }
            }
        });

        cauhoi = (position+1)+". "+questionsList.get(position).get_choice_question();
        question.setText(cauhoi);
        // Option A text comes from get_choice_answer and B–D from get_optiona, get_optionb and
        // get_optionc, while the correct text comes from get_optiont.
        answer = questionsList.get(position).get_optiont();
        dapanA = questionsList.get(position).get_choice_answer();
        dapanB = questionsList.get(position).get_optiona();
        dapanC = questionsList.get(position).get_optionb();
        dapanD = questionsList.get(position).get_optionc();

        RadioButtonA.setText(dapanA);
        RadioButtonB.setText(dapanB);
        RadioButtonC.setText(dapanC);
        RadioButtonD.setText(dapanD);

        // Case-insensitive match where the first hit wins: if A and C both equal the answer,
        // result stores 1; if none match, 0 stays and no pick can score.
        if (dapanA.equalsIgnoreCase(answer)){
            result.set(position,1);
        }else if (dapanB.equalsIgnoreCase(answer)){
            result.set(position,2);
        }else if (dapanC.equalsIgnoreCase(answer)){
            result.set(position,3);
        }else if (dapanD.equalsIgnoreCase(answer)){
            result.set(position,4);
        }

        // The pick turns red first and the correct option turns green after it, so a correct pick
        // ends up green and a wrong one stays red beside the green answer.
        if(isShow){
            if (selectedAnswers.get(position) == 1){
                RadioButtonA.setTextColor(Color.parseColor("#ff0000"));
                RadioButtonA.setButtonDrawable(R.drawable.radio_checked);
                if (result.get(position) == 1) {
                    // Scoring is skipped once QuizActivity.isFinished is set, and this code only
                    // ever writes true.
                    if(!QuizActivity.isFinished){
                        AppConstants.lstAnswer[position] = true;
                        Log.d("Result", "Correct A");
                    }
                }
            }else if (selectedAnswers.get(position) == 2){
                RadioButtonB.setTextColor(Color.parseColor("#ff0000"));
                RadioButtonB.setButtonDrawable(R.drawable.radio_checked);
                if (result.get(position) == 2) {
                    if(!QuizActivity.isFinished){
                        AppConstants.lstAnswer[position] = true;
                        Log.d("Result", "Correct B");
                    }
                }
            }else if (selectedAnswers.get(position) == 3){
                RadioButtonC.setTextColor(Color.parseColor("#ff0000"));
                RadioButtonC.setButtonDrawable(R.drawable.radio_checked);
                if (result.get(position) == 3) {
                    if(!QuizActivity.isFinished){
                        AppConstants.lstAnswer[position] = true;
                        Log.d("Result", "Correct C");
                    }
                }
            }else if (selectedAnswers.get(position) == 4){
                RadioButtonD.setTextColor(Color.parseColor("#ff0000"));
                RadioButtonD.setButtonDrawable(R.drawable.radio_checked);
                if (result.get(position) == 4) {
                    if(!QuizActivity.isFinished){
                        AppConstants.lstAnswer[position] = true;
                        Log.d("Result", "Correct D");
                    }
                }
            }
            if (dapanA.equalsIgnoreCase(answer)){
                RadioButtonA.setTextColor(Color.parseColor("#00ba28"));
            }else if (dapanB.equalsIgnoreCase(answer)){
                RadioButtonB.setTextColor(Color.parseColor("#00ba28"));
            }else if (dapanC.equalsIgnoreCase(answer)){
                RadioButtonC.setTextColor(Color.parseColor("#00ba28"));
            }else if (dapanD.equalsIgnoreCase(answer)){
                RadioButtonD.setTextColor(Color.parseColor("#00ba28"));
            }
        }
        return rowView;
    }


    /**
     * Shuffles by repeatedly removing a random element from puzzleList and appending it, which
     * leaves the input list empty. For [x, y, z], each of the 6 orders is equally likely.
     */
    public static List<String> getrdPuzzle(List<String> puzzleList) {
        Random rd = new Random();
        List<String> puzzle = new ArrayList<>(4);
        while (puzzleList.size() > 0) {
            int index = rd.nextInt(puzzleList.size());
            puzzle.add(puzzleList.get(index));
            puzzleList.remove(index);
        }
        return puzzle;
    }
}
