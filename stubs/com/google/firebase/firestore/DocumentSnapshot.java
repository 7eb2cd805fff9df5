// Stands in for Firestore's DocumentSnapshot; doc is null when the document does not exist; b() gives its data.
package com.google.firebase.firestore;

import com.google.firebase.firestore.util.CustomClassMapper;

import java.util.Map;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

/**
 * b() and toObject both read the stored field map, toObject through Gson, and both give null when
 * the document is missing.
 */
public class DocumentSnapshot {

    public enum ServerTimestampBehavior {
        NONE
    }

    public final FirebaseFirestore firestore;
    public final DocumentKey key;
    public final Document doc;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document doc) {
        this.firestore = firestore;
        this.key = key;
        this.doc = doc;
    }

    public Map<String, Object> b() {
        return doc == null ? null : ((MutableDocument) doc).data;
    }

    public <T> T toObject(Class<T> type) {
        return doc == null ? null : CustomClassMapper.convertToCustomClass(((MutableDocument) doc).data, type);
    }
}
