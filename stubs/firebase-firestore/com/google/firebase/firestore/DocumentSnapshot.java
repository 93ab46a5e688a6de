// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document as it was when read.
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() { return reference.getId(); }

    public DocumentReference getReference() { return reference; }

    public boolean exists() { return data != null; }

    /** A fresh, changeable copy of the fields; null when the document does not exist. */
    public Map<String, Object> getData() { return FirebaseFirestore.copy(data); }

    public Object get(String field) { return data == null ? null : data.get(field); }

    /** Maps the fields onto a new T by field name (through Gson). */
    public <T> T toObject(Class<T> type) {
        if (data == null) return null;
        Gson gson = new Gson();
        // Gson needs no no-argument constructor, unlike Firestore's own mapping, which requires
        // one.
        return gson.fromJson(gson.toJsonTree(data), type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSnapshot && ((DocumentSnapshot) o).reference.equals(reference) && Objects.equals(((DocumentSnapshot) o).data, data);
    }

    @Override
    public int hashCode() { return reference.hashCode(); }

    @Override
    public String toString() { return "DocumentSnapshot{key=" + reference.path + ", data=" + data + "}"; }
}
