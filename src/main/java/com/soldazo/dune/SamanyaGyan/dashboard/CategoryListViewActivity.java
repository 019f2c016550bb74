/*
 * Lists quiz categories read once from a local database cursor, shows a banner ad and a rate
 * button, and opens the question list when a row is tapped. onCreate copies every cursor row into
 * the categories list, closes the cursor and database helper, then hands that same list to the
 * adapter. As a result, a tapped position indexes that list directly.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import app.quiz.data.local.adapter.CategoryAdapter;
import app.data.adapter.VersionUpdater;
import app.quiz.data.local.model.Category;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class CategoryListViewActivity extends ListActivity {

    private Cursor cursor = null;
    private List<Category> categories = null;
    private Button favoriteButton;
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.category_list_view);
        categories = new ArrayList<Category>();

        VersionUpdater adapter = new VersionUpdater(this);
        // Both open calls run before the cursor is requested, and the helper is closed right after
        // the rows are copied.
        adapter.open();
        adapter.openReadable();
        cursor = adapter.getCategoriesCursor();
        // On an empty cursor isAfterLast is already true, so the loop is skipped and the list
        // stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each row supplies the category, ids and count columns as strings, in that
            // constructor order.
            categories.add(new Category(cursor.getString(cursor.getColumnIndex("category")), cursor.getString(cursor.getColumnIndex("ids")), cursor.getString(cursor.getColumnIndex("count"))));
            cursor.moveToNext();
        }
        cursor.close();
        adapter.close();

        adView = (AdView)this.findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder()
                        .build();
        // An AdRequest built with no options asks for a banner with no targeting extras.
        adView.loadAd(adRequest);

        favoriteButton = (Button) findViewById(R.id.favorite);
        favoriteButton.setOnClickListener(favoriteClickListener);

        setListAdapter(new CategoryAdapter(this, categories));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        categories = null;

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        Category category = categories.get(position);
        Intent i = new Intent(getApplicationContext(), QuestionListViewActivity.class);
        // The count string must parse as an int or parseInt throws NumberFormatException; for a
        // count of "25", the extra under CategoryListClickedPosition is 25.
        i.putExtra("CategoryListClickedPosition", Integer.parseInt(category.getCount()));
        Log.d(" onListItemClick ", category.getCount());
        startActivity(i);
    }

    /**
     * Tries the market URI first and shows a toast on success; if no market handler exists, it
     * opens the play_store_url string plus the package name.
     */
    private View.OnClickListener favoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String packageName = getApplicationContext().getPackageName();

            if(view.getId()==R.id.favorite)
            {
                try{
                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(i);
                        Toast.makeText(CategoryListViewActivity.this, getString(R.string.rate_application), Toast.LENGTH_LONG).show();
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(getString(R.string.play_store_url) + packageName)));
                    }

                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

}
