/*
 * Shows each Category in the list as one text row from the questionlisttext layout, using the
 * category's value.
 */
package app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Category;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.List;

public class QuestionListAdapter extends ArrayAdapter<Category> {

    private LayoutInflater inflater;

    /**
     * Holds the list passed to the constructor, which getView reads by position.
     */
    private List<Category> items;

    public QuestionListAdapter(Context context, final List<Category> list) {

        super(context, R.layout.questionlisttext, list);

        inflater = LayoutInflater.from(context);

        items = list;

    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById; the holder is kept as the
     * view's tag.
     */
    static class ViewHolder {

        TextView title;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // Reuse the previously inflated View.
        ViewHolder holder;

        // Inflates and tags a new row only when the view is null; otherwise the holder is read
        // back from the tag.
        if (view == null) {

            view = inflater.inflate(R.layout.questionlisttext, null);
            holder = new ViewHolder();

            holder.title = (TextView) view.findViewById(R.id.listdisplay);

          view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText(items.get(position).getValue());

        return view;
    }
}
