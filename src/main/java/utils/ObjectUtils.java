/*
 * Emptiness check across text, collections, maps and arrays.
 */
package utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /** True for null, empty text, an empty collection, map or array. */
    public static boolean isEmpty(Object object) {
        // The checks run in order with null first, so the later casts never see null; any other
        // object, such as a number or a non-empty list, counts as not empty.
        return object == null
                || object instanceof CharSequence && ((CharSequence) object).length() == 0
                || object instanceof Collection && ((Collection<?>) object).isEmpty()
                || object instanceof Map && ((Map<?, ?>) object).isEmpty()
                || object.getClass().isArray() && Array.getLength(object) == 0;
    }
}
