// Stand-in for Cloud Firestore's FirebaseFirestore: an in-memory document store for this process (no server);
// writes are read back at once and snapshot listeners hear them on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final Map<String, Map<String, Object>> documents = new TreeMap<>();
    final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    private final ExecutorService transactions = Executors.newSingleThreadExecutor();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore() {}

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() { return settings; }

    /**
     * Firestore throws IllegalStateException when settings change after the instance is in use;
     * this stub accepts them at any time.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) { this.settings = settings; }

    public CollectionReference collection(String path) { return new CollectionReference(this, path); }

    /** Runs the function on a worker thread with the store locked; its writes are applied only when it returns. */
    public <T> Task<T> runTransaction(Transaction.Function<T> function) {
        return Tasks.call(transactions, () -> {
            T result;
            Transaction t = new Transaction(this);
            synchronized (this) {
                result = function.apply(t);
                for (Runnable w : t.writes) w.run();
            }
            changed();
            return result;
        });
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> d = documents.get(path);
        return d == null ? null : copy(d);
    }

    /** data null deletes; merge adds the fields to the existing ones. */
    void write(String path, Map<String, Object> data, boolean merge) {
        synchronized (this) {
            Map<String, Object> d = merge && documents.containsKey(path) ? documents.get(path) : new HashMap<>();
            if (data == null) documents.remove(path);
            else {
                // Merged keys replace whole top-level fields, while Firestore's update reads
                // dotted keys as nested field paths; here they stay literal keys.
                d.putAll(copy(data));
                documents.put(path, d);
            }
        }
        changed();
    }

    void changed() {
        for (Runnable w : watchers) w.run();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) return (Map<String, Object>) data;
        Gson gson = new Gson();
        // Through Gson every number becomes a Double, where Firestore keeps whole numbers as Long.
        return gson.fromJson(gson.toJsonTree(data), Map.class);
    }

    @SuppressWarnings("unchecked")
    static <V> V copy(V value) {
        if (value instanceof Map) {
            Map<String, Object> m = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) m.put(e.getKey(), copy(e.getValue()));
            return (V) m;
        }
        if (value instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) value) l.add(copy(o));
            return (V) l;
        }
        return value;
    }
}
