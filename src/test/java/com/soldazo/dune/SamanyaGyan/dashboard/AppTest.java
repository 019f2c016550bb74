package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.db.SamayagyanDatabaseHelper;

import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: each test starts with a new database helper, as a new app process
 * would, so that its database lies in this test's own data folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void newProcess() throws Exception {
        Field instance = SamayagyanDatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until a background task has delivered, or five seconds pass. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the list row at this position and returns the intent the screen started. */
    static Intent clickRow(ListActivity activity, int position) {
        ListView list = activity.getListView();
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the intent the screen started, if any. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view and returns the intent offered through the chooser it started. */
    static Intent chooser(Activity activity, int id) {
        Intent chooser = click(activity, id);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Types the value into the jump field, which has the focus, and presses Go. */
    static void jump(Activity activity, String value) {
        EditText field = activity.findViewById(R.id.jumpTo);
        field.setText(value);
        shadowOf(activity).setCurrentFocus(field);
        click(activity, R.id.go);
    }

    /** Leaves the screen for another app and comes back to it, as a share or a mail does. */
    static void leaveAndReturn(Activity activity) {
        Instrumentation android = new Instrumentation();
        android.callActivityOnPause(activity);
        android.callActivityOnStop(activity);
        android.callActivityOnRestart(activity);
        android.callActivityOnStart(activity);
        android.callActivityOnResume(activity);
    }

    static void shows(Activity activity, String question, String counter) {
        assertEquals("Question: " + question, text(activity, R.id.txt1));
        assertEquals(counter, text(activity, R.id.txt3));
    }
}
