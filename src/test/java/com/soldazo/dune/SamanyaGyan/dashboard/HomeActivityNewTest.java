package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class HomeActivityNewTest extends AppTest {

    @Test
    public void launcherStartsAndCopiesTheDatabase() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        File db = home.getDatabasePath("samayagyan");
        waitFor(() -> db.length() > 0);
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor mcq = copy.rawQuery("SELECT * FROM CurrentAffairsMCQ", null)) {
            assertTrue(mcq.getCount() > 0);
        }
        assertEquals(1, home.getPreferences(0).getInt("AlarmPrefs", 0));
    }
}
