package app.quiz.data.local.adapter;

import android.content.Context;
import android.database.Cursor;

import app.data.adapter.AffairsDatabase;

/**
 * Read queries on the list of current-affairs India items.
 */
public class CurrentAffairsDbHelper extends AffairsDatabase {

    public CurrentAffairsDbHelper(final Context context) {
        super(context);
    }

    /**
     * Every item; its currentaffairsdate is the key of its entries.
     */
    public Cursor getCurrentAffairsCursor() {
        return query("SELECT * FROM CurrentAffairsIndia");
    }
}
