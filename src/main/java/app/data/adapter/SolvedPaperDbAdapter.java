/*
 * Reads solved exam papers and their paper types from the SolvedPapers and SolvedPapersType
 * tables. The call order is open(), so the helper can create the database, then openReadable(),
 * which sets the handle that all three query methods read. Each query hands back a cursor already
 * moved onto its first row.
 */
package app.data.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.SamayagyanDatabaseHelper;

import java.io.IOException;

public class SolvedPaperDbAdapter {

    private SQLiteDatabase database;
    private SamayagyanDatabaseHelper dbHelper;
    private final Context context;

    public SolvedPaperDbAdapter(final Context context) {

        this.context = context;
        this.dbHelper = SamayagyanDatabaseHelper.getInstance(context);
    }

    public Cursor getPapersByType(int type){

        try {

            // For type 2 the text becomes "...WHERE Type == 2"; SQLite treats == as =.
            String query ="SELECT * FROM SolvedPapers WHERE Type == "+ type;

            Cursor cursor = database.rawQuery(query, null);

            // After moveToNext the caller must read the current row before advancing, or the first
            // paper is skipped.
            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;

        } catch (SQLException sqlException) {
            Log.e("SolvedPaperDBAdapter", "getTestData >>" + sqlException.toString());
            throw sqlException;
        }

    }


    public void close() {
        dbHelper.close();
    }

    /**
     * Runs the same query as getPapersByType.
     */
    public Cursor getPapersByTypeRaw(int type){

        try {

            String query ="SELECT * FROM SolvedPapers WHERE Type == "+ type;

            Cursor cursor = database.rawQuery(query, null);

            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;

        } catch (SQLException sqlException) {
            Log.e("SolvedPaperDBAdapter", "getTestData >>" + sqlException.toString());
            throw sqlException;
        }

    }

    public SolvedPaperDbAdapter open() {

        try {
            // An IOException from createDatabase is logged and rethrown as an Error, which a catch
            // (Exception) block does not intercept.
            this.dbHelper.createDatabase();

        } catch (IOException e) {
            Log.e("SolvedPaperDBAdapter", e.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }


    public Cursor getPaperTypes(int type){

        try {

            // Returns every row of SolvedPapersType.
            String query ="SELECT * FROM SolvedPapersType";

            Cursor cursor = database.rawQuery(query, null);

            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;

        } catch (SQLException sqlException) {
            Log.e("SolvedPaperDBAdapter", "getTestData >>" + sqlException.toString());
            throw sqlException;
        }

    }
    /**
     * This method returns the readable copy of database.
     */
    public SolvedPaperDbAdapter openReadable() {

        try {
            // openDatabase runs, the helper is closed, and getReadableDatabase then supplies the
            // handle the queries use; an SQLException is logged and rethrown.
            this.dbHelper.openDatabase();
            dbHelper.close();
            this.database = dbHelper.getReadableDatabase();

        } catch (SQLException sqlException) {

            Log.e("SolvedPaperDBAdapter", "open >>" + sqlException.toString());
            throw sqlException;
        }
        return this;
    }

}
