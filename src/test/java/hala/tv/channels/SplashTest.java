/*
 * Checks the launcher activity's two outcomes. When RemoteHost is reachable, it stores the first
 * entry of config.json under loginPrefs1 and asks for Activity1. When the config cannot be
 * fetched, it still asks for Activity1 but stores nothing under L. Both tests wait in real time
 * through Device, for up to ten seconds.
 */
package hala.tv.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import remotehost.RemoteHost;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void storesTheRemoteConfigThenOpensTheWelcomeScreen() throws Exception {
        RemoteHost.start();
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();

        Intent next = Device.nextStartedActivity(10000);

        assertEquals(Activity1.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        JSONObject config = new JSONArray(new String(Files.readAllBytes(
                Paths.get("stubs/host/files/config.json")), "UTF-8")).getJSONObject(0);
        SharedPreferences prefs = splash.getSharedPreferences("loginPrefs1", Context.MODE_PRIVATE);
        // Each stored value must equal the file's value; getString throws if the file lacks a key,
        // so a missing key fails the test.
        for (String key : new String[] {"L", "P", "ID", "BN", "IN", "NV"}) {
            assertEquals(key, config.getString(key), prefs.getString(key, null));
        }
    }

    @Test
    public void opensTheWelcomeScreenWhenTheConfigCannotBeFetched() throws Exception {
        RemoteHost.start();
        // Binding port 0 and then closing the socket gives a free port with nothing listening, so
        // the proxied config request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Activity splash = Robolectric.buildActivity(Activity.class).setup().get();

            Intent next = Device.nextStartedActivity(10000);

            assertEquals(Activity1.class.getName(), next.getComponent().getClassName());
            assertNull(splash.getSharedPreferences("loginPrefs1", Context.MODE_PRIVATE).getString("L", null));
        } finally {
            // Restores the proxy port, because RemoteHost.start does nothing once this property is
            // set, and later tests need it pointing at the running server.
            System.setProperty("http.proxyPort", String.valueOf(RemoteHost.PORT));
        }
    }
}
