package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import b.a.a.o;
import b.a.a.t;
import b.a.a.v.l;
import app.data.adapter.AffairsDatabase;
import app.data.adapter.CurrentAffairsDbAdapter;
import app.data.adapter.QuestionStore;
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
    private Boolean silentMode;
    private ProgressDialog progressDialog;
    private NotificationManager notificationManager;
    private int notificationId;

    private AffairsDatabase monthInfoDb;

    private AffairsDatabase monthDbHelper;
    private List<Topic> monthList;

    private QuestionStore questionDbHelper;
    private List<Score> questionIdList;

    private QuestionStore questionStore;
    private List<QuizResult> questions = null;
    private Cursor cursor = null;

    private int questionCount;
    private String lastQuestion;

    private String urlPath = "/HindiCurrentAffairsMCQ";
    private String requestUrl = "http://203.0.113.10:3000" + urlPath;
    private String notificationChannelId= "SamanyaGyan_eShala";



    public CurrentAffairsUpdater(Context context, Boolean silentMode) {
        notificationId=1;
        questions=null;
        cursor = null;
        questionCount=0;
        lastQuestion=null;

        this.context = context;
        this.silentMode = silentMode;
        requestCurrentAffairs();
    }

    private int getLatestMonthType() {
        try {

            /* FETCH THE MONTH TABLE DATA START */
            Log.d("Output", "loadMonthList 1");
            monthList = new ArrayList<Topic>();
            monthDbHelper = new AffairsDatabase(this.context);
            monthDbHelper.b();
            monthDbHelper.g();
            cursor = monthDbHelper.c();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                monthList.add(new Topic(cursor.getString(cursor.getColumnIndex("currentaffairslist")), cursor.getInt(cursor.getColumnIndex("currentaffairsdate"))));
                cursor.moveToNext();
            }

            monthDbHelper.a();

            /* FETCH THE MONTH TABLE DATA END */



        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            monthDbHelper.a();

        }

        return monthList.get(monthList.size()-1).getSize();

    }

    private void showNotification(String nttext){
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);



        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, HomeActivityNew.class), 0);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,notificationChannelId);
        builder.b(R.drawable.ic_launcher);
        builder.b(context.getString(R.string.doodle_alert));
        NotificationCompat.b_2 b2 = new NotificationCompat.b_2();
        b2.a(nttext);

        // Moves the big view style object into the notification object.
        builder.a(b2);
        builder.a(nttext);
        builder.a(contentIntent);
        builder.a(true);
        notificationManager.notify(notificationId, builder.a());

    }

    private void handleQuestionsResponse(JSONObject response){

        try {
            int status = Integer.parseInt(response.getString("status"));

            Log.i("OutPut",response.getString("status"));

            questions = new ArrayList<QuizResult>();

            // response code check is successful
            if (Integer.parseInt(response.getString("status")) == 200) {

                questionCount = Integer.parseInt(response.getString("count"));
                // Parse the response into the question list
                JSONArray jsonArray = response.getJSONArray("data");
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
                questionStore = new QuestionStore(context);
                int q_count = 0;
                while (q_count < Integer.parseInt(response.getString("count"))) {
                    questionStore.a(questions, q_count);
                    q_count++;
                }


                String message = questionCount + " New Current Affairs Questions Added\n"+lastQuestion+"...";

                showNotification(message);

            } else if (Integer.parseInt(response.getString("status")) == 201) {
                    if (!silentMode){
                        String message = "Application Info is up to date";
                        showNotification(message);
                    }
            }

            if (!silentMode)
                progressDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private int getLastQuestionId(){
        try {
            questionIdList =new ArrayList<Score>();
            new CurrentAffairsDbAdapter(this.context);

            questionDbHelper = new QuestionStore(context);

            questionDbHelper.b();
            questionDbHelper.e();
            cursor = questionDbHelper.d();

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                questionIdList.add(new Score(cursor.getInt(cursor.getColumnIndex("Id"))));
                cursor.moveToNext();
            }
            cursor.close();
            questionDbHelper.a();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return questionIdList.get(questionIdList.size()-1).getValue();

    }

    private void handleMonthInfoResponse(JSONObject monthResponse){

        try {
            Log.i("OutPut updateMonthInfo", monthResponse.getString("monthStatus"));

            monthList = new ArrayList<Topic>();

            if (Integer.parseInt(monthResponse.getString("monthStatus")) == 200) {
                JSONArray jsonMonthArray = monthResponse.getJSONArray("monthData");
                int m_count1 = 0;
                while (m_count1 < jsonMonthArray.length()) {
                    monthList.add(new Topic(jsonMonthArray.getJSONObject(m_count1).getString("monthInfo"),
                            Integer.parseInt(jsonMonthArray.getJSONObject(m_count1).getString("type"))));
                    m_count1++;
                }

                // Write the list into the database
                monthInfoDb = new AffairsDatabase(context);
                int m_count2 = 0;
                while (m_count2 < Integer.parseInt(monthResponse.getString("monthCount"))) {
                    monthInfoDb.a( monthList, m_count2);
                    m_count2++;
                }
                Log.d("Output", "Status Code 200 for Months Info Update");

            }else if (Integer.parseInt(monthResponse.getString("monthStatus")) == 201) {
                Log.d("Output", "Status Code 201 for Months Info Update");
            }






        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void requestCurrentAffairs() {
        try {


            if (!silentMode) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Downloading latest current affairs questions...");
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                progressDialog.show();
            }

            // Request a string using URL (method 1 is POST)
            l jsonObjReq = new l(1, requestUrl, new o.b_2<String>() {
                @Override
                public void a(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        handleQuestionsResponse(jsonObject);
                        handleMonthInfoResponse(jsonObject);



                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new o.a_2() {
                @Override
                public void a(t error) {
                    // hide the progress dialog
                    if (!silentMode && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    b.a.a.u.b("OutPut", "Error: " + error.getMessage());
                }
            }) {
                @Override
                protected Map<String, String> l() {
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
            AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }






}
