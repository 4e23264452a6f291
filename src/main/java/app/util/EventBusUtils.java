package app.util;

import com.aldelia.eduol.data.local.EventMessage;

import o.c.a.c_2;

public class EventBusUtils {

    public static void register(Object object) {
        c_2.f().e(object);
    }

    public static void unregister(Object object) {
        c_2.f().g(object);
    }

    public static void postEvent(EventMessage event) {
        c_2.f().c(event);
    }
}
