/*
 * Drives MainActivity under Robolectric against the loopback playlist host, covering playlist
 * parsing, the category strip and search filters, the list and grid toggle, delayed playback, and
 * the update and ad-failure dialogs. Before each test RemoteHost is started; open then stores the
 * playlist URL and new-version value under loginPrefs1 and builds the activity. Once the activity
 * is built, open drains the main looper. Helpers read adapters directly and render each row for
 * its text, and tap sends synthetic touches to a strip label. Looper time is advanced by hand to
 * reach the two-second playback delay.
 */
package hala.tv.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import remotehost.RemoteHost;

@RunWith(RobolectricTestRunner.class)
public class ChannelScreenTest {
    /**
     * Logo and stream URLs are expected under this loopback base, because the playlist and its
     * files are served from RemoteHost's port.
     */
    private static final String HOST = "http://127.0.0.1:" + RemoteHost.PORT + "/";
    /**
     * Row texts for the whole playlist, numbered by position; the last channel has an empty title,
     * so its row reads just "6- ".
     */
    private static final List<String> ALL = Arrays.asList("1- News One", "2- Sports Live",
            "3- World News", "4- Movie Time", "5- Open Channel", "6- ");

    private MainActivity screen;

    @Before
    public void startHost() throws Exception {
        RemoteHost.start();
    }

