/*
 * Static helpers for network state and dp-to-pixel conversion; the private constructor prevents
 * instances.
 */
package com.norrevo.pianetaformazione.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utility {

    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null result means there is no active network, which is reported as offline.
        return network != null && network.isConnected();
    }

    /**
     * Rounds to whole pixels for the screen density of the context.
     */
    public static int convertDpToPixel(float dp, Context context) {
        // For example, 16 dp at density 2.625 gives 42 px, and 10 dp at 1.5 gives 15.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private Utility() {}
}
