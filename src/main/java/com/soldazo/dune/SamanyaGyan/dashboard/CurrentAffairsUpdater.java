/*
 * Fetches new current-affairs questions and month entries from a server and stores them in the
 * local database, optionally with a spinner and notifications. Construction starts the work:
 * requestCurrentAffairs queues a Volley POST whose parameters come from getLastQuestionId and
 * getLatestMonthType, so the server receives what the device already holds. The single response
 * goes first to handleQuestionsResponse, which writes questions, notifies and dismisses the
 * spinner, and then to handleMonthInfoResponse, which writes month entries. The cursor and
 * monthList fields are reused by several methods, and the progress dialog exists only when
 * silentMode is false.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import app.data.adapter.CurrentAffairsDbAdapter;
import app.model.QuizResult;
import app.model.Score;
import app.model.Topic;

import com.soldazo.dune.SamanyaGyan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentAffairsUpdater {

    private Context context;
    /**
     * When true, no progress dialog is created and the "up to date" notification is skipped, but a
     * notification about newly added questions is still shown.
     */
    private Boolean silentMode;
    private ProgressDialog progressDialog;
    private NotificationManager notificationManager;
    /**
     * Fixed at 1, so each notification from this class replaces the previous one instead of
     * stacking.
     */
    private int notificationId;

    private CurrentAffairsDbAdapter monthInfoDb;

    private CurrentAffairsDbAdapter monthDbHelper;
    private List<Topic> monthList;

    private CurrentAffairsDbAdapter questionDbHelper;
    private List<Score> questionIdList;

    private CurrentAffairsDbAdapter questionStore;
    private List<QuizResult> questions = null;
    private Cursor cursor = null;

    private int questionCount;
    private String lastQuestion;

    /**
     * Appended to the current_affairs_server string resource to form requestUrl.
     */
    private String urlPath = "/HindiCurrentAffairsMCQ";
    private String requestUrl;
    private String notificationChannelId= "SamanyaGyan_eShala";



    /**
     * Building an instance is enough to start the update, because the request is queued before the
     * constructor returns. When silentMode is false the context must be able to show a dialog,
     * such as an Activity.
     */
    public CurrentAffairsUpdater(Context context, Boolean silentMode) {
        notificationId=1;
        questions=null;
        cursor = null;
        questionCount=0;
        lastQuestion=null;

        this.context = context;
        this.silentMode = silentMode;
        requestUrl = context.getString(R.string.current_affairs_server) + urlPath;
        requestCurrentAffairs();
    }

    /**
     * Reads every row of getMcqDates into monthList and returns getSize() of the last row in
     * cursor order. It returns 0 when the table is empty or when the read fails before any row is
     * added, and the value is sent as the type parameter.
     */
    private int getLatestMonthType() {
        try {

            /* FETCH THE MONTH TABLE DATA START */
            Log.d("Output", "loadMonthList 1");
            monthList = new ArrayList<Topic>();
            monthDbHelper = new CurrentAffairsDbAdapter(this.context);
            monthDbHelper.open();
            monthDbHelper.openReadable();
            cursor = monthDbHelper.getMcqDates();
            cursor.moveToFirst();
            // Walks the cursor from the first row until isAfterLast; on an empty cursor
            // moveToFirst leaves it past the end, so the body never runs.
            while (!cursor.isAfterLast()) {
                monthList.add(new Topic(cursor.getString(cursor.getColumnIndex("currentaffairslist")), cursor.getInt(cursor.getColumnIndex("currentaffairsdate"))));
                cursor.moveToNext();
            }

            monthDbHelper.close();

            /* FETCH THE MONTH TABLE DATA END */



        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            monthDbHelper.close();

        }

        return monthList.isEmpty() ? 0 : monthList.get(monthList.size()-1).getSize();

    }

    /**
     * Builds an auto-cancelling notification on notificationChannelId whose tap opens
     * HomeActivityNew. BigTextStyle lets the expanded view show the whole multi-line text, not
     * just its first line.
     */
    private void showNotification(String text){
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);



        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, HomeActivityNew.class), 0);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,notificationChannelId);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentTitle(context.getString(R.string.doodle_alert));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);

        // Moves the big view style object into the notification object.
        builder.setStyle(bigTextStyle);
        builder.setContentText(text);
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        notificationManager.notify(notificationId, builder.build());

    }

    /**
     * Parses the string-valued status field: 200 means new questions, 201 means nothing new, and
     * any other value only dismisses the spinner. A missing key or parse error is caught and also
     * dismisses the spinner before returning.
     */
    private void handleQuestionsResponse(JSONObject response){

        try {
            int status = Integer.parseInt(response.getString("status"));

            Log.i("OutPut",response.getString("status"));

            questions = new ArrayList<QuizResult>();

            // response code check is successful
            if (status == 200) {

                // The server-reported count, not the array length, decides how many rows are
                // inserted below.
                questionCount = Integer.parseInt(response.getString("count"));
                // Parse the response into the question list
                JSONArray jsonArray = response.getJSONArray("data");
                // Taken from the last array element for the notification text; an empty data array
                // makes getJSONObject(-1) throw, so the catch dismisses the spinner and nothing is
                // stored.
                lastQuestion = jsonArray.getJSONObject(jsonArray.length()-1).getString("Question");

                int count = 0;
                while (count < jsonArray.length()) {
                    questions.add(new QuizResult(Integer.parseInt(jsonArray.getJSONObject(count).getString("Id")),
                            jsonArray.getJSONObject(count).getString("Question"),
                            jsonArray.getJSONObject(count).getString("Answer"),
                            jsonArray.getJSONObject(count).getString("Options"),
                            Integer.parseInt(jsonArray.getJSONObject(count).getString("Month"))));
                    count++;
                }

                // Write the list into the database
                questionStore = new CurrentAffairsDbAdapter(context);
                int row = 0;
                // Calls insertQuestion with the whole list and each index from 0 to count-1; for
                // example, a count of "3" gives indexes 0, 1 and 2.
                while (row < questionCount) {
                    questionStore.insertQuestion(questions, row);
                    row++;
                }


                // For a count of 3 and a last question "Q", the text is "3 New Current Affairs
                // Questions Added", a line break, then "Q...".
                String message = questionCount + " New Current Affairs Questions Added\n"+lastQuestion+"...";

                showNotification(message);

            } else if (status == 201) {
                    if (!silentMode){
                        String message = "Application Info is up to date";
                        showNotification(message);
                    }
            }

            // Reached after both status branches and after any other status value.
            if (!silentMode)
                progressDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (!silentMode)
                progressDialog.dismiss();
        }

    }

    /**
     * Follows the same pattern as getLatestMonthType over getMcqIds and returns the Id of the last
     * row in cursor order. It returns 0 when there are no rows or the read fails before one is
     * added, and the value is sent as IdNumber.
     */
    private int getLastQuestionId(){
        try {
            questionIdList =new ArrayList<Score>();

            questionDbHelper = new CurrentAffairsDbAdapter(context);

            questionDbHelper.open();
            questionDbHelper.openReadable();
            cursor = questionDbHelper.getMcqIds();

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                questionIdList.add(new Score(cursor.getInt(cursor.getColumnIndex("Id"))));
                cursor.moveToNext();
            }
            cursor.close();
            questionDbHelper.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return questionIdList.isEmpty() ? 0 : questionIdList.get(questionIdList.size()-1).getValue();

    }

    /**
     * Handles the month part of the same JSON object that held the questions, under its own
     * monthStatus, monthData and monthCount keys. It never touches the progress dialog, and every
     * error is only printed.
     */
    private void handleMonthInfoResponse(JSONObject monthResponse){

        try {
            Log.i("OutPut updateMonthInfo", monthResponse.getString("monthStatus"));

            monthList = new ArrayList<Topic>();

            if (Integer.parseInt(monthResponse.getString("monthStatus")) == 200) {
                JSONArray jsonMonthArray = monthResponse.getJSONArray("monthData");
                int count = 0;
                while (count < jsonMonthArray.length()) {
                    monthList.add(new Topic(jsonMonthArray.getJSONObject(count).getString("monthInfo"),
                            Integer.parseInt(jsonMonthArray.getJSONObject(count).getString("type"))));
                    count++;
                }

                // Write the list into the database
                monthInfoDb = new CurrentAffairsDbAdapter(context);
                int row = 0;
                // monthCount is re-parsed on each pass; insertMonth gets the whole list and each
                // index from 0 to monthCount-1.
                while (row < Integer.parseInt(monthResponse.getString("monthCount"))) {
                    monthInfoDb.insertMonth(monthList, row);
                    row++;
                }
                Log.d("Output", "Status Code 200 for Months Info Update");

            }else if (Integer.parseInt(monthResponse.getString("monthStatus")) == 201) {
                Log.d("Output", "Status Code 201 for Months Info Update");
            }






        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Shows the spinner unless silent, then queues a POST on the AppController request queue. The
     * listeners run later on the main thread, so this returns before any data arrives.
     */
    private void requestCurrentAffairs() {
        try {


            if (!silentMode) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Downloading latest current affairs questions...");
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                progressDialog.show();
            }

            // Request a string using URL
            StringRequest stringRequest = new StringRequest(Request.Method.POST, requestUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // Questions are handled before months; since handleQuestionsResponse
                        // catches its own exceptions, month data is still processed when question
                        // parsing fails.
                        handleQuestionsResponse(jsonObject);
                        handleMonthInfoResponse(jsonObject);



                    } catch (JSONException e) {
                        // Reached only when the body is not a JSON object; the spinner is
                        // dismissed here because neither handler ran.
                        e.printStackTrace();
                        if (!silentMode)
                            progressDialog.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                // Network or server errors skip both handlers, so nothing is stored; the spinner
                // is dismissed and the error logged.
                @Override
                public void onErrorResponse(VolleyError error) {
                    // hide the progress dialog
                    if (!silentMode && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    VolleyLog.d("OutPut", "Error: " + error.getMessage());
                }
            }) {
                // Volley calls this while building the POST body, so both database reads happen
                // when the request is sent, not when it is created; both values go out as decimal
                // strings.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // Identify the post data for application information load.
                    int questionIdNumber = getLastQuestionId();
                    String idQuestion =Integer.toString(questionIdNumber);
                    String monthNumber = Integer.toString(getLatestMonthType());
                    Log.d("Output Question Number", idQuestion);
                    Log.d("Output Month Number", monthNumber);
                    params.put("IdNumber", idQuestion);
                    params.put("type", monthNumber);
                    return params;
                }

            };

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(stringRequest, "json_obj_req");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }






}
