package app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Achievement;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.List;

/**
 * Shows each Achievement name in a one-line row. items is the list given to ArrayAdapter, so
 * adapter changes to it are reflected in getView.
 */
public class McqGkListAdapter extends ArrayAdapter<Achievement> {

    private LayoutInflater inflater;

    private List<Achievement> items;

    public McqGkListAdapter(Context context, final List<Achievement> list) {

        super(context, R.layout.mcqgklisttext, list);

        inflater = LayoutInflater.from(context);

        items = list;

    }

    static class ViewHolder {

        TextView title;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // Reuse the previously inflated View.
        ViewHolder holder;

        if (view == null) {

            // Inflated without a parent, so layout parameters on the row's root are ignored.
            view = inflater.inflate(R.layout.mcqgklisttext, null);
            holder = new ViewHolder();

            holder.title = (TextView) view.findViewById(R.id.listdisplay);

          view.setTag(holder);
        } else {
            // There is only one view type, so the tag of a recycled view is always this
            // ViewHolder.
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText(items.get(position).getName());

        return view;
    }
}
