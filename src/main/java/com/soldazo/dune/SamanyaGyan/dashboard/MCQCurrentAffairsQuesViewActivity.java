/*
 * Shows multiple-choice current-affairs questions one at a time. In onCreate it reads every row
 * for one month position from the current-affairs database into a list, and it then pages through
 * that list. The starting position, the counter's total, the first question's text and the month
 * position arrive as intent extras from the list screen. questionIndex (zero-based) and
 * displayNumber (one-based) move together under the next, previous and jump buttons, which all go
 * through one shared click listener. The answer appears only when asked for, and other buttons
 * share the question, mail it with its options and answer, or save it as a favorite.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.data.adapter.CurrentAffairsDbAdapter;
import app.data.adapter.FavoriteDbAdapter;
import app.data.local.db.model.Question;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MCQCurrentAffairsQuesViewActivity extends Activity {

	/**
	 * Zero-based index into questions; every handler reads the current question with
	 * questions.get(questionIndex).
	 */
	private int questionIndex = 0;
	/**
	 * Total shown after the slash in the counter; it comes from the ListCount extra and takes no
	 * part in any bounds check.
	 */
	private int questionCount = 0;
	private String numberText=null;
	private Cursor cursor = null;
	private CurrentAffairsDbAdapter dbHelper;
	private List<Question> questions;
	private String questionText=null;
	/**
	 * Month position from the intent, passed to getMcqsByType to choose which rows are loaded.
	 */
	private int monthPosition=0;
	private FavoriteDbAdapter favorites;
	private AdView adView;

	/**
	 * Number of rows the cursor returned, which is also the size of questions; next and jump stop
	 * at this bound.
	 */
	private int totalCount=0;

	private TextView questionView = null;
	private TextView optionsView = null;
	private TextView answerView = null;
	private TextView counterView= null;
	private TextView categoryView = null;

	private Button nextButton = null;
	private Button previousButton = null;
	private Button answerButton = null;
	private Button shareButton = null;
	private Button favoriteButton = null;
	private Button homeButton = null;
	private Button goButton = null;

	private EditText jumpField = null;

	private Question currentQuestion = null;

	/**
	 * One-based number shown in the counter, kept equal to questionIndex + 1 by every handler that
	 * moves.
	 */
	private int displayNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mcq_gk_question_view);
		
		Intent i = getIntent();
		if(i != null) {
			questionIndex = i.getIntExtra("QuestionListClickedPosition", 0);
			questionCount = i.getIntExtra("ListCount", 0);
			questionText=i.getStringExtra("QuestionClicked");
			monthPosition=i.getIntExtra("MonthsPositionClicked", 0);
		}
		// Example: a tap on the third list row gives position 2, so questionIndex is 2 and the
		// counter starts at 3.
		displayNumber = questionIndex+1;
		
		favorites = new FavoriteDbAdapter(this);
		questions = new ArrayList<Question>();
		dbHelper = new CurrentAffairsDbAdapter(this);
		dbHelper.open();
		dbHelper.openReadable();
		cursor = dbHelper.getMcqsByType(monthPosition);
		// With an empty cursor, moveToFirst leaves it after the last row, so the loop below adds
		// nothing.
		cursor.moveToFirst();
