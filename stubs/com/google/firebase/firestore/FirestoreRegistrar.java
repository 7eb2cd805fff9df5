// Stands in for Cloud Firestore's component registrar: gives FirebaseApp the FirestoreMultiDbComponent.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;


public class FirestoreRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Registers only this component and leaves the auth, app check and metadata providers
        // null, unlike the real registrar.
        return Collections.singletonList(Component.builder(FirestoreMultiDbComponent.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.required(FirebaseApp.class))
                .factory(c -> new FirestoreMultiDbComponent(c.get(Context.class), c.get(FirebaseApp.class)))
                .build());
    }
}
