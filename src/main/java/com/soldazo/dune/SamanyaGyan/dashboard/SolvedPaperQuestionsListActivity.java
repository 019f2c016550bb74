/*
 * Lists the question texts of one solved paper type and opens the single-question view for the one
 * tapped. onCreate reads the type number from the launching intent, then loadQuestions copies the
 * question column of every matching row into Hint objects and closes both cursor and adapter. The
 * list is reversed before it goes to the list adapter. A tap sends the tapped position, the paper
 * type and the question text to SolvedPaperQuestionViewActivity, which loads the rows again and
 * reverses them the same way, so the position is used as its starting index.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.data.adapter.CurrentAffairsTopicListAdapter;
import app.data.adapter.SolvedPaperDbAdapter;
import app.model.Hint;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SolvedPaperQuestionsListActivity extends ListActivity {

  private List<Hint> questions;

  private SolvedPaperDbAdapter dbHelper;

  private int monthsPosition = 0;

  private AdView adView;

  private TextView titleView;

  private Cursor cursor = null;

  /**
   * Runs on the main thread from onCreate; with no matching rows the list is left empty and the
   * screen shows no items.
   */
  private void loadQuestions(int monthsPosition) {
    questions = new ArrayList<Hint>();
    dbHelper = new SolvedPaperDbAdapter(this);
    dbHelper.open();
    dbHelper.openReadable();
    cursor = dbHelper.getPapersByType(monthsPosition);

    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      Hint hint = new Hint(cursor.getString(cursor
          .getColumnIndex("Questions")));
      questions.add(hint);
      cursor.moveToNext();
    }

    cursor.close();
    dbHelper.close();
  }

  /**
   * Acts only for the view whose id is favorite; any other view passed in is ignored.
   */
  public void onClickRateButton(View v) {
    int id = v.getId();
    if (id == R.id.favorite) {

      try {
        Uri uri = Uri.parse("market://details?id="
            + this.getApplicationContext().getPackageName());

        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
          startActivity(i);
          Toast.makeText(this, "Please Rate Rajasthan GK Application 5 star",
              Toast.LENGTH_LONG).show();

        } catch (ActivityNotFoundException anfe) {
          // Reached when no activity handles the market scheme; an exception from this fallback
          // goes to the outer catch and is logged.
          startActivity(new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id="
                  + this.getApplicationContext().getPackageName() + "&hl=en")));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.currentaffairs);

    Intent intent = getIntent();
    if (intent != null) {
      monthsPosition = intent.getIntExtra("MonthsListClickedPosition", 0);
    }

    loadQuestions(monthsPosition);

    // Newest-last query order is flipped here, and the view activity depends on the same reversal
    // when it reads the passed position.
    Collections.reverse(questions);

    titleView = (TextView) findViewById(R.id.textView1);
    titleView.setText("Solved Papers");

    adView = (AdView) this.findViewById(R.id.adView);
    adView.loadAd(new AdRequest.Builder().build());
    CurrentAffairsTopicListAdapter adapter = new CurrentAffairsTopicListAdapter(this,
        questions);
    setListAdapter(adapter);

  }

  public boolean onCreateOptionsMenu(Menu menu) {

    return true;
  }

  /**
   * Called before this activity is destroyed
   */
  protected void onDestroy() {
    super.onDestroy();
  }

  // Called when a list item is clicked
  protected void onListItemClick(ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);

    Hint hint = questions.get(position);

    Intent intent = new Intent(this.getApplicationContext(),
        SolvedPaperQuestionViewActivity.class);
    // Position in the reversed list, which the view activity uses directly as its zero-based
    // index.
    intent.putExtra("QuestionListClickedPosition", position);
    intent.putExtra("ListCount", l.getCount());
    // Paper type forwarded unchanged so the view activity can load the same set of rows.
    intent.putExtra("MonthsPositionClicked", monthsPosition);
    intent.putExtra("QuestionClicked", hint.getText());
    Log.d("Ques List View Activity", "QuestionClicked " + hint.getText());
    startActivity(intent);
  }

}