totalCount=cursor.getCount();
		while (!cursor.isAfterLast()) {
			questions.add(new Question(cursor.getString(cursor.getColumnIndex("Questions")),
					cursor.getString(cursor.getColumnIndex("Answers")),cursor.getString(cursor.getColumnIndex("Options"))));
			cursor.moveToNext();
		}
		cursor.close();
		// The list is reversed after loading, so index 0 holds the cursor's last row: rows A, B, C
		// become C, B, A, and position 0 shows C.
		Collections.reverse(questions);
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		questionView = (TextView) findViewById(R.id.txt1);
		optionsView = (TextView) findViewById(R.id.txt2);
		counterView=(TextView)findViewById(R.id.txt3);
		answerView=(TextView)findViewById(R.id.txt4);
		nextButton = (Button) findViewById(R.id.btn3);
		previousButton = (Button) findViewById(R.id.btn2);
		answerButton = (Button) findViewById(R.id.btn1);
		shareButton = (Button) findViewById(R.id.share);
		favoriteButton = (Button) findViewById(R.id.favCheck);
		homeButton = (Button) findViewById(R.id.home);
		goButton=(Button)findViewById(R.id.go);
		jumpField = (EditText) findViewById(R.id.jumpTo);
		categoryView = (TextView)findViewById(R.id.catName);
		
		nextButton.setOnClickListener(clickListener);
		previousButton.setOnClickListener(clickListener);
		answerButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		favoriteButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);
		goButton.setOnClickListener(clickListener);

		// questions.get needs questionIndex below totalCount, and this call is not inside a try
		// block.
		currentQuestion = questions.get(questionIndex);
		optionsView.setText(currentQuestion.getOptions());
		// The first screen shows the question text passed in the intent; after any move, the text
		// comes from the list's getQuestion.
		questionView.setText("Question: " + questionText);
		categoryView.setText(" \u0938\u093e\u092e\u093e\u0928\u094D\u092F \u091C\u094D\u091E\u093E\u0928");
		numberText = Integer.toString(displayNumber);
		counterView.setText(numberText+"/"+questionCount);
		answerButton.setEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		// Closes the database adapter and drops the references, but the questions list stays, so
		// the click handlers keep working from memory.
		try {
			dbHelper.close();
			currentQuestion = null;
			cursor = null;
			dbHelper = null;
		
		} catch (Exception e) {

			e.printStackTrace();

		}
	}
	
	/**
	 * One listener serves every button and branches on the view id; the outer try means an
	 * exception in any case is printed and the click simply ends.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try{
			switch (v.getId()) {
			case R.id.btn3:
				

				// Example with totalCount 10: at displayNumber 9 this moves to 10 and index 9; at
				// 10 the else branch disables next and the same question is drawn again.
				if (totalCount>displayNumber) {
					displayNumber++;
					questionIndex++;
					nextButton.setEnabled(true);
					previousButton.setEnabled(true);
				} else {
					nextButton.setEnabled(false);
				}
				currentQuestion = questions.get(questionIndex);
				questionView.setText("Question: " + currentQuestion.getQuestion());
				optionsView.setText(currentQuestion.getOptions());
				// Clearing the answer and re-enabling the answer button below lets the new
				// question's answer be revealed once.
				answerView.setText("Answer: ");
				numberText = Integer.toString(displayNumber);
				counterView.setText(numberText+"/"+questionCount);
				Log.d("TAG", "btn2 positionClicked " + questionIndex + "QuestionsList.get(positionClicked) " + currentQuestion.getQuestion() + " " + currentQuestion.getAnswer());

				answerButton.setEnabled(true);
				break;

			case R.id.btn2:
				

				// At question 1 this only disables previous and redraws question 1; otherwise both
				// counters step back by one.
				if (displayNumber <= 1) {
					previousButton.setEnabled(false);
				} else {
					displayNumber--;
					questionIndex--;
					nextButton.setEnabled(true);
					previousButton.setEnabled(true);
				}
				currentQuestion = questions.get(questionIndex);
				optionsView.setText(currentQuestion.getOptions());
				answerView.setText("Answer: ");
				questionView.setText("Question: " + currentQuestion.getQuestion());
				numberText = Integer.toString(displayNumber);
				counterView.setText(numberText+"/"+questionCount);
				Log.d("TAG", " btn3positionClicked " + questionIndex + "QuestionsList.get(positionClicked) " + currentQuestion.getQuestion() + " " + currentQuestion.getAnswer());

				answerButton.setEnabled(true);

				break;
			case R.id.btn1:
				Log.d("Position Clicked ", "Position Clicked  :"+displayNumber+" "+totalCount);

				currentQuestion = questions.get(questionIndex);
				answerView.setText("Answer: "+currentQuestion.getAnswer());
				Log.d("TAG", " btn3positionClicked " + displayNumber+ "QuestionsList.get(positionClicked) " + currentQuestion.getQuestion() + " " + currentQuestion.getAnswer());

				// The answer stays locked until a move or a jump turns the button back on.
				answerButton.setEnabled(false);
				break;
			case R.id.share:
				

				try {
					currentQuestion = questions.get(questionIndex);
					String shareText = "SamanyaGyan App with 50K+ Questions https://share.example/app\n";
					// The shared text holds a fixed heading, the question and its options, but not
					// the answer.
					shareText = shareText + "\nQuestion: " + currentQuestion.getQuestion()+" \n "+currentQuestion.getOptions();
					Intent i = new Intent(android.content.Intent.ACTION_SEND);
					i.setType("text/plain");
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					i.putExtra(Intent.EXTRA_SUBJECT, "Samanya Gyan");
					i.putExtra(Intent.EXTRA_TEXT, shareText);
					startActivity(Intent.createChooser(i, "How do you want to share?"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.favCheck:
				

				try {
					currentQuestion = questions.get(questionIndex);
					// Saves the question and its answer through the favorites adapter; the toast
					// shows only if addRow returns without throwing.
					favorites.addRow(currentQuestion.getQuestion(), currentQuestion.getAnswer(),
							true,	" ");
					Toast.makeText(MCQCurrentAffairsQuesViewActivity.this, "Favorite Added", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
				
			case R.id.home:
				
				try {
					
					//Send Mail
					currentQuestion = questions.get(questionIndex);
					Intent i = new Intent(Intent.ACTION_SEND);

					// The message/rfc822 type asks the chooser for mail apps; the message carries
					// the question, options and answer as a report.
					i.setType("message/rfc822");

					i.putExtra(Intent.EXTRA_EMAIL	, new String[]{"feedback@mail.example"});

					i.putExtra(Intent.EXTRA_SUBJECT, "Samanya Gyan question and Answer is not correct");

					i.putExtra(Intent.EXTRA_TEXT   , "Question: " + currentQuestion.getQuestion()+" Options: "+currentQuestion.getOptions()+" Answer: "+
				currentQuestion.getAnswer());

					try {

						// When no app can take the intent, ActivityNotFoundException is caught
						// here and a toast says so, instead of the outer handler swallowing it.
						startActivity(Intent.createChooser(i, "Send mail..."));

					} catch (ActivityNotFoundException ex) {

						Toast.makeText(MCQCurrentAffairsQuesViewActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();

					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			

			case R.id.go:
				

				try {
					String value = jumpField.getText().toString();
					// An empty field does nothing: the text is not cleared and the keyboard stays
					// open.
					if (!value.equals("")) {
						Log.d("TAG", "mValue : " + value);
						int requestedNumber;
						// A non-numeric value makes parseInt throw. That is caught below, so the
						// field keeps its text. The number is the one-based question number that
						// the counter shows, from 1 to totalCount.
						requestedNumber = Integer.parseInt(value);
						// A number outside 1..totalCount changes nothing, but the field is still
						// cleared and the keyboard hidden.
						if (requestedNumber > 0 && requestedNumber <= totalCount) {
							// displayNumber moves with the jump, so next and previous step on from
							// the question shown.
							displayNumber = requestedNumber;
							questionIndex = requestedNumber - 1;
							numberText = Integer.toString(displayNumber);
							counterView.setText(numberText+"/"+questionCount);
							currentQuestion = questions.get(questionIndex);
							optionsView.setText(currentQuestion.getOptions());
							answerView.setText("Answer: ");
							questionView.setText("Question: " + currentQuestion.getQuestion());
							Log.d("TAG", " btn3positionClicked " + questionIndex + "QuestionsList.get(positionClicked) " + currentQuestion.getQuestion() + " " + currentQuestion.getAnswer());
						}
						jumpField.setText("");

						InputMethodManager imm = (InputMethodManager) 
								getSystemService(INPUT_METHOD_SERVICE);
						// If nothing has focus, getCurrentFocus returns null and the exception is
						// caught below.
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

						answerButton.setEnabled(true);

					}

				} catch (Exception e) {

					e.printStackTrace();
				}
				break;
			
			}
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

	};

}
