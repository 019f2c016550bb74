/*
 * Drives the about screen under Robolectric and checks what each control does: the asset page
 * loaded into its WebView, and the intents started by the social page, share, rating, store search
 * and mail buttons. The AppTest helpers click a view and read back the next started intent,
 * unwrapping choosers.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends AppTest {

    private static final String PKG = "com.soldazo.dune.SamanyaGyan";

    @Test
    public void showsAboutPageAndButtonsStartTheirApps() throws Exception {
        // setup runs create, start and resume, so the WebView has already been asked to load its
        // page.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("file:///android_asset/About.html",
                shadowOf((WebView) about.findViewById(R.id.webViewNotes)).getLastLoadedUrl());
        assertEquals(Uri.parse("fb://page/100000000000001"), click(about, R.id.facebook).getData());
        // chooser asserts the click started ACTION_CHOOSER and returns the wrapped intent, so the
        // following checks apply to the share intent itself.
        Intent share = chooser(about, R.id.share);
        assertEquals("text/plain", share.getType());
        assertEquals("सामान्य ज्ञान", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hey, I am using Samanya Gyan application. It is really good, please check out at below link \n \n "
                + "https://play.google.com/store/apps/details?id=" + PKG + "&hl=en", share.getStringExtra(Intent.EXTRA_TEXT));
        // The rate and favorite buttons must both open the market page for this package and show
        // the same rating toast; each is clicked in turn.
        for (int rate : new int[] {R.id.rate, R.id.favorite}) {
            Intent market = click(about, rate);
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals(Uri.parse("market://details?id=" + PKG), market.getData());
            assertEquals("Please rate Samanya Gyan 5 stars", ShadowToast.getTextOfLatestToast());
        }
        // getDataString is compared as a plain string, so the space in the query is expected
        // unencoded.
        assertEquals("http://market.android.com/search?q=pub:Example Apps", click(about, R.id.playstore).getDataString());
        Intent mail = chooser(about, R.id.email);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"contact@apps.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("सामान्य ज्ञान - Info is not correct", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
