package app.data.adapter;

import android.content.Context;
import android.database.Cursor;

/**
 * Reads the subject categories, and drops the stored database when a new version is installed.
 */
public class VersionUpdater extends AffairsDatabase {

    public VersionUpdater(final Context context) {
        super(context);
    }

    /**
     * Every category; its count column holds the category number of its questions.
     */
    public Cursor getCategoriesCursor() {
        return query("SELECT * FROM categories");
    }

    /**
     * Run when the version code changed: deletes the copied database, so that the next
     * createDatabase copies the new version's asset again.
     */
    public void checkForUpdate() {
        dbHelper.close();
        dbHelper.deleteDatabase();
    }
}
