/*
 * Static helpers that read and write key/value pairs in one private SharedPreferences file named
 * by name. Each method reopens the file from the given Context, and every writer applies a single
 * change with commit, which writes synchronously before returning. Getters without a default fall
 * back to fixed values: the string "false", 0 or false.
 */
package com.rensalia.englishconversa.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

public class PreferenceUtils {

    /**
     * Shared by every method; changing it points all reads and writes at a different file and
     * leaves existing data behind.
     */
    public static final String name = "saucaca";

    /**
     * Removes every key in this file only; other preference files, such as the one EnableAd uses,
     * are untouched.
     */
    public static void clear(Context context) {
        SharedPreferences mShared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShared.edit();
        editor.clear();         //clear all stored data
        editor.commit();
    }

    /**
     * A missing id leaves the file unchanged.
     */
    public static void remove(Context context, String id) {
        SharedPreferences mShared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShared.edit();
        editor.remove(id);
        editor.commit();
    }

    public static void putString(Context context, String id, String value) {
        SharedPreferences mShared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShared.edit();
        editor.putString(id, value);        //to save our data with key and value.
        editor.commit();
    }

    /**
     * Returns the string "false", not null, for a missing id, so callers must compare against that
     * text to detect absence.
     */
    public static String getString(Context context, String id) {
        SharedPreferences mShared = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return mShared.getString(id, "false");
    }

    /**
     * Unlike the two-argument version, this returns defaultValue, which may be null, when id is
     * missing.
     */
    @Nullable
    public static String getString(Context context, String id, @Nullable String defaultValue) {
        SharedPreferences mShared = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return mShared.getString(id, defaultValue);
    }

    public static void putLong(Context context, String id, long value) {
        SharedPreferences mShared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShared.edit();
        editor.putLong(id, value);        //to save our data with key and value.
        editor.commit();
    }

    /**
     * Reading an id stored under another type throws ClassCastException, as with every typed
     * getter here.
     */
    public static long getLong(Context context, String id) {
        SharedPreferences mShared = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return mShared.getLong(id, 0);
    }

    public static void putInt(Context context, String id, int value) {
        SharedPreferences mShared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShared.edit();
        editor.putInt(id, value);        //to save our data with key and value.
        editor.commit();
    }

    public static int getInt(Context context, String id) {
        SharedPreferences mShared = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return mShared.getInt(id, 0);
    }

    /**
     * value is unboxed to boolean, so it must not be null.
     */
    public static void putBoolean(Context context, String id, Boolean value) {
        SharedPreferences mShared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShared.edit();
        editor.putBoolean(id, value);        //to save our data with key and value.
        editor.commit();
    }

    public static Boolean getBoolean(Context context, String id) {
        SharedPreferences mShared = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return mShared.getBoolean(id, false);
    }

    public static Boolean getBoolean(Context context, String id, boolean defaultValue) {
        SharedPreferences mShared = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return mShared.getBoolean(id, defaultValue);
    }

    /**
     * Same lookup as getInt(context, id), but with the caller's default instead of 0.
     */
    public static int getInt(Context context, String id, int defaultValue) {
        SharedPreferences mShared = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return mShared.getInt(id, defaultValue);
    }

}
