/*
 * Fills a list with one row per Question, showing its title in the currentaffairslisttext row.
 * ArrayAdapter inflates or recycles each row, and getView then writes getTitle into the
 * listdisplay TextView.
 */
package app.quiz.data.local.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Question;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.List;

/**
 * Shows each Question's title in a one-line row.
 */
public class CurrentAffairsAdapter extends ArrayAdapter<Question> {

    public CurrentAffairsAdapter(Context context, final List<Question> list) {

        super(context, R.layout.currentaffairslisttext, R.id.listdisplay, list);
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // Super sets listdisplay from toString; that text is overwritten here, so rows show the
        // title regardless of toString.
        view = super.getView(position, view, parent);
        ((TextView) view.findViewById(R.id.listdisplay)).setText(getItem(position).getTitle());
        return view;
    }
}
