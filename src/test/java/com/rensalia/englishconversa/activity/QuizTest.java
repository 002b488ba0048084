/*
 * Robolectric tests of the test categories, their topics, the quiz screen's scoring and reset,
 * DbHelper.getQuestion, and QuizAdapter's answer key. They rely on the bundled data. Grammar has
 * the topics Comparison and Tenses. Comparison has at least ten questions and Tenses has three. A
 * quiz row's four options are RadioButtons. After Finish, the right option turns green and a wrong
 * pick turns red, and the tests compare those text colors.
 */
package com.rensalia.englishconversa.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.adapter.ItemObject;
import com.rensalia.englishconversa.adapter.QuizAdapter;
import com.rensalia.englishconversa.data.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private static final int GREEN = Color.parseColor("#00ba28");
    private static final int RED = Color.parseColor("#ff0000");
    /**
     * The option ids in the order A to D, searched in that order.
     */
    private static final int[] OPTIONS = {R.id.answerA, R.id.answerB, R.id.answerC, R.id.answerD};
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent tapRow(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The option of a quiz row that is, or with right false is not, the key. */
    private static RadioButton option(View row, String key, boolean right) {
        for (int id : OPTIONS) {
            RadioButton option = row.findViewById(id);
            if (option.getText().toString().equalsIgnoreCase(key) == right) {
                return option;
            }
        }
        // This is reached only if no option qualifies; with right false, that means all four equal
        // the key.
        throw new AssertionError("no such option");
    }

    @Test
    public void categoriesOpenTheirTopicsAndATopicItsQuiz() {
        EnglishTestActivity tests = Robolectric.buildActivity(EnglishTestActivity.class).setup().get();
        RecyclerView categories = tests.findViewById(R.id.rcvAudio);
        assertEquals("Grammar|Vocabulary|", GrammarTest.titles(categories));
        Intent items = tapRow(categories, 0);
        assertEquals("Grammar", items.getStringExtra("_name"));

        ItemActivity topics = Robolectric.buildActivity(ItemActivity.class, items).setup().get();
        RecyclerView list = topics.findViewById(R.id.rcvAudio);
        assertEquals("Comparison|Tenses|", GrammarTest.titles(list));
        Intent quiz = tapRow(list, 0);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Comparison", quiz.getStringExtra("_name"));

        QuizActivity questions = Robolectric.buildActivity(QuizActivity.class, quiz).setup().get();
        ListView rows = questions.findViewById(R.id.simpleListView);
        // Comparison gives 10 rows, the most that getQuestion returns.
        assertEquals(10, rows.getAdapter().getCount());
        View first = rows.getChildAt(0);
        for (int id : OPTIONS) {
            assertEquals(false, ((RadioButton) first.findViewById(id)).getText().toString().isEmpty());
        }
    }

    @Test
    public void finishMarksPicksAndScoresAndTryAgainStartsANewSet() {
        Intent open = new Intent(app, QuizActivity.class).putExtra("_name", "Tenses");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, open).setup().get();
        ListView rows = quiz.findViewById(R.id.simpleListView);
        // Row 0 gets the right pick and row 1 a wrong one, so the expected score is 1.
        option(rows.getChildAt(0), quiz.qdata.get(0).get_optiont(), true).performClick();
        option(rows.getChildAt(1), quiz.qdata.get(1).get_optiont(), false).performClick();
        // The same search returns the same option again, so its text identifies the wrong pick for
        // the red check.
        String wrongPick = option(rows.getChildAt(1), quiz.qdata.get(1).get_optiont(), false).getText().toString();

        quiz.btSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog score = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your score : 1", shadowOf(score).getMessage());
        // The right option is green in both rows, including row 1 where a wrong option was picked.
        assertEquals(GREEN, option(rows.getChildAt(0), quiz.qdata.get(0).get_optiont(), true).getCurrentTextColor());
        assertEquals(GREEN, option(rows.getChildAt(1), quiz.qdata.get(1).get_optiont(), true).getCurrentTextColor());
        for (int id : OPTIONS) {
            RadioButton option = rows.getChildAt(1).findViewById(id);
            if (option.getText().toString().equals(wrongPick)) {
                assertEquals(RED, option.getCurrentTextColor());
            }
        }

        // The finished adapter is kept so the test can show that the second click replaces it.
        Object finished = rows.getAdapter();
        // The second click starts a new set. The button reads "Finish" again, and every stored
        // pick is 0.
        quiz.btSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(finished, rows.getAdapter());
        assertEquals("Finish", quiz.btSubmit.getText().toString());
        // Three zeros, one for each of the three Tenses questions.
        assertEquals(Collections.nCopies(3, 0), QuizAdapter.selectedAnswers);
    }

    @Test
    public void getQuestionGivesAtMostTenOfTheTopic() {
        DbHelper db = new DbHelper(app);
        db.openDataBase().close();
        ArrayList<ItemObject> comparison = db.getQuestion("Comparison");
        // Comparison is capped at 10, Tenses returns all 3, and an unknown topic gives an empty
        // list.
        assertEquals(10, comparison.size());
        for (ItemObject question : comparison) {
            assertEquals("Comparison", question.get_category());
        }
        assertEquals(3, db.getQuestion("Tenses").size());
        assertEquals(0, db.getQuestion("Nothing").size());
    }

    @Test
    public void answerKeyMatchesAnOptionIgnoringCase() {
        ArrayList<ItemObject> questions = new ArrayList<>();
        // The key "BETTER" matches "better", which is option B. Option A is "good".
        questions.add(new ItemObject(1, "Today is ... than yesterday.", "good", "better", "best",
                "more good", "BETTER", "", "Comparison"));
        QuizAdapter adapter = new QuizAdapter(app, questions);
        // result is filled only when the row's view is built, so getView must run before the
        // check.
        adapter.getView(0, null, new ListView(app));
        // Row 0 records 2 for option B, which shows that case is ignored when the key is matched.
        assertEquals(Integer.valueOf(2), QuizAdapter.result.get(0));
    }
}
