package com.norrevo.pianetaformazione;

import android.app.Application;
import android.provider.Settings;

import com.norrevo.pianetaformazione.net.NetApi;

/**
 * The application. DEVICE_ID is the id the portal knows this device by; the NetApi is made once,
 * on first use, from NetApi.retrofit.
 */
public class App extends Application {

    public static String DEVICE_ID;

    private static NetApi netApi;

    @Override
    public void onCreate() {
        super.onCreate();
        DEVICE_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static NetApi getNetApi() {
        if (netApi == null) {
            netApi = NetApi.retrofit.create(NetApi.class);
        }
        return netApi;
    }
}
