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
import app.data.adapter.MonthListAdapter;
import app.model.Topic;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry screen that lists months from AffairsDatabase. Clicking a month opens
 * CurrentAffairsListActivity.
 */
public class CurrentAffairsMonthListActivity extends ListActivity {

	private List<Topic> months;
	private Button favoriteButton;
	private AdView adView;
	private AffairsDatabase dbHelper;
	private Cursor cursor = null;

	/**
	 * This method is invoked from the onCreate() method. It extracts the months from the database and
	 * loads the array for sending to the adapter.
	 */

	private void loadMonths() {

		months = new ArrayList<Topic>();
		dbHelper = new AffairsDatabase(this);
		dbHelper.open();
		dbHelper.openReadable();
		cursor = dbHelper.getMonthCursor();

		// For an empty cursor the loop never runs and the month list stays empty. Each row must
		// have a Months column or getString throws.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Store all the months in list
			months.add(new Topic(cursor.getString(cursor
					.getColumnIndex("Months"))));
			cursor.moveToNext();
		}
		cursor.close();
		dbHelper.close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.current_affairs_month_list);
		// Load all the months
		loadMonths();

		// Look up for the AdView as a resource and load a request.
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		favoriteButton = (Button) findViewById(R.id.favorite);
		favoriteButton.setOnClickListener(clickListener);

		/** Set listAdapter for ListView component **/
		setListAdapter(new MonthListAdapter(this, months));

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View view) {
			String packageName = getApplicationContext().getPackageName();
			switch (view.getId()) {
			case R.id.favorite:
				/** Launch the play store */
				try {
					// The market: URI opens the store app. If nothing handles it, the inner catch
					// opens the web URL built from play_store_url and the package name instead.
					Uri uri = Uri.parse("market://details?id=" + packageName);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
						Toast.makeText(CurrentAffairsMonthListActivity.this,
								getString(R.string.rate_application),
								Toast.LENGTH_LONG).show();
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse(getString(R.string.play_store_url)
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
	protected void onListItemClick(ListView listView, View view, int position,
			long id) {
		super.onListItemClick(listView, view, position, id);

		// The month is looked up only for the log line.
		Topic currentMonth = months.get(position);
		// A new activity is required here so do the operation for new activity.
		Intent intent = new Intent(getApplicationContext(),
				CurrentAffairsListActivity.class);
		// Only the list position is sent, not the month name, so the next screen receives an index
		// into this list.
		intent.putExtra("MonthsListClickedPosition", position);
		Log.d("Months List View Acty", "MonthsListClickedPosition "
				+ currentMonth.getName());

		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
