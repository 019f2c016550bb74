/*
 * Lists MCQ dates and opens the question list for the tapped date. loadMonths copies every row of
 * getMcqDates into entries. onCreate then reverses that list so the last cursor row comes first,
 * and the adapter and onListItemClick share it. Each Achievement's count is passed on as
 * "QuestionListClickedPosition", which MCQCurrentAffairsQuesListActivity reads as the key for its
 * questions.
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

import app.data.adapter.CurrentAffairsDbAdapter;
import app.data.adapter.McqGkListAdapter;
import app.model.Achievement;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MCQCurrentAffairsMonthsList extends ListActivity {
	private List<Achievement> entries;

	private Cursor cursor = null;
	private TextView titleView;
	private AdView adView;
	private CurrentAffairsDbAdapter dbHelper;
	private Button favoriteButton;
	
	private int categoryPosition = 0;
	
	/**
	 * Builds a fresh entries list from the name and date columns of every row. With no rows the
	 * loop body never runs and the list stays empty.
	 */
	private void loadMonths(int position) {
		entries = new ArrayList<Achievement>();
		dbHelper = new CurrentAffairsDbAdapter(this);
		dbHelper.open();
		dbHelper.openReadable();
		cursor = dbHelper.getMcqDates();
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			entries.add(new Achievement(cursor.getString(cursor
					.getColumnIndex("currentaffairslist")), cursor.getInt(cursor
					.getColumnIndex("currentaffairsdate"))));
			cursor.moveToNext();
		}

		// Ensure the cursor is closed
		cursor.close();
		// The entries hold copied values, so closing here does not affect the list that is later
		// bound to the adapter.
		dbHelper.close();

	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mcq_info);
		Intent i = getIntent();
		// getting attached intent data
		if(i != null){
			// The position defaults to 0 when the extra is absent.
			categoryPosition = i.getIntExtra("CategoryListClickedPosition",0);
		}
		
		loadMonths(categoryPosition);
		
		// favorite button
		favoriteButton = (Button) findViewById(R.id.favorite);
		favoriteButton.setOnClickListener(favoriteClickListener);

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		titleView = (TextView) findViewById(R.id.textView1);
		titleView.setText("सामान्य ज्ञान");
		
		// The list is reversed before the adapter is built, so the displayed order and the indexes
		// used in onListItemClick stay in step. For cursor rows A, B, C the screen shows C, B, A,
		// and tapping row 0 picks C.
		Collections.reverse(entries);
		
		McqGkListAdapter adapter = new McqGkListAdapter(
				MCQCurrentAffairsMonthsList.this, entries );
		// Bind to our new adapter.
		setListAdapter(adapter);
	}
	
	private View.OnClickListener favoriteClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			switch (v.getId()) {
			case R.id.favorite:
				try {
					String packName = getApplicationContext().getPackageName();
					Uri marketUri = Uri.parse("market://details?id="+packName);
					Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
					try{
						startActivity(marketIntent); 
						// This toast is shown only when the store app accepted the intent.
						Toast.makeText(MCQCurrentAffairsMonthsList.this, getString(R.string.rate_application), Toast.LENGTH_LONG).show();
					} catch(ActivityNotFoundException ex ){
						// if no google play is installed.
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.play_store_url)+packName)));
					}
				}catch(Exception e){
					// Failures of the web fallback are caught here too, such as no browser to open
					// the link, and are only logged.
					e.printStackTrace();
				}
				break;
			}	 

		}
	};

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the list that onCreate loaded.
		entries.clear();
	}

	@Override
	protected void onListItemClick(ListView listView, View v, int position,
			long id) {
		super.onListItemClick(listView, v, position, id);
		Achievement month = entries.get(position);

		Intent intent = new Intent(getApplicationContext(),
				MCQCurrentAffairsQuesListActivity.class);
		// The Achievement count, not the row position, is sent under the key that the question
		// list reads to pick its questions.
		intent.putExtra("QuestionListClickedPosition", month.getCount());
		intent.putExtra("ListCount", listView.getCount());
		intent.putExtra("QuestionClicked", month.getName());

		Log.d("Ques List View Activity", "QuestionClicked "+month.getName());
		startActivity(intent);

	}
	
}
