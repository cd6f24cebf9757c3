/*
 * Read-only view of a task's state: whether it is complete, whether it succeeded, and its value or
 * exception.
 */
package com.google.android.gms.b;

/**
 * A task's result as its caller reads it.
 */
public abstract class b<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
