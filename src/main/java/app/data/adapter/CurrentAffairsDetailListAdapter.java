/*
 * Shows each Progress in the list as one text row built from the currentaffairslisttext layout and
 * filled with its title.
 */
package app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Progress;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.List;

public class CurrentAffairsDetailListAdapter extends ArrayAdapter<Progress> {

    private LayoutInflater inflater;

    /**
     * Holds the list given to the constructor; getView indexes it by position.
     */
    private List<Progress> items;

    public CurrentAffairsDetailListAdapter(Context context, final List<Progress> list) {

        super(context, R.layout.currentaffairslisttext, list);

        inflater = LayoutInflater.from(context);

        items = list;

    }

    /**
     * Caches the row's TextView so a recycled row skips findViewById; the holder rides on the view
     * as its tag.
     */
    static class ViewHolder {

        TextView title;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // Reuse the previously inflated View.
        ViewHolder holder;

        // A null view means there is nothing to recycle, so the layout is inflated and a new
        // holder is attached. Otherwise the holder comes back from the tag.
        if (view == null) {

            view = inflater.inflate(R.layout.currentaffairslisttext, null);
            holder = new ViewHolder();

            holder.title = (TextView) view.findViewById(R.id.listdisplay);

          view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText(items.get(position).getTitle());

        return view;
    }
}
