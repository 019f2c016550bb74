/*
 * Shows one current-affairs entry at a time, from the rows fetched for the category number passed
 * in the launching intent, with next, previous and jump-to navigation plus e-mail, share and
 * favorite actions. onCreate reads the intent extras, copies every row into entries, closes the
 * cursor, wires six buttons to one shared listener and shows the first entry. The listener and
 * onCreate share pageIndex (zero-based into entries) and pageNumber (one-based, for the counter
 * label), and every move changes both together so they stay one apart. onStop closes the database
 * helper; the screen keeps working from entries afterwards.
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
import app.data.adapter.IndiaAffairsDatabase;
import app.model.Option;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsIndiaViewActivity extends Activity {
	private FavoriteDbAdapter db;
	/**
	 * Starts from the "QuestionListClickedPosition" extra and moves in step with pageIndex, but in
	 * this class it only appears in log lines.
	 */
	private int questionIndex = 0;
	/**
	 * Read from the "ListCount" extra and reduced by one in onCreate.
	 */
	private int listCount = 0;
	private String positionText = null;
	private IndiaAffairsDatabase dbHelper;
	private Cursor cursor = null;
	private String packageName; // Application package name, required for sharing functionality
	/**
	 * Category number passed to getCursor to choose which rows this screen shows.
	 */
	private int questionClicked = 0;
	/**
	 * Label from the "AnswerClicked" extra, shown in both the category and answer views.
	 */
	private String answer = null;
	/**
	 * Number of rows loaded; it is the upper bound for jump and next and the denominator of the
	 * counter label.
	 */
	private int itemCount = 0;
	private AdView adView;
	private TextView dateText = null;
	private TextView contentText = null;
	private Button counterButton = null;
	private TextView categoryText = null;
	private TextView answerText = null;
	private Button nextButton = null;
	private Button previousButton = null;
	private Button shareButton = null;
	private Button favButton = null;
	private Button homeButton = null;
	private Button goButton = null;
	private EditText jumpInput = null;
	private int pageNumber = 1; // for page numbering i.e. from 1
	private int pageIndex = 0; // for indexing i.e from 0
	private Option currentItem = null;
	/**
	 * Filled once in onCreate in cursor order and only read after that.
	 */
	private List<Option> entries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.current_affairs_india_view);

		/**** get the intent from previous screen ****/
		Intent intent = getIntent();
		if (intent != null) {
			// Each extra falls back to 0 when the intent does not carry it.
			questionIndex = intent.getIntExtra("QuestionListClickedPosition", 0);
			listCount = intent.getIntExtra("ListCount", 0);
			questionClicked = intent.getIntExtra("QuestionClicked", 0);

			answer = intent.getStringExtra("AnswerClicked");
		}

		packageName = getApplicationContext().getPackageName();

		/***** instantiate Favorite DB Adapter *****/
		db = new FavoriteDbAdapter(this);
		entries = new ArrayList<Option>();
		dbHelper = new IndiaAffairsDatabase(this);
		dbHelper.open();
		dbHelper.openReadable();

		cursor = dbHelper.getCursor(questionClicked);

		// On an empty cursor moveToFirst leaves isAfterLast true, so the loop adds nothing.
		cursor.moveToFirst();
		itemCount = cursor.getCount();
		while (!cursor.isAfterLast()) {
			entries.add(new Option(cursor.getString(cursor.getColumnIndex("currentaffairsindiainfo")), cursor.getString(cursor
					.getColumnIndex("currentaffairsindiadate"))));
			cursor.moveToNext();
		}
		// The cursor is closed as soon as its rows are copied; every later view update reads
		// entries instead.
		cursor.close();

		// Look up for the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		/**** Essential links declaration ****/
		dateText = (TextView) findViewById(R.id.txt1);
		contentText = (TextView) findViewById(R.id.txt5);

		counterButton = (Button) findViewById(R.id.btn1);
		nextButton = (Button) findViewById(R.id.btn3);
		previousButton = (Button) findViewById(R.id.btn2);
		shareButton = (Button) findViewById(R.id.share);

		favButton = (Button) findViewById(R.id.favCheck);
		homeButton = (Button) findViewById(R.id.home);
		goButton = (Button) findViewById(R.id.go);
		jumpInput = (EditText) findViewById(R.id.jumpTo);
		categoryText = (TextView) findViewById(R.id.catName);
		answerText = (TextView) findViewById(R.id.txt3);

		nextButton.setOnClickListener(clickListener);
		previousButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		favButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);
		goButton.setOnClickListener(clickListener);

		/**** Initialize the text and button ****/
		currentItem = entries.get(pageIndex);

		contentText.setText(this.currentItem.getPrimary());
		dateText.setText("Samanya Gyan Date - " + this.currentItem.getSecondary());

		categoryText.setText(answer + "...");
		answerText.setText(answer);

		listCount = listCount - 1;

		positionText = Integer.toString(pageNumber);

		// The label reads position over total, for example "1/25" on opening with 25 rows.
		counterButton.setText(positionText + "/" + itemCount);

	}

	/*********** BUTTONS' LISTENERS ***********/
	/** OnClickListener for buttons */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		// All cases run inside one try block, so any exception is printed and the screen stays as
		// it was.
		public void onClick(View view) {
			String value = null;

			try {

				switch (view.getId()) {

				/**** Go button: jump to the entered position ****/
				case R.id.go:
					value = jumpInput.getText().toString();
					// An empty field does nothing, and the keyboard stays open.
					if (!value.equals("")) {
						Log.d("TAG", "mValue : " + value);
						// Non-numeric text throws here and the outer catch prints it, so the field
						// keeps its text.
						int requestedNumber = Integer.parseInt(value);

						// The number is the one-based page number. Only 1 to the row count is
						// applied. Others are dropped, but they still clear the field and hide the
						// keyboard.
						if (requestedNumber > 0 && requestedNumber <= itemCount) {

							// Entering 5 with 20 rows sets pageIndex 4 and pageNumber 5, and the
							// counter shows "5/20".
							questionIndex = requestedNumber - 1;
							pageIndex = requestedNumber - 1;
							pageNumber = requestedNumber;

							currentItem = entries.get(pageIndex);

							contentText.setText(currentItem.getPrimary());
							dateText.setText("Samanya Gyan Date - " + currentItem.getSecondary());

							// Update the position label
							positionText = Integer.toString(pageNumber);
							counterButton.setText(positionText + "/" + itemCount);

							Log.d("TAG", " btn3positionClicked " + questionIndex + "QuestionsList.get(positionClicked) ");

						}
						jumpInput.setText("");

						InputMethodManager imm = (InputMethodManager) CurrentAffairsIndiaViewActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								CurrentAffairsIndiaViewActivity.this.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					}
					break;

				/**** Home button: send the current item by e-mail ****/
				case R.id.home:

					// Sends the current entry text in an e-mail chooser; if no client can take it,
					// a toast says so.
					currentItem = entries.get(pageIndex);
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.setType("message/rfc822");
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@feedback.example" });
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Samanya Gyan Information");

					emailIntent.putExtra(Intent.EXTRA_TEXT, "Samanya Gyan : " + currentItem.getPrimary());
					try {
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					} catch (android.content.ActivityNotFoundException ex) {
						Toast.makeText(CurrentAffairsIndiaViewActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
					}
					break;

				/**** Favorite button: store the current item ****/
				case R.id.favCheck:
					currentItem = entries.get(pageIndex);
					// Stores the date as the first argument and the text as the second; each tap
					// adds a row again, since nothing here checks for an entry already stored.
					db.addRow(currentItem.getSecondary(), currentItem.getPrimary(), true, " ");
					Toast.makeText(CurrentAffairsIndiaViewActivity.this, "Favorite Added", Toast.LENGTH_LONG).show();
					break;

				/**** Previous button ****/
				case R.id.btn2:

					// On the first entry, previous is disabled and the same entry is shown again;
					// a successful next re-enables it.
					if (pageIndex <= 0) {
						previousButton.setEnabled(false);
					} else {
						questionIndex--;
						pageIndex--;
						pageNumber--;
						nextButton.setEnabled(true);
						previousButton.setEnabled(true);
					}
					currentItem = entries.get(pageIndex);

					contentText.setText(currentItem.getPrimary());
					dateText.setText("Samanya Gyan Date - " + currentItem.getSecondary());

					// Update the position label
					positionText = Integer.toString(pageNumber);
					counterButton.setText(positionText + "/" + itemCount);

					Log.d("TAG", " btn3positionClicked " + questionIndex + "QuestionsList.get(positionClicked) ");
					break;

				/**** Next button ****/
				case R.id.btn3:

					// Moves only while a later entry exists: with 3 rows, index 1 moves to 2, but
					// at index 2 the test 2 > 2 fails and next is disabled instead.
					if (itemCount - 1 > pageIndex) {
						questionIndex++;
						pageIndex++;
						pageNumber++;
						nextButton.setEnabled(true);
						previousButton.setEnabled(true);
					} else {
						nextButton.setEnabled(false);
					}

					currentItem = entries.get(pageIndex);
					contentText.setText(currentItem.getPrimary());
					dateText.setText("Samanya Gyan Date - " + currentItem.getSecondary());

					// Update the position label
					positionText = Integer.toString(pageNumber);

					counterButton.setText(positionText + "/" + itemCount);

					Log.d("TAG", "btn2 positionClicked " + questionIndex + "QuestionsList.get(positionClicked) ");

					break;

				/**** Share button ****/
				case R.id.share:

					currentItem = entries.get(pageIndex);
					// The shared text is the date, a newline, the entry text and a newline,
					// followed by the store URL with the package name appended.
					String extra = "Samanya Gyan : " + currentItem.getSecondary() + " \n" + currentItem.getPrimary() + " \n";
					String chooserTitle = "How do you want to share?";
					String message = "\nSHARE Via:" + getString(R.string.play_store_url)
							+ packageName;
					String subject = "Samanya Gyan";
					String body = extra + message;

					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					// The chosen share activity is cleared from this task when the task is reset.
					sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
					sendIntent.putExtra(Intent.EXTRA_TEXT, body);
					startActivity(Intent.createChooser(sendIntent, chooserTitle));

					break;

				default:
					break;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the menu is empty.
		return true;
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
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		// Only the affairs helper is closed and references are dropped; the favorites adapter is
		// left alone, and onResume does not reopen anything.
		super.onStop();
		try {
			dbHelper.close();
			currentItem = null;
			cursor = null;
			dbHelper = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
