package app.shared.common.module.employment.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空: null, an empty text, an empty collection, map or array count as empty.
 */
public class EmptyUtil {

    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        if (obj.getClass().isArray()) return Array.getLength(obj) == 0;
        return false;
    }
}
