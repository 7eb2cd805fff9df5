// Stands in for Firestore's Mutation: a set (no mask), a patch (mask) or a delete (no data) of one document.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.util.CustomClassMapper;
import com.google.firebase.firestore.util.CustomClassMapper.ErrorPath;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;

public class Mutation {

    public final DocumentKey key;
    public final ObjectValue data;
    public final FieldMask mask;
    public final Precondition precondition;
    public final List<?> transforms;

    public Mutation(DocumentKey key, ObjectValue data, FieldMask mask, Precondition precondition, List<?> transforms) {
        this.key = key;
        this.data = data;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }

    /** This parsed write aimed at one document. */
    public Mutation toMutation(DocumentKey key, Precondition precondition) {
        return new Mutation(key, data, mask, precondition, transforms);
    }

    /** Throws when the precondition does not hold in docs. */
    public void check(Map<String, Map<String, Object>> docs) {
        // Only the exists flag is checked; Firestore's Precondition can also require an update
        // time.
        if (precondition.exists != null && precondition.exists != docs.containsKey(key.path.toString())) {
            throw new IllegalStateException((precondition.exists ? "No document to update: " : "Document already exists: ") + key.path);
        }
    }

    /**
     * Transforms are never applied here, unlike Firestore's mutations.
     */
    public void apply(Map<String, Map<String, Object>> docs) {
        String path = key.path.toString();
        if (data == null) {
            docs.remove(path);
        } else if (mask == null) {
            docs.put(path, (Map<String, Object>) CustomClassMapper.serialize(data.map, ErrorPath.EMPTY));
        } else {
            Map<String, Object> doc = docs.containsKey(path) ? docs.get(path) : new LinkedHashMap<>();
            for (Object field : mask.mask) {
                Object[] value = ObjectValue.find(data.map, ((FieldPath) field).segments);
                ObjectValue.put(doc, ((FieldPath) field).segments, value == null ? null : new Object[] {CustomClassMapper.serialize(value[0], ErrorPath.EMPTY)});
            }
            docs.put(path, doc);
        }
    }
}
