// Stands in for Firestore's CollectionReference and Query: a collection, optionally narrowed by where-equal filters.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.SyncEngine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.CustomClassMapper;
import com.google.firebase.firestore.util.CustomClassMapper.ErrorPath;
import com.google.firebase.firestore.util.Preconditions;
import com.google.firebase.firestore.util.Util;

public class CollectionReference {

    public final FirebaseFirestore firestore;
    public final String path;
    final Map<String, Object> filters;

    public CollectionReference(FirebaseFirestore firestore, String path, Map<String, Object> filters) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
    }

    /** The document id in this collection. */
    public DocumentReference document(String id) {
        Preconditions.checkNotNull(id, "Provided document path must not be null.");
        Preconditions.checkArgument(!id.isEmpty(), "Provided document path must not be empty.");
        // A slash in id is not checked here, unlike Firestore, which throws unless the result
        // names a document.
        return new DocumentReference(new DocumentKey(ResourcePath.of(path + "/" + id)), firestore);
    }

    /** A new document with a random 20-character id. */
    public DocumentReference document() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(chars.charAt(Util.rand.nextInt(chars.length())));
        }
        return document(id.toString());
    }

    /** Only documents whose field equals value (numbers compared by value). */
    public CollectionReference withValueIn(Object value, String field) {
        Map<String, Object> narrowed = new LinkedHashMap<>(filters);
        narrowed.put(field, CustomClassMapper.serialize(value, ErrorPath.EMPTY));
        return new CollectionReference(firestore, path, narrowed);
    }

    /** Runs the query. */
    public Task<QuerySnapshot> get() {
        // Reads the in-memory document map of this stub's SyncEngine and returns an already
        // completed task, unlike Firestore, whose get runs asynchronously against the server or
        // cache.
        Map<String, Map<String, Object>> docs = ((SyncEngine) firestore.client.syncEngine).documents;
        ArrayList<DocumentSnapshot> found = new ArrayList<>();
        synchronized (docs) {
            for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
                String key = doc.getKey();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0 && matches(doc.getValue())) {
                    found.add(new DocumentSnapshot(firestore, new DocumentKey(ResourcePath.of(key)), new MutableDocument((Map<String, Object>) CustomClassMapper.serialize(doc.getValue(), ErrorPath.EMPTY))));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> fields) {
        for (Map.Entry<String, Object> filter : filters.entrySet()) {
            Object[] value = ObjectValue.find(fields, FieldPath.fromDotSeparatedPath(filter.getKey()).internalPath.segments);
            Object wanted = filter.getValue();
            if (value == null || !(value[0] instanceof Number && wanted instanceof Number
                    ? ((Number) value[0]).doubleValue() == ((Number) wanted).doubleValue()
                    : Objects.equals(value[0], wanted))) {
                return false;
            }
        }
        return true;
    }
}
