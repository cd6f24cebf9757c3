/*
 * Builds tasks of type b: one already failed with the given exception, one already holding the
 * given result, or one that is completed when the executor runs the callable through a
 * CallableRunner.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class d {
    private d() { /* Private Constructor */ }

    public static <TResult> b<TResult> a(Exception exception) {
        CompletableTask<TResult> task = new CompletableTask<>();
        task.setException(exception);
        return task;
    }

    public static <TResult> b<TResult> a(TResult result) {
        CompletableTask<TResult> task = new CompletableTask<>();
        task.setResult(result);
        return task;
    }

    /**
     * Both arguments are checked before any task is made, and the task is returned at once, before
     * the executor has run the callable.
     */
    public static <TResult> b<TResult> a(Executor executor, Callable<TResult> callable) {
        Preconditions.checkNotNull(executor, "Executor must not be null");
        Preconditions.checkNotNull(callable, "Callback must not be null");
        CompletableTask<TResult> task = new CompletableTask<>();
        executor.execute(new CallableRunner<>(task, callable));
        return task;
    }
}
