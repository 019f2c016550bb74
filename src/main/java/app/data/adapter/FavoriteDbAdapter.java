/*
 * Keeps a table of favourite questions. addRow and removeRow each open their own writable database
 * through a new FavoriteDatabaseHelper and close it afterwards. getAllRows reads through the
 * handle that openReadable stores. Row ids come from a counter saved in SharedPreferences, not
 * from the database.
 */
package app.data.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.FavoriteDatabaseHelper;

import java.io.IOException;

public class FavoriteDbAdapter {

    private SQLiteDatabase database;
    private FavoriteDatabaseHelper dbHelper;
    private final Context context;
    private int recordCount = 0;

    public FavoriteDbAdapter(final Context context) {

        this.context = context;
        this.dbHelper = new FavoriteDatabaseHelper( this.context);
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Deletes with a where clause built as text, so id 7 gives "Id=7". Any exception is printed
     * and swallowed, so the caller gets no signal of failure.
     */
    public void removeRow(int id){

        try {

            dbHelper.openDatabase();
            SQLiteDatabase database = new FavoriteDatabaseHelper(context).getWritableDatabase();

            Log.d("Remove Row to Table: ", Integer.toString(id));
            database.delete("FavoriteCurrentAffairs","Id=" +id,null);
            database.close();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public void addRow(String question, String answer, boolean favorite, String options){

        try {

            // The next row id is kept as a running counter in the preferences.
            SharedPreferences settings = context.getSharedPreferences("RecordData", Context.MODE_PRIVATE);
            // The counter starts from 0 when the key is missing, so the first favourite gets Id 1.
            // The new value is saved before the insert, so a failed insert still uses up that id,
            // and removed ids are not handed out again.
            recordCount = settings.getInt("Value1", 0);
            recordCount=recordCount+1;
            Log.d("Record Value Added = ", Integer.toString(recordCount));
            settings.edit().putInt("Value1", recordCount).apply();

            // createDatabase and openDatabase run before the writable handle is taken. A failure
            // at any step is printed and swallowed.
            dbHelper.createDatabase();
            dbHelper.openDatabase();
            SQLiteDatabase database = new FavoriteDatabaseHelper(context).getWritableDatabase();

            ContentValues initialValues = new ContentValues();
            initialValues.put("Id",recordCount);
            initialValues.put("Questions", question);
            initialValues.put("Answers", answer);
            initialValues.put("Favorite", favorite);
            initialValues.put("Options", options);

            Log.d("Add Row to Table: ", question);
            database.insert("FavoriteCurrentAffairs", null, initialValues);
            database.close();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public FavoriteDbAdapter open() {

        try {
            // An IOException becomes an Error, which ends the caller unless it catches Error or
            // Throwable.
            this.dbHelper.createDatabase();

        } catch (final IOException e) {
            Log.e("FavoriteDBAdapter", e.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");

        }
        return this;
    }

    /**
     * Needs openReadable first, since database is only set there; the cursor comes back already on
     * its first row.
     */
    public Cursor getAllRows() {

        try {

            String query ="SELECT * FROM FavoriteCurrentAffairs";

            Cursor cursor = database.rawQuery(query, null);

            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;

        } catch (SQLException sqlException) {
            Log.e("FavoriteDBAdapter", "getTestData >>" + sqlException.toString());
            throw sqlException;
        }

    }

    // This method returns the readable copy of database.
    public FavoriteDbAdapter openReadable() {

        try {
            this.dbHelper.openDatabase();
            dbHelper.close();
            database = dbHelper.getReadableDatabase();

        } catch (SQLException sqlException) {
            Log.e("FavoriteDBAdapter", "open >>" + sqlException.toString());
            throw sqlException;
        }
        return this;
    }

}
