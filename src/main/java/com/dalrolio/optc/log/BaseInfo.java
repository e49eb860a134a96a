/*
 * Plain holder of device and app details as public strings, with no checks; a field left unset
 * stays null.
 */
package com.dalrolio.optc.log;

/**
 * The device and app details saved with a history file, as OPTCLogInstance.getHistoryBaseInfo puts
 * them.
 */
public class BaseInfo {
    public String logSdkVer;
    public String chatSdkVer;
    public String appBundleId;
    public String appVer;
    public String appBuildVer;
    public String osType;
    public String osVersion;
    public String systemLang;
    public String systemArea;
    public String deviceType;
    public String deviceName;
    public String net;
}
