package com.google.android.gms.b;

import com.google.android.gms.common.internal.af;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class d {
    private d() { /* Private Constructor */ }

    public static <TResult> b<TResult> a(Exception exception) {
        i<TResult> task = new i<>();
        task.a(exception);
        return task;
    }

    public static <TResult> b<TResult> a(TResult result) {
        i<TResult> task = new i<>();
        task.a(result);
        return task;
    }

    /**
     * Both arguments are checked before a task exists, so a null executor or callable fails at
     * once and nothing is submitted.
     */
    public static <TResult> b<TResult> a(Executor executor, Callable<TResult> callable) {
        af.a(executor, "Executor must not be null");
        af.a(callable, "Callback must not be null");
        i<TResult> task = new i<>();
        executor.execute(new j(task, callable));
        return task;
    }
}
