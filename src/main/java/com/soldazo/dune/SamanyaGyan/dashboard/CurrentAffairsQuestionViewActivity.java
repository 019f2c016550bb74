/*
 * Shows one month's current-affairs multiple-choice questions, one at a time, after loading them
 * all from a local database into an in-memory list in onCreate. Intent extras pick the month, the
 * starting index, the question text shown first and the total used in the counter. One click
 * listener handles stepping back and forth, revealing the answer, jumping to a typed index, saving
 * a favorite, sharing and sending feedback mail. All of these read or move the shared
 * questionPosition index into that list. onStop closes the database helper; the loaded list stays
 * in memory.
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

import app.data.adapter.AffairsDatabase;
import app.data.adapter.FavoriteDbAdapter;
import app.data.local.db.model.Question;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Questions & Answers screen for current affairs.
 */
public class CurrentAffairsQuestionViewActivity extends Activity {

    private AdView adView;
    /**
     * questionPosition is the index into questions that every button reads. maxPosition is the row
     * count of the month's cursor and bounds navigation. questionCount is only the denominator
     * shown in the counter.
     */
    private int questionPosition = 0, questionCount = 0, monthPosition = 0, maxPosition = 0;

    /**
     * questionClicked is the caller's question text and is shown only on first display.
     * positionText holds the current index as text for the counter.
     */
    private String questionClicked = null, positionText = null;

    private TextView questionView = null, optionsView = null, answerView = null,
            counterView = null, categoryView = null;

    private Button nextButton = null, previousButton = null, showAnswerButton = null,
            shareButton = null, favoriteButton = null, homeButton = null, goButton = null;

    private EditText jumpEditText = null;

    private Question currentQuestion = null;
    /**
     * Filled once in onCreate and then reversed, so every index used by the buttons refers to the
     * reversed order.
     */
    private List<Question> questions;

    /**
     * Used only by the favorite button; it is not closed in onStop, so favorites still work after
     * the helper below is released.
     */
    private FavoriteDbAdapter databaseAdapter;


    /**
     * Opened in onCreate and closed and set to null in onStop. The click handlers never use it,
     * since questions are already in memory.
     */
    private AffairsDatabase dbHelper;

