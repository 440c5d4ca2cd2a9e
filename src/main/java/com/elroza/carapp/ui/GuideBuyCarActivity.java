/*
 * Shows a remote web page in a WebView, with a back button whose listener receives this activity.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.elroza.carapp.R;

public class GuideBuyCarActivity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_buy_car);
		
		final Button backButton = ((Button) findViewById(R.id.buttonBack));
		backButton.setOnClickListener(new GuideBuyCarBackListener(this));
		
		final WebView webView = (WebView) findViewById(R.id.webView);
		// Script is enabled, and zoom works by gesture while the on-screen zoom controls stay
		// hidden. Text is laid out in a single column at a default font size of 16.
		final WebSettings webSettings = webView.getSettings();
         webSettings.setJavaScriptEnabled(true);  
         webSettings.setBuiltInZoomControls(false);  
         webSettings.setSupportZoom(true);   
         webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
         webSettings.setDefaultFontSize(16);
         webView.loadUrl("http://car.m.autohome.com.cn");
	}
	
}
