/*
 * Shows the MCQ questions for one date and opens a viewer for the tapped question. The date key
 * arrives as "QuestionListClickedPosition" from MCQCurrentAffairsMonthsList. loadQuestions copies
 * the Questions column of the matching rows into entries, and onCreate reverses the list before
 * binding it. onListItemClick indexes that reversed list and sends the row position, row count,
 * date key and question text to MCQCurrentAffairsQuesViewActivity.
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
import app.data.adapter.QuestionListAdapter;
import app.model.Category;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MCQCurrentAffairsQuesListActivity extends ListActivity {
	private List<Category> entries;

	private AdView adView;
	private CurrentAffairsDbAdapter dbHelper;
	private Cursor cursor = null;
	private TextView titleView;
	private Button favoriteButton;
	
	private int questionListPosition = 0;
	
	/**
	 * Fills a fresh entries list with one Category per row, in cursor order, holding the text of
	 * the Questions column. A query with no rows leaves the list empty.
	 */
	private void loadQuestions(int position) {
		entries = new ArrayList<Category>();
		dbHelper = new CurrentAffairsDbAdapter(this);
		dbHelper.open();
		dbHelper.openReadable();
		cursor = dbHelper.getMcqsByTypeRaw(position);
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			entries.add(new Category(cursor.getString(cursor
					.getColumnIndex("Questions"))));
			cursor.moveToNext();
		}

		// Ensure the cursor is closed
		cursor.close();
		// The strings are already copied into entries, so the list outlives the closed cursor and
		// database.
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
      		// The key defaults to 0 if the caller supplied none.
      		questionListPosition = i.getIntExtra("QuestionListClickedPosition",0);
      	} 
		loadQuestions(questionListPosition);
		
		// The list is reversed before the adapter is created, so the screen and onListItemClick
		// see the same order. Rows Q1, Q2, Q3 display as Q3, Q2, Q1.
		Collections.reverse(entries);
		
		// favorite button
		favoriteButton = (Button) findViewById(R.id.favorite);
		favoriteButton.setOnClickListener(favoriteClickListener);
		
		adView = (AdView)this.findViewById(R.id.adView);
 	    AdRequest adRequest = new AdRequest.Builder().build();
 	    adView.loadAd(adRequest);
 	    
 	    titleView = (TextView) findViewById(R.id.textView1);
		titleView.setText("सामान्य ज्ञान");
 	    
	 	QuestionListAdapter adapter = new QuestionListAdapter(MCQCurrentAffairsQuesListActivity.this, entries);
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
							 // This line is reached only if the store intent started without
							 // throwing.
							 Toast.makeText(MCQCurrentAffairsQuesListActivity.this, getString(R.string.rate_application), Toast.LENGTH_LONG).show();
						 } catch(ActivityNotFoundException ex ){
							// if no google play is installed.
							 startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.play_store_url)+packName)));
						 }
					}catch(Exception e){
						// A failure of the web fallback is caught here as well and logged instead
						// of crashing.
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
	 }
	 @Override
		protected void onListItemClick(ListView listView, View v, int position, long id) {
	    	super.onListItemClick(listView, v, position, id);
	    	Category question = entries.get(position);
		    Intent intent = new Intent(getApplicationContext(),
		    			MCQCurrentAffairsQuesViewActivity.class);
		    	// This is the index in the reversed list. With three questions, tapping the top
		    	// row sends 0 for what was the third cursor row.
		    	intent.putExtra("QuestionListClickedPosition", position);
		    	intent.putExtra("ListCount", listView.getCount());
		    	// Passes along, unchanged, the date key this screen received from its caller, next
		    	// to the row index.
		    	intent.putExtra("MonthsPositionClicked", questionListPosition);
		    	intent.putExtra("QuestionClicked", question.getValue());
		    	
				Log.d("Ques List View Activity", "QuestionClicked "+question.getValue());
	    	
		    	startActivity(intent);
		 }

}
