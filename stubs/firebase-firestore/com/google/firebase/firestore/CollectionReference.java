// Stand-in for Cloud Firestore's CollectionReference.
package com.google.firebase.firestore;

import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore store, String path) { super(store, path, new ArrayList<>()); }

    public String getId() { return path.substring(path.lastIndexOf('/') + 1); }

    /**
     * Unlike Firestore, bad ids pass unchecked.
     */
    public DocumentReference document(String id) { return new DocumentReference(store, path + "/" + id); }
}
