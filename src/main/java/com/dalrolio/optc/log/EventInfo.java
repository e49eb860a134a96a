/*
 * Plain holder for one event's id, name, send time, report level and detail; the constructor keeps
 * the given map itself, so later changes to that map show here.
 */
package com.dalrolio.optc.log;

import java.util.Map;

/**
 * One reported event, as saved in the history file and posted in its events list.
 */
public class EventInfo {
    public int eventId;
    public String event;
    public long sendTime;
    public int reportLevel;
    public Map<String, String> detail;

    public EventInfo(int eventId, String event, long sendTime, int reportLevel, Map<String, String> detail) {
        this.eventId = eventId;
        this.event = event;
        this.sendTime = sendTime;
        this.reportLevel = reportLevel;
        this.detail = detail;
    }
}
