/*
 * Fills a list with one row per Tag, each showing the Tag's text. The base ArrayAdapter inflates
 * or reuses the questionlisttext row, and getView only replaces the text in it.
 */
package app.core.data.local.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Tag;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.List;

/**
 * Shows each Tag's text in a one-line row.
 */
public class TagAdapter extends ArrayAdapter<Tag> {

    public TagAdapter(Context context, final List<Tag> list) {

        super(context, R.layout.questionlisttext, R.id.listdisplay, list);
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // Calling super first lets ArrayAdapter reuse a recycled row; the text it set from
        // toString is then overwritten with getText.
        view = super.getView(position, view, parent);
        ((TextView) view.findViewById(R.id.listdisplay)).setText(getItem(position).getText());
        return view;
    }
}
