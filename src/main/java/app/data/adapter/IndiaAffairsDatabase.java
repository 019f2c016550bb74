package app.data.adapter;

import android.content.Context;
import android.database.Cursor;

/**
 * Read queries on the entries of the current-affairs India items.
 */
public class IndiaAffairsDatabase extends AffairsDatabase {

    public IndiaAffairsDatabase(final Context context) {
        super(context);
    }

    /**
     * The entries of the item whose currentaffairsdate is this key.
     */
    public Cursor getCursor(int key) {
        return query("SELECT * FROM CurrentAffairsIndiaInfo WHERE currentaffairsdate == ?", key);
    }
}
