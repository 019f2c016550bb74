/*
 * Checks the launcher home screen. On start it copies the bundled "samayagyan" asset into the
 * database directory and records a version and an alarm flag in its preferences. Its buttons and
 * menu item start the app's screens or view and send intents. The copy is awaited by polling the
 * file length with waitFor before the file is opened, since opening it earlier could find it
 * empty.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class HomeActivityNewTest extends AppTest {

    @Test
    public void launcherStartsAndCopiesTheDatabase() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // The database file takes the asset's name, so its length can later be compared with the
        // asset's byte count.
        File db = home.getDatabasePath("samayagyan");
        waitFor(() -> db.length() > 0);
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor mcq = copy.rawQuery("SELECT * FROM CurrentAffairsMCQ", null)) {
            assertTrue(mcq.getCount() > 0);
        }
        // Preferences are the activity's private ones (mode 0), and AlarmPrefs is 1 after the
        // first launch.
        assertEquals(1, home.getPreferences(0).getInt("AlarmPrefs", 0));
    }

    @Test
    public void newVersionCodeCopiesTheBundledDatabaseAgain() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        File db = home.getDatabasePath("samayagyan");
        // This is the exact byte count the copied file must reach.
        long size = home.getAssets().open("samayagyan").readAllBytes().length;
        waitFor(() -> db.length() == size);
        // Flags 0 open the file writable so a marker table can be added; a fresh copy of the asset
        // would not contain it.
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, 0)) {
            copy.execSQL("CREATE TABLE marker(x)");
        }
        // A stored CurrentVersion of 2 differs from the 1 asserted at the end, and the relaunch is
        // expected to copy the database again.
        home.getPreferences(0).edit().putInt("CurrentVersion", 2).commit();
        // After the relaunch, a missing marker shows that the file was overwritten, and
        // CurrentVersion must be back to 1.
        newProcess();
        home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        waitFor(() -> db.length() == size);
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor marker = copy.rawQuery("SELECT * FROM sqlite_master WHERE name = 'marker'", null)) {
            assertEquals(0, marker.getCount());
        }
        assertEquals(1, home.getPreferences(0).getInt("CurrentVersion", 0));
    }

    @Test
    public void buttonsStartTheirScreensAndApps() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // Feature buttons 1 to 4 map in order to the screens below, and each click returns the
        // intent it started.
        int[] features = {R.id.home_btn_feature1, R.id.home_btn_feature2, R.id.home_btn_feature3, R.id.home_btn_feature4};
        Class<?>[] screens = {MCQCurrentAffairsMonthsList.class, IndiaGKNotes1Activity.class,
                SolvedQuestionPaperTypeActivity.class, CategoryListViewActivity.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(screens[i].getName(), click(home, features[i]).getComponent().getClassName());
        }
        Intent share = chooser(home, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("SamanyaGyan App with 50K+ Questions https://goo.gl/example", share.getStringExtra(Intent.EXTRA_TEXT));
        // The rate button opens the store details URI and also shows a toast.
        assertEquals(Uri.parse("market://details?id=com.soldazo.dune.SamanyaGyan"), click(home, R.id.googleplay).getData());
        assertEquals("Please Rate Samanya Gyan Application 5 star", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse("https://www.facebook.com/examplepage"), click(home, R.id.facebook).getData());
        // Setting a package limits the view intent to that app, so both the package and the
        // channel URI are checked.
        Intent youtube = click(home, R.id.youtube);
        assertEquals("com.google.android.youtube", youtube.getPackage());
        assertEquals(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"), youtube.getData());
        assertEquals(FavoritesListActivity.class.getName(), click(home, R.id.favorite).getComponent().getClassName());
        // The action_fav menu item must lead to the same favourites list as the favorite button.
        shadowOf(home).clickMenuItem(R.id.action_fav);
        assertEquals(FavoritesListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
