// Stands in for Firestore's FirestoreMultiDbComponent: the per-app cache (a) of FirebaseFirestore by database name.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirestoreMultiDbComponent {

    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final FirebaseApp app;
    public final Context context;
    public Object authProvider, appCheckProvider, metadataProvider;

    public FirestoreMultiDbComponent(Context context, FirebaseApp app) {
        this.context = context;
        this.app = app;
    }
}
