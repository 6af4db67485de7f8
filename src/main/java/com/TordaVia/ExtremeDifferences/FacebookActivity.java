package com.TordaVia.ExtremeDifferences;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvotia.extremedifferences.R;

/**
 * Shows Facebook's share page for the app's store link, the same link that Pauza's Share sends.
 */
public class FacebookActivity extends Activity {

	private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.example.spotdifferences";
	private static final String SHARER = "https://www.facebook.com/sharer/sharer.php?u=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		// Keeps the pages that the share page opens in this view.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(SHARER + Uri.encode(STORE_LINK));
	}
}
