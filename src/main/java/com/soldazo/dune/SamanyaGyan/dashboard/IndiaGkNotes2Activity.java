/*
 * Shows the note titles for one chosen month and opens a detail screen for the tapped row.
 * onCreate reads the month position and header text from the launching intent, then loadNotes
 * copies the matching rows into notesList. The same list backs both the adapter and
 * onListItemClick, so a row position indexes it directly. A button opens the app's store page, and
 * an ad banner is requested on start.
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
import android.widget.TextView;
import android.widget.Toast;

import app.data.adapter.AffairsDatabase;
import app.data.adapter.CurrentAffairsDetailListAdapter;
import app.model.Progress;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class IndiaGkNotes2Activity extends ListActivity {
	private List<Progress> notesList;

	private AdView adView;
	private AffairsDatabase dbHelper;
	private TextView headerView;
	private Button favoriteButton;

	private int monthsPosition=0;
	private String headerNotes=null;
	private Cursor cursor = null;

	/**
	 * Reads every row the query returns for position into a fresh notesList, in cursor order. An
	 * empty result leaves the list empty, because isAfterLast is already true on a cursor with no
	 * rows.
	 */
	private void loadNotes(int position) {
		notesList = new ArrayList<Progress>();
		dbHelper = new AffairsDatabase(this);
		dbHelper.open();
		dbHelper.openReadable();
		cursor = dbHelper.getNotesByMonth(position);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			notesList.add(new Progress(cursor.getString(cursor
					.getColumnIndex("notes2list")), cursor.getInt(cursor
					.getColumnIndex("currentaffairsdt"))));
			cursor.moveToNext();
		}

		// Ensure the cursor is closed
		cursor.close();
		// The values were copied into Progress objects, so notesList stays usable after the cursor
		// and database are closed.
		dbHelper.close();

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currentaffairs);
		Intent i = getIntent();
		// getting attached intent data
		if(i != null){

			// If the extras are missing, the position falls back to 0 and the header to null.
			monthsPosition = i.getIntExtra("MonthsListClickedPosition",0);
			headerNotes = i.getStringExtra("HeaderNotes1");

		}
		// This must run before the adapter below is built, since the adapter receives notesList.
		loadNotes(monthsPosition);

		headerView = (TextView)findViewById(R.id.textView1);
		headerView.setText(headerNotes);

		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// favorite button
		favoriteButton = (Button) findViewById(R.id.favorite);
		favoriteButton.setOnClickListener(favoriteClickListener);

		CurrentAffairsDetailListAdapter adapter = new CurrentAffairsDetailListAdapter(
				this, notesList);

		// Bind to our new adapter.
		setListAdapter(adapter);
	}

	private View.OnClickListener favoriteClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			switch (v.getId()) {
			// Only the favorite button is handled; any other view id does nothing.
			case R.id.favorite:
				try {
					String packName = getApplicationContext().getPackageName();
					Uri marketUri = Uri.parse("market://details?id="+packName);
					Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
					try{
						startActivity(marketIntent); 
						// The toast appears only when the store intent started; the web fallback
						// shows none.
						Toast.makeText(IndiaGkNotes2Activity.this, getString(R.string.rate_application), Toast.LENGTH_LONG).show();
					} catch(ActivityNotFoundException ex ){
						// if no google play is installed.
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.play_store_url)+packName)));
					}
				}catch(Exception e){
					// Failures of the web fallback also land here, such as no app to handle it,
					// and are logged instead of crashing the activity.
					e.printStackTrace();
				}
				break;
			}	 

		}
	};


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items to the menu.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onListItemClick(ListView listView, View v, int position,
			long id) {
		super.onListItemClick(listView, v, position, id);
		// The position maps straight into notesList, because the adapter shows that list in the
		// same order.
		Progress topic = notesList.get(position);

		Intent intent = new Intent(getApplicationContext(), IndiaGKNotes3Activity.class);
		intent.putExtra("ListCount", listView.getCount());
		intent.putExtra("MonthsPositionClicked", topic.getRank());
		intent.putExtra("QuestionClicked", topic.getTitle());

		Log.d("Ques List View Activity", "QuestionClicked "+topic.getTitle());
		startActivity(intent);


	}

}
