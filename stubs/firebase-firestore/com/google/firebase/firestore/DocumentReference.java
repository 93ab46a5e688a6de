// Stand-in for Cloud Firestore's DocumentReference: reads and writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore store;
    final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public String getId() { return path.substring(path.lastIndexOf('/') + 1); }

    public String getPath() { return path; }

    public CollectionReference collection(String id) { return new CollectionReference(store, path + "/" + id); }

    public Task<DocumentSnapshot> get() { return Tasks.forResult(new DocumentSnapshot(this, store.read(path))); }

    /** data is a map or an object whose fields become the document's fields. */
    public Task<Void> set(Object data) {
        // Objects go through Gson by field name here, not Firestore's getter and @PropertyName
        // mapping.
        store.write(path, FirebaseFirestore.toMap(data), false);
        return Tasks.forResult(null);
    }

    /** Fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        synchronized (store) {
            if (!store.documents.containsKey(path)) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            store.write(path, data, true);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        store.write(path, null, false);
        return Tasks.forResult(null);
    }

    @Override
    public boolean equals(Object o) { return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path); }

    @Override
    public int hashCode() { return path.hashCode(); }
}
