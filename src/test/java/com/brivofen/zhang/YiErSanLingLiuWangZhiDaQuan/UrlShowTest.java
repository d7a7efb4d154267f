/*
 * Robolectric tests for UrlShow. Each one starts the activity with a "Url" extra, then checks
 * through ShadowWebView which URL was loaded and which navigation calls the buttons made, and
 * checks what is saved under "CurrentURL" in the shared settings. Further cases cover the
 * "*NotPracticalWebView" suffix, back ending the app, and the no-network toast.
 */
package com.brivofen.zhang.YiErSanLingLiuWangZhiDaQuan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UrlShowTest {
	/**
	 * The address the search button, button4, is expected to load.
	 */
	private static final String Search = "http://wap.baidu.com/s?word=手机通过WIFI免费上网";
	private final Context app = RuntimeEnvironment.getApplication();

	private UrlShow Show(String url) {
		return MainActivityTest.Start(UrlShow.class, new Intent().putExtra("Url", url));
	}

	private ShadowWebView Web(UrlShow show) {
		return shadowOf((WebView) show.findViewById(R.id.webView1));
	}

	// the search button loads a page that finishes loading
	private void LoadSearch(UrlShow show) {
		// Runs the WebViewClient's successful-load callbacks before the search button is clicked.
		// The idle afterwards runs whatever the click posted.
		Web(show).performSuccessfulPageLoadClientCallbacks();
		show.findViewById(R.id.button4).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ButtonsDriveWebViewAndFinishedPageIsRemembered() {
		UrlShow show = Show("http://m.sohu.com");
		ShadowWebView web = Web(show);
		assertEquals("http://m.sohu.com", web.getLastLoadedUrl());
		LoadSearch(show);
		assertEquals(Search, web.getLastLoadedUrl());
		assertEquals(Search, show.GetPreferences("CurrentURL", "0"));
		// Gives the WebView a history. Buttons 1 to 3 are then expected to call goBack, goForward
		// and reload once each between them.
		web.pushEntryToHistory("http://m.sohu.com");
		web.pushEntryToHistory(Search);
		for (int id : new int[] { R.id.button1, R.id.button2, R.id.button3 }) {
			show.findViewById(id).performClick();
		}
		assertEquals(1, web.getGoBackInvocations());
		assertEquals(1, web.getGoForwardInvocations());
		assertEquals(1, web.getReloadInvocations());
	}

	@Test
	public void MarkedAddressLoadsWithoutMarkAndIsNotRemembered() {
		// The suffix is dropped before loading, and such a page is never saved, so reading
		// CurrentURL returns the default "0".
		UrlShow show = Show("http://m.sohu.com*NotPracticalWebView");
		assertEquals("http://m.sohu.com", Web(show).getLastLoadedUrl());
		LoadSearch(show);
		assertEquals("0", show.GetPreferences("CurrentURL", "0"));
	}

	@Test
	public void BackClearsPageAndEndsApp() {
		UrlShow show = Show("http://m.sohu.com");
		show.SetPreferences("CurrentURL", "http://m.sohu.com");
		// Back clears CurrentURL, so it reads back as the default "0", and then calls System.exit.
		assertTrue(MainActivityTest.ExitsApp(show::onBackPressed));
		assertEquals("0", show.GetPreferences("CurrentURL", "0"));
		assertTrue(show.isFinishing());
	}

	@Test
	public void NoNetworkTellsUser() {
		// A null active network counts as having no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Show("http://m.baidu.com");
		assertEquals("网络未连接，请打开网络设置", ShadowToast.getTextOfLatestToast());
	}
}
