// Stands in for Firestore's ObjectValue: nested maps of plain values, written by field path.
package com.google.firebase.firestore.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.firestore.v1.Value;

public class ObjectValue {

    public final Map<String, Object> map;

    public ObjectValue() {
        this(new LinkedHashMap<>());
    }

    public ObjectValue(Map<String, Object> map) {
        this.map = map;
    }

    public void set(FieldPath path, Value value) {
        put(map, path.segments, new Object[] {value.value});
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