    /**
     * commit writes synchronously, so L and NV are stored before the activity starts. screen is
     * reassigned on every call, so view lookups always go to the newest activity, and the final
     * idle runs whatever setup posted to the main looper.
     */
    private MainActivity open(String playlist, String newVersion) {
        RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefs1", Context.MODE_PRIVATE)
                .edit().putString("L", HOST + playlist).putString("NV", newVersion).commit();
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private <T extends View> T view(int id) {
        return screen.findViewById(id);
    }

    /**
     * Each position is rendered with no recycled view and its text_view read, so rows count even
     * when they are not laid out on screen.
     */
    private static List<String> rows(AdapterView<?> view) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            View row = view.getAdapter().getView(i, null, view);
            rows.add(((TextView) row.findViewById(R.id.text_view)).getText().toString());
        }
        return rows;
    }

    private static Channel channel(int position, AdapterView<?> view) {
        return (Channel) view.getAdapter().getItem(position);
    }

    /**
     * Passes the position as both position and id, with a freshly rendered row rather than the
     * on-screen child.
     */
    private static void click(AdapterView<?> view, int position) {
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    private ShadowVideoView player() {
        return shadowOf((android.widget.VideoView) view(R.id.video_view));
    }

    @Test
    public void fromTheLauncherShowsThePlaylistAsListAndGrid() throws Exception {
        // Device waits up to ten seconds of real time for the launcher to ask for Activity1, and
        // then starts it by hand, since Robolectric does not launch started activities itself.
        Robolectric.buildActivity(Activity.class).setup();
        Activity1 welcome = (Activity1) Device.start(Device.nextStartedActivity(10000));
        welcome.findViewById(R.id.button).performClick();
        // The welcome button's request is awaited for up to one second and built the same way; the
        // idle then lets the new screen finish its setup.
        screen = (MainActivity) Device.start(Device.nextStartedActivity(1000));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ALL, rows(view(android.R.id.list)));
        assertEquals(ALL, rows(view(R.id.Grid)));
    }

    @Test
    public void parsesThePlaylistByItsRules() {
        open("playlist.m3u", "");
        AdapterView<?> list = view(android.R.id.list);
        assertEquals(HOST + "red.png", channel(0, list).getLogo());
        assertEquals("News", channel(0, list).getCategory());
        // logo wins over tvg-logo, and a quoted value keeps its '='.
        assertEquals(HOST + "green.png?id=7", channel(1, list).getLogo());
        // "short" is skipped; a URL with no #EXTINF still becomes a channel.
        assertEquals(HOST + "live/bare.m3u8", channel(5, list).getUrl());
        assertEquals("", channel(5, list).getTitle());

        // Opens a second activity; screen now points at it, so the empty list is read from the new
        // one.
        open("noheader.m3u", "");
        assertEquals(0, ((AdapterView<?>) view(android.R.id.list)).getCount());
    }

    @Test
    public void categoryStripFiltersListAndGrid() {
        open("playlist.m3u", "");
        // Only the strip's child views are read as labels.
        HorizontalListView strip = view(R.id.listCat);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            labels.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        // ALL comes first, then categories in order of first appearance without repeats: World
        // News is also News and adds no label, and Open Channel and the bare URL add none.
        assertEquals(Arrays.asList("ALL", "News", "Sports", "Movies"), labels);

        // Filtered rows are expected to be renumbered from 1: World News, third in the full list,
        // shows as "2- World News".
        tap(strip, 1);
        assertEquals(Arrays.asList("1- News One", "2- World News"), rows(view(android.R.id.list)));
        assertEquals(Arrays.asList("1- News One", "2- World News"), rows(view(R.id.Grid)));

        tap(strip, 0);
        assertEquals(ALL, rows(view(android.R.id.list)));
        assertEquals(ALL, rows(view(R.id.Grid)));
    }

    /**
     * A DOWN and an UP at the same instant, at the label's horizontal centre and y 10, so the
     * strip must itself map the x position to a child.
     */
    private static void tap(View strip, int index) {
        View label = ((ViewGroup) strip).getChildAt(index);
        float x = (label.getLeft() + label.getRight()) / 2f;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void searchFiltersTitlesIgnoringCase() {
        open("playlist.m3u", "");
        SearchView search = find(screen.getWindow().getDecorView(), SearchView.class);

        // An upper-case query is expected to match "News One" and "World News", so matching
        // ignores case; passing false sets the text without submitting it.
        search.setQuery("NEWS", false);
        assertEquals(Arrays.asList("1- News One", "2- World News"), rows(view(android.R.id.list)));
        assertEquals(Arrays.asList("1- News One", "2- World News"), rows(view(R.id.Grid)));

        // A query of spaces is expected to count as no query and bring back every row in both
        // views.
        search.setQuery("  ", false);
        assertEquals(ALL, rows(view(android.R.id.list)));
        assertEquals(ALL, rows(view(R.id.Grid)));
    }

    /**
     * Depth-first search returning the first view of the given type, or null; the SearchView is
     * found this way, by type rather than by id.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void buttonsSwitchBetweenListAndGrid() {
        open("playlist.m3u", "");
        View list = view(android.R.id.list), grid = view(R.id.Grid);
        View listButton = view(R.id.fab1), gridButton = view(R.id.fab2);
        // At the start the list shows and only the grid button is visible; each button is expected
        // to hide itself and show the other.
        assertEquals(View.GONE, listButton.getVisibility());

        gridButton.performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, listButton.getVisibility());
        assertEquals(View.GONE, gridButton.getVisibility());

        listButton.performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, listButton.getVisibility());
        assertEquals(View.VISIBLE, gridButton.getVisibility());
    }

    @Test
    public void tappedChannelPlaysTwoSecondsLaterAndReplaysOnCategoryTap() {
        open("playlist.m3u", "");
        // Position 1 is Sports Live; no path is set yet, because playback is expected only after
        // the delay.
        click(view(android.R.id.list), 1);
        assertNull(player().getVideoPath());
        // idleFor moves the main looper's clock on two seconds and runs every task falling due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HOST + "live/sports.m3u8", player().getVideoPath());
        assertEquals(ShadowVideoView.START, player().getCurrentVideoState());

        // Grid position 3 is Movie Time, whose stream is expected to replace the previous one
        // after the same delay.
        click(view(R.id.Grid), 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HOST + "live/movies.m3u8", player().getVideoPath());

        ((android.widget.VideoView) view(R.id.video_view)).stopPlayback();
        // Label index 2 is Sports; tapping it after playback is stopped is expected to start the
        // player again within two seconds.
        tap(view(R.id.listCat), 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowVideoView.START, player().getCurrentVideoState());
    }

    @Test
    public void tappedChannelStillPlaysAfterASearchWithinTheTwoSeconds() {
        open("playlist.m3u", "");
        // Position 4 is Open Channel. The NEWS search then filters it out of the list, yet it is
        // still expected to play, so the delayed start must keep the channel chosen at tap time.
        click(view(android.R.id.list), 4);
        find(screen.getWindow().getDecorView(), SearchView.class).setQuery("NEWS", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HOST + "live/open.m3u8", player().getVideoPath());
    }

    @Test
    public void newVersionDialogReplacesPlayback() {
        // A non-empty NV value is expected to make a channel tap show an update dialog instead of
        // setting the player's path.
        open("playlist.m3u", HOST + "new.apk");
        click(view(android.R.id.list), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(player().getVideoPath());

        // The dialog must not be cancelable, and its positive button is expected to start a VIEW
        // intent for the NV URL and finish the screen.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(HOST + "new.apk", download.getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adLoadFailureForWantOfNetworkShowsTheAdblockDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is set before open, so the stub InterstitialAd's load during start
        // sees it and reports the network error code.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open("playlist.m3u", "");

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The positive button of this non-cancelable dialog is expected to finish the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
