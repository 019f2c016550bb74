/*
 * Shows one solved-paper question at a time with its options. The user can step forward and back,
 * jump to a numbered question, reveal the answer, add the question to favorites, share it or send
 * it by mail. onCreate reads the clicked list position and paper type from the launching intent,
 * copies every row of that type into an in-memory list, reverses it and closes the cursor. One
 * click listener serves all buttons and works on two counters kept in step: the zero-based
 * position into the list and the one-based displayNumber shown as "n/total". The database adapter
 * is closed in onStop, and the click handlers read only the in-memory list.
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
import app.data.adapter.SolvedPaperDbAdapter;
import app.data.local.db.model.Question;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SolvedPaperQuestionViewActivity extends Activity {

  /**
   * Zero-based index into questions; every handler that moves it moves displayNumber with it, so
   * it always equals displayNumber minus one.
   */
  private int position = 0;

  private String positionText = null;

  private Cursor cursor = null;

  /**
   * Question text passed by the list screen; it is shown only on first display, before any
   * navigation replaces it with text from the loaded list.
   */
  private String questionClicked = null;

  private List<Question> questions;

  private SolvedPaperDbAdapter dbHelper;

  private FavoriteDbAdapter favoriteHelper;

private AdView adView;

  /**
   * Paper type number sent by the list screen, passed to the query that selects the rows.
   */
  private int monthsPosition = 0;

  /**
   * Number of rows the query returned; it is the upper bound for next and jump and the counter's
   * denominator.
   */
  private int questionCount = 0;

  private TextView questionView = null;

  private TextView optionsView = null;

  private TextView answerView = null;

  private TextView counterView = null;

  private TextView categoryView = null;

  private Button nextButton = null;

  private Button previousButton = null;

  private Button showAnswerButton = null;

  private Button shareButton = null;

  private Button favoriteButton = null;

  private Button homeButton = null;

  private Button goButton = null;

  private EditText jumpToInput = null;

  /**
   * One-based number shown in the counter, ranging from 1 to questionCount while the list is
   * non-empty.
   */
  private int displayNumber = 0;

  private Question currentQuestion = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.current_affairs_question_view);

    Intent intent = getIntent();
    if (intent != null) {
      position = intent.getIntExtra("QuestionListClickedPosition", 0);
      questionClicked = intent.getStringExtra("QuestionClicked");
      monthsPosition = intent.getIntExtra("MonthsPositionClicked", 0);
    }
    
    // Example: a tap on the third list item gives position 2 and displayNumber 3, shown as "3/N".
    displayNumber = position + 1;

    
    favoriteHelper = new FavoriteDbAdapter(this);
    questions = new ArrayList<Question>();
    dbHelper = new SolvedPaperDbAdapter(this);
    dbHelper.open();
    dbHelper.openReadable();
    cursor = dbHelper.getPapersByTypeRaw(monthsPosition);
    // Rows are copied into Question objects so the cursor can be closed right after; with no rows
    // the list stays empty and questions.get(position) below throws IndexOutOfBoundsException.
    cursor.moveToFirst();
    questionCount = cursor.getCount();
    while (!cursor.isAfterLast()) {
      // Constructor arguments go in the order question text, answer, options.
      Question question = new Question(cursor.getString(cursor
          .getColumnIndex("Questions")), cursor.getString(cursor
          .getColumnIndex("Answers")), cursor.getString(cursor
          .getColumnIndex("Options")));
      questions.add(question);
      cursor.moveToNext();
    }

    cursor.close();
    // Reversed to match the list screen, which also reverses its rows, so the passed position is
    // read against the same ordering.
    Collections.reverse(questions);

    adView = (AdView)this.findViewById(R.id.adView);
    adView.loadAd(new AdRequest.Builder().build());
    
    questionView = (TextView) findViewById(R.id.txt1);
    optionsView = (TextView) findViewById(R.id.txt2);
    counterView = (TextView) findViewById(R.id.txt3);
    answerView = (TextView) findViewById(R.id.txt4);
    nextButton = (Button) findViewById(R.id.btn3);
    previousButton = (Button) findViewById(R.id.btn2);
    showAnswerButton = (Button) findViewById(R.id.btn1);
    shareButton = (Button) findViewById(R.id.share);
    favoriteButton = (Button) findViewById(R.id.favCheck);
    homeButton = (Button) findViewById(R.id.home);
    goButton = (Button) findViewById(R.id.go);
    jumpToInput = (EditText) findViewById(R.id.jumpTo);

    categoryView = (TextView) findViewById(R.id.catName);

    nextButton.setOnClickListener(clickListener);
    previousButton.setOnClickListener(clickListener);
    showAnswerButton.setOnClickListener(clickListener);
    shareButton.setOnClickListener(clickListener);
    favoriteButton.setOnClickListener(clickListener);
    homeButton.setOnClickListener(clickListener);
    goButton.setOnClickListener(clickListener);

    // The options come from the list entry at the passed index, while the question line below uses
    // the text passed in the intent.
    currentQuestion = questions.get(position);

    optionsView.setText(currentQuestion.getOptions());

    questionView.setText("Question: " + questionClicked);
    categoryView.setText("Solved Papers");
    positionText = Integer.toString(displayNumber);
    counterView.setText(positionText + "/" + questionCount);
    // The answer line is left empty until the show-answer button is pressed.
    showAnswerButton.setEnabled(true);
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

  /**
   * Closes the adapter and drops the references; the question list stays in memory, and each click
   * handler reloads currentQuestion, so clearing it here does not affect later clicks.
   */
  @Override
  protected void onStop() {
    super.onStop();
    try {
      dbHelper.close();
      currentQuestion = null;
      cursor = null;
      dbHelper = null;

    } catch (Exception e) {

      e.printStackTrace();
    }

  }

  // Set up click Listeners for all the buttons
  private View.OnClickListener clickListener = new View.OnClickListener() {
    // Each case fetches currentQuestion again from questions.get(position) before using it. The
    // outer catch logs any exception thrown by a case, so a failing click does not end the
    // activity.
    public void onClick(View v) {
      try {
        switch (v.getId()) {

          // Shows the answer and disables the button until a move or a jump enables it again.
          case R.id.btn1:
            Log.d("Position Clicked ", "Position Clicked  :" + displayNumber
                + " " + questionCount);

            currentQuestion = questions.get(position);

            answerView.setText("Answer: " + currentQuestion.getAnswer());
            showAnswerButton.setEnabled(false);

            break;

          case R.id.btn2: // Go back one question

            // At the first question the counters stay put, the back button is disabled and the
            // same question is redrawn below. Example: at 2/10 a click moves to position 0, shown
            // as 1/10, and enables both buttons.
            if (displayNumber <= 1) {
              previousButton.setEnabled(false);

            } else {
              displayNumber--;
              position--;
              nextButton.setEnabled(true);
              previousButton.setEnabled(true);

            }

            // Redraws from the list entry, so after any move the question line shows the loaded
            // text; the answer line is reset and the answer can be shown again.
            currentQuestion = questions.get(position);
            optionsView.setText(currentQuestion.getOptions());
            answerView.setText("Answer: ");
            questionView.setText("Question: " + currentQuestion.getQuestion());
            positionText = Integer.toString(displayNumber);
            counterView.setText(positionText + "/" + questionCount);

            showAnswerButton.setEnabled(true);

            break;
          case R.id.btn3:

            // Go to the next question (ignore if there are no more questions)
            if (questionCount > displayNumber) {
              // Example: at 9/10 a click goes to 10/10; another click at 10/10 only disables next
              // and redraws question 10.
              displayNumber++;
              position++;
              nextButton.setEnabled(true);
              previousButton.setEnabled(true);
            } else {
              nextButton.setEnabled(false);
            }
            currentQuestion = questions.get(position);
            questionView.setText("Question: " + currentQuestion.getQuestion());
            optionsView.setText(currentQuestion.getOptions());
            answerView.setText("Answer: ");
            positionText = Integer.toString(displayNumber);
            counterView.setText(positionText + "/" + questionCount);
            showAnswerButton.setEnabled(true);
            break;
          // Sends a mail describing the current question. The inner catch handles the case where
          // no mail app is installed; the outer catch logs anything else.
          case R.id.home:

            try {
              currentQuestion = questions.get(position);
              Intent intent = new Intent(Intent.ACTION_SEND);
              intent.setType("message/rfc822");
              intent.putExtra(Intent.EXTRA_EMAIL,
                  new String[] { "feedback@support.example" });
              intent.putExtra(Intent.EXTRA_SUBJECT,
                  "India GK question and Answer is not correct");
              // The body puts the question, options and answer of the current position on one
              // line.
              intent.putExtra(Intent.EXTRA_TEXT, "Question: "
                  + currentQuestion.getQuestion() + " Options: "
                  + currentQuestion.getOptions() + " Answer: "
                  + currentQuestion.getAnswer());
              try {
                startActivity(Intent.createChooser(intent, "Send mail..."));
              } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(SolvedPaperQuestionViewActivity.this,
                    "There are no email clients installed.", Toast.LENGTH_SHORT)
                    .show();
              }
            } catch (Exception e) {
              e.printStackTrace();

            }
            break;

          case R.id.favCheck: // Add question to favorites

            try {
              currentQuestion = questions.get(position);

              // Each click calls addRow again with the current question's text, answer and
              // options, and shows the confirmation toast only if addRow returns without throwing.
              favoriteHelper.addRow(currentQuestion.getQuestion(),
                  currentQuestion.getAnswer(), true,
                  currentQuestion.getOptions());

              Toast.makeText(SolvedPaperQuestionViewActivity.this,
                  "Favorite Added", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
              e.printStackTrace();
            }
            break;
          case R.id.share: // Share the question through a chooser
            try {
              currentQuestion = questions.get(position);
              String text = "Question: " + currentQuestion.getQuestion()
                  + "\n" + currentQuestion.getOptions();
              // The shared text ends with a store page address built from this app's package name.
              String shareText = text
                  + "\nhttps://play.google.com/store/apps/details?id=";
              shareText = shareText
                  + SolvedPaperQuestionViewActivity.this.getApplicationContext()
                      .getPackageName() + "&hl=en";

              Intent shareIntent = new Intent(Intent.ACTION_SEND);
              shareIntent.setType("text/plain");
              // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET makes the chosen target activity be cleared
              // from this task when the task is reset.
              shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
              shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "INDIA GK");
              shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);

              startActivity(Intent.createChooser(shareIntent,
                  "How do you want to share?"));
            } catch (Exception e) {
              e.printStackTrace();
            }

            break;
          case R.id.go:

            try {
              // The typed value is the one-based question number. Example: typing 3 shows
              // questions.get(2) with the counter "3/N", and displayNumber becomes 3.
              // Non-numeric input throws NumberFormatException, which the catch logs, and the
              // input is not cleared.
              String value = jumpToInput.getText().toString();
              if (!value.equals("")) {
                Log.d("TAG", "mValue : " + value);
                int requestedNumber = Integer.parseInt(value);

                // Values outside 1 to questionCount only clear the input.
                if (requestedNumber > 0 && requestedNumber <= questionCount) {
                  position = requestedNumber - 1;
                  displayNumber = requestedNumber;
                  positionText = Integer.toString(requestedNumber);
                  counterView.setText(positionText + "/" + questionCount);

                  currentQuestion = questions.get(position);

                  optionsView.setText(currentQuestion.getOptions());
                  answerView.setText("Answer: ");
                  questionView.setText("Question: "
                      + currentQuestion.getQuestion());

                  Log.d("TAG", " btn3positionClicked " + displayNumber
                      + "QuestionsList.get(positionClicked) "
                      + currentQuestion.getQuestion() + " "
                      + currentQuestion.getAnswer());

                }

                // The input is cleared after any number that parses, whether or not it was in
                // range.
                jumpToInput.setText("");

                // getCurrentFocus can return null when nothing has focus; the NullPointerException
                // then goes to the catch below, which skips re-enabling the show-answer button.
                InputMethodManager mgr = (InputMethodManager) SolvedPaperQuestionViewActivity.this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(SolvedPaperQuestionViewActivity.this
                    .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
                // Re-enabled after any numeric entry, including one out of range that left the
                // question unchanged.
                showAnswerButton.setEnabled(true);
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

  
}
