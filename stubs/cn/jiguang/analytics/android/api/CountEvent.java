// Stand-in for JAnalytics' CountEvent (cn.jiguang.analytics.android.api), which no registry serves:
// a counting event named by its id.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    public CountEvent(String eventId) {
        super(eventId);
    }
}
