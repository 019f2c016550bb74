/*
 * Fills a list with one row per Category, showing its category name in the questionlisttext row.
 * ArrayAdapter inflates or recycles the row; getView only changes its text, so count and ids are
 * never shown.
 */
package app.quiz.data.local.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.quiz.data.local.model.Category;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.List;

/**
 * Shows each Category's category name in a one-line row.
 */
public class CategoryAdapter extends ArrayAdapter<Category> {

    public CategoryAdapter(Context context, final List<Category> list) {

        super(context, R.layout.questionlisttext, R.id.listdisplay, list);
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // The row comes back from super with toString text; it is replaced by getCategory, which
        // is the only Category field this adapter reads.
        view = super.getView(position, view, parent);
        ((TextView) view.findViewById(R.id.listdisplay)).setText(getItem(position).getCategory());
        return view;
    }
}
