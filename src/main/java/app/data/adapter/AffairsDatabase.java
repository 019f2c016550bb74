package app.data.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.SamayagyanDatabaseHelper;

import java.io.IOException;

/**
 * Read queries on the notes and current-affairs tables through the helper from getInstance.
 * openReadable must run before any query, because database is only set there.
 */
public class AffairsDatabase {

    private SQLiteDatabase database;
    protected SamayagyanDatabaseHelper dbHelper;
    private final Context context;

    public AffairsDatabase(final Context context) {

        this.context = context;
        this.dbHelper = SamayagyanDatabaseHelper.getInstance(context);
    }

    /**
     * Creates the database through the helper; an IOException is turned into an Error.
     */
    public AffairsDatabase open() {

        try {
            this.dbHelper.createDatabase();

        } catch (IOException e) {
            Log.e("AffairsDatabase", e.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * This method returns the readable copy of database.
     */
    public AffairsDatabase openReadable() {

        try {
            this.dbHelper.openDatabase();
            dbHelper.close();
            this.database = dbHelper.getReadableDatabase();

        } catch (SQLException sqlException) {

            Log.e("AffairsDatabase", "open >>" + sqlException.toString());
            throw sqlException;
        }
        return this;
    }

    /**
     * Closes the helper from getInstance, which affects any other holder of that instance.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * The note sections; currentaffairsdate is the key of their topics.
     */
    public Cursor getRows() {
        return query("SELECT * FROM IndiaGkNotes");
    }

    /**
     * The topics of one note section; currentaffairsdt is the key of their pages.
     */
    public Cursor getNotesByMonth(int section) {
        return query("SELECT * FROM IndiaGkNotesTopics WHERE currentaffairsdate == ?", section);
    }

    /**
     * The note pages of one topic.
     */
    public Cursor getRowsAt(int topic) {
        return query("SELECT * FROM IndiaGkNotesPages WHERE currentaffairsdt == ?", topic);
    }

    /**
     * The months, in table order; a month's position is the key of its questions.
     */
    public Cursor getMonthCursor() {
        return query("SELECT * FROM CurrentAffairsMonths");
    }

    /**
     * The questions of the month at this position of getMonthCursor.
     */
    public Cursor getQuestionCursor(int month) {
        return query("SELECT * FROM CurrentAffairsQuestions WHERE q_month == ?", month);
    }

    /**
     * Runs the query with the keys as parameters and returns the cursor moved to the first row.
     */
    protected Cursor query(String sql, int... keys) {

        String[] args = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            args[i] = Integer.toString(keys[i]);
        }
        try {

            Cursor cursor = database.rawQuery(sql, args);

            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;

        } catch (SQLException sqlException) {
            Log.e("AffairsDatabase", "getTestData >>" + sqlException.toString());
            throw sqlException;
        }
    }
}
