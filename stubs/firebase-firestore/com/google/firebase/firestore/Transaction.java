// Stand-in for Cloud Firestore's Transaction: reads now, writes when the transaction function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
    public interface Function<T> {
        T apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore store;
    final List<Runnable> writes = new ArrayList<>();

    Transaction(FirebaseFirestore store) { this.store = store; }

    public DocumentSnapshot get(DocumentReference ref) {
        return new DocumentSnapshot(ref, store.read(ref.path));
    }

    public Transaction set(DocumentReference ref, Object data) {
        Map<String, Object> map = FirebaseFirestore.toMap(data);
        writes.add(() -> store.write(ref.path, map, false));
        return this;
    }

    /** Throws NOT_FOUND, failing the transaction, when the document does not exist. */
    public Transaction update(DocumentReference ref, Map<String, Object> data) throws FirebaseFirestoreException {
        // Checked and thrown at once here; Firestore's update throws nothing itself, and the
        // commit fails instead.
        if (store.read(ref.path) == null) {
            throw new FirebaseFirestoreException("No document to update: " + ref.path, FirebaseFirestoreException.Code.NOT_FOUND);
        }
        writes.add(() -> store.write(ref.path, data, true));
        return this;
    }
}
