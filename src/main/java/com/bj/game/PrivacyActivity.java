/*
 * Loads the bundled privacy-policy HTML page from the app's assets into the WebView of the privacy
 * layout; UnityPlayerActivity.showPrivacy opens it.
 */
package com.bj.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class PrivacyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        WebView webView = findViewById(R.id.webView);
//        加载本地隐私政策页面
        webView.loadUrl("file:///android_asset/dbzd_privacy.html");
    }
}
