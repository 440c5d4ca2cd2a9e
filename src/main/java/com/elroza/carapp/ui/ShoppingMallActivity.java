/*
 * Shows the shop web page in a WebView, with a back button handled by ShoppingMallBackListener.
 * JavaScript is on, and zoom is allowed but without the on-screen zoom buttons. Text uses a 16
 * default font size, and content is laid out in a single column.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.elroza.carapp.R;

public class ShoppingMallActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_mall);
        final Button btnBack = findViewById(R.id.buttonBack);
        btnBack.setOnClickListener(new ShoppingMallBackListener(this));
        final WebView mWebView = findViewById(R.id.webView);
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        // Single-column layout reflows page content to fit the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultFontSize(16);
        // The page is loaded once, in onCreate; nothing here reloads it when the activity resumes.
        mWebView.loadUrl("http://www.mall.example/shop/index.php");
    }

}
