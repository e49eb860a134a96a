/*
 * Reads and writes boolean flags in the app's default SharedPreferences, which every Context of
 * the app shares.
 */
package com.dalrolio.chatservice.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Flags on the app's default SharedPreferences.
 */
public class SharePreferenceUtil {

    public static boolean getSharePreferenceBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void setPreferenceBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read just after already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
