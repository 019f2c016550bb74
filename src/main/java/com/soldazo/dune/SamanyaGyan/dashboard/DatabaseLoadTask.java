/*
 * Makes sure the local database exists, checking and creating it off the main thread through the
 * singleton helper, with a blocking spinner shown only while creation runs. onPreExecute builds
 * the dialog without showing it, doInBackground calls publishProgress so onProgressUpdate can show
 * it on the UI thread, and onPostExecute logs which path ran and dismisses it.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.db.SamayagyanDatabaseHelper;

import java.io.IOException;

public class DatabaseLoadTask extends AsyncTask<Void, Void, Boolean> {

        private SamayagyanDatabaseHelper dbHelper;
        private ProgressDialog progressDialog;
        private boolean databaseExisted=false;

        private Context context;

        public DatabaseLoadTask(Context context) {
            this.context = context;
        }



        @Override
        protected Boolean doInBackground(Void... params) {
            Log.i("LocAndroid", "LoadDB Async  Enter in doInBackground");
            dbHelper = SamayagyanDatabaseHelper.getInstance(context);

            boolean dbExist = dbHelper.isDatabaseExists();
            if (dbExist) {
                databaseExisted=true;
            } else {
                try {
                    // Triggers onProgressUpdate on the UI thread, so the spinner appears only when
                    // the database must be created and stays hidden when it already exists.
                    publishProgress();
                    dbHelper.createDatabase();
                } catch (IOException e) {
                    // A failed creation is rethrown as an Error, so onPostExecute does not run.
                    throw new Error("No database. try. again doInBAckground");
                }
            }


            dbHelper.close();
            return null;
        }



        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            Log.i("LocAndroid", "LoadDB Async  Enter In onPostExecute");

            // databaseExisted is written on the background thread; AsyncTask makes that write
            // visible here.
            if (!databaseExisted){
                Log.i("LocAndroid", "Database copied");
            }else {
                Log.i("LocAndroid", "Database Already...exist");
            }
            progressDialog.dismiss();
            try{
                finalize();
            }catch (Throwable e){
                e.printStackTrace();

            }

        }


        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            Log.i("LocAndroid", "LoadDB Async  Enter in onProgressUpdate");
            progressDialog.show();
        }




        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i("LocAndroid", "LoadDB Async Enter in onPreExecute");
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Setting Up Database...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }


    }
