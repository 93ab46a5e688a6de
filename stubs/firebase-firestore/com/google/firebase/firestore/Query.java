// Stand-in for Cloud Firestore's Query: equality filters over the documents directly in one collection, ordered by id.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore store;
    final String path;
    private final List<Object[]> filters;

    Query(FirebaseFirestore store, String path, List<Object[]> filters) {
        this.store = store;
        this.path = path;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[]{field, value});
        return new Query(store, path, f);
    }

    QuerySnapshot run() {
        List<DocumentSnapshot> docs = new ArrayList<>();
        String prefix = path + "/";
        synchronized (store) {
            for (Map.Entry<String, Map<String, Object>> e : store.documents.entrySet()) {
                String key = e.getKey();
                if (!key.startsWith(prefix) || key.indexOf('/', prefix.length()) >= 0 || !matches(e.getValue())) continue;
                docs.add(new DocumentSnapshot(new DocumentReference(store, key), FirebaseFirestore.copy(e.getValue())));
            }
        }
        return new QuerySnapshot(docs);
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] f : filters) {
            // Field names are read as top-level keys only, while Firestore treats dots as nested
            // field paths.
            Object v = data.get((String) f[0]);
            boolean same = v instanceof Number && f[1] instanceof Number
                    ? ((Number) v).doubleValue() == ((Number) f[1]).doubleValue() : Objects.equals(v, f[1]);
            if (!same) return false;
        }
        return true;
    }

    /** The listener hears the current result at once, then each time a write changes it. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Object[] last = {null};
        boolean[] removed = {false};
        Runnable watcher = () -> {
            QuerySnapshot s = run();
            synchronized (last) {
                if (s.equals(last[0])) return;
                last[0] = s;
            }
            main.post(() -> { if (!removed[0]) listener.onEvent(s, null); });
        };
        store.watchers.add(watcher);
        watcher.run();
        return () -> {
            removed[0] = true;
            store.watchers.remove(watcher);
        };
    }
}
