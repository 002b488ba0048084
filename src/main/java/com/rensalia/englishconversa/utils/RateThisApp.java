package com.rensalia.englishconversa.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.Date;

/**
 * The rate prompt of the main screen, on EnableAd's scheme but with a preference file of its own:
 * it asks after 3 launches, or 3 days after install and after the last "later", until the user
 * rates the app or declines.
 */
public class RateThisApp {

    private static final String PREF_NAME = "RATE_THIS_APP";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";
    private static final String KEY_ASK_LATER_DATE = "rta_ask_later_date";

    private static final int INSTALL_DAYS = 3;
    private static final int LAUNCH_TIMES = 3;

    private static Date mInstallDate = new Date();
    private static int mLaunchTimes = 0;
    private static boolean mOptOut = false;
    private static Date mAskLaterDate = new Date();

    /**
     * Call this when the launcher activity starts: stores the install date once and counts the
     * launch.
     */
    public static void onStart(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0L) {
            editor.putLong(KEY_INSTALL_DATE, installTime(context));
        }
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.commit();
        mInstallDate = new Date(pref.getLong(KEY_INSTALL_DATE, 0));
        mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
        mAskLaterDate = new Date(pref.getLong(KEY_ASK_LATER_DATE, 0));
    }

    /**
     * Show the rate dialog if the criteria are satisfied.
     *
     * @return true if shown, false otherwise.
     */
    public static boolean showRateDialogIfNeeded(final Context context) {
        if (!shouldShowRateDialog()) {
            return false;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Rate this app");
        dialog.setMessage("If you enjoy this app, would you mind taking a moment to rate it?");
        dialog.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName()));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app store found", Toast.LENGTH_SHORT).show();
                }
                setOptOut(context);
            }
        });
        dialog.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                setOptOut(context);
            }
        });
        dialog.setNeutralButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Ask again 3 days from now, or after 3 more launches.
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                        .putLong(KEY_ASK_LATER_DATE, System.currentTimeMillis())
                        .putInt(KEY_LAUNCH_TIMES, 0)
                        .commit();
            }
        });
        dialog.show();
        return true;
    }

    private static boolean shouldShowRateDialog() {
        if (mOptOut) {
            return false;
        }
        if (mLaunchTimes >= LAUNCH_TIMES) {
            return true;
        }
        long threshold = INSTALL_DAYS * 24 * 60 * 60 * 1000L;    // msec
        return new Date().getTime() - mInstallDate.getTime() >= threshold
                && new Date().getTime() - mAskLaterDate.getTime() >= threshold;
    }

    private static void setOptOut(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_OPT_OUT, true)
                .commit();
        mOptOut = true;
    }

    /**
     * The package's first install time, or now if the package manager does not know it.
     */
    private static long installTime(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return System.currentTimeMillis();
        }
    }
}
