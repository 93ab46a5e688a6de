// Stand-in for Google Play services Tasks' Tasks: ready-made tasks, background calls and blocking waits.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setResult(result);
        return s.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setException(e);
        return s.getTask();
    }

    /** Runs the callable on the executor; the task completes with its value or its exception. */
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                s.setResult(callable.call());
            } catch (Exception e) {
                s.setException(e);
            } catch (Throwable t) {
                s.setException(new RuntimeException(t));
            }
        });
        return s.getTask();
    }

    /**
     * Both await overloads here block on any thread, unlike Play services, whose await throws
     * IllegalStateException when called on the main application thread; this stub makes no such
     * check.
     */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        task.done.await();
        return result(task);
    }

    public static <T> T await(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        if (!task.done.await(timeout, unit)) throw new TimeoutException("Timed out waiting for Task");
        return result(task);
    }

    private static <T> T result(Task<T> task) throws ExecutionException {
        if (!task.isSuccessful()) throw new ExecutionException(task.getException());
        return task.getResult();
    }
}
