package com.rensalia.englishconversa.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Rate-prompt state is held in static fields that onStart loads from preferences. Until onStart
 * runs, the criteria see zero launches and an install date of now.
 */
public class EnableAd {

    public static final boolean DEBUG = false;

    private static final String TAG = "EnableAd";

    private static final String PREF_NAME = "LEARN_ENGLISH";
    private static final String KEY_INSTALL_DATE = "ena_install_date";
    private static final String KEY_LAUNCH_TIMES = "ena_launch_times";
    private static final String KEY_OPT_OUT = "ena_opt_out";
    private static final String KEY_ASK_LATER_DATE = "ena_ask_later_date";

    private static WeakReference<AlertDialog> sDialogRef;
    private static Callback sCallback;
    private static Date mInstallDate = new Date();
    private static int mLaunchTimes = 0;
    private static boolean mOptOut = false;
    private static Date mAskLaterDate = new Date();
    private static Config sConfig = new Config();

    /**
     * Initialize settings.
     * If not called, default settings are used.
     */
    public static void init(Config config) {
        sConfig = config;
    }

    /**
     * Set the callback instance
     */
    public static void setCallback(Callback callback) {
        sCallback = callback;
    }

    /**
     * Call this API when the launcher activity is launched.<br>
     * It is better to call this API in onStart() of the launcher activity.
     */
    public static void onStart(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Get preference
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0L) {
            storeInstallDate(context, editor);
        }
        // Increment launch times
        int launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        launchTimes++;
        editor.putInt(KEY_LAUNCH_TIMES, launchTimes);
        log("Launch times; " + launchTimes);

