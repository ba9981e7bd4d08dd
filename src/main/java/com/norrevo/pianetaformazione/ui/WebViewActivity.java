/*
 * Opens the URL passed in the TO_LOAD_URL extra in a full-screen WebView with JavaScript turned
 * on.
 */
package com.norrevo.pianetaformazione.ui;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.norrevo.pianetaformazione.databinding.ActivityWebViewBinding;
import com.norrevo.pianetaformazione.utility.Constants;

/**
 * Shows the page given as the TO_LOAD_URL extra; links open in the same view.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebViewBinding binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Setting a plain WebViewClient makes the WebView load tapped links itself rather than
        // handing them to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The URL is used as given. QuizActivity passes a question's attachment link here.
        binding.webView.loadUrl(getIntent().getStringExtra(Constants.TO_LOAD_URL));
    }
}
