/*
 * Shows the questions of one category one at a time and lets the user step back and forth, jump to
 * an index, reveal the answer, save a favorite, share the question or mail a report. onCreate
 * reads the starting index, title, list size, category index and header from the launching Intent.
 * It then loads every question of that category through QuestionListDbAdapter into an in-memory
 * list and displays the starting entry. A single click listener drives everything after that: each
 * branch reads or updates the shared position field, reloads currentQuestion from the list and
 * rewrites the question, options, answer and counter views. onStop closes the database helper
 * while the list stays in memory.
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
import app.data.adapter.QuestionListDbAdapter;
import app.data.local.db.model.Question;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the loaded category, the current index and the view references as fields so the one click
 * listener can share them across clicks.
 */
public class QuestionViewActivity extends Activity {
	
	private QuestionListDbAdapter dbHelper;
	/**
	 * Holds all questions of the chosen category in cursor order. It is filled once in onCreate
	 * and only read afterwards, so its indices match the zero-based position.
	 */
	private  List<Question> questions;
	/**
	 * Zero-based index into questions of the entry on screen; it starts at the list position
	 * passed by the caller.
	 */
	private int position = 0;
	/**
	 * List size passed in the Intent. onCreate lowers it by one so the counter shows the last
	 * index, e.g. ListCount 10 gives the denominator 9.
	 */
	private	int count = 0;
	private String positionText = null;
	private Cursor cursor = null;
	private String questionTitle = null;
	/**
	 * Category index handed to getQuestionsByCategory to choose which rows are loaded.
	 */
	private int catPosition = 0;
	private String header = null;
	/**
	 * Number of rows the category query returned, which equals the size of questions. The reveal,
	 * next and jump branches bound position with it.
	 */
	private int counts = 0;
	private AdView adView;
	/**
	 * Adapter whose addRow stores a question and its answer text when the favorite button is
	 * pressed.
	 */
	private FavoriteDbAdapter favorites; 
	 private TextView questionView = null;
	 private TextView optionsView = null;
	 private TextView counterView = null;
	 private TextView answerView = null;
	 private TextView catNameText = null;
	 private Button favCheckBtn = null;
	 private Button nextBtn = null;
	 private Button prevBtn = null;
	 private Button answerButton = null;
	 private Button shareBtn = null;
	 private Button btnCheckAs = null;
	 private Button homeBtn = null;
	 private Button btnFav = null;
	 private Button btnGo = null;
	 private EditText jumpTo = null;
	 /**
	  * Question at position. Each branch refreshes it from the list before reading it.
	  */
	 private Question currentQuestion = null;
	
    
   @Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.questionview);
		
		// Missing extras fall back to 0 for the ints and null for the strings, so a bare launch
		// asks for entry 0 of category 0 with a null title and header.
		Intent intent=getIntent();
		if(intent!=null)
		{
			position  = intent.getIntExtra("QuestionListClickedPosition", 0); 
			questionTitle = intent.getStringExtra("QuestionClicked");
			count = intent.getIntExtra("ListCount", 0);
			catPosition  = intent.getIntExtra("CategoryListClicked", 0);
			header = intent.getStringExtra("ScreenHeader");
		
		}
		
		favorites = new FavoriteDbAdapter(this);
		questions = new ArrayList<Question>();
				
		//Load the questions of the chosen category from the database
		dbHelper = new QuestionListDbAdapter(this);
		dbHelper.open();		
		dbHelper.openReadable();		
		
		// The integer column q_options goes in as the second constructor argument, alongside the
		// text and the four option strings.
		cursor =  dbHelper.getQuestionsByCategory(catPosition);
			// On an empty result the cursor reports isAfterLast at once, so the loop adds nothing
			// and counts stays 0.
			cursor.moveToFirst();
			counts = cursor.getCount();
			
			while (!cursor.isAfterLast()) {
				
				questions.add(new Question(cursor.getString(cursor.getColumnIndex("q_text")),	       
						cursor.getInt(cursor.getColumnIndex("q_options")),cursor.getString(cursor.getColumnIndex("q_options_1")),cursor.getString(cursor.getColumnIndex("q_options_2")),cursor.getString(cursor.getColumnIndex("q_options_3")),cursor.getString(cursor.getColumnIndex("q_options_4"))));
				cursor.moveToNext();
		  }
		  // The list is complete at this point and all later code reads only from questions, so
		  // the cursor is no longer needed.
		  cursor.close();
        
		
		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		
		
		questionView = (TextView) findViewById(R.id.txt1);
		optionsView = (TextView) findViewById(R.id.txt2);
		counterView = (TextView) findViewById(R.id.txt3);
		answerView = (TextView) findViewById(R.id.txt4);		
		
		btnFav =(Button) findViewById(R.id.favCheck);
		nextBtn = (Button) findViewById(R.id.btn3);
		prevBtn = (Button) findViewById(R.id.btn2);
		answerButton = (Button) findViewById(R.id.btn1);
		shareBtn = (Button) findViewById(R.id.share);
		// btnFav and btnCheckAs are looked up from the same id, so both fields refer to one view,
		// and both listener calls below attach the same object to it.
		btnCheckAs = (Button) findViewById(R.id.favCheck);
		homeBtn = (Button) findViewById(R.id.home);
		btnGo = (Button) findViewById(R.id.go);
		jumpTo = (EditText) findViewById(R.id.jumpTo);	
		catNameText = (TextView) findViewById(R.id.catName);	
		
		
		
		
		nextBtn.setOnClickListener(clickListener);
		prevBtn.setOnClickListener(clickListener);
		btnFav.setOnClickListener(clickListener);
		answerButton.setOnClickListener(clickListener);
		shareBtn.setOnClickListener(clickListener);
		btnCheckAs.setOnClickListener(clickListener);
		homeBtn.setOnClickListener(clickListener);
		btnGo.setOnClickListener(clickListener);
		
		// Precondition: position is below the number of rows loaded, because get throws otherwise
		// and nothing in onCreate catches it.
		currentQuestion = questions.get(position);
		optionsView.setText( " A) " +currentQuestion.getOptionA( )+" \n B) "+currentQuestion.getOptionB( )+ " \n C) "+currentQuestion.getOptionC( )+ " \n D) "+currentQuestion.getOptionD( )+ " \n ");
		// The first question text comes from the QuestionClicked extra rather than the loaded row;
		// later branches show currentQuestion.getQuestion() instead.
		questionView.setText("Question: "+questionTitle);
		catNameText.setText(header);
		
		// The counter shows the zero-based index over the last index: with ListCount 10 and
		// position 3 it reads "3/9".
		count = count-1;
		positionText = Integer.toString(position);
		
		counterView.setText(positionText + "/"+ count );
		answerButton.setEnabled(true);
	    
		
	
	}// END of onCreate()
	
	
	
	
	//Handles the clicks of all buttons on the question screen
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {			
				switch (v.getId()) {
				
					// Reveal maps answer number 1 to 4 onto options A to D. Any other number
					// leaves correctAns null, and string concatenation then shows "Answer: null".
					case R.id.btn1:
					
						// This pulls position back to the last index and leaves counts as it is.
						// For example, counts 10 and position 10 make position 9.
						if(position >=counts){
							position = counts - 1;
						}
						currentQuestion = questions.get(position);
						
						int correctAnsIndx = currentQuestion.getAnswerNumber();
						String correctAns = null;
						switch (correctAnsIndx) {
						case 1:
							correctAns = currentQuestion.getOptionA();
							break;
						case 2:
							correctAns = currentQuestion.getOptionB();
							break;
						case 3:
							correctAns = currentQuestion.getOptionC();
							break;
						case 4:
							correctAns = currentQuestion.getOptionD();
							break;

						}
						
						answerView.setText("Answer: "+ correctAns);
						Log.d("TAG"," btn3positionClicked "+position+"QuestionsList.get(positionClicked) "+ currentQuestion.getQuestion()+" "+currentQuestion.getAnswerNumber());
						// Stays disabled until the previous, next or jump branch enables it again.
						answerButton.setEnabled(false); 
					
						break;
					// At index 0 Previous only disables its own button; otherwise it steps back
					// one and enables both navigation buttons. Either way the question at the
					// resulting position is redrawn and the answer line cleared.
					case R.id.btn2:
					  if (position <=0) {
						   prevBtn.setEnabled(false);  
						 }
					    else{
					    	
					    			position--;
					    			nextBtn.setEnabled(true);  
					    			prevBtn.setEnabled(true);
					    		}
					    
					  currentQuestion = questions.get(position);				
					  optionsView.setText( " A) " +currentQuestion.getOptionA( )+" \n B) "+currentQuestion.getOptionB( )+ " \n C) "+currentQuestion.getOptionC( )+ " \n D) "+currentQuestion.getOptionD( )+ " \n ");
					  answerView.setText("Answer: ");
					  
					  questionView.setText("Question: "+currentQuestion.getQuestion());
					  positionText = Integer.toString(position);
					  counterView.setText(positionText+"/"+count);
						
						
						Log.d("TAG"," btn3positionClicked "+position+"QuestionsList.get(positionClicked) "+ currentQuestion.getQuestion()+" "+currentQuestion.getAnswerNumber());
						
						answerButton.setEnabled(true);
						
	                    break;
	                    
					// Next steps forward while position is below counts minus 1. With counts 5,
					// position 3 becomes 4; a further click at 4 only disables the button and
					// redraws question 4.
					case R.id.btn3:
						if(counts-1>position)
						{
							position++;
							nextBtn.setEnabled(true);
							prevBtn.setEnabled(true);
							
						}else{
							nextBtn.setEnabled(false);
						}
	                    currentQuestion = questions.get(position);
	                    
	                    questionView.setText("Question: "+currentQuestion.getQuestion());
	                    optionsView.setText( " A) " +currentQuestion.getOptionA( )+" \n B) "+currentQuestion.getOptionB( )+ " \n C) "+currentQuestion.getOptionC( )+ " \n D) "+currentQuestion.getOptionD( )+ " \n ");
				  
	                    answerView.setText("Answer: ");
						positionText = Integer.toString(position);
						
						        
	                    counterView.setText(positionText + "/"+count );
 
						Log.d("TAG","btn2 positionClicked "+position+"QuestionsList.get(positionClicked) "+ currentQuestion.getQuestion()+" "+currentQuestion.getAnswerNumber());
						answerButton.setEnabled(true);
						break;	
						
					// Finds the answer option text the same way as the reveal branch, so an answer
					// number outside 1 to 4 passes null to addRow. The toast shows after addRow
					// returns without checking any result.
					case R.id.favCheck:
						
					    
						currentQuestion = questions.get(position);				
		               
						
						
						int correctAnsIndex = currentQuestion.getAnswerNumber();
						String correctAnswer = null;
						switch (correctAnsIndex) {
						case 1:
							correctAnswer = currentQuestion.getOptionA();
							break;
						case 2:
							correctAnswer = currentQuestion.getOptionB();
							break;
						case 3:
							correctAnswer = currentQuestion.getOptionC();
							break;
						case 4:
							correctAnswer = currentQuestion.getOptionD();
							break;

						}
						

						favorites.addRow(currentQuestion.getQuestion(), correctAnswer, true," ");
						// Show a toast message
						Toast.makeText(QuestionViewActivity.this, "Favorite Added",
								Toast.LENGTH_LONG).show();
						break;	
					// The shared text carries the answer number, not the option text. It ends with
					// the play_store_url string followed directly by this app's package name.
					case R.id.share:
						
						String packageName = getApplicationContext().getPackageName();
						currentQuestion = questions.get(position);
						String questionText = "Question: "+currentQuestion.getQuestion()+" \nA) "+currentQuestion.getOptionA()+
								" \n B) "+currentQuestion.getOptionB()+ " \n C) "+currentQuestion.getOptionC()+
								" \n D) "+currentQuestion.getOptionD()+" \n  Answer: "+currentQuestion.getAnswerNumber() ;
						String playLinkText =questionText
								+ "\nSHARE Via: "
								+ getString(R.string.play_store_url) + packageName;

						Intent intent = new Intent(android.content.Intent.ACTION_SEND);
						intent.setType("text/plain");
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						intent.putExtra(Intent.EXTRA_SUBJECT, "Samanya Gyan");
						intent.putExtra(
								android.content.Intent.EXTRA_TEXT,
								playLinkText);
						startActivity(Intent.createChooser(intent,
								"How do you want to share?"));
						break;
					// The report mail holds the question text and answer number. If starting the
					// chooser throws ActivityNotFoundException, a short toast is shown instead.
					case R.id.home:
						// Report a wrong question or answer by e-mail
						try {
							currentQuestion = questions.get(position);
							Intent mailIntent = new Intent(Intent.ACTION_SEND);
							mailIntent.setType("message/rfc822");
							mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
							mailIntent.putExtra(Intent.EXTRA_SUBJECT, "SamanyaGyan question and Answer is not correct");
							mailIntent.putExtra(Intent.EXTRA_TEXT, "Question: "+currentQuestion.getQuestion()+" Answer: "+currentQuestion.getAnswerNumber());
							try {
								startActivity(Intent.createChooser(mailIntent, "Send mail..."));
							} catch (ActivityNotFoundException ex) {
								Toast.makeText(QuestionViewActivity.this, "There are no email clients installed.",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							
							e.printStackTrace();
						}
						break;
					// The typed number is a zero-based index: with counts 10, entries 0 to 9 move
					// there, while 10 or more leave position and the views unchanged. Non-numeric
					// text makes parseInt throw into the catch below, which skips the steps after
					// it.
					case R.id.go:
						try {
							
							String value = jumpTo.getText().toString();
							if(!value.equals("")){
								Log.d("TAG","mValue : " + value);
								int requestedIndex = Integer.parseInt(value);
								if( requestedIndex < counts){
									
									position = requestedIndex;
									positionText = Integer.toString(position);
									
								
														    
									counterView.setText(positionText + "/"+count );
									
									currentQuestion = questions.get(position);	
									optionsView.setText("A) " +currentQuestion.getOptionA( )+" \n B) "+currentQuestion.getOptionB( )+ " \n C) "+currentQuestion.getOptionC( )+ " \n D) "+ currentQuestion.getOptionD( )+ " \n ");
									answerView.setText("Answer: ");
								  
									questionView.setText("Question: "+currentQuestion.getQuestion());
									
									Log.d("TAG"," btn3positionClicked "+position+"QuestionsList.get(positionClicked) "+ currentQuestion.getQuestion()+" "+currentQuestion.getAnswerNumber());
								   
									
								}
								
								// Runs for any parsed number, in range or not: it clears the
								// field, hides the soft keyboard and enables the answer button.
								jumpTo.setText("");
								InputMethodManager inputManager = (InputMethodManager) QuestionViewActivity.this
										.getSystemService(Context.INPUT_METHOD_SERVICE);
								inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								
								answerButton.setEnabled(true);
							}
							
							
						} catch (Exception e) {
							
							e.printStackTrace();
						}
				
						break;
					default:
						break;					
				
				}			
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			
		}
   }; 
    
	
    /**
     * Returns true without adding any items, so the options menu has no entries.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return true;
	}
    
    
      
    /**
     * onResume and onPause only defer to the superclass; no state is saved or restored here.
     */
    @Override
	protected void onResume() {
		
		super.onResume();
		
	}
    
     
	@Override
   protected void onPause() {
		
		super.onPause();
	}
   
    //onStop() call when another activity comes to the foreground 
	@Override
	protected void onStop() {
		
		super.onStop();
	  
		// Close to release any allocated resources
		try {
			
			 // The questions list survives this, so the screen still works after returning even
			 // though dbHelper is not reopened. Navigation branches reload currentQuestion from
			 // the list before using it.
			 dbHelper.close();
			 // dbHelper stays null afterwards and nothing reopens it, so a later onStop makes
			 // close throw and the catch below takes it.
			 currentQuestion= null;
			 cursor = null;  
			 dbHelper = null;	
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
    //“Destroys” the activity. This is the final call that the activity will receive. It could be called either because the activity is finishing (someone called finish() on it, or because the system is temporarily destroying this instance of the activity to save space.
	@Override
	protected void onDestroy() {
		
		// Only defers to the superclass; the database helper is released in onStop instead.
		super.onDestroy();
		}
}
