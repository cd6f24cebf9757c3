package com.google.android.gms.b;

import java.util.concurrent.Callable;

/**
 * Runs the callable and completes the task with its result, or with the exception it throws.
 */
final class j<TResult> implements Runnable {
    private final i<TResult> task;
    private final Callable<TResult> callable;

    j(i<TResult> task, Callable<TResult> callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.a(callable.call());
        } catch (Exception e) {
            task.a(e);
        }
    }
}
