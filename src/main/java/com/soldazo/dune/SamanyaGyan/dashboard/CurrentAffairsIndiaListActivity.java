/*
 * Loads current-affairs rows from a local database into a list and reverses it, so the last cursor
 * row is shown first, alongside a banner ad and a rate button. onCreate runs every setup step
 * inside one try, so an exception stops the remaining steps and is only printed. Tapping a row
 * passes that item's fields and its position in the reversed list to the detail screen.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import app.quiz.data.local.adapter.CurrentAffairsAdapter;
import app.quiz.data.local.adapter.CurrentAffairsDbHelper;
import app.model.Question;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrentAffairsIndiaListActivity extends ListActivity {

    /**
     * Holds the int extra read from the launching intent, or 0 when it is absent.
     */
    private int selectedPosition = 0;
    private List<Question> affairs;
    private CurrentAffairsDbHelper adapter;
    private Cursor cursor = null;
    private Button favoriteButton;
    private AdView adView;

    /**
     * Builds a fresh affairs list on each call. The list is created before the database work, so a
     * failure while reading leaves it holding the rows read so far rather than null.
     */
    private void loadAffairs(int selectedPosition) {

        try {
            affairs = new ArrayList<Question>() ;

            adapter = new CurrentAffairsDbHelper(CurrentAffairsIndiaListActivity.this);

            adapter.open();
            adapter.openReadable();

            cursor = adapter.getCurrentAffairsCursor();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Each row gives the list text as a string and the two date columns as ints, in
                // that constructor order.
                affairs.add(new Question(cursor.getString(cursor.getColumnIndex("currentaffairslist")), cursor.getInt(cursor.getColumnIndex("currentaffairsdt")),
                        cursor.getInt(cursor.getColumnIndex("currentaffairsdate"))));

                cursor.moveToNext();
            }
            cursor.close();

            adapter.close();

        }  catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            setContentView(R.layout.currentaffairs);

            Intent i = getIntent();

            if (i != null) {
                // getIntExtra falls back to 0 when the key is missing.
                selectedPosition = i.getIntExtra("CategoryListClickedPosition", 0);
            }

            loadAffairs(selectedPosition);
            // Reversal happens before the adapter gets the list, so list positions and affairs
            // indices match; cursor rows A, B, C display as C, B, A.
            Collections.reverse(affairs);

            favoriteButton = (Button) findViewById(R.id.favorite);
            favoriteButton.setOnClickListener(favoriteClickListener);

            adView = (AdView)this.findViewById(R.id.adView);
            com.google.android.gms.ads.AdRequest adRequest =
                    new com.google.android.gms.ads.AdRequest.Builder()
                            .build();
            adView.loadAd(adRequest);
            // The adapter is set last, so if any earlier step throws, the list has no adapter.
            setListAdapter(new CurrentAffairsAdapter(this, affairs));

        }  catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning true keeps the options menu enabled even though no items are added.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Position refers to the reversed list, so tapping the top row picks the last cursor row.
        Question question = affairs.get(position);
        Intent i = new Intent(getApplicationContext(), CurrentAffairsIndiaViewActivity.class);
        i.putExtra("QuestionListClickedPosition", position);
        i.putExtra("CurrentAffairsDateClicked", question.getCount());
        // ListCount carries the total number of rows in the tapped list view.
        i.putExtra("ListCount", l.getCount());
        i.putExtra("QuestionClicked", question.getLevel());
        i.putExtra("AnswerClicked", question.getTitle());
        Log.d("Ques List View Activity", "QuestionClicked " + question.getLevel() + " AnswerClicked " + question.getTitle());
        startActivity(i);
    }

    /**
     * Uses the same market-then-web rate flow as the other screens, showing the toast only after
     * the market intent starts.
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
                        Toast.makeText(CurrentAffairsIndiaListActivity.this, getString(R.string.rate_application), Toast.LENGTH_LONG).show();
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
