/*
 * Shows a bundled HTML page in a WebView and turns button taps into outgoing intents: a social
 * page, a share sheet, the store listing, a publisher search and an email draft. Each action tries
 * a preferred target first. Where a fallback exists, it catches ActivityNotFoundException and
 * opens a web or string-resource URL instead. Most actions also print and swallow any other
 * exception, so a failed tap leaves the screen unchanged.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.soldazo.dune.SamanyaGyan.R;

public class AboutActivity  extends Activity {

    private WebView webView;
    private Button favoriteButton;
    private String packageName;

    /**
     * Dispatches on the tapped view's id. An id that no case matches only refreshes packageName
     * and reads the app label, which the share, rate and email cases use.
     */
    public void onButtonClickEvent(View view)
    {
        packageName = getApplicationContext().getPackageName();
        ApplicationInfo applicationInfo = getApplicationContext().getApplicationInfo();
        // The user-visible application label, used as the share and email subject.
        String appName = getApplicationContext().getPackageManager().getApplicationLabel(applicationInfo).toString();


        switch(view.getId())
        {
            case R.id.facebook:
                try{
                    // Tries the installed app's own URI scheme first. If no activity handles it,
                    // the catch below opens the same page over https in whatever handles web
                    // links.
                    Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("fb://page/100000000000001"));
                    try {
                        startActivity(i);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.facebook.com/ExampleQuizPage"));
                        startActivity(i);
                    }
                }
                catch (Exception e){
                    // Any other failure, including the https fallback not starting, is only
                    // printed.
                    e.printStackTrace();
                }
                break;
            case R.id.share:
                try{
                    Intent i=new Intent(android.content.Intent.ACTION_SEND);

                    i.setType("text/plain");
                    // Marks the launched activity so it is cleared from this task when the task is
                    // reset.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    i.putExtra(android.content.Intent.EXTRA_SUBJECT,appName);
                    // The message ends with a store link built from this package name, so it
                    // points at whichever package runs this code.
                    i.putExtra(android.content.Intent.EXTRA_TEXT, "Hey, I am using Samanya Gyan application. It is really good, please check out at below link \n \n https://play.google.com/store/apps/details?id=" + packageName + "&hl=en");
                    startActivity(Intent.createChooser(i, "How do you want to share?"));

                }
                catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.rate:
                try{
                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(i);
                        // The toast runs only after startActivity returns without throwing, so it
                        // is skipped when the fallback below is used.
                        Toast.makeText(this, getString(R.string.rate_application), Toast.LENGTH_LONG).show();
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // play_store_url must be a prefix that becomes a full listing URL once the
                        // package name is appended.
                        startActivity(
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(getString(R.string.play_store_url) + packageName)));
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.playstore:
                try{
                    Intent playstore = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:Example Apps"));
                    startActivity(playstore);
                    Toast.makeText(this, "Useful application from Example Apps", Toast.LENGTH_SHORT).show();
                }
                catch (android.content.ActivityNotFoundException anfe) {
                    // Unlike the other cases, no general catch surrounds this fallback, so an
                    // exception from it propagates to the caller.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example%20Apps")));
                }
                break;
            case R.id.email:
                try{
                    Intent dataemail =  new Intent(android.content.Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to apps that declare they handle
                    // that email type.
                    dataemail .setType("message/rfc822");
                    dataemail .putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{"contact@apps.example"});
                    dataemail .putExtra(android.content.Intent.EXTRA_SUBJECT, appName + " - Info is not correct");
                    dataemail .putExtra(android.content.Intent.EXTRA_TEXT, " ");
                    try {
                        startActivity(Intent.createChooser(dataemail, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // If no activity can take the chooser, a toast reports it instead of
                        // failing.
                        Toast.makeText(AboutActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Repeats the rate case but reads the package name itself, because the packageName field is
     * only set once onButtonClickEvent has run.
     */
    private View.OnClickListener favoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if(view.getId()==R.id.favorite)
            {
                try{
                    Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(i);
                        // AboutActivity.this is needed here because plain this is the anonymous
                        // listener.
                        Toast.makeText(AboutActivity.this, getString(R.string.rate_application), Toast.LENGTH_LONG).show();
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(getString(R.string.play_store_url) + getApplicationContext().getPackageName())));
                    }

                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    /** Called when the activity is first created. */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        // setContentView must run first, or these lookups return null and the calls on them throw.
        webView = (WebView) findViewById(R.id.webViewNotes);
        // JavaScript is enabled before loading so scripts in the asset page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/About.html");

        favoriteButton = (Button) findViewById(R.id.favorite);
        favoriteButton.setOnClickListener(favoriteClickListener);
    }
}
