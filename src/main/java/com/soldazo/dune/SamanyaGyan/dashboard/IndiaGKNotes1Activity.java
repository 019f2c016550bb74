/*
 * Lists study-note sections. onCreate loads the rows from getRows into an in-memory list of Player
 * entries, each a section label plus an integer from the currentaffairsdate column, and closes the
 * database. It then sets the header and a banner ad and binds the list through
 * CurrentAffairsListAdapter. Tapping row n opens IndiaGkNotes2Activity with entry n's integer and
 * label as extras. A separate button opens the store listing for rating.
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
import app.data.adapter.CurrentAffairsListAdapter;
import app.model.Player;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class IndiaGKNotes1Activity extends ListActivity{
	
	private Button favoriteButton;
	private TextView headerText;
	private AdView adView;
	private AffairsDatabase affairsDb;
	/**
	 * Filled by loadNotes and given to the adapter, so onListItemClick's position indexes the same
	 * entries the list shows.
	 */
	private List<Player> players;
	private Cursor cursor = null;

	/**
	 * Copies each cursor row into players. On an empty cursor, isAfterLast is already true after
	 * moveToFirst, so the loop adds nothing and the list stays empty. The cursor and database are
	 * closed before returning, so later code reads only players.
	 */
	private void loadNotes() {
		players = new ArrayList<Player>();
		affairsDb = new AffairsDatabase(this);
		affairsDb.open();
		affairsDb.openReadable();
		cursor =  affairsDb.getRows();
		for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			String label = cursor.getString(cursor.getColumnIndex("notesection"));
			// This column is read as an int and stored as the score; onListItemClick forwards it
			// as the next screen's MonthsListClickedPosition extra.
			int score = cursor.getInt(cursor.getColumnIndex("currentaffairsdate"));
			players.add(new Player(label,score));
		}
		cursor.close();
		affairsDb.close();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.current_affairs_month_list);

		// Must run before setListAdapter, which receives players.
		loadNotes();

		headerText = (TextView)findViewById(R.id.textView1);
		headerText.setText("अध्ययन नोट");
		adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		
		favoriteButton = (Button)findViewById(R.id.favorite);
		favoriteButton.setOnClickListener(favoriteClickListener);
		
		setListAdapter(new CurrentAffairsListAdapter(this, players));
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	@Override
	protected void   onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		Player section = players.get(position);

		Intent intent = new Intent(getApplicationContext(), IndiaGkNotes2Activity.class);
		// Gets its int from the currentaffairsdate column, while HeaderNotes1 carries the section
		// label.
		intent.putExtra("MonthsListClickedPosition", section.getScore());
		intent.putExtra("HeaderNotes1", section.getLabel());
		Log.d("Months List View Act", "MonthsListClickedPosition "+ section.getLabel());

		startActivity(intent);
	}

	private View.OnClickListener favoriteClickListener = new View.OnClickListener() {
		// Opens the store listing via market:. Without a store app, it falls back to the
		// play_store_url string resource with the package name appended.
		public void onClick(View v) {
			if(v.getId() == R.id.favorite) {
				try {
					String packageName = getApplicationContext().getPackageName();
					Uri uri = Uri.parse("market://details?id=" + packageName);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(intent);
						String info = getString(R.string.rate_application);
						Toast.makeText(IndiaGKNotes1Activity.this, info, Toast.LENGTH_LONG).show();
					} catch(ActivityNotFoundException e) {
						String infoUrl = getString(R.string.play_store_url);
						Intent webIntent = new Intent(Intent.ACTION_VIEW,Uri.parse( infoUrl + packageName));
						startActivity(webIntent);
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}

		}
	};
}
