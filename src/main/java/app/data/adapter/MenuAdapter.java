/*
 * Feeds a menu list with two kinds of row. Flagged cells become disabled header rows, and all
 * other cells become counter rows with an optional icon. getItemViewType, getViewTypeCount and
 * getView agree on that split, so the list hands back recycled views of the matching kind and
 * getView does not check the layout again.
 */
package app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Cell;

import com.soldazo.dune.SamanyaGyan.R;

public class MenuAdapter extends ArrayAdapter<Cell> {

    /**
     * Holds the three child views found once at inflation. Any of them is null when the inflated
     * layout lacks that id.
     */
    public static class MenuViewHolder {


        public final TextView title, counter;
        public final ImageView icon;

        public MenuViewHolder(TextView title, ImageView icon, TextView counter) {

            this.title = title;
            this.icon = icon;
            this.counter = counter;

        }
    }

    public MenuAdapter(Context context) {

        // Resource 0 is passed because getView inflates its own layouts.
        super(context, 0);

    }

    public void addItem(Cell item) {
        add(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for flagged cells and 1 otherwise; both values must stay below the 2 that
        // getViewTypeCount reports.
        Cell item = getItem(position);

        // Has header
        if (item.flagged)
            return 0;

        // Has counter
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        MenuViewHolder viewHolder;

        Cell item = getItem(position);
        if (view == null) {
            int layout = R.layout.ns_menu_row_counter;
            if (item.flagged)
                layout = R.layout.ns_menu_row_header;

            view = LayoutInflater.from(getContext()).inflate(layout, null);

            final TextView title = (TextView) view
                    .findViewById(R.id.menurow_title);
            final ImageView icon = (ImageView) view
                    .findViewById(R.id.menurow_icon);
            final TextView counter = (TextView) view
                    .findViewById(R.id.menurow_counter);

            viewHolder = new MenuViewHolder(title, icon, counter);
            view.setTag(viewHolder);
        } else {
            // A tag that is not a MenuViewHolder leaves viewHolder null, and the view is then
            // returned without being bound.
            Object viewUncasted = view.getTag();

            if (viewUncasted instanceof MenuViewHolder)
                viewHolder = (MenuViewHolder) viewUncasted;
            else
                viewHolder = null;
        }

        if (item != null && viewHolder != null) {

            if (viewHolder.title != null)
                viewHolder.title.setText(item.x);

            if (viewHolder.counter != null) {
                // The counter shows only positive values: index 3 shows "3", while 0 hides it with
                // GONE so it takes no space.
                if (item.index > 0) {
                    viewHolder.counter.setVisibility(View.VISIBLE);
                    viewHolder.counter.setText(item.index + "");
                } else {
                    viewHolder.counter.setVisibility(View.GONE);
                }
            }

            if (viewHolder.icon != null) {
                // y is set as an image resource only when it is positive; otherwise the icon is
                // hidden with GONE.
                if (item.y > 0) {
                    viewHolder.icon.setVisibility(View.VISIBLE);
                    viewHolder.icon.setImageResource(item.y);
                } else {
                    viewHolder.icon.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Flagged header rows report themselves as disabled, so they cannot be selected or
        // clicked.
        if (getItem(position).flagged)
            return false;
        return true;
    }
}
