/*
 * Plain holder pairing the app id, uid and server id with the device details, sent once per
 * history upload beside its events.
 */
package com.dalrolio.optc.log;

/**
 * Who sent the events of one history file, saved under the file's name until it is posted.
 */
public class HistoryBaseInfo {
    public String appId;
    public String uid;
    public String serverId;
    public BaseInfo info;

    public HistoryBaseInfo(String appId, String uid, String serverId, BaseInfo info) {
        this.appId = appId;
        this.uid = uid;
        this.serverId = serverId;
        this.info = info;
    }
}
