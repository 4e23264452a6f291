/*
 * Thin wrappers over the default EventBus: an object must register before it receives posted
 * EventMessage events and unregister to stop receiving them.
 */
package app.util;

import com.aldelia.eduol.data.local.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object object) {
        EventBus.getDefault().register(object);
    }

    public static void unregister(Object object) {
        EventBus.getDefault().unregister(object);
    }

    public static void postEvent(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
