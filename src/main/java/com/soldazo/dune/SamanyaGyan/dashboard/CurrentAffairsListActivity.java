/*
 * Lists the question texts for one month and opens a detail screen for the tapped item. The month
 * position comes from the launching intent and selects the rows from AffairsDatabase.
 * loadQuestions copies each row's q_text into questions and closes both cursor and database before
 * onCreate reverses that list and hands it to QuestionListAdapter, so list positions index the
 * reversed order. The favorite button opens this app's store page instead of saving anything.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import app.data.adapter.AffairsDatabase;
import app.data.adapter.QuestionListAdapter;
import app.model.Category;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrentAffairsListActivity extends ListActivity {

	private AdView adView;
	private Button favoriteButton;
	/**
	 * Read from the "MonthsListClickedPosition" extra, default 0; it selects the rows and is
	 * forwarded to the next screen.
	 */
	private int monthPosition = 0;
	private List<Category> questions;
	private AffairsDatabase dbHelper;
	private Cursor cursor = null;

	/**
	 * Builds a fresh list on each call and closes the cursor and helper before returning.
	 */
	private void loadQuestions(int monthClicked) {
		questions = new ArrayList<Category>();

		dbHelper = new AffairsDatabase(this);
		dbHelper.open();
		dbHelper.openReadable();
		cursor = dbHelper.getQuestionCursor(monthClicked);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Store all the questions in list
			questions.add(new Category(cursor.getString(cursor.getColumnIndex("q_text"))));
			cursor.moveToNext();
		}
		cursor.close();
		dbHelper.close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currentaffairs);

		Intent intent = getIntent();
		if (intent != null) {
			monthPosition = intent.getIntExtra("MonthsListClickedPosition", 0);
		}
		loadQuestions(monthPosition);
		// This must happen before setListAdapter, since the adapter and onListItemClick use the
		// same list: rows A, B, C show as C, B, A, and tapping position 0 sends C.
		Collections.reverse(questions);

		// Look up for the AdView as a resource and load a request.
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		favoriteButton = (Button) findViewById(R.id.favorite);
		favoriteButton.setOnClickListener(clickListener);

		/** Set listAdapter for ListView component **/
		setListAdapter(new QuestionListAdapter(this, questions));

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View view) {
			String packageName = getApplicationContext().getPackageName();
			switch (view.getId()) {
			case R.id.favorite:
				/** Launch the play store */
				try {
					// Tries the market URI first; if no activity handles it, the web URL from
					// play_store_url plus the package name is opened. The toast appears only when
					// the first launch succeeds.
					Uri uri = Uri.parse("market://details?id=" + packageName);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
						Toast.makeText(CurrentAffairsListActivity.this, getString(R.string.rate_application), Toast.LENGTH_LONG).show();
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_url)
								+ packageName)));
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;

			default:
				break;
			}
		}

	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/** This method is fired when an item in the list is clicked **/
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);

		// Position indexes the reversed list, so clicked is the question shown at that row.
		Category clicked = questions.get(position);
		Intent intent = new Intent(getApplicationContext(), CurrentAffairsQuestionViewActivity.class);
		intent.putExtra("QuestionListClickedPosition", position);
		// Sends the row count of the list view together with the position, month and clicked
		// value.
		intent.putExtra("ListCount", listView.getCount());
		intent.putExtra("MonthsPositionClicked", monthPosition);
		intent.putExtra("QuestionClicked", clicked.getValue());
		Log.d("Ques List View Activity", "QuestionClicked " + clicked.getValue());
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
