/*
 * Robolectric tests for the ProviderWrapper roles used by the app layer: font provider queries,
 * font style reads, listener removal, choice of delegate, timing logs, menu click routing, menu
 * forwarding and overlay results. Tests build a wrapper from one kind of argument, then check
 * either its delegate field or the calls it makes on the objects it wraps.
 */
package app.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase;

import fonts.FontEntry;
import listeners.ListenerEntry;
import menuprovider.MenuContributor;
import overlay.OverlayController;
import stats.StatsSession;
import stats.StatsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /** Plays the font provider app: answers every query with one row naming its selection. */
    public static class FontProvider extends ContentProvider {
        /**
         * Returning true tells the framework the provider loaded.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
            String sortOrder) {
            // Columns come from the caller's projection, so with one column requested the single
            // value lands in column 0.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Echoes the selection and the first selection argument, so the test can check exactly
            // what selection text the wrapper sent.
            cursor.addRow(new Object[] {selection + " " + args[0]});
            return cursor;
        }
        /**
         * The remaining operations are unused here and return null or 0.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Registers FontProvider under the authority fonts.test. A query through the wrapper must
     * reach it, and close must release the ContentProviderClient kept in delegate.
     */
    @Test
    public void queriesFontProviderAndReleasesClient() {
        Robolectric.setupContentProvider(FontProvider.class, "fonts.test");
        Uri uri = Uri.parse("content://fonts.test/fonts");
        ProviderWrapper fonts = new ProviderWrapper(RuntimeEnvironment.getApplication(), uri);
        Cursor cursor = fonts.queryProvider(uri, new String[] {"font"}, new String[] {"Roboto"});
        assertTrue(cursor.moveToFirst());
        // The expected text shows that the wrapper sends the selection "query = ?" and binds
        // Roboto as a separate argument.
        assertEquals("query = ? Roboto", cursor.getString(0));
        fonts.close();
        assertTrue(shadowOf((ContentProviderClient) fonts.delegate).isReleased());

        // No provider is registered for missing.test, so queries must return null and close must
        // still not throw.
        ProviderWrapper none = new ProviderWrapper(RuntimeEnvironment.getApplication(),
        Uri.parse("content://missing.test/fonts"));
        assertNull(none.queryProvider(uri, null, new String[] {"Roboto"}));
        none.close();
    }

    /**
     * Kind 0 reads FontEntry fields: the size is the weight, 700 here, and the flag is the italic
     * value.
     */
    @Test
    public void readsFontStyle() {
        ProviderWrapper style = new ProviderWrapper(0);
        assertEquals(700, style.getSize(new FontEntry(700, true)));
        assertTrue(style.isFlagSet(new FontEntry(700, true)));
    }

    /**
     * Two entries share one listener and a third wraps a different one. Removing the shared
     * listener must drop both of its entries and mark them released, while the other entry stays
     * in the list unreleased.
     */
    @Test
    public void removesEveryEntryOfListener() {
        events.EventListener listener = new events.EventListener() {};
        ListenerEntry first = new ListenerEntry(listener);
        ListenerEntry other = new ListenerEntry(new events.EventListener() {});
        ListenerEntry second = new ListenerEntry(listener);
        // Kind 18 gives a CopyOnWriteArrayList delegate, filled directly in the order first,
        // other, second.
        ProviderWrapper listeners = new ProviderWrapper(18);
        ((CopyOnWriteArrayList) listeners.delegate).addAll(List.of(first, other, second));
        listeners.removeListener(listener);
        assertEquals(List.of(other), listeners.delegate);
        assertTrue(first.released && second.released && !other.released);
    }

    /**
     * The constructor argument chooses the delegate type: a View gives the API 30 window
     * controller, kind 0 the API 26 attributes builder, 16 an InsetsHolder and 24 a Registry.
     */
    @Test
    public void picksByApiLevelAndKind() {
        assertTrue(new ProviderWrapper(new View(RuntimeEnvironment.getApplication())).delegate
        instanceof insets.WindowControllerApi30);
        assertTrue(new ProviderWrapper(0).delegate instanceof audio.AttributesBuilderApi26);
        assertTrue(new ProviderWrapper(16).delegate instanceof insets.InsetsHolder);
        assertTrue(new ProviderWrapper(24).delegate instanceof store.Registry);
        // A null WorkDatabase is rejected with a NullPointerException at construction.
        assertThrows(NullPointerException.class, () -> new ProviderWrapper((WorkDatabase) null));
    }

    @Test
    public void logsTimings() {
        ProviderWrapper timing = new ProviderWrapper(new StatsSession(new StatsTracker()));
        // Backdating the start by 5 ms makes every logged duration at least 5. The patterns accept
        // 5 to 9 or any number with two or more digits, since the clock may move on before the log
        // is written.
        long start = System.currentTimeMillis() - 5;
        timing.reportDuration(start, 100);
        // Only a detail string is given, so the tracker logs null for its first two strings, as
        // the second pattern expects.
        timing.reportEvent(start, "detail", 3);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StatsTracker");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.matches("duration ([5-9]|\\d\\d+) ms, 100 bytes"));
        assertTrue(logs.get(1).msg.matches("event 3 after ([5-9]|\\d\\d+) ms, null, null, detail"));
    }

    /**
     * Follows a click from ActionMenuView through its a0 handler to the contributors in the
     * Toolbar's h0.A list.
     */
    @Test
    public void menuClickAsksContributors() {
        MenuItem item = new RoboMenuItem();
        Toolbar toolbar = new Toolbar();
        ActionMenuView menuView = new ActionMenuView();
        ProviderWrapper click = new ProviderWrapper(menuView);
        // While a0 is still null, the click is not taken.
        assertFalse(click.handleMenuItem(item));
        // A wrapper around the toolbar becomes the menu view's click handler, linking the view to
        // the toolbar's contributors.
        menuView.a0 = new ProviderWrapper(toolbar);
        List<MenuItem> asked = new ArrayList<>();
        // This contributor records every item, but add returns true and the && false that follows
        // makes it always decline.
        toolbar.h0.A.add(clicked -> asked.add(clicked) && false);
        // Only the declining contributor exists, so the click is still not taken.
        assertFalse(click.handleMenuItem(item));
        toolbar.h0.A.add(clicked -> clicked == item);
        // The second contributor takes this item, so the click now counts as handled.
        assertTrue(click.handleMenuItem(item));
        // The declining contributor was asked on both later clicks, including the one the second
        // contributor took.
        assertEquals(List.of(item, item), asked);
    }

    /**
     * Forwarding while S is null must do nothing and must not throw. Once S is set, only the model
     * sent afterwards reaches it, exactly once.
     */
    @Test
    public void forwardsMenuModel() {
        ActionMenuView menuView = new ActionMenuView();
        ProviderWrapper forwarding = new ProviderWrapper(menuView);
        forwarding.forwardListener(new MenuModel());
        List<MenuModel> forwarded = new ArrayList<>();
        menuView.S = forwarded::add;
        MenuModel model = new MenuModel();
        forwarding.forwardListener(model);
        assertEquals(List.of(model), forwarded);
    }

    /**
     * A result reported before overlay.listener is set is dropped without error; after the
     * listener is set, one report makes one call.
     */
    @Test
    public void overlayResultReachesListener() {
        OverlayController overlay = new OverlayController();
        ProviderWrapper result = new ProviderWrapper(overlay);
        result.s("id", 1, "action", true);
        int[] calls = new int[1];
        // The one-element array gives the lambda a counter it can change, since it cannot reassign
        // a local.
        overlay.listener = () -> calls[0]++;
        result.s("id", 1, "action", true);
        assertEquals(1, calls[0]);
    }
}