    private Cursor cursor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_current_affairs_question_view);

        // Missing extras fall back to 0 for the ints and null for the question text, so with no
        // extras the first row of month 0 is shown with a null header.
        Intent receivedIntent = this.getIntent();
        if (receivedIntent != null) {
            questionPosition = receivedIntent.getIntExtra("QuestionListClickedPosition", 0);
            questionCount = receivedIntent.getIntExtra("ListCount", 0);
            questionClicked = receivedIntent.getStringExtra("QuestionClicked");
            monthPosition = receivedIntent.getIntExtra("MonthsPositionClicked", 0);
        }

        databaseAdapter = new FavoriteDbAdapter(this);

        questions = new ArrayList<>();

        dbHelper = new AffairsDatabase(this);
        // Both open calls run before the cursor is requested.
        dbHelper.open();
        dbHelper.openReadable();

        cursor = dbHelper.getQuestionCursor(monthPosition);
        // maxPosition takes the cursor's row count, which equals the size of questions once the
        // loop below has run.
        cursor.moveToFirst();
        maxPosition = cursor.getCount();

        // Reads every row by column name into a Question. q_options is the only integer column
        // read, and the other four columns supply the option texts.
        while (!cursor.isAfterLast()) {
            Question q = new Question(
                    cursor.getString(cursor.getColumnIndex("q_text")),
                    cursor.getInt(cursor.getColumnIndex("q_options")),
                    cursor.getString(cursor.getColumnIndex("q_options_1")),
                    cursor.getString(cursor.getColumnIndex("q_options_2")),
                    cursor.getString(cursor.getColumnIndex("q_options_3")),
                    cursor.getString(cursor.getColumnIndex("q_options_4")));

            questions.add(q);
            cursor.moveToNext();
        }
        // The cursor is closed as soon as loading ends, so the field keeps a closed cursor until
        // onStop clears it.
        cursor.close();

        // Reversing puts the last row read at index 0. Rows r0, r1, r2 become r2, r1, r0, and the
        // incoming position is looked up in this order.
        Collections.reverse(questions);

        adView = (AdView) findViewById(R.id.adView);
        // Requests a banner ad for the layout's AdView; loading does not block the rest of
        // onCreate.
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
        jumpEditText = (EditText) findViewById(R.id.jumpTo);
        categoryView = (TextView) findViewById(R.id.catName);


        // Every button shares one listener, which branches on the clicked view's id.
        nextButton.setOnClickListener(clickListener);
        previousButton.setOnClickListener(clickListener);
        showAnswerButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        favoriteButton.setOnClickListener(clickListener);
        homeButton.setOnClickListener(clickListener);
        goButton.setOnClickListener(clickListener);

        // The incoming position must be below the number of loaded rows, because this lookup runs
        // outside the click handler's try block.
        currentQuestion = questions.get(questionPosition);
        optionsView.setText(" A) " + currentQuestion.getOptionA() +
                " \n B) " + currentQuestion.getOptionB() +
                " \n C) " + currentQuestion.getOptionC() +
                " \n D) " + currentQuestion.getOptionD() + " \n ");
        // The header uses the caller's text, while the options come from the list entry at
        // questionPosition.
        questionView.setText("Question: " + questionClicked);
        // Sets a fixed category label; it is not derived from the month or the question.
        categoryView.setText("सामान्य ज्ञान");

        // Reduced once so the counter runs from 0 to the last index. With ListCount 20 it reads
        // "0/19" at the start and "19/19" at the last question.
        questionCount = questionCount - 1;


        positionText = Integer.toString(questionPosition);
        counterView.setText(positionText + "/" + questionCount);
        showAnswerButton.setEnabled(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu has no items.
        return true;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Any exception stops the remaining steps of that click and is only printed, so views
            // updated before the throw keep their new values.
            try {
                String answer = null;

                switch (view.getId()) {
                    case R.id.btn2:
                        // At index 0 the previous button disables itself and the same question is
                        // redrawn. Otherwise it steps back one and re-enables both arrows.
                        if (questionPosition <= 0) {
                            previousButton.setEnabled(false);
                        } else {
                            questionPosition--;
                            nextButton.setEnabled(true);
                            previousButton.setEnabled(true);
                        }

                        currentQuestion = questions.get(questionPosition);
                        optionsView.setText(" A) " + currentQuestion.getOptionA() +
                                " \n B) " + currentQuestion.getOptionB() +
                                " \n C) " + currentQuestion.getOptionC() +
                                " \n D) " + currentQuestion.getOptionD() + " \n ");
                        // The revealed answer is cleared on every move, and show-answer is
                        // re-enabled below.
                        answerView.setText("Answer: ");
                        questionView.setText("Question: " + currentQuestion.getQuestion());

                        positionText = Integer.toString(questionPosition);
                        counterView.setText(positionText + "/" + questionCount);

                        Log.d("TAG", " btn3positionClicked "
                                + questionPosition +
                                "QuestionsList.get(positionClicked) "
                                + currentQuestion.getQuestion() + " " + currentQuestion.getAnswerNumber());
                        showAnswerButton.setEnabled(true);
                        break;
                    case R.id.btn3:
                        // Steps forward only while the index is below maxPosition - 1. With
                        // maxPosition 20, index 18 moves to 19, while at 19 the next button is
                        // disabled and question 19 is redrawn.
                        if (maxPosition - 1 > questionPosition) {
                            questionPosition++;
                            nextButton.setEnabled(true);
                            previousButton.setEnabled(true);
                        } else {
                            nextButton.setEnabled(false);
                        }

                        currentQuestion = questions.get(questionPosition);
                        questionView.setText("Question: " + currentQuestion.getQuestion());
                        optionsView.setText(" A) " + currentQuestion.getOptionA() +
                                " \n B) " + currentQuestion.getOptionB() +
                                " \n C) " + currentQuestion.getOptionC() +
                                " \n D) " + currentQuestion.getOptionD() + " \n ");
                        answerView.setText("Answer: ");

                        positionText = Integer.toString(questionPosition);
                        counterView.setText(positionText + "/" + questionCount);

                        Log.d("TAG", "btn2 positionClicked "
                                + questionPosition +
                                "QuestionsList.get(positionClicked) "
                                + currentQuestion.getQuestion() + " " + currentQuestion.getAnswerNumber());
                        showAnswerButton.setEnabled(true);
                        break;
                    case R.id.btn1:
                        // If the position has reached maxPosition, it is pulled back to the last
                        // index before the lookup. With maxPosition 20 and position 20, it becomes
                        // 19; maxPosition stays 20.
                        if (questionPosition >= maxPosition) {
                            questionPosition = maxPosition - 1;
                        }

                        Log.d("Position Clicked ", "Position Clicked  :" + questionPosition + " " + maxPosition);
                        currentQuestion = questions.get(questionPosition);

                        // Answer numbers 1 to 4 map to options A to D. Any other value leaves
                        // answer null, and the concatenation then shows "Answer: null".
                        switch (currentQuestion.getAnswerNumber()) {
                            case 1:
                                answer = currentQuestion.getOptionA();
                                break;
                            case 2:
                                answer = currentQuestion.getOptionB();
                                break;
                            case 3:
                                answer = currentQuestion.getOptionC();
                                break;
                            case 4:
                                answer = currentQuestion.getOptionD();
                                break;
                        }
                        answerView.setText("Answer: " + answer);
                        Log.d("TAG", " btn3positionClicked "
                                + questionPosition +
                                "QuestionsList.get(positionClicked) "
                                + currentQuestion.getQuestion() + " " + answer);
                        // Show-answer stays disabled until navigation or a jump enables it again.
                        showAnswerButton.setEnabled(false);
                        break;
                    case R.id.favCheck:
                        currentQuestion = questions.get(questionPosition);
                        boolean isFavorite = true;
                        // Stores the question text and option A with the flag true and a single
                        // space; the meaning of those columns lies in FavoriteDbAdapter. If addRow
                        // throws, the outer catch skips the toast.
                        databaseAdapter.addRow(currentQuestion.getQuestion(), currentQuestion.getOptionA(), isFavorite, " ");
                        Toast.makeText(CurrentAffairsQuestionViewActivity.this, "Favorite Added", Toast.LENGTH_LONG).show();
                        break;
                    case R.id.share:
                        currentQuestion = questions.get(questionPosition);
                        // The shared text carries an app link, the question and its four options,
                        // but not the answer.
                        String textToShare = "SamanyaGyan App with 50K+ Questions https://share.example/app" +
                                "\n\nQuestion: " + currentQuestion.getQuestion() +
                                " A) " + currentQuestion.getOptionA() +
                                " \n B) " + currentQuestion.getOptionB() +
                                " \n C) " + currentQuestion.getOptionC() +
                                " \n D) " + currentQuestion.getOptionD();
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                        shareIntent.setType("text/plain");

                        // Marks the chosen activity to be cleared from this task when the task is
                        // reset.
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "SamanyaGyan");
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, textToShare);

                        startActivity(Intent.createChooser(shareIntent, "How do you want to share?"));
                        break;

                    case R.id.home:
                        // Despite its id, this button builds a feedback email about the current
                        // question rather than navigating home.
                        currentQuestion = questions.get(questionPosition);
                        Intent mail = new Intent(Intent.ACTION_SEND);
                        mail.setType("message/rfc822");
                        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                        mail.putExtra(Intent.EXTRA_SUBJECT, "SamanyaGyan question and Answer is not correct");
                        // This sends the answer as its number, not its text.
                        mail.putExtra(Intent.EXTRA_TEXT, "Question: " + currentQuestion.getQuestion() +
                                " Options: " + currentQuestion.getOptionA() +
                                " \n " + currentQuestion.getOptionB() +
                                " \n " + currentQuestion.getOptionC() +
                                " \n " + currentQuestion.getOptionD() + " \n  Answer: " + currentQuestion.getAnswerNumber());

                        // Only ActivityNotFoundException is handled here with a toast; any other
                        // failure reaches the outer catch.
                        try {
                            startActivity(Intent.createChooser(mail, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(CurrentAffairsQuestionViewActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.go:
                        String value = jumpEditText.getText().toString();
                        // Empty input does nothing. Non-numeric text makes parseInt throw into the
                        // outer catch, which skips the rest of this branch: the field is not
                        // cleared and the keyboard stays open.
                        if (!value.equals("")) {
                            Log.d("TAG", "mValue : " + value);
                            int requestedIndex = Integer.parseInt(value);
                            // An index at or above maxPosition changes nothing shown, but the
                            // field is still cleared and the keyboard hidden. With maxPosition 20,
                            // "25" is ignored and "7" jumps to index 7.
                            if (requestedIndex < maxPosition) {
                                questionPosition = requestedIndex;
                                positionText = Integer.toString(questionPosition);
                                counterView.setText(positionText + "/" + questionCount);
                                currentQuestion = questions.get(questionPosition);
                                optionsView.setText("A) " + currentQuestion.getOptionA() +
                                        " \n B) " + currentQuestion.getOptionB() +
                                        " \n C) " + currentQuestion.getOptionC() +
                                        " \n D) " + currentQuestion.getOptionD() + " \n ");
                                answerView.setText("Answer: ");
                                questionView.setText("Question: " + currentQuestion.getQuestion());

                                Log.d("TAG", " btn3positionClicked "
                                        + questionPosition +
                                        "QuestionsList.get(positionClicked) "
                                        + currentQuestion.getQuestion() + " " + currentQuestion.getAnswerNumber());
                            }
                            // Hides the soft keyboard through the window token of the view that
                            // currently has focus.
                            jumpEditText.setText("");
                            ((InputMethodManager) CurrentAffairsQuestionViewActivity.this
                                    .getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            // Runs whether or not the jump happened, so an ignored index still
                            // re-enables show-answer for the question on screen.
                            showAnswerButton.setEnabled(true);
                        }
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    };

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
        // Releases the database and clears the fields that refer to it. If onStop runs again after
        // a restart, dbHelper is already null, and the throw is caught here.
        try {
            dbHelper.close();
            currentQuestion = null;
            cursor = null;
            dbHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
