/*
 * Writes messages to the Android log as warnings under one fixed tag; appending "" turns a null
 * message into the text null.
 */
package com.dalrolio.chatservice.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ChatService";

    /**
     * Messages about unexpected states, written as warnings.
     */
    public static void trackMessage(String message) {
        Log.w(TAG, message + "");
    }
}
