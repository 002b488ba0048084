/*
 * Runs a quiz for the category named by the "_name" intent extra. InitQuestion fetches questions
 * through getQuestion and binds a new QuizAdapter. The submit button toggles on the static
 * isFinished flag: the first press scores the picks in QuizAdapter.selectedAnswers against
 * QuizAdapter.result and shows the score dialog, and the next press loads a new set. The static
 * instance is set in onCreate so that the static showResult has a context for its dialog.
 */
package com.rensalia.englishconversa.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rensalia.englishconversa.AdManager;
import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.adapter.ItemObject;
import com.rensalia.englishconversa.adapter.QuizAdapter;
import com.rensalia.englishconversa.data.DbHelper;
import com.rensalia.englishconversa.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuizActivity extends Activity {
    /**
     * True while answers are being picked; set to false once the current set has been scored.
     */
    public static boolean isFinished = true;
    String _name = "Comparison";

    QuizAdapter customAdapter;
    ListView listViewQuiz;
    Button btSubmit;
    DbHelper dbHelper;
    ArrayList<ItemObject> qdata;
    TextView title;

    /**
     * Points at the most recently created quiz screen; only showResult reads it.
     */
    public static QuizActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        instance = this;
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                _name = extras.getString("_name");
            }
        } catch (Exception ex) {
            Log.d("getExtra", "err : " + ex.getMessage());
            _name = "Comparison";
        }
        Log.d("_name", "_name : " + _name);

        listViewQuiz = findViewById(R.id.simpleListView);
        btSubmit = findViewById(R.id.submit);
        // The submit button is sized by AppConstants.
        AppConstants.setSizeIcon(btSubmit);

        qdata = new ArrayList<>();
        dbHelper = new DbHelper(this);
        // Lets openDataBase do its opening work before InitQuestion queries getQuestion.
        dbHelper.openDataBase().close();

        title = findViewById(R.id.question);
        title.setText(_name);
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "bubblegumsans.otf");
        title.setTypeface(fontFace);
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFinished) {
                    isFinished = false;
                    // The adapter receives the current questions before the score is counted.
                    customAdapter.update(qdata);
                    btSubmit.setText("Try Again");
                    // A pick is right when it equals the key found for its row (0 means none).
                    int score = 0;
                    // Example: picks [2, 0, 3] and keys [2, 1, 1]. Row 0 matches, row 1 is 0 (no
                    // pick) and is skipped, row 2 differs, so the score is 1.
                    for (int i = 0; i < qdata.size(); i++) {
                        if (QuizAdapter.selectedAnswers.get(i) != 0
                                && QuizAdapter.selectedAnswers.get(i).equals(QuizAdapter.result.get(i))) {
                            score++;
                        }
                    }
                    showResult(score);
                } else {
                    // Second press: loads a new question set and resets the flag and the button
                    // label.
                    InitQuestion();
                    btSubmit.setText("Finish");
                }
            }
        });

        AdManager.setBannerView(this);
        // Runs after the views and listener are set, because it sets btSubmit's text and
        // listViewQuiz's adapter.
        InitQuestion();
    }

    /**
     * Needs instance to be set by onCreate. Otherwise the dialog has no context.
     */
    public static void showResult(int i) {
        AlertDialog alertDialog = new AlertDialog.Builder(instance).create();
        alertDialog.setTitle("Alert Dialog");
        alertDialog.setMessage("Your score : " + i);
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(instance, "Thank you", Toast.LENGTH_SHORT).show();
            }
        });
        alertDialog.show();
    }

    /**
     * Shuffles by repeatedly moving a random element out of puzzleList into a new list, so the
     * input ends up empty. Example: [a, b, c] draws an index in 0..2, then 0..1, then 0. The
     * capacity of 4 is only an initial size hint.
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

    private void InitQuestion() {
        btSubmit.setText("Finish");
        isFinished = true;
        // Clears entries 0 to 9 of the shared AppConstants.lstAnswer array before a new set
        // starts.
        for (int i = 0; i < 10; i++) {
            AppConstants.lstAnswer[i] = false;
        }
        // Each call fetches a fresh question set and builds a new adapter, replacing the one from
        // the previous round.
        qdata = dbHelper.getQuestion(_name);
        customAdapter = new QuizAdapter(getApplicationContext(), qdata);
        listViewQuiz.setAdapter(customAdapter);
        customAdapter.notifyDataSetChanged();
    }
}