        // Commit before reading back so the fields below see this launch's count and a freshly
        // stored install date. storeInstallDate only puts into this editor.
        editor.commit();
        mInstallDate = new Date(pref.getLong(KEY_INSTALL_DATE, 0));
        mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
        // When no ask-later date was ever stored this is the epoch, so that half of the day check
        // is always met.
        mAskLaterDate = new Date(pref.getLong(KEY_ASK_LATER_DATE, 0));
        printStatus(context);
    }

    /**
     * Reset the launch count if the criteria is satisfied.
     *
     * @param context
     * @return true if the criteria is satisfied, false otherwise.
     */
    public static boolean showRateDialogIfNeeded(Context context) {
        if (shouldShowRateDialog()) {

            // Only the stored count is reset. mLaunchTimes keeps its value until the next onStart,
            // so shouldShowRateDialog still returns true in this session.
            SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
            editor.putInt(KEY_LAUNCH_TIMES, 0);
            editor.commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Show the rate dialog if the criteria is satisfied
     *
     * @param context
     * @param themeId Theme ID
     * @return true if shown, false otherwise.
     */
    public static boolean showRateDialogIfNeeded(Context context, int themeId) {
        if (shouldShowRateDialog()) {
            showRateDialog(context, themeId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check whether the rate dialog should be shown or not.<br/>
     * Developers may call this method directly if they want to show their own view instead of<br/>
     * dialog of EnableAd.
     *
     * @return true if the dialog should be shown
     */
    public static boolean shouldShowRateDialog() {
        if (mOptOut) {
            return false;
        } else {
            Log.d("-----------------","Lauchk Time : " + mLaunchTimes);
            // Reaching the launch count is enough on its own; the day check applies only below it.
            if (mLaunchTimes >= sConfig.mLaunchTimes) {
                return true;
            }
            // The product stays an int until the final 1000L. Example: 3 days gives 3 * 86,400 *
            // 1000 = 259,200,000 ms.
            long threshold = sConfig.mInstallDays * 24 * 60 * 60 * 1000L;    // msec
            // Both the time since install and the time since the last ask-later must reach the
            // threshold.
            return new Date().getTime() - mInstallDate.getTime() >= threshold
                    && new Date().getTime() - mAskLaterDate.getTime() >= threshold;
        }
    }

    /**
     * Show the rate dialog
     *
     * @param context
     */
    public static void showRateDialog(final Context context) {
        showRateDialog(context, new AlertDialog.Builder(context));
    }

    /**
     * Show the rate dialog
     *
     * @param context
     * @param themeId Theme ID
     */
    public static void showRateDialog(final Context context, int themeId) {
        showRateDialog(context, new AlertDialog.Builder(context, themeId));
    }

    public static void stopRateDialog(Context context) {
        // The opt-out is persisted, so shouldShowRateDialog returns false from now on, including
        // after a restart, because onStart reloads it.
        setOptOut(context, true);
    }

    private static void showRateDialog(final Context context, AlertDialog.Builder builder) {

    }

    /**
     * Clear install date and launch times in shared preferences.
     *
     * @param context
     */
    private static void clearSharedPreferences(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        // The opt-out flag and the ask-later date are left in place.
        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
        editor.commit();
    }


    /**
     * Set opt out flag. If it is true, the rate dialog will never be shown.
     *
     * @param context
     * @param optOut
     */
    private static void setOptOut(final Context context, boolean optOut) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_OPT_OUT, optOut);
        editor.commit();
        // The in-memory flag is updated too, so the change takes effect without another onStart.
        mOptOut = optOut;
    }

    /**
     * Store install date.
     * Install date is retrieved from package manager if possible.
     *
     * @param context
     * @param editor
     */
    private static void storeInstallDate(final Context context, SharedPreferences.Editor editor) {
        Date installDate = new Date();
        // firstInstallTime exists from API 9. On older devices, or if the lookup fails, the
        // current time is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            PackageManager packMan = context.getPackageManager();
            try {
                PackageInfo pkgInfo = packMan.getPackageInfo(context.getPackageName(), 0);
                installDate = new Date(pkgInfo.firstInstallTime);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        // This is only put into the caller's editor and is saved when the caller commits.
        editor.putLong(KEY_INSTALL_DATE, installDate.getTime());
        log("First install: " + installDate.toString());
    }

    /**
     * Store the date the user asked for being asked again later.
     *
     * @param context
     */
    private static void storeAskLaterDate(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        // This is committed now but only reaches mAskLaterDate on the next onStart.
        editor.putLong(KEY_ASK_LATER_DATE, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Print values in SharedPreferences (used for debug)
     *
     * @param context
     */
    private static void printStatus(final Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        log("*** EnableAd Status ***");
        log("Install Date: " + new Date(pref.getLong(KEY_INSTALL_DATE, 0)));
        log("Launch Times: " + pref.getInt(KEY_LAUNCH_TIMES, 0));
        log("Opt out: " + pref.getBoolean(KEY_OPT_OUT, false));
    }

    private static void log(String message) {
        // DEBUG is false, so log and printStatus produce no output.
        if (DEBUG) {
            Log.v(TAG, message);
        }
    }


    public interface Callback {

        /**
         * Called when "Yes" is clicked.
         */
        void onYesClicked();

        /**
         * Called when "No" is clicked.
         */
        void onNoClicked();

        /**
         * Called when "Cancel" is clicked.
         */
        void onCancelClicked();
    }

    public static class Config {
        private int mTitleId = 0;
        private int mMessageId = 0;
        private int mYesButtonId = 0;
        private int mNoButtonId = 0;
        private int mCancelButton = 0;
        private int mInstallDays; // Default: 3 days
        private int mLaunchTimes; // Default: 3 times

        public Config(int installDays, int launchTimes) {
            this.mInstallDays = installDays;
            this.mLaunchTimes = launchTimes;
        }

        /**
         * The defaults are 3 days since install and 3 launches.
         */
        public Config() {
            this(3, 3);
        }

        public void setTitle(@StringRes int title) {
            this.mTitleId = title;
        }

        /**
         * Int value to set the message of the dialog.
         */
        public void setMessage(@StringRes int message) {
            this.mMessageId = message;
        }

        /**
         * Int value to set the text of "Yes" button.
         */
        public void setYesButtonText(@StringRes int yesButtonText) {
            this.mYesButtonId = yesButtonText;
        }

        /**
         * Int value to set the text of "No" button.
         */
        public void setNoButtonText(@StringRes int noButtonText) {
            this.mNoButtonId = noButtonText;
        }

        /**
         * Int value to set the text of "Cancel" button.
         */
        public void setCancelButtonText(@StringRes int cancelButton) {
            this.mCancelButton = cancelButton;
        }
    }

}
