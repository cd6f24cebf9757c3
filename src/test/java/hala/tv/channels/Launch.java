/*
 * Starts each requested activity in turn until none is asked for within six seconds, then prints
 * the visible text of the last one, walking its views depth-first. It runs as a JUnit test only so
 * that Robolectric hosts the launch.
 */
package hala.tv.channels;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remotehost.RemoteHost;

/**
 * The app's start, as the README's start command runs it: the host's part and no more. Starts
 * the remote-host stand-in, starts the launcher activity, starts each activity that the app asks
 * for, and prints the screen that the app rests on. Asserts nothing; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        RemoteHost.start();
        android.app.Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("Started " + screen.getClass().getName());
        android.content.Intent next;
        // Every newly started activity replaces screen, so the activity printed below is the last
        // one that was started.
        while ((next = Device.nextStartedActivity(6000)) != null) {
            screen = Device.start(next);
            System.out.println("Started " + screen.getClass().getName());
        }
        System.out.println("The app rests on " + screen.getClass().getName()
                + (screen.isFinishing() ? " (finishing)" : "") + ", showing:");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false for any view under a hidden parent, so returning here skips whole
        // hidden subtrees.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and other TextView subclasses print too, each labelled with its simple class
            // name.
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
