/*
 * Lists the solved paper types read from the database and opens the question list for the one
 * tapped. onCreate reads a number from the launching intent, and loadMonths passes it to
 * getPaperTypes. It copies each row's Months, Type and QuestionType columns into Chapter objects
 * and closes cursor and adapter before the list adapter is built. Unlike the question list, the
 * rows are shown in query order without reversing. A tap forwards the chapter's own number, not
 * its row position, under the key the question list reads.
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

import app.data.adapter.CurrentAffairsSummaryListAdapter;
import app.data.adapter.SolvedPaperDbAdapter;
import app.model.Chapter;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class SolvedQuestionPaperTypeActivity extends ListActivity {

  private List<Chapter> months;

  private SolvedPaperDbAdapter dbHelper;

  private AdView adView;

  private TextView titleView;

  private Cursor cursor = null;

  private int monthsPosition = 0;

  /**
   * Runs on the main thread from onCreate; every row becomes one Chapter, and an empty result
   * gives an empty list.
   */
  private void loadMonths(int topicPosition) {
    months = new ArrayList<Chapter>();
    dbHelper = new SolvedPaperDbAdapter(this);
    dbHelper.open();
    dbHelper.openReadable();
    cursor = dbHelper.getPaperTypes(topicPosition);

    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      Chapter month = new Chapter(cursor.getString(cursor
          .getColumnIndex("Months")), cursor.getInt(cursor
          .getColumnIndex("Type")), cursor.getInt(cursor
          .getColumnIndex("QuestionType")));
      months.add(month);

      cursor.moveToNext();
    }

    cursor.close();
    dbHelper.close();
  }

  /**
   * Acts only for the favorite view: it opens the store page through the market scheme and falls
   * back to the web address when no activity handles that scheme.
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
    setContentView(R.layout.current_affairs_month_list);

    Intent intent = getIntent();
    if (intent != null) {
      // Defaults to 0 when the extra is missing.
      monthsPosition = intent.getIntExtra("MonthsListClickedPosition", 0);
    }

    loadMonths(monthsPosition);

    titleView = (TextView) findViewById(R.id.textView1);
    titleView.setText("Solved Papers");

    adView = (AdView) this.findViewById(R.id.adView);
    adView.loadAd(new AdRequest.Builder().build());

    CurrentAffairsSummaryListAdapter adapter = new CurrentAffairsSummaryListAdapter(
        this, months);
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

    // The position indexes months directly, because this list is not reversed before display.
    Chapter month = months.get(position);

    Intent intent = new Intent(this.getApplicationContext(),
        SolvedPaperQuestionsListActivity.class);
    // Sends the chapter number rather than the row position, so the question list queries by that
    // number whatever order the rows appear in.
    intent.putExtra("MonthsListClickedPosition", month.getNumber());
    Log.d("Months List Activity", "MonthsListClickedPosition "
        + month.getName());
    startActivity(intent);

  }
}
