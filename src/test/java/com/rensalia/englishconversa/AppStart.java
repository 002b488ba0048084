/*
 * Builds the main screen under Robolectric, as a fresh install would see it, and prints its
 * visible text as an indented tree. If a dialog is open over the screen, its tree is printed too.
 * The install time is set before anything starts.
 */
package com.rensalia.englishconversa;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalia.englishconversa.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher would and prints its main screen. Not a test: run it with
 * mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // This must run before the activity is built, so that any install date read at start is
        // now. A value of 0 would look like more than three days ago.
        justInstalled();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + main.getTitle() + ": main screen ==");
        print(main.getWindow().getDecorView(), "");
        // The latest dialog is null if none was ever created; isShowing skips one that is already
        // dismissed.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("== a dialog is open over it ==");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
        }
    }

    /** Robolectric reports a firstInstallTime of 0; a device that has just installed the app reports now. */
    public static void justInstalled() {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name);
        info.firstInstallTime = System.currentTimeMillis();
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id have NO_ID, which is -1, and getResourceEntryName would throw on it.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // A view with text prints as "[text]". A view with no text whose id starts with "btn"
        // prints its id and a colon, so a button's label prints under its name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + ((TextView) view).getText() + "]");
        } else if (id.startsWith("btn")) {
            System.out.println(indent + id + ":");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a "btn" view are indented two more spaces. For example, btnAudio
                // holding a TextView prints "btnAudio:" and then "  [label]".
                print(((ViewGroup) view).getChildAt(i), id.startsWith("btn") ? indent + "  " : indent);
            }
        }
    }
}
