// Stands in for Firestore's QuerySnapshot: view.documents.list holds the documents, getDocuments() lists them.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * getDocuments copies the held list, so changing its result leaves this snapshot unchanged.
 */
public class QuerySnapshot {

    public final View view;

    public QuerySnapshot(ArrayList<DocumentSnapshot> documents) {
        view = new View(new Documents(documents));
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(view.documents.list);
    }

    public static class View {
        public final Documents documents;

        View(Documents documents) {
            this.documents = documents;
        }
    }

    public static class Documents {
        public final Collection<DocumentSnapshot> list;

        Documents(Collection<DocumentSnapshot> list) {
            this.list = list;
        }
    }
}
