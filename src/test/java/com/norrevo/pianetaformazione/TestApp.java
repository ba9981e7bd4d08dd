package com.norrevo.pianetaformazione;

import android.provider.Settings;

import java.io.IOException;
import java.io.UncheckedIOException;

import portal.PortalServer;

/**
 * The host's part, which Robolectric runs in place of App (it takes Test + the application's
 * name): the device gets its ANDROID_ID, and the portal replacement runs on 127.0.0.1 with the
 * app pointed at it, before App starts.
 */
public class TestApp extends App {

    public static final String DEVICE = "robolectric-device-1";

    @Override
    public void onCreate() {
        try {
            PortalServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        super.onCreate();
    }
}
