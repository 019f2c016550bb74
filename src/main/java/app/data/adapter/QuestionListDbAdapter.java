/*
 * Reads the questions of one category from the allcategorysamayagyan table. Callers call open() so
 * the helper can create the database, then openReadable() to set the read handle, and only then
 * getQuestionsByCategory. That method's cursor comes back already on its first row.
 */
package app.data.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.SamayagyanDatabaseHelper;

import java.io.IOException;

public class QuestionListDbAdapter {

    private SQLiteDatabase database;
    private SamayagyanDatabaseHelper dbHelper;
    private final Context context;

    public QuestionListDbAdapter(final Context context) {

        this.context = context;
        this.dbHelper = SamayagyanDatabaseHelper.getInstance(context);
    }

    public Cursor getQuestionsByCategory(int category){

        try {

            // Category 5 gives "...WHERE q_category_id == 5". An empty result leaves the cursor
            // past its end.
            String query ="SELECT * FROM allcategorysamayagyan WHERE q_category_id == "+ category;

            Cursor cursor = database.rawQuery(query, null);

            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;

        } catch (SQLException sqlException) {
            Log.e("QuestionListDBAdapter", "getTestData >>" + sqlException.toString());
            throw sqlException;
        }

    }


    public void close() {
        dbHelper.close();
    }

    public QuestionListDbAdapter open() {

        try {
            // An IOException from createDatabase is logged and turned into an Error, which is not
            // an Exception.
            this.dbHelper.createDatabase();

        } catch (IOException e) {
            Log.e("QuestionListDBAdapter", e.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * This method returns the readable copy of database.
     */
    public QuestionListDbAdapter openReadable() {

        try {
            // The helper is closed after openDatabase and before getReadableDatabase supplies the
            // handle stored in database.
            this.dbHelper.openDatabase();
            dbHelper.close();
            this.database = dbHelper.getReadableDatabase();

        } catch (SQLException sqlException) {

            Log.e("QuestionListDBAdapter", "open >>" + sqlException.toString());
            throw sqlException;
        }
        return this;
    }

}
