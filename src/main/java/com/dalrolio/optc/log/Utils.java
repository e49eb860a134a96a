/*
 * Answers small device questions: whether a network is connected and of which type, a package's
 * version name, and the MD5 of a text as 32 lowercase hex digits. Network state is read from
 * ConnectivityManager on each call and never cached.
 */
package com.dalrolio.optc.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    private static final String TAG = "OPT.UTILS";

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // No active network and an active network that is not yet connected both give false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * @return the active network's ConnectivityManager type, or -1 when there is none
     */
    public static int getConnectedType(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo == null ? -1 : networkInfo.getType();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // getActiveNetworkInfo returns null when no network is active, which both callers handle.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    /**
     * @return the package's versionName, or "" when the package is not installed
     */
    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, "getVersionName e : " + e.getMessage());
            return "";
        }
    }

    /**
     * @return the MD5 of the text's UTF-8 bytes, in lowercase hex
     */
    public static String getMD5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a byte as two unsigned hex digits with a leading zero, so byte -1
                // gives ff and 10 gives 0a, and MD5's 16 bytes give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
