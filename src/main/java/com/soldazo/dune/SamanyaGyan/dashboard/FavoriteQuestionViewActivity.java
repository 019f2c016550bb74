/*
 * Shows saved favorite questions one at a time. onCreate copies every row of the favorites table
 * into an in-memory list of records, and a zero-based position indexes into that list. The
 * launching intent supplies the starting position, the tapped question's text and the list size. A
 * single click listener handles every button: next and previous step through the list, the answer
 * button reveals the current answer, share and mail send the current question through choosers,
 * the favorite button deletes the current row, and go jumps to a typed index. Each handler updates
 * the shared position, currentQuestion and counter text.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.data.adapter.FavoriteDbAdapter;
import app.model.Record;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteQuestionViewActivity extends Activity {

	/**
	 * Zero-based index into questions, shown as the left side of the counter.
	 */
	private int position = 0;
	/**
	 * Starts as the list item count passed by the caller and is turned into the last index in
	 * onCreate.
	 */
	private int lastPosition = 0;
	private String positionText = null;
	private List<Record> questions;
	private TextView questionView=null;
	private TextView secondTextView=null;
	private TextView categoryNameView=null;
	private TextView answerView=null;
	private TextView counterView=null;
	
	private Button nextButton = null;
	private Button previousButton = null;
	private Button answerButton = null;
	private Button shareButton = null;
	private Button favoriteButton = null;
	private Button homeButton = null;
	private Button goButton = null;
	
	private AdView adView =null;
	private EditText jumpEditText=null;
	private String questionText=null;
	private FavoriteDbAdapter database=null;
	private Cursor cursor=null;
	/**
	 * Number of rows read from the cursor; next and go use it as the upper bound for position.
	 */
	private int totalCount=0;
	private Record currentQuestion=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_question_view);
		
		Intent intent = getIntent();
		if (intent != null) {
			position = intent.getIntExtra("QuestionListClickedPosition", 0);
			questionText=intent.getStringExtra("QuestionClicked");
			lastPosition=intent.getIntExtra("ListCount",0);
		}
		
		questions = new ArrayList<Record>();
		database=new FavoriteDbAdapter(this);
		database.open();
		database.openReadable();
		cursor=database.getAllRows();
		// On an empty table the cursor is already after the last row here, so the loop adds
		// nothing.
		cursor.moveToFirst();
		totalCount=cursor.getCount();
		while (cursor.isAfterLast() == false) {
			
			questions.add(new Record(cursor.getInt(cursor.getColumnIndex("Id")),cursor.getString(cursor.getColumnIndex("Questions")),cursor.getString(cursor.getColumnIndex("Answers"))));
			cursor.moveToNext();
		}
		// Only the cursor is closed after copying; the adapter stays open for removals until
		// onDestroy.
		cursor.close();
		
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		questionView=(TextView) findViewById(R.id.txt1);
		secondTextView=(TextView) findViewById(R.id.txt2);
		counterView=(TextView) findViewById(R.id.txt3);
		answerView=(TextView) findViewById(R.id.txt4);
		nextButton =(Button)findViewById(R.id.btn3);
		previousButton =(Button)findViewById(R.id.btn2);
		answerButton =(Button)findViewById(R.id.btn1);
		shareButton=(Button)findViewById(R.id.share);
		favoriteButton=(Button)findViewById(R.id.favCheck);
		homeButton=(Button)findViewById(R.id.home);
		goButton=(Button)findViewById(R.id.go);
		jumpEditText=(EditText)findViewById(R.id.jumpTo);
		categoryNameView =(TextView)findViewById(R.id.catName);
		
		nextButton.setOnClickListener(clickListener);
		previousButton .setOnClickListener(clickListener);
		answerButton .setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		favoriteButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);
		goButton.setOnClickListener(clickListener);
		
		// Set before any click so that share, mail and remove already have a record to act on.
		currentQuestion=questions.get(position);
		secondTextView.setVisibility(View.GONE);
		// The first question comes from the intent's text rather than from the record's title.
		questionView.setText("Question: "+questionText);
		categoryNameView.setText("Favorite Ques");
		
		// Converts the count into the last index, e.g. five items give 4, so the counter runs from
		// "0/4" to "4/4".
		lastPosition=lastPosition-1;
		positionText = Integer.toString(position);
		counterView.setText(positionText+"/"+lastPosition);
		answerButton .setEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return  true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Released only here, since only onCreate opens the adapter and the screen may come
		// back after a stop, e.g. from the share or mail chooser.
		try {
			database.close();
			currentQuestion=null;
			cursor=null;
			database=null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	/**
	 * Each case runs inside one try block, so an exception from parsing or list access is logged
	 * and the handler stops at that step.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				Intent sendIntent = null;
				switch (v.getId()) {
				case R.id.btn3:
					// With 5 rows and position 3 this moves to 4; at 4 the test fails, next is
					// disabled and question 4 is shown again.
					if(totalCount-1>position){
						position=position+1;
						nextButton.setEnabled(true);
						previousButton.setEnabled(true);
					}else{
						nextButton.setEnabled(false);
					}
					currentQuestion=questions.get(position);
					questionView.setText("Question: "+currentQuestion.getTitle());
					// Clears the previous answer so a new question starts hidden until the answer
					// button is pressed.
					answerView.setText("Answer: ");
					
					positionText = Integer.toString(position);
					counterView.setText(positionText+"/"+lastPosition);
					Log.d("TAG", "btn2 positionClicked "+position+"QuestionsList.get(positionClicked) "+currentQuestion.getTitle()+" "+currentQuestion.getDescription());
					answerButton.setEnabled(true);
					break;
				case R.id.btn2:
					// At index 0 previous disables itself and question 0 is redrawn.
					if (position <= 0) {
						previousButton.setEnabled(false);
					} else {
						position=position-1;
						nextButton.setEnabled(true);
						previousButton.setEnabled(true);
					}
					currentQuestion=questions.get(position);
					
					answerView.setText("Answer: ");
					questionView.setText("Question: "+currentQuestion.getTitle());
					positionText = Integer.toString(position);
					counterView.setText(positionText+"/"+lastPosition);
					Log.d("TAG", " btn3positionClicked "+position+"QuestionsList.get(positionClicked) "+currentQuestion.getTitle()+" "+currentQuestion.getDescription());
					answerButton.setEnabled(true);
					break;
				case R.id.btn1:
					// Pulls an out-of-range position back to the last index, e.g. with 5 rows a
					// position of 5 becomes 4; the pre-decrement also lowers totalCount.
					if(position>=totalCount){
						position=--totalCount;
					}
					currentQuestion=questions.get(position);
					answerView.setText("Answer: "+currentQuestion.getDescription());
					Log.d("TAG", " btn3positionClicked "+position+"QuestionsList.get(positionClicked) "+currentQuestion.getTitle()+" "+currentQuestion.getDescription());
					// Stays disabled until next, previous or go enables it again.
					answerButton.setEnabled(false);
					break;
				
				case R.id.share:
					String applicationPkgName = FavoriteQuestionViewActivity.this
							.getApplicationContext().getPackageName();
					try{
						currentQuestion=questions.get(position);
						String sharingQuestion = "Question: "+currentQuestion.getTitle() + "Answer: "+currentQuestion.getDescription();
						String shareBody = sharingQuestion + "\nSHARE Via: "
								+ FavoriteQuestionViewActivity.this.getString(R.string.play_store_url) + applicationPkgName;
						sendIntent = new Intent(
								android.content.Intent.ACTION_SEND);
						sendIntent.setType("text/plain");
						sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						sendIntent.putExtra(Intent.EXTRA_SUBJECT,
								"Samanya Gyan");
						sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
						
						FavoriteQuestionViewActivity.this
								.startActivity(Intent.createChooser(
										sendIntent, "How do you want to share?"));
					}catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case R.id.favCheck:
					// Deletes by the current record's code, then takes the record at the same
					// position from the list loaded in onCreate.
					database.removeRow(currentQuestion.getCode());
					currentQuestion=questions.get(position);
					Toast.makeText(FavoriteQuestionViewActivity.this, "Favorite Removed", Toast.LENGTH_LONG).show();
					break;
				case R.id.home:
					try {
						// Builds a mail intent carrying the current question and answer; if no app
						// can handle the chooser, a toast is shown instead.
						Intent sender = new Intent(Intent.ACTION_SEND);
						sender.setType("message/rfc822");
						sender.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@quiz.example" }); 
						sender.putExtra(Intent.EXTRA_SUBJECT,"SamanyaGyan question and Answer is not correct");
						sender.putExtra(Intent.EXTRA_TEXT, "Question: "+currentQuestion.getTitle()+" Answer: "+currentQuestion.getDescription());
						try {
							startActivity(Intent.createChooser(sender,"Send mail..."));
						} catch (android.content.ActivityNotFoundException exp) {
							Toast.makeText(FavoriteQuestionViewActivity.this, "There are no email clients installed.",Toast.LENGTH_SHORT).show();
						}
					} catch (Exception exp) {
						exp.printStackTrace();
					}
					break;
				case R.id.go:
					String value=jumpEditText.getText().toString();
					// An empty field is ignored, leaving the text and keyboard as they are.
					if(!value.equals("")){
						Log.d("TAG","mValue : "+value);
						int requestedIndex=Integer.parseInt(value);
						// The index must be below the row count, e.g. with 5 rows 4 jumps to the
						// last question while 7 changes nothing.
						if(requestedIndex<totalCount){
							position=requestedIndex;
							positionText = Integer.toString(position);
							counterView.setText(positionText+"/"+lastPosition);
							currentQuestion=questions.get(position);
							answerView.setText("Answer: ");
							questionView.setText("Question: "+currentQuestion.getTitle());
							Log.d("TAG", " btn3positionClicked "+position+"QuestionsList.get(positionClicked) "+currentQuestion.getTitle()+" "+currentQuestion.getDescription());
						}
							// Runs whether or not the jump happened: clears the field, hides the
							// keyboard and re-enables the answer button.
							jumpEditText.setText("");
							InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							answerButton.setEnabled(true);
					}
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};	
}
