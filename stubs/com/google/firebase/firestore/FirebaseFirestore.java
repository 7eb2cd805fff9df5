// Stands in for Cloud Firestore's FirebaseFirestore: one in-memory document store per database name.
package com.google.firebase.firestore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.core.SyncEngine;
import com.google.firebase.firestore.util.CustomClassMapper;
import com.google.firebase.firestore.util.CustomClassMapper.ErrorPath;
import com.google.firebase.firestore.util.Preconditions;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public class FirebaseFirestore {

    private static final Map<String, Map<String, Map<String, Object>>> STORES = new HashMap<>();

    public final UserDataReader userDataReader = new UserDataReader();
    public final FirestoreClient client;

    FirebaseFirestore(Map<String, Map<String, Object>> docs) {
        client = new FirestoreClient(new SyncEngine(docs));
    }

    /**
     * Every argument except database is ignored, and instances with the same database name share
     * one in-memory map.
     */
    public static FirebaseFirestore newInstance(Context context, FirebaseApp app, Object auth, Object appCheck, String database, Object metadata) {
        synchronized (STORES) {
            return new FirebaseFirestore(STORES.computeIfAbsent(database, name -> new LinkedHashMap<>()));
        }
    }

    /** Empties every database (for tests). */
    public static void clear() {
        synchronized (STORES) {
            for (Map<String, Map<String, Object>> docs : STORES.values()) {
                synchronized (docs) {
                    docs.clear();
                }
            }
        }
    }

    public CollectionReference collection(String collectionPath) {
        Preconditions.checkNotNull(collectionPath, "Provided collection path must not be null.");
        return new CollectionReference(this, collectionPath, new LinkedHashMap<>());
    }

    /** Listens to one document: its snapshot is posted to the main looper unless the registration was removed. */
    public ListenerRegistration listen(QueryListener request) {
        ListenerRegistration registration = new ListenerRegistration();
        Map<String, Map<String, Object>> docs = ((SyncEngine) client.syncEngine).documents;
        // Posts just one snapshot; later writes to the document give no further events, unlike a
        // Firestore snapshot listener.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!registration.removed) {
                Object data;
                synchronized (docs) {
                    data = CustomClassMapper.serialize(docs.get(request.query.path.toString()), ErrorPath.EMPTY);
                }
                request.listener.onEvent((Map<String, Object>) data);
            }
        });
        return registration;
    }
}
