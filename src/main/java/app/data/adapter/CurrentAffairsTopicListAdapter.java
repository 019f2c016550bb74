/*
 * Shows each Hint in the list as one text row from the currentaffairslisttext layout, using the
 * hint's text.
 */
package app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Hint;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.List;

public class CurrentAffairsTopicListAdapter extends ArrayAdapter<Hint> {

    private LayoutInflater inflater;

    /**
     * Holds the list passed to the constructor, which getView reads by position.
     */
    private List<Hint> items;

    public CurrentAffairsTopicListAdapter(Context context, final List<Hint> list) {

        super(context, R.layout.currentaffairslisttext, list);

        inflater = LayoutInflater.from(context);

        items = list;

    }

    /**
     * Keeps the row's TextView found once at inflation; it is stored as the view's tag so recycled
     * rows reuse it.
     */
    static class ViewHolder {

        TextView title;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // Reuse the previously inflated View.
        ViewHolder holder;

        // A new row is inflated and given a holder only when the view is null. A recycled row's
        // holder comes from its tag.
        if (view == null) {

            view = inflater.inflate(R.layout.currentaffairslisttext, null);
            holder = new ViewHolder();

            holder.title = (TextView) view.findViewById(R.id.listdisplay);

          view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText(items.get(position).getText());

        return view;
    }
}
