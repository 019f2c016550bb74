/*
 * Fills a list with one row per Topic, each showing the Topic's name in the currentaffairslisttext
 * row. ArrayAdapter inflates or recycles the row, and getView only swaps in the name.
 */
package app.data.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Topic;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.List;

/**
 * Shows each Topic's name in a one-line row.
 */
public class MonthListAdapter extends ArrayAdapter<Topic> {

    public MonthListAdapter(Context context, final List<Topic> list) {

        super(context, R.layout.currentaffairslisttext, R.id.listdisplay, list);
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // Super returns the recycled or newly inflated row with toString text in listdisplay; the
        // next line replaces it with getName.
        view = super.getView(position, view, parent);
        ((TextView) view.findViewById(R.id.listdisplay)).setText(getItem(position).getName());
        return view;
    }
}
