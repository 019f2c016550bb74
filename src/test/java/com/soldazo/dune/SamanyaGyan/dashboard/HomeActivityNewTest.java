package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityNewTest {

    /** Runs the main looper until the background task has delivered, or five seconds pass. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launcherStartsAndCopiesTheDatabase() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        File db = home.getDatabasePath("samayagyan");
        waitFor(() -> db.length() > 0 && !home.getPreferences(0).getAll().isEmpty());
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor mcq = copy.rawQuery("SELECT * FROM CurrentAffairsMCQ", null)) {
            assertTrue(mcq.getCount() > 0);
        }
        assertEquals(1, home.getPreferences(0).getInt("AlarmPrefs", 0));
    }
}
