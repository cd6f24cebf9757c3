/*
 * Holds a task's outcome behind one private lock. Each setter writes its value and marks the task
 * complete in one step, and each getter reads under the same lock, so a reader on another thread
 * sees both changes together.
 */
package com.google.android.gms.b;

/**
 * The task that d creates and completes with a result or an exception. Its state is guarded by
 * its own lock, so it may be read from another thread than the one that completed it.
 */
final class CompletableTask<TResult> extends b<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public void setResult(TResult result) {
        synchronized (lock) {
            this.result = result;
            complete = true;
        }
    }

    public void setException(Exception exception) {
        synchronized (lock) {
            this.exception = exception;
            complete = true;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // A completed task counts as successful unless an exception was stored, so a null
            // result passed to setResult still counts as success.
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }
}
