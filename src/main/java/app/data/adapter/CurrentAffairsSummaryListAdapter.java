/*
 * Shows each Chapter in the list as one text row from the currentaffairslisttext layout, using the
 * chapter's name as the text.
 */
package app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Chapter;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.List;

public class CurrentAffairsSummaryListAdapter extends ArrayAdapter<Chapter> {

    private LayoutInflater inflater;

    /**
     * Holds the list passed to the constructor; getView takes the chapter at each position from
     * it.
     */
    private List<Chapter> items;

    public CurrentAffairsSummaryListAdapter(Context context, final List<Chapter> list) {

        super(context, R.layout.currentaffairslisttext, list);

        inflater = LayoutInflater.from(context);

        items = list;

    }

    /**
     * Caches the TextView found once at inflation, so recycled rows skip findViewById; it is kept
     * as the row's tag.
     */
    static class ViewHolder {

        TextView title;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // Reuse the previously inflated View.
        ViewHolder holder;

        // Inflates and tags a new row only when nothing is offered for reuse; otherwise the
        // existing holder is read back from the tag.
        if (view == null) {

            view = inflater.inflate(R.layout.currentaffairslisttext, null);
            holder = new ViewHolder();

            holder.title = (TextView) view.findViewById(R.id.listdisplay);

          view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText(items.get(position).getName());

        return view;
    }
}
