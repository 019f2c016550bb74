/*
 * Runs the update check screen against a local HTTP server on port 3000 that serves version data.
 * The server starts before each test and stops after it. check() joins the screen's background
 * thread through reflection, then idles the main looper so its result reaches the UI. A newer
 * version shows a dialog whose positive button opens a store search, and a second check right
 * after changes nothing.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import standin.CurrentAffairsServer;

public class UpdateAppActivityTest extends AppTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The fixed port must be free, and stop(0) releases it at once so the next test can bind
        // it again.
        server = CurrentAffairsServer.start(3000, CurrentAffairsServer.DATA);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts the screen and lets its check thread, if it runs, deliver. */
    private static UpdateAppActivity check() throws Exception {
        UpdateAppActivity activity = Robolectric.buildActivity(UpdateAppActivity.class).setup().get();
        // The thread field is private, so reflection reads it; join waits at most 5 s, then idling
        // runs what the thread posted to the main looper.
        Field thread = UpdateAppActivity.class.getDeclaredField("checkThread");
        thread.setAccessible(true);
        ((Thread) thread.get(activity)).join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void newerVersionOffersTheStoreOnceADay() throws Exception {
        UpdateAppActivity activity = check();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://search?q=pname:com.soldazo.dune.SamanyaGyan",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // The second screen must keep the same lastUpdateTime and show no dialog.
        long checked = activity.getPreferences(0).getLong("lastUpdateTime", 0);
        // Clearing the recorded dialogs means the null check below sees only what the second check
        // produced.
        ShadowAlertDialog.reset();
        assertEquals(checked, check().getPreferences(0).getLong("lastUpdateTime", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // With the installed versionCode set to 2, the test expects the check to show no dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name).versionCode = 2;
        check();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
