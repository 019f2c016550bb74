/*
 * Lists the question texts of one category, read from the question-list database by the category
 * number in the intent, under a header naming that category. onCreate must find headerView before
 * loadQuestions, which sets the header text. It must also call loadQuestions before
 * setListAdapter, which is handed the questions list that loadQuestions fills. A tap on a row
 * starts QuestionViewActivity with the row position, the list count, the category number, the
 * tapped text and the header as extras.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.data.adapter.QuestionListAdapter;
import app.data.adapter.QuestionListDbAdapter;
import app.model.Category;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class QuestionListViewActivity extends ListActivity {

	/**
	 * Category number from the intent; it is 0 when the extra is missing, and getCategoryName maps
	 * 0 to its default name.
	 */
	private int categoryIndex = 0;
	private Cursor cursor = null;
	private QuestionListDbAdapter dbHelper;
	private List<Category> questions;
	private AdView adView;
	private TextView headerView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.question_list_view);
		headerView = (TextView) findViewById(R.id.textView1);
		Intent i = getIntent();
		if (i != null) {
			categoryIndex = i.getIntExtra("CategoryListClickedPosition", 0);
		}
		
		loadQuestions(categoryIndex);
		adView=(AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		setListAdapter(new QuestionListAdapter(QuestionListViewActivity.this, questions));
		
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// onDestroy drops the list reference and destroys the ad view after the superclass call.
		questions = null;
		adView.destroy();
		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// position indexes questions directly, the same list that was handed to the adapter.
		Category q = questions.get(position);

		// The header is worked out again from the category number rather than read back from
		// headerView.
		String screenHeader=getCategoryName(categoryIndex);
		Intent i = new Intent(getApplicationContext(), QuestionViewActivity.class);
		i.putExtra("QuestionListClickedPosition", position);
		// ListCount is the row count the list view reports, which the next screen shows as the
		// total in its counter.
		i.putExtra("ListCount", l.getCount());
		i.putExtra("CategoryListClicked", categoryIndex);
		i.putExtra("QuestionClicked",q.getValue());
		i.putExtra("ScreenHeader", screenHeader);

		Log.d("Ques List View Activity", "QuestionClicked " + q.getValue());	
		startActivity(i);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	/**
	 * Reads every q_text row for the category into a new list, wrapping each in a Category, then
	 * closes the cursor and the adapter, so nothing stays open after onCreate.
	 */
	private void loadQuestions(int categoryIndex) {

		questions = new ArrayList<Category>();
		dbHelper = new QuestionListDbAdapter(this);
		dbHelper.open();
		dbHelper.openReadable();
		cursor = dbHelper.getQuestionsByCategory(categoryIndex);
		cursor.moveToFirst();
		
		while (!cursor.isAfterLast()) {
			questions.add(new Category(
					cursor.getString(cursor.getColumnIndex("q_text"))));
			cursor.moveToNext();
		}
		cursor.close();
		dbHelper.close();
		String str=getCategoryName(categoryIndex);
		headerView.setText(str);
	
		
	}
	
	/**
	 * Maps a category number to a fixed display name. Example: 33 gives the first case's text,
	 * while any unlisted number such as 0 or 99 takes the default, which is the same text as case
	 * 21.
	 */
	private String getCategoryName(int catNo) {

		String categoryName = "";

		switch (catNo){

		case 33: categoryName = "\u092D\u094C\u0924\u093F\u0915\u0940";
		break;
		case 35: categoryName = "\u0930\u0938\u093E\u092F\u0928 \u0935\u093F\u091C\u094D\u091E\u093E\u0928";
		break;
		case 67: categoryName = "\u091C\u094D\u092F\u093E\u092E\u093F\u0924\u093F";
		break;
		case 25: categoryName = "\u0915\u0902\u092A\u094D\u092F\u0942\u091F\u0930 \u091C\u094D\u091E\u093E\u0928";
		break;
		case 22: categoryName = "\u091C\u0940\u0935\u0935\u093F\u091C\u094D\u091E\u093E\u0928";
		break;
		case 17: categoryName = "\u092D\u0942\u0917\u094B\u0932 - \u092D\u094c\u0924\u093f\u0915";
		break;
		case 18: categoryName = "\u092D\u0942\u0917\u094B\u0932 - \u092D\u093E\u0930\u0924";
		break;
		case 19: categoryName = "\u092D\u0942\u0917\u094B\u0932 - \u0926\u0941\u0928\u093F\u092F\u093E";
		break;
		case 14: categoryName = "\u0907\u0924\u093F\u0939\u093E\u0938 - \u092A\u094D\u0930\u093E\u091A\u0940\u0928";
		break;
		case 15: categoryName = "\u0907\u0924\u093F\u0939\u093E\u0938 - \u092E\u0927\u094D\u092F\u092F\u0941\u0917\u0940\u0928";
		break;
		case 16: categoryName = "\u0907\u0924\u093F\u0939\u093E\u0938 - \u0906\u0927\u0941\u0928\u093F\u0915";
		break;
		case 26: categoryName = "\u0905\u0930\u094d\u0925\u0935\u094d\u092F\u0935\u0938\u094d\u0925\u093E";
		break;
		case 27: categoryName = "\u092D\u093E\u0930\u0924\u0940\u092F \u0938\u0902\u0938\u094D\u0915\u0943\u0924\u093F";
		break;
		case 21: categoryName = "\u0930\u093E\u091C\u0928\u0940\u0924\u093F";
		break;
		case 20: categoryName = "\u0907\u0924\u093F\u0939\u093E\u0938 \u0926\u0941\u0928\u093F\u092F\u093E";
		break;

		default: categoryName = "\u0930\u093E\u091C\u0928\u0940\u0924\u093F";

		break;

		}
		return categoryName;
	}
	
	
}
