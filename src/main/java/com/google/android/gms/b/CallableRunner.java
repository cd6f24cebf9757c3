/*
 * Adapts a Callable to Runnable so that the thread that runs it stores the call's outcome in the
 * task.
 */
package com.google.android.gms.b;

import java.util.concurrent.Callable;

/**
 * Runs the callable and completes the task with its result, or with the exception it throws.
 */
final class CallableRunner<TResult> implements Runnable {
    private final CompletableTask<TResult> task;
    private final Callable<TResult> callable;

    CallableRunner(CompletableTask<TResult> task, Callable<TResult> callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        // Only Exception is caught, so an Error thrown by call leaves the task incomplete.
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
