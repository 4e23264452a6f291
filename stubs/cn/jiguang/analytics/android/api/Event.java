// Stand-in for JAnalytics' Event (cn.jiguang.analytics.android.api), which no registry serves: the
// base type of the events the app reports.
package cn.jiguang.analytics.android.api;

public abstract class Event {
    private final String eventId;

    protected Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
