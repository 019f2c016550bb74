/*
 * Reads current-affairs questions and their month list from the app's SQLite database, and writes
 * downloaded ones back. Callers first call open() so the helper can create the database, then
 * openReadable() to get the read handle that every query method uses. The insert methods instead
 * ask the helper for a writable database on each call. Each query returns a cursor already moved
 * onto its first row, so callers read the current row before advancing.
 */
package app.data.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.SamayagyanDatabaseHelper;
import app.model.QuizResult;
import app.model.Topic;

import java.io.IOException;
import java.util.List;

public class CurrentAffairsDbAdapter {

    /**
     * Read handle used by every query method; only openReadable assigns it, so queries must come
     * after that call.
     */
    private SQLiteDatabase database;
    private SamayagyanDatabaseHelper dbHelper;
    private final Context context;

    public CurrentAffairsDbAdapter(final Context context) {

        this.context = context;
        this.dbHelper = SamayagyanDatabaseHelper.getInstance(context);
    }

    public Cursor getMcqsByType(int type){

        try {

            // The type is placed directly into the SQL text, so type 3 gives "...WHERE Type == 3";
            // SQLite reads == as equality.
            String query ="SELECT * FROM CurrentAffairsMCQ WHERE Type == "+ type;

            Cursor cursor = database.rawQuery(query, null);

            // moveToNext puts the cursor on row 0; on an empty result it returns false and leaves
            // the cursor past the end.
            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;

        } catch (SQLException sqlException) {
            // The exception is logged and then rethrown, so the caller still sees the failure.
            Log.e("CurrentAffairsDBAdapter", "getTestData >>" + sqlException.toString());
            throw sqlException;
        }

    }


    public void close() {
        dbHelper.close();
    }

    /**
     * Runs the same query and positions the cursor the same way as getMcqsByType.
     */
    public Cursor getMcqsByTypeRaw(int type){

        try {

            String query ="SELECT * FROM CurrentAffairsMCQ WHERE Type == "+ type;

            Cursor cursor = database.rawQuery(query, null);

            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;

        } catch (SQLException sqlException) {
            Log.e("CurrentAffairsDBAdapter", "getTestData >>" + sqlException.toString());
            throw sqlException;
        }

    }

    public CurrentAffairsDbAdapter open() {

        try {
            // An IOException from createDatabase becomes an Error, which a catch (Exception) block
            // does not intercept. The adapter is returned so calls can chain, as in
            // open().openReadable().
            this.dbHelper.createDatabase();

        } catch (IOException e) {
            Log.e("CurrentAffairsDBAdapter", e.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }


    public Cursor getMcqDates(){

        try {

            // Returns every currentaffairsdateMCQ row, the kind of row that insertMonth writes.
            String query ="SELECT * FROM currentaffairsdateMCQ";

            Cursor cursor = database.rawQuery(query, null);

            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;

        } catch (SQLException sqlException) {
            Log.e("CurrentAffairsDBAdapter", "getTestData >>" + sqlException.toString());
            throw sqlException;
        }

    }
    /**
     * Returns the Id of every CurrentAffairsMCQ row, in table order.
     */
    public Cursor getMcqIds(){

        try {

            Cursor cursor = database.rawQuery("SELECT Id FROM CurrentAffairsMCQ", null);

            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;

        } catch (SQLException sqlException) {
            Log.e("CurrentAffairsDBAdapter", "getTestData >>" + sqlException.toString());
            throw sqlException;
        }

    }

    /**
     * Stores the downloaded question at index as a CurrentAffairsMCQ row, its month as Type.
     */
    public void insertQuestion(List<QuizResult> questions, int index) {
        // An index outside the list throws IndexOutOfBoundsException before anything is written.
        QuizResult question = questions.get(index);
        ContentValues values = new ContentValues();
        values.put("Id", question.getId());
        values.put("Questions", question.getTitle());
        values.put("Answers", question.getBody());
        values.put("Options", question.getImage());
        values.put("Type", question.getPage());
        // Uses a writable database from the helper, so it works without openReadable.
        // SQLiteDatabase.insert returns -1 rather than throwing when a row is rejected, and that
        // result is not checked.
        dbHelper.getWritableDatabase().insert("CurrentAffairsMCQ", null, values);
    }

    /**
     * Stores the downloaded month at index as a currentaffairsdateMCQ row.
     */
    public void insertMonth(List<Topic> months, int index) {
        Topic month = months.get(index);
        ContentValues values = new ContentValues();
        // The topic's name goes to currentaffairslist and its size to currentaffairsdate.
        values.put("currentaffairslist", month.getName());
        values.put("currentaffairsdate", month.getSize());
        dbHelper.getWritableDatabase().insert("currentaffairsdateMCQ", null, values);
    }

    /**
     * This method returns the readable copy of database.
     */
    public CurrentAffairsDbAdapter openReadable() {

        try {
            // openDatabase runs and the helper is closed before getReadableDatabase opens the
            // handle kept in database; an SQLException is logged and rethrown.
            this.dbHelper.openDatabase();
            dbHelper.close();
            this.database = dbHelper.getReadableDatabase();

        } catch (SQLException sqlException) {

            Log.e("CurrentAffairsDBAdapter", "open >>" + sqlException.toString());
            throw sqlException;
        }
        return this;
    }

}
