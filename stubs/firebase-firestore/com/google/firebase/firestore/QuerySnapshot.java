// Stand-in for Cloud Firestore's QuerySnapshot.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) { this.documents = Collections.unmodifiableList(documents); }

    public List<DocumentSnapshot> getDocuments() { return documents; }

    public boolean isEmpty() { return documents.isEmpty(); }

    public int size() { return documents.size(); }

    /**
     * Compares only documents; Firestore's equals also compares query and metadata.
     */
    @Override
    public boolean equals(Object o) { return o instanceof QuerySnapshot && ((QuerySnapshot) o).documents.equals(documents); }

    @Override
    public int hashCode() { return documents.hashCode(); }
}
