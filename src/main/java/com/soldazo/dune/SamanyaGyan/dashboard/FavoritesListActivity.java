/*
 * Lists the question text of every saved favorite and opens the detail screen for a tapped row.
 * loadQuestions reads the rows fresh in onCreate and again in each onResume, which also replaces
 * the list adapter. onPause drops the list, adapter and cursor references. A tap passes the row
 * index, the list's item count and its text to FavoriteQuestionViewActivity, and a rate button
 * opens the app's store page.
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
import android.widget.Toast;

import app.data.adapter.FavoriteDbAdapter;
import app.core.data.local.adapter.TagAdapter;
import app.model.Tag;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class FavoritesListActivity extends ListActivity  {

	private int categoryPosition = 0;
	private List<Tag> questions;
	private FavoriteDbAdapter database=null;
	private Cursor cursor=null;
	private AdView adView =null;

	/**
	 * Opens the store page through the market URI. If no app handles that scheme, it opens the web
	 * store link instead: play_store_url plus the package name.
	 */
	public void onClickRateButton(View v) {
		String applicationPkgName = getApplicationContext().getPackageName();
		int viewId = v.getId();
		switch (viewId) {
		case R.id.favorite:
			try {
				Uri uri = Uri.parse("market://details?id=" + applicationPkgName);
				Intent rateMyApp = new Intent(Intent.ACTION_VIEW,uri);
				try {
					startActivity(rateMyApp);
					// The toast appears only after the market activity has started without
					// throwing.
					Toast.makeText(FavoritesListActivity.this,getString(R.string.rate_application),Toast.LENGTH_LONG).show();
				} catch (ActivityNotFoundException ane) {
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.play_store_url)+ applicationPkgName )));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	/**
	 * Builds a new list from the Questions column of every favorite row, then closes both the
	 * cursor and the adapter so neither stays open between loads.
	 */
	private void loadQuestions(int categoryCode) {
		questions = new ArrayList<Tag>();
		database=new FavoriteDbAdapter(this);
		database.open();
		database.openReadable();
		cursor=database.getAllRows();
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			questions.add(new Tag(cursor.getString(cursor.getColumnIndex("Questions"))));
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite);
		Intent intent = getIntent();
		if (intent != null) {
			categoryPosition = intent.getIntExtra("CategoryListClickedPosition", 0);
		}
		loadQuestions(categoryPosition);
		/** Getting a handle for our ad banner in our application */
		adView = (AdView) this.findViewById(R.id.adView);
		/** Adding a particular ad request to our ad banner view */
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		setListAdapter(new TagAdapter(this, questions));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return  true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		Tag item = questions.get(position);
		Intent intent = new Intent(getApplicationContext(),FavoriteQuestionViewActivity.class);
		intent.putExtra("QuestionListClickedPosition", position);
		// The detail screen turns this count into the last index it shows in its counter.
		intent.putExtra("ListCount", l.getCount());
		intent.putExtra("QuestionClicked", item.getText());
		Log.d("Ques List View Activity", "QuestionClicked "+item.getText());
		startActivity(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(questions!=null){
			questions=null;
		}
		if(database!=null){
			database=null;
		}
		if(cursor!=null){
			cursor=null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on each resume, so rows removed on the detail screen are gone when the user
		// comes back.
		loadQuestions(categoryPosition);
		setListAdapter(new TagAdapter(FavoritesListActivity.this,	questions));
	}

}
