/*
 * Pins down, with JUnit, the results expected from d.a's overloads: the one-argument forms give
 * tasks that are already complete, one holding the value and one holding the exception itself, and
 * the executor form records the callable's outcome. The null test also fixes the exact messages
 * and expects the callable never to run when either argument is null.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class dTest {

    @Test
    public void completedTasks() {
        b<String> done = d.a("value");
        assertTrue(done.isComplete());
        assertTrue(done.isSuccessful());
        assertEquals("value", done.getResult());

        IOException error = new IOException("lost");
        b<String> failed = d.a(error);
        assertTrue(failed.isComplete());
        assertFalse(failed.isSuccessful());
        assertSame(error, failed.getException());
    }

    @Test
    public void runsTheCallableOnTheExecutor() throws Exception {
        // The single-thread executor is shut down and then awaited, so both callables have
        // finished before any assertion runs; without the wait the checks would race the worker
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        IOException error = new IOException("lost");
        b<String> done = d.a(executor, () -> "value");
        b<String> failed = d.a(executor, () -> {
            throw error;
        });
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

        assertTrue(done.isSuccessful());
        assertEquals("value", done.getResult());
        assertTrue(failed.isComplete());
        assertFalse(failed.isSuccessful());
        assertSame(error, failed.getException());
        // A failed task is expected to give null for its result rather than throw.
        assertNull(failed.getResult());
    }

    @Test
    public void nullExecutorOrCallableFailsAtOnce() {
        // An array so that the lambda can set the flag; it shows that neither bad call ran the
        // callable.
        boolean[] ran = {false};
        Callable<String> callable = () -> {
            ran[0] = true;
            return "value";
        };
        try {
            d.a(null, callable);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Executor must not be null", e.getMessage());
        }
        try {
            // Runnable::run runs work on the calling thread, so this executor is valid and only
            // the null callable is under test.
            d.a(Runnable::run, null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Callback must not be null", e.getMessage());
        }
        assertFalse(ran[0]);
    }
}
