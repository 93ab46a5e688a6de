// Stand-in for Firebase Analytics: events and the user id are kept in memory (nothing is sent), per Application
// object, and can be read back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    public static final class Event {
        public static final String LOGIN = "login";

        private Event() {}
    }

    private static FirebaseAnalytics instance;
    private final Context app;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private String userId;

    private FirebaseAnalytics(Context app) { this.app = app; }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different Application starts a fresh instance, dropping logged events; Firebase keeps
        // one singleton.
        if (instance == null || instance.app != app) instance = new FirebaseAnalytics(app);
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public synchronized void setUserId(String id) { userId = id; }

    /** Not in Firebase: the events logged so far (name, parameters), oldest first. */
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() { return new ArrayList<>(events); }

    /** Not in Firebase: the user id last set. */
    public synchronized String getUserId() { return userId; }
}
