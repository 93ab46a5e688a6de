// Stand-in for Firebase Crashlytics: while collection is on, reports are kept in memory and written to logcat (nothing is sent).
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<Object> reports = new ArrayList<>();
    private boolean enabled = true;

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    /**
     * Held in memory only; Firebase keeps this setting across app restarts.
     */
    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) { this.enabled = enabled; }

    public synchronized void recordException(Throwable t) {
        if (!enabled) return;
        reports.add(t);
        Log.w("Crashlytics", "recordException", t);
    }

    public synchronized void log(String message) {
        if (!enabled) return;
        reports.add(message);
        Log.i("Crashlytics", message);
    }

    /** Not in Firebase: the logged messages and recorded throwables, oldest first. */
    public synchronized List<Object> getReports() { return new ArrayList<>(reports); }
}
