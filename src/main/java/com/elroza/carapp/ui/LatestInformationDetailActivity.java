/*
 * Shows one news item as a local HTML package. onCreate loads the row whose id arrived as an
 * intent extra and passes it to loadWebView. loadWebView either unpacks a cached archive and opens
 * its home page, or starts a download. For a download, the handler receives the file, the loading
 * dialog and the item, and work continues there once the archive arrives. A missing id or missing
 * row closes the screen.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.elroza.carapp.R;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.information.Information;
import com.elroza.carapp.update.CommonUtil;

import logging.core.AppLogger;

import java.io.File;
import com.elroza.carapp.app.Settings;

public class LatestInformationDetailActivity extends Activity
{
	private WebView webView;

	/**
	 * Takes the cached path only if the archive exists, its MD5 equals the stored one, and
	 * unzipping succeeds. Any failure leaves needDownload true.
	 */
	final void loadWebView(
			final Information information)
	{
		boolean needDownload = true;

		final File file = new File(ThisApp.appSaveFolder, information
				.getDownload());

		// Unzip the cached archive only when its MD5 matches; otherwise download it again
		if (file.exists())
		{
			if (information.getFileMd5().contentEquals(
					CommonUtil.getFileMd5(file.getPath())))
			{

				try
				{
					CommonUtil.unzip(file.getPath(),
							ThisApp.appSaveFolder + information.getDirectory());
					needDownload = false;
				}
				catch (final Exception e)
				{
					AppLogger.d("loadWebView unzip " + file.getPath() + " "
							+ e.getMessage());
				}
			}
		}

		// Any stale archive is deleted and the parent folder is created, so the handler can write
		// a fresh file at the same path.
		if (needDownload)
		{
			if (file.exists())
			{
				file.delete();
			}

			if (!file.getParentFile().exists())
			{
				file.getParentFile().mkdirs();
			}

			final LoadingDialog loadingDialog = LoadingDialog
					.createLoadingDialog(this);
			loadingDialog.setMessage(this.getString(R.string.downloading));
			loadingDialog.setCancelable(false);
			// The dialog cannot be cancelled by the user. The download handler receives it.
			loadingDialog.show();

			AppLogger.log("loadWebView download " + file.getPath());
			final com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
			client.setUserAgent(ThisApp.appContext.getPackageName());
			// Timeouts are 10000 ms with 0 retries, so one failed request ends the attempt.
			client.setTimeout(10000);
			client.setMaxRetriesAndTimeout(0, 10000);
			// The remote path is the server base plus the item's download path. The same download
			// path also names the local file.
			client.get(Settings.SERVER + "/cwom" + information.getDownload(),
					new InfoDownloadHandler(this, file, loadingDialog,
							information));
		}
		else
		{
			// The page is expected at directory/newsId/homePage under the save folder. If it is
			// absent, nothing is loaded and only a log line is written.
			final File homePage = new File(ThisApp.appSaveFolder,
					information.getDirectory() + File.separator
							+ information.getNewsId() + File.separator
							+ information.getHomePage());

			if (!homePage.exists())
			{
				AppLogger.d("loadWebView home page not exists "
						+ homePage.getPath());
			}
			else
			{
				final WebSettings webSettings = webView.getSettings();
				// The package comes over the network: its pages run no script
				webSettings.setJavaScriptEnabled(false);
				webSettings.setBuiltInZoomControls(false);
				webSettings.setSupportZoom(true);
				webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				webSettings.setDefaultFontSize(16);
				webView.loadUrl("file://" + homePage.getPath());
			}
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_latest_information_detail);

		final Button backButton = (Button) findViewById(R.id.buttonBack);
		webView = (WebView) findViewById(R.id.webView);

		backButton.setOnClickListener(new LatestInfoBackListener(this));

		// -1 is the default when the extra is missing and is treated as an invalid id.
		final long informationId = this.getIntent().getLongExtra("information",
				-1L);

		if (informationId == -1L)
		{
			AppLogger.d("LatestInformationDetailActivity informationId error");
			this.finish();
		}
		else
		{
			final Information information = DaoManager.informationDao
					.load(informationId);

			if (information == null)
			{
				AppLogger.d("LatestInformationDetailActivity informationId="
						+ informationId + " row null");
				this.finish();
			}
			else
			{
				loadWebView(information);
			}
		}
	}
}
