/*
 * Shows one note at a time from the group picked on the previous screen. onCreate reads the intent
 * extras and loads the rows from getRowsAt into a list of Translation pairs (note text, date),
 * then displays the first. One click listener handles prev and next paging, sharing a fixed app
 * message, saving the visible note as a favorite and mailing it as a wrong-info report. position
 * indexes the list, and pageNumber, kept at position + 1, feeds the n/total counter. onStop closes
 * the database.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.data.adapter.AffairsDatabase;
import app.data.adapter.FavoriteDbAdapter;
import app.model.Translation;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class IndiaGKNotes3Activity extends Activity{
	
	/**
	 * Row group id from the MonthsPositionClicked extra, passed to getRowsAt; after loading it
	 * only moves with paging and is logged.
	 */
	private int positionClicked = 0;
	private int listCount = 0;
	/**
	 * Zero-based index into questions for the note on screen; pageNumber is its one-based display
	 * value.
	 */
	private int position = 0;
	private String positionText = null;
	private Cursor cursor = null;
	private List<Translation> questions;
	private FavoriteDbAdapter favoriteStore;
	private String questionClicked = null;
	/**
	 * Cursor row count, equal to questions.size() after loading, and the upper bound for paging.
	 */
	private int totalCount = 0;
	private AffairsDatabase dbHelper;
	private TextView questionTextView = null;
	private Button counterButton = null;
	private TextView catNameView = null;
	private TextView answerView = null;
	private AdView adView;
	private Button nextButton = null;
	private Button prevButton = null;
	private Button shareButton = null;
	private Button favCheckButton = null;
	private Button homeButton = null;
	private int pageNumber = 1;
	private int questionIndex = 0;
    private Translation currentQuestion = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.note_info_view);
		
		Intent intent = getIntent();
		if(intent != null) {
			positionClicked = intent.getIntExtra("MonthsPositionClicked",0);
			listCount = intent.getIntExtra("ListCount", 0);
			questionClicked = intent.getStringExtra("QuestionClicked");
		}
		favoriteStore = new FavoriteDbAdapter(this);
		questions = new ArrayList<Translation>();
		dbHelper = new AffairsDatabase(this);
		dbHelper.open();
		dbHelper.openReadable();
		cursor = dbHelper.getRowsAt(positionClicked);
		cursor.moveToFirst();
		String infoText = null;
		String showDate = null;
		totalCount = cursor.getCount();
		while (!cursor.isAfterLast()) {
			infoText = cursor.getString(cursor.getColumnIndex("currentaffairsindiainfo"));
			showDate = cursor.getString(cursor.getColumnIndex("currentaffairsindiadate"));
			questions.add(new Translation(infoText, showDate));
			cursor.moveToNext();
		}
		cursor.close();

		adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		questionTextView = (TextView)findViewById(R.id.txt1);
		counterButton = (Button)findViewById(R.id.btn1);
		nextButton = (Button)findViewById(R.id.btn3);
		prevButton = (Button)findViewById(R.id.btn2);
		shareButton = (Button)findViewById(R.id.share);
		favCheckButton = (Button)findViewById(R.id.favCheck);
		homeButton = (Button)findViewById(R.id.home);
		catNameView = (TextView)findViewById(R.id.catName);
		answerView = (TextView)findViewById(R.id.txt3);

		nextButton.setOnClickListener(clickListener);
		prevButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		favCheckButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);

		// Needs at least one loaded row: on an empty list, get(0) throws IndexOutOfBoundsException
		// and onCreate fails.
		currentQuestion = questions.get(position);
		questionTextView.setText(currentQuestion.getFirst());
		catNameView.setText(questionClicked+"...");
		answerView.setText(currentQuestion.getSecond() + " ...");
		listCount = listCount-1;
		positionText = Integer.toString(pageNumber);
		// The counter starts at 1/totalCount, e.g. 1/5 for five notes.
		counterButton.setText(positionText+"/"+totalCount);
		
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			try {
				switch(v.getId()) {
				case R.id.btn2: {
					// Prev disables itself only when pressed at index 0. For example, at 2/5 a
					// press moves to 1/5 with prev still enabled; pressing again at 1/5 disables
					// it and redraws the same note.
					if(position <= 0) {
						prevButton.setEnabled(false);
					} else {
						positionClicked -= 1;
                        position -= 1;
                        pageNumber -= 1;
						nextButton.setEnabled(true);
						prevButton.setEnabled(true);
					}
					// The question text, its date and the counter are refreshed.
					currentQuestion = questions.get(position);
					questionTextView.setText(currentQuestion.getFirst());
					answerView.setText(currentQuestion.getSecond() + " ...");
					positionText = Integer.toString(pageNumber);
					counterButton.setText(positionText+"/"+totalCount);
					Log.d("TAG", " btn3positionClicked "+positionClicked+"QuestionsList.get(positionClicked) ");
					break;
				}

				case R.id.btn3: {
					// Next advances while position is below the last index. With 5 notes, position
					// 3 moves to 4 (5/5); the next press finds 4 > 4 false, disables next and
					// redraws note 5.
					if(totalCount - 1 > position) {
						positionClicked = positionClicked+1;
                        position = position+1;
                        pageNumber = pageNumber+1;
						nextButton.setEnabled(true);
						prevButton.setEnabled(true);
					} else {
						nextButton.setEnabled(false);
					}
					currentQuestion = questions.get(position);
					questionTextView.setText(currentQuestion.getFirst());
					answerView.setText(currentQuestion.getSecond() + " ...");
					positionText = Integer.toString(pageNumber);
					counterButton.setText(positionText+"/"+totalCount);
					Log.d("TAG", "btn2 positionClicked "+positionClicked+"QuestionsList.get(positionClicked) ");
					break;
				}
				case R.id.share: {
					try {
						Intent intent = new Intent(android.content.Intent.ACTION_SEND);
						intent.setType("text/plain");
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						intent.putExtra(Intent.EXTRA_SUBJECT, "Samanya Gyan Android App\n\n");
						// The shared text is the share_info resource, not the note on screen.
						intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_info));
						startActivity(Intent.createChooser(intent, "How do you want to share?"));
					} catch(Exception e) {
						e.printStackTrace();
					}
					break;
				}
				case R.id.favCheck: {
					try {
						currentQuestion = questions.get(position);
						// Saves the visible note's text and date; the toast shows only if addRow
						// returns without throwing.
						favoriteStore.addRow(currentQuestion.getFirst(), currentQuestion.getSecond(), true, " ");
						Toast.makeText(IndiaGKNotes3Activity.this, "Favorite Added", Toast.LENGTH_LONG).show();
					} catch(Exception e) {
						e.printStackTrace();
					}
					break;
				}
				case R.id.home: {
					try {
						currentQuestion = questions.get(position);
						// The home button composes a message/rfc822 email to a fixed address,
						// quoting the visible note text as a wrong-info report.
						Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
						emailIntent.setType("message/rfc822");
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Worng Info - Samanya Gyan Information");
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Samanya Gyan Information: \n\n" + currentQuestion.getFirst());
						try {
							startActivity(Intent.createChooser(emailIntent, "Send mail..."));
						} catch (ActivityNotFoundException ex) {
							Toast.makeText(IndiaGKNotes3Activity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
					break;
				}
				}
			} catch(Exception e) {
				// Also catches an IndexOutOfBoundsException from questions.get, so a failed click
				// only prints a trace.
				e.printStackTrace();
			}
		}
	};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

    @Override
	protected void onResume(){
		super.onResume();
	}

	/**
	 * The database opened in onCreate is closed here. onCreate does not run again on restart, so
	 * dbHelper stays null afterwards. currentQuestion is null until a prev, next, favorite or mail
	 * click sets it again.
	 */
	@Override
	protected void onStop(){
		super.onStop();
		try {
			// If the activity stops a second time after a restart, dbHelper is already null and
			// the NullPointerException from close is caught below.
			dbHelper.close();
            currentQuestion = null;
			cursor = null;
			dbHelper = null;
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
