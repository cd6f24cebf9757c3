/*
 * Adds a ChannelListFragment to the window's content area on first creation only; after recreation
 * the fragment manager restores the existing one, so adding again would stack a second copy.
 */
package hala.tv.channels;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The channel screen: holds ChannelListFragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ChannelListFragment())
                    .commit();
        }
    }
}
