/*
 * Shows each Player in the list as one text row from the currentaffairslisttext layout, using its
 * label as the text.
 */
package app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Player;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.List;

public class CurrentAffairsListAdapter extends ArrayAdapter<Player> {

    private LayoutInflater inflater;

    /**
     * Holds the list given to the constructor, which getView reads by position.
     */
    private List<Player> items;

    public CurrentAffairsListAdapter(Context context, final List<Player> list) {

        super(context, R.layout.currentaffairslisttext, list);

        inflater = LayoutInflater.from(context);

        items = list;

    }

    /**
     * Keeps the row's TextView so a recycled row does not search its layout again; it is stored as
     * the view's tag.
     */
    static class ViewHolder {

        TextView title;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // Reuse the previously inflated View.
        ViewHolder holder;

        // Only a null view is inflated and given a holder. A recycled view already carries one in
        // its tag.
        if (view == null) {

            view = inflater.inflate(R.layout.currentaffairslisttext, null);
            holder = new ViewHolder();

            holder.title = (TextView) view.findViewById(R.id.listdisplay);

          view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText(items.get(position).getLabel());

        return view;
    }
}
