/*
 * Taps a link on Home as GIULIA and checks that WebViewActivity loads the vai_al_sito_url address
 * in its WebView.
 */
package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.norrevo.pianetaformazione.ui.WebViewActivity;
import com.norrevo.pianetaformazione.ui.home.HomeActivity;

import org.junit.Test;

public class WebViewActivityTest extends PortalTest {

    @Test
    public void showsTheGivenPage() {
        HomeActivity home = home(GIULIA, GIULIA_PASSWORD);
        home.findViewById(R.id.textView4).performClick();
        WebViewActivity page = next(home, WebViewActivity.class);
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(home.getString(R.string.vai_al_sito_url), shadowOf(webView).getLastLoadedUrl());
    }
}
