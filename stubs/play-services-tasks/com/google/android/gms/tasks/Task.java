// Stand-in for Google Play services Tasks' Task: a result that completes once; listeners run on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * finish completes once, then posts queued listeners to the main looper; listeners added later are
 * posted at once.
 */
public class Task<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    Task() {}

    public synchronized boolean isComplete() { return complete; }

    public synchronized boolean isSuccessful() { return complete && exception == null; }

    public synchronized Exception getException() { return exception; }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // The SDK throws RuntimeExecutionException, a subclass, rather than a plain
        // RuntimeException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return whenDone(() -> { if (isSuccessful()) listener.onSuccess(result); });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return whenDone(() -> { if (exception != null) listener.onFailure(exception); });
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return whenDone(() -> listener.onComplete(this));
    }

    private Task<T> whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) { waiting.add(r); return this; }
        }
        MAIN.post(r);
        return this;
    }

    boolean finish(T value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) MAIN.post(r);
        done.countDown();
        return true;
    }
}
