// Stands in for Cloud Firestore's component registrar: gives FirebaseApp the va.z_2 Firestore provider.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

import va.z_2;

public class FirestoreRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(z_2.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.required(FirebaseApp.class))
                .factory(c -> new z_2(c.get(Context.class), c.get(FirebaseApp.class)))
                .build());
    }
}
