/*
 * Serves as the app's home screen. onCreate inflates the layout, saves the installed version code
 * in activity preferences so a version check runs after an install or upgrade, sets a one-time
 * AlarmPrefs flag and starts a database load task. Taps reach onClickFeature, which sends each
 * view id to one of these: an external-intent helper (share, store rating, Facebook page, YouTube
 * channel), the favorites screen, the network-gated download, or one of four content screens. The
 * options menu reuses the same helpers, and most of them catch any exception and print its stack
 * trace.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import app.data.adapter.VersionUpdater;
import app.network.NetworkStatus;

import com.soldazo.dune.SamanyaGyan.R;

public class HomeActivityNew extends AppCompatActivity {

    private NavDrawerToggle drawerToggle;
    /**
     * Holds the AlarmPrefs value read in onCreate before it is changed from 0 to 1, so on a first
     * launch it stays 0 for the whole run.
     */
    private int alarmPref;
    /**
     * The installed package's version code and the one saved under CurrentVersion at the last
     * launch; onCreate compares the two.
     */
    private int appVersionCode;
    private int storedVersionCode;
    /**
     * The page that likeFacebookPage opens; getFacebookUrl returns it in both of its branches.
     */
    private static String facebookPageUrl = "https://www.facebook.com/examplepage";

    /**
     * Opens this app's store listing through the market: scheme, which only a store app handles.
     * With no store app, startActivity throws ActivityNotFoundException and the same listing opens
     * as an https Play Store page with hl=en. The rating toast appears only on the market path.
     * Any other exception, including one from the fallback launch, is caught and printed.
     */
    private void rateApp() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(myAppLinkToMarket);
                Toast.makeText(this, "Please Rate Samanya Gyan Application 5 star",
                        Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName() + "&hl=en")));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a fixed subject and promo line as plain text through the system chooser, so the user
     * picks the target app; nothing from the current screen is included.
     */
    private void shareApp() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "SamanyaGyan");
            share.putExtra(Intent.EXTRA_TEXT, "SamanyaGyan App with 50K+ Questions https://goo.gl/example");
            startActivity(Intent.createChooser(share, "How do you want to share?"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a click by the clicked view's id. The first switch covers the share, store, Facebook,
     * favorites and YouTube buttons; the second covers download and the four feature buttons. No
     * id is in both switches, so at most one action runs, and an unknown id does nothing. Feature
     * screens start from the application context with no extras.
     */
    public void onClickFeature(View v){
        Intent i;
        switch (v.getId()) {
            case R.id.share:
                shareApp();
                break;
            case R.id.googleplay:
                rateApp();
                break;
            case R.id.facebook:
                likeFacebookPage();
                break;
            case R.id.favorite:
                openFavorites();
                break;
            case R.id.youtube:
                openYoutubeChannel();
                break;
        }

        switch (v.getId()) {
            case R.id.download:
                downloadCurrentAffairs();
                break;
            case R.id.home_btn_feature1:
                i = new Intent(getApplicationContext(), MCQCurrentAffairsMonthsList.class);
                startActivity(i);
                break;
            case R.id.home_btn_feature2:
                i = new Intent(getApplicationContext(), IndiaGKNotes1Activity.class);
                startActivity(i);
                break;
            case R.id.home_btn_feature3:
                i = new Intent(getApplicationContext(), SolvedQuestionPaperTypeActivity.class);
                startActivity(i);
                break;
            case R.id.home_btn_feature4:
                i = new Intent(getApplicationContext(), CategoryListViewActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    // The web page URL is used whether or not the Facebook app is installed.
    private String getFacebookUrl(Context ctx) {
        PackageManager packageManager = ctx.getPackageManager();
        try {
            packageManager.getPackageInfo("com.facebook.katana", 0);
            return facebookPageUrl;
        } catch (PackageManager.NameNotFoundException e) {
            return facebookPageUrl;
        }
    }

    /**
     * Starts a download only when a network is available. NetworkStatus.NONE counts as offline
     * and shows the connection toast instead.
     */
    private void downloadCurrentAffairs() {
        try {
            int typeNet = NetworkStatus.getNetworkType(this);
            if (typeNet != NetworkStatus.NONE) {
                Toast.makeText(this, "Downloading New Current Affairs...", Toast.LENGTH_SHORT).show();
                new CurrentAffairsUpdater(this, false);
            } else {
                Toast.makeText(this, "Please Check Your Mobile Network Connection...Couldn't able to sync server data.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the page URL with ACTION_VIEW, so the system picks whichever installed app or browser
     * claims it. The like prompt shows after the launch call returns.
     */
    private void likeFacebookPage() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getFacebookUrl(this)));
            try {
                startActivity(intent);
                Toast.makeText(this, "Please like Samanya Gyan facebook page", Toast.LENGTH_LONG).show();
                return;
            } catch (ActivityNotFoundException e) {
                startActivity(intent);
                Toast.makeText(this, "Please like Samanya Gyan facebook page", Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts the favorites screen; the action_fav branch in onOptionsItemSelected does the same
     * inline.
     */
    private void openFavorites() {
        try {
            Intent i = new Intent(getApplicationContext(), FavoritesListActivity.class);
            startActivity(i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * First targets the YouTube app by package so the channel opens there. If that app is missing,
     * startActivity throws ActivityNotFoundException. The catch then rebuilds the intent without a
     * package, letting any handler of the https link open it.
     */
    private void openYoutubeChannel() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.google.android.youtube");
            intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
            startActivity(intent);
            Toast.makeText(this, "Please like, subscribe & share StudyHub youtube channel", Toast.LENGTH_LONG).show();
            return;
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
            startActivity(intent);
            Toast.makeText(this, "Please like, subscribe & share StudyHub youtube channel", Toast.LENGTH_LONG).show();
            return;
        }
    }

    private class NavDrawerToggle extends ActionBarDrawerToggle {
        protected NavDrawerToggle() {
            super( null, null, 0, 0);
        }
    }

    private View.OnClickListener initialClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            if (v.getId() == R.id.favorite) {
                rateApp();
            }

        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Runs the version check, the alarm flag and the database load in that order, all inside one
     * try.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersionCode = pInfo.versionCode;

            // getPreferences returns preferences private to this activity, so CurrentVersion and
            // AlarmPrefs live in this activity's own file.
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            storedVersionCode = prefs.getInt("CurrentVersion", 0);
            Log.d("lastVersionCode  ", storedVersionCode + " version "+appVersionCode);

            // On first run the stored code defaults to 0, so any real code differs. For example,
            // stored 0 and installed 12 saves 12 and runs checkForUpdate; later launches with 12
            // skip the check until an upgrade changes the code.
            if (storedVersionCode != appVersionCode) {
                SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                editor.putInt("CurrentVersion", appVersionCode);
                // commit writes synchronously before the updater is created, so the new code is
                // stored even if the check that follows throws.
                editor.commit();
                VersionUpdater versionUpdater = new VersionUpdater(this);
                versionUpdater.checkForUpdate();
            }

            alarmPref = getPreferences(MODE_PRIVATE).getInt("AlarmPrefs", 0);
            // Only a first launch finds 0 and writes 1; later launches read 1 and write nothing.
            if(alarmPref == 0) {
                SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                editor.putInt("AlarmPrefs", 1);
                editor.commit();
            }

            // Runs last inside the shared try, so an exception in any earlier step skips the load.
            new DatabaseLoadTask(this).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // These are separate ifs, not else-ifs. Each matching id runs, and the drawer toggle (when
        // there is one) and super still see every item afterwards.
        if (item.getItemId() == R.id.action_save) {
            rateApp();
        }
        if (item.getItemId() == R.id.action_download) {
            downloadCurrentAffairs();
        }
        if (item.getItemId() == R.id.action_fav) {
            try {
                Intent i = new Intent(getApplicationContext(), FavoritesListActivity.class);
                startActivity(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (item.getItemId() == R.id.action_youtube) {
            openYoutubeChannel();
        }
        // The result comes only from the toggle or from super, never from the actions above, so a
        // handled item still returns whatever super returns.
        if (this.drawerToggle != null && this.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
