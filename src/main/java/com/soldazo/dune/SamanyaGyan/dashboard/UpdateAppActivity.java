package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.soldazo.dune.SamanyaGyan.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

/**
 * Checks at most once a day whether a newer version code is published and, if so, offers a dialog.
 */
public class UpdateAppActivity extends Activity {

  /** Keeps track of the last time an update was checked for. */
  private long lastUpdateTime = 0;

  /** Used to post a message in the UI thread. */
  private Handler handler;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handler = new Handler();
    lastUpdateTime = getPreferences(MODE_PRIVATE).getLong("lastUpdateTime", 0);
    // 60*60*24*1000 = 86,400,000 ms, one day. On the first launch the stored value defaults to 0,
    // so the check runs.
    if (lastUpdateTime + (60L * 60L * 24L * 1000L) < System
        .currentTimeMillis()) {
      // The time is stored before the request, so a failed check still waits a full day before
      // retrying.
      lastUpdateTime = System.currentTimeMillis();
      SharedPreferences.Editor edit = getPreferences(MODE_PRIVATE).edit();
      edit.putLong("lastUpdateTime", lastUpdateTime);
      edit.commit();
    } else {
      // Within the one-day window checkThread is never started.
      return;
    }
    checkThread.start();
  }

  /** Shows a dialog offering to open the Market for the update. */
  private Runnable showUpdateDialog = new Runnable() {
    // Posted through handler, so it runs on the UI thread that created it.
    public void run() {
      new AlertDialog.Builder(UpdateAppActivity.this)
          .setIcon(R.drawable.icon)
          .setTitle("Update Available")
          .setMessage(
              "An update for is available!\n\nOpen Android Market and see "
                  + "the details?")
          .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri
                  .parse("market://search?q=pname:" + getPackageName()));
              startActivity(marketIntent);
            }
          }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
          }).show();
    }
  };

  /**
   * Sends an HTTP GET request to check whether an update is available. The
   * server should return the latest version code as a number; a higher value
   * than the installed one means an update is available.
   */
  private Thread checkThread = new Thread() {
    public void run() {
      try {
        URL updateURL = new URL(getString(R.string.update_server_url));
        URLConnection conn = updateURL.openConnection();
        InputStream is = conn.getInputStream();
        BufferedInputStream bis = new BufferedInputStream(is);
        // 50 is only the initial capacity; the buffer grows as bytes are appended.
        ByteArrayBuffer baf = new ByteArrayBuffer(50);

        int current = 0;
        while ((current = bis.read()) != -1) {
          baf.append((byte) current);
        }
        bis.close();

        /* Convert the Bytes read to a String. */
        final String response = new String(baf.toByteArray());
        final int currentVersion = getPackageManager().getPackageInfo(
            getPackageName(), 0).versionCode;
        // Integer.valueOf throws on any non-digit content, including trailing whitespace. The
        // empty catch then swallows it and no dialog is shown.
        if (Integer.valueOf(response) > currentVersion) {
          // handler was created on the UI thread in onCreate before this thread started, so
          // posting from here is safe.
          handler.post(showUpdateDialog);
        }
      } catch (Exception e) {
      }
    }
  };
}
