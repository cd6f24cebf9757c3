/*
 * Tests pass the result of nextStartedActivity to start. nextStartedActivity drains the main
 * looper and checks the application's queue of started activities every 50 ms until a real-time
 * deadline. start then builds and sets up the class named in the intent.
 */
package hala.tv.channels;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Does a device's part: runs the main looper while the app's background work goes on in real
 * time, and starts the activities that the app asks for.
 */
final class Device {
    private Device() {
    }

    /** The next activity that the app asks for within the time given, or null. */
    static Intent nextStartedActivity(long millis) throws InterruptedException {
        // A wall-clock deadline is used because the awaited work runs on real threads. The
        // do-while always checks at least once, even for zero millis.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    static android.app.Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class is loaded by name, so the intent must name a component, and
        // asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends android.app.Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(android.app.Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
