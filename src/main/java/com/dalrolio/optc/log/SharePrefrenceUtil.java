/*
 * Stores, reads and removes strings in the app's default SharedPreferences, fetching them from the
 * Context on every call; writes use apply, so they return before reaching disk.
 */
package com.dalrolio.optc.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Strings on the app's default SharedPreferences.
 */
public class SharePrefrenceUtil {

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void remove(Context context, String key) {
        // Removing a key that is not there changes nothing.
        getPreferences(context).edit().remove(key).apply();
    }
}
