/*
 * Defines four report log severities, each paired with an integer code (0, 100, 200, 300) that
 * getValue exposes and get turns back into a level.
 */
package com.dalrolio.optc.log;

public enum ReportLogLevel {
    INFO(0), WARN(100), ERROR(200), FATAL(300);
    private int value ;
    private ReportLogLevel(int value){
        this.value=value;
    }
    public int getValue(){
        return this.value;
    }
    /**
     * Matches only the four exact codes; any other value, such as 150 or -1, falls back to INFO.
     */
    public static ReportLogLevel get(int value) {
        switch (value) {
            case 0:
                return INFO;
            case 100:
                return WARN;
            case 200:
                return ERROR;
            case 300:
                return FATAL;
            default:
                return INFO;
        }
    }
}
