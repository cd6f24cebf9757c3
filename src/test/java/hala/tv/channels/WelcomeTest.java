/*
 * Exercises Activity1. When the stored package P equals this app's package, the activity stays
 * open, shows an AdView as the first child of lin1, and its button asks for MainActivity and then
 * finishes. When P names another package or is unset, the activity finishes at once, and back also
 * closes it.
 */
package hala.tv.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private Activity1 open(String storedPackage) {
        // A null argument leaves P unset, giving the case where no package is stored.
        if (storedPackage != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefs1", Context.MODE_PRIVATE)
                    .edit().putString("P", storedPackage).commit();
        }
        return Robolectric.buildActivity(Activity1.class).setup().get();
    }

    @Test
    public void buttonOpensTheChannelScreen() {
        Activity1 welcome = open("hala.tv.channels");
        assertFalse(welcome.isFinishing());
        assertTrue(((LinearLayout) welcome.findViewById(R.id.lin1)).getChildAt(0) instanceof AdView);

        welcome.findViewById(R.id.button).performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void closesWhenTheStoredPackageIsAnotherOrNone() {
        assertTrue(open(null).isFinishing());
        // This must come after the null case: once a package is stored it stays for any later open
        // in the same test.
        assertTrue(open("com.example.other").isFinishing());
    }

    @Test
    public void backCloses() {
        Activity1 welcome = open("hala.tv.channels");
        welcome.onBackPressed();
        assertTrue(welcome.isFinishing());
    }
}
