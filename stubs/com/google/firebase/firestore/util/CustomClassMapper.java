// Stands in for Firestore's CustomClassMapper: POJOs to plain values (maps, lists, Long, Double, ...) and back.
package com.google.firebase.firestore.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomClassMapper {

    private static final Gson GSON = new Gson();

    /** value as plain values (a fresh copy for plain input); integers become Long, floats Double. */
    public static Object serialize(Object value, ErrorPath path) {
        return plain(GSON.toJsonTree(value));
    }

    /** Plain values back into an object of type, numbers narrowed to its fields. */
    public static <T> T convertToCustomClass(Object plain, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(plain), type);
    }

    private static Object plain(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(plain(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        Number number = primitive.getAsNumber();
        return number instanceof Double || number instanceof Float ? (Object) number.doubleValue() : (Object) number.longValue();
    }

    /** The path of the value being mapped, for error messages; EMPTY is the root. */
    public static class ErrorPath {
        public static final ErrorPath EMPTY = new ErrorPath();
    }
}
