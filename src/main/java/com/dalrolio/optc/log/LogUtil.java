/*
 * Forwards messages to android.util.Log at five levels, but only while the logging singleton's
 * debugEnable flag is true.
 */
package com.dalrolio.optc.log;

import android.util.Log;

public class LogUtil {

    /**
     * Each call goes through getInstance, so logging can create the singleton, and after destory a
     * fresh instance starts with debugging off; appending "" turns a null msg into the text
     * "null".
     */
    public static void v(String tag,String msg){
        if(OPTCLogInstance.getInstance().debugEnable){
            Log.v(tag, msg + "");
        }
    }

    public static void d(String tag,String msg){
        if(OPTCLogInstance.getInstance().debugEnable){
            Log.d(tag, msg + "");
        }
    }

    public static void i(String tag,String msg){
        if(OPTCLogInstance.getInstance().debugEnable){
            Log.i(tag, msg + "");
        }
    }

    public static void w(String tag,String msg){
        if(OPTCLogInstance.getInstance().debugEnable){
            Log.w(tag, msg + "");
        }
    }

    public static void e(String tag,String msg){
        if(OPTCLogInstance.getInstance().debugEnable){
            Log.e(tag, msg + "");
        }
    }
}
