/*
 * Reports the active connection type and turns it into a status label. For Wi-Fi or mobile data,
 * getConnectionStatus also constructs a CurrentAffairsUpdater with the shared silentMode flag. It
 * does nothing more when there is no connection.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.soldazo.dune.SamanyaGyan.dashboard.CurrentAffairsUpdater;

public class NetworkStatus {

    public static int NONE = 0;

    public static int MOBILE = 2;

    public static int WIFI = 1;

    /**
     * Passed unchanged to every CurrentAffairsUpdater this class constructs.
     */
    private static Boolean silentMode = true;


    public static int getNetworkType(Context context) {
        // Starting at NONE means a null active network, or any type other than Wi-Fi or mobile,
        // reports no connection.
        int result = NONE; // Returns connection type. 0: none; 1: wifi; 2: mobile data
        ConnectivityManager cm = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = WIFI;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                result = MOBILE;
            }
        }
        return result;
    }

    public static String getConnectionStatus(Context context) {
        // Stays null only if conn matches none of the three constants.
        String status = null;
        int conn = NetworkStatus.getNetworkType(context);

        if (conn == NetworkStatus.WIFI) {
            status = "Wifi enabled";
            try {
                Log.i("Status : ", status);
                // Any exception thrown while constructing the updater is printed and swallowed, so
                // the status label is still returned.
                new CurrentAffairsUpdater(context, silentMode);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (conn == NetworkStatus.MOBILE) {

            status = "Mobile data enabled";
            try {
                Log.i("Status : ", status);
                new CurrentAffairsUpdater(context, silentMode);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (conn == NetworkStatus.NONE) {

            status = "Not connected to Internet";
            Log.i("Status : ", status);
        }
        return status;

    }

}
