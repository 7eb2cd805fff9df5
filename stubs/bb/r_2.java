// Stands in for Firestore's obfuscated ObjectValue: nested maps of plain values, written by field path.
package bb;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.firestore.v1.Value;

public class r_2 {

    public final Map<String, Object> a;

    public r_2() {
        this(new LinkedHashMap<>());
    }

    public r_2(Map<String, Object> a) {
        this.a = a;
    }

    public void f(p_2 path, Value value) {
        put(a, path.segments, new Object[] {value.value});
    }

    /** {value} at path, or null when absent. */
    public static Object[] find(Map<String, Object> map, List<String> path) {
        Object current = map;
        for (String segment : path) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return new Object[] {current};
    }

    /** Sets path to value[0], making the maps on the way; a null value removes the field. */
    public static void put(Map<String, Object> map, List<String> path, Object[] value) {
        for (String segment : path.subList(0, path.size() - 1)) {
            Object next = map.get(segment);
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                map.put(segment, next = new LinkedHashMap<String, Object>());
            }
            map = (Map<String, Object>) next;
        }
        if (value == null) {
            map.remove(path.get(path.size() - 1));
        } else {
            map.put(path.get(path.size() - 1), value[0]);
        }
    }
}
