package com.si.liteforfacebook.view;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.si.liteforfacebook.R;
import com.si.liteforfacebook.receiver.AlarmReceiver;

/**
 * Shows the site in a WebView at the "Address" extra, else the alert's "Address2", else the lite
 * site, and clears the alerts notification.
 */
public class Webactivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        AlarmReceiver.cancelAllNotifications();

        String address = getIntent().getStringExtra("Address");
        if (address == null) address = getIntent().getStringExtra("Address2");
        if (address == null) address = "https://mbasic.facebook.com";

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(address);
    }
}
