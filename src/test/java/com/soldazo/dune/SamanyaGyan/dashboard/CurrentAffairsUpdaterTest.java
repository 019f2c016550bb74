/*
 * Tests the current-affairs download started from the dashboard. A local HTTP server on the
 * download's port supplies the data, and the test runs the main looper until the background work
 * posts a notification or closes the progress dialog. It checks what gets stored and listed, the
 * up-to-date message on a second download, empty and unreadable replies, offline behaviour, and
 * how NetworkStatus reads the connection.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import app.data.adapter.CurrentAffairsDbAdapter;
import app.network.NetworkStatus;

import com.soldazo.dune.SamanyaGyan.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import standin.CurrentAffairsServer;

public class CurrentAffairsUpdaterTest extends AppTest {

    /**
     * Kept so stopServer can release the port after each test; answer replaces it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // Tests that never start a server leave it null.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * A negative type means no active network; any other value is reported as a connected network
     * of that ConnectivityManager type.
     */
    private static void network(int type) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Waits for the download's notification whose text starts with this, and returns its text. */
    private static String notified(String start) throws InterruptedException {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The download reuses notification id 1, so the wait checks the text prefix rather than
        // presence, telling one message from an earlier one.
        waitFor(() -> shadowOf(nm).getNotification(1) != null && text(shadowOf(nm).getNotification(1)).startsWith(start));
        return text(shadowOf(nm).getNotification(1));
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** Starts the dashboard and waits until its database setup dialog has gone. */
    private static HomeActivityNew home() throws InterruptedException {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return home;
    }

    /** Starts a server on the download's port that answers every request with this body. */
    private void answer(String body) throws IOException {
        // Any earlier server is stopped first so the port is free to bind again.
        stopServer();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 3000), 0);
        server.createContext("/", x -> {
            // Length 0 makes HttpServer send a chunked body of any size; close ends the exchange.
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(body.getBytes(StandardCharsets.UTF_8));
            x.close();
        });
        server.start();
    }

    @Test
    public void downloadStoresNewQuestionsAndMonthsThenIsUpToDate() throws Exception {
        server = CurrentAffairsServer.start(3000, CurrentAffairsServer.DATA);
        HomeActivityNew home = home();
        home.findViewById(R.id.download).performClick();
        // The first line gives the count, the second the first new question cut with three dots.
        assertEquals("2 New Current Affairs Questions Added\nलोकसभा चुनाव 2024 का पहला चरण किस तिथि को हुआ?...",
                notified("2 New"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        CurrentAffairsDbAdapter db = new CurrentAffairsDbAdapter(home).open().openReadable();
        // Both new questions are stored under type 4, and the month list's first row passes 4 on
        // to the next screen.
        Cursor april = db.getMcqsByType(4);
        assertEquals(2, april.getCount());
        assertEquals("इज़राइल", april.getString(april.getColumnIndex("Answers")));
        april.close();
        MCQCurrentAffairsMonthsList months = Robolectric.buildActivity(MCQCurrentAffairsMonthsList.class).setup().get();
        shadowOf(months.getListView()).populateItems();
        assertEquals("अप्रैल 2024", ((TextView) months.getListView().getChildAt(0)
                .findViewById(R.id.listdisplay)).getText().toString());
        assertEquals(4, clickRow(months, 0).getIntExtra("QuestionListClickedPosition", 0));

        // The drawer starts with CurrentVersion preset to 1, and its download, after the same data
        // was stored, must post the up-to-date message.
        home.getSharedPreferences("dashboard.HomeDrawerActivity", 0).edit().putInt("CurrentVersion", 1).commit();
        HomeDrawerActivity drawer = Robolectric.buildActivity(HomeDrawerActivity.class).setup().get();
        drawer.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        assertEquals("Application Info is up to date", notified("Application"));
    }

    @Test
    public void emptyTablesDownloadEverything() throws Exception {
        server = CurrentAffairsServer.start(3000, CurrentAffairsServer.DATA);
        HomeActivityNew home = home();
        // Flag 0 opens read-write; emptying both tables checks that the download still adds the
        // two questions into empty tables.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("samayagyan").getPath(), null, 0)) {
            db.execSQL("DELETE FROM CurrentAffairsMCQ");
            db.execSQL("DELETE FROM currentaffairsdateMCQ");
        }
        home.findViewById(R.id.download).performClick();
        // Only the first line is compared, since the second depends on which question comes first.
        assertEquals("2 New Current Affairs Questions Added", notified("2 New").split("\n")[0]);
    }

    @Test
    public void answersThatCannotBeReadDismissTheDialog() throws Exception {
        HomeActivityNew home = home();
        // An empty data list and a plain-text reply must each end with the dialog closed; the body
        // is the assertion message, so a failure names the reply.
        for (String body : new String[] {"{\"status\":\"200\",\"count\":\"0\",\"data\":[]}", "Service Unavailable"}) {
            answer(body);
            home.findViewById(R.id.download).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(body, ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void offlineShowsToastAndServerDownDismissesTheDialog() throws Exception {
        HomeActivityNew home = home();
        // With no active network the click only shows the toast.
        network(-1);
        home.findViewById(R.id.download).performClick();
        assertEquals("Please Check Your Mobile Network Connection...Couldn't able to sync server data.",
                ShadowToast.getTextOfLatestToast());

        // Wi-Fi is reported but no server listens, so the download fails to connect and must still
        // close its dialog.
        network(ConnectivityManager.TYPE_WIFI);
        home.findViewById(R.id.download).performClick();
        assertEquals("Downloading New Current Affairs...", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void networkStatusTellsTheConnectionAndDownloadsSilentlyWhenOnline() throws Exception {
        server = CurrentAffairsServer.start(3000, CurrentAffairsServer.DATA);
        Context context = RuntimeEnvironment.getApplication();
        network(-1);
        assertEquals(NetworkStatus.NONE, NetworkStatus.getNetworkType(context));
        assertEquals("Not connected to Internet", NetworkStatus.getConnectionStatus(context));
        network(ConnectivityManager.TYPE_MOBILE);
        assertEquals(NetworkStatus.MOBILE, NetworkStatus.getNetworkType(context));
        network(ConnectivityManager.TYPE_WIFI);
        assertEquals(NetworkStatus.WIFI, NetworkStatus.getNetworkType(context));
        assertEquals("Wifi enabled", NetworkStatus.getConnectionStatus(context));
        // No dialog has been shown, yet the notification below must still arrive: this download
        // runs without a progress dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("2 New Current Affairs Questions Added", notified("2 New").split("\n")[0]);
    }
}
