/*
 * Robolectric tests that drive MainActivity, ListViewActivity, UrlShow and UpdateManager as a user
 * would. Start builds and sets up an activity and idles the main looper, so posted work runs.
 * Started intents, toasts, dialogs, broadcasts and notifications are then read back through
 * Robolectric shadows. UpdateServer runs a local HttpServer, points UpdateManager.UpdateServer at
 * it, counts the requests for versionCode.txt and answers them with the version field. ExitsApp
 * turns System.exit into a caught exception so the test JVM keeps running.
 */
package com.brivofen.zhang.YiErSanLingLiuWangZhiDaQuan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Wei.MessageOper;
import android.app.*;
import android.content.*;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Volatile because the HttpServer handler thread reads version and writes txtRequests while
	 * the test thread does the reverse. "2" is above UpdateManager.versionCode, which is 1.
	 */
	private volatile String version = "2";
	private volatile int txtRequests;

	// the hour checks read 0 as "never": leave Robolectric's hour 0
	@Before
	public void Setup() {
		ShadowSystemClock.advanceBy(Duration.ofHours(10));
	}

	/**
	 * setup() takes the activity through create, start, resume and visible. The idle then runs
	 * anything posted meanwhile, such as dialogs or toasts.
	 */
	static <T extends Activity> T Start(Class<T> cls, Intent intent) {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	// as the launcher starts it
	static MainActivity Launch() {
		Context app = RuntimeEnvironment.getApplication();
		// Uses the launch intent from the package manager, so the activity the manifest declares
		// as launcher is the one tested.
		return Start(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static void Click(int button) {
		// Clicks on the most recently shown dialog. The idle runs what the click posts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// System.exit is stopped at the JVM; true when the action asked for it
	static boolean ExitsApp(Runnable action) {
		System.setSecurityManager(new SecurityManager() {
			// Left empty so every other permission check, including removing this manager in
			// finally, still passes. Only exit throws.
			public void checkPermission(Permission perm) {}
			public void checkExit(int status) { throw new SecurityException(); }
		});
		try {
			action.run();
			return false;
		} catch (SecurityException e) {
			return true;
		} finally {
			System.setSecurityManager(null);
		}
	}

	private Intent Next() {
		// Each call removes one intent from Robolectric's queue of started activities, and gives
		// null when the queue is empty.
		return shadowOf(app).getNextStartedActivity();
	}

	private Notification Posted() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	// stand-in of the update server on a free loopback port
	private HttpServer UpdateServer() throws Exception {
		// Port 0 lets the OS pick a free port. Backlog 0 means the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// Every other path, such as the APK name, is answered with the body "apk".
			boolean txt = exchange.getRequestURI().getPath().equals("/versionCode.txt");
			txtRequests += txt ? 1 : 0;
			byte[] body = (txt ? version : "apk").getBytes();
			// Sends the real body length, so Download can work out percentages.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Reassigns the public static field, so every later download in this test goes to this
		// server.
		UpdateManager.UpdateServer = "http://localhost:" + server.getAddress().getPort() + "/";
		return server;
	}

	@Test
	public void LaunchShowsButtonsWelcomeShortcutAndNews() {
		MainActivity activity = Launch();
		for (int id : new int[] { R.id.button1, R.id.button2, R.id.button3 }) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertEquals(MessageOper.WelcomeSpeech(), ShadowToast.getTextOfLatestToast());
		// The first broadcast sent at launch is expected to be the shortcut request.
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals(app.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals(MainActivity.class.getName(), ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
		assertEquals("今日新闻:", shadowOf(Posted()).getContentTitle());
	}

	@Test
	public void SiteListOpensChosenSiteInUrlShow() {
		MainActivity activity = Launch();
		activity.findViewById(R.id.button2).performClick();
		assertEquals(ListViewActivity.class.getName(), Next().getComponent().getClassName());
		activity.findViewById(R.id.button1).performClick();
		ListViewActivity list = Start(ListViewActivity.class, Next());
		shadowOf(list.getListView()).performItemClick(1);
		WebView web = Start(UrlShow.class, Next()).findViewById(R.id.webView1);
		assertEquals("http://sina.cn", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void BaiduButtonOpensBaiduInUrlShow() {
		Launch().findViewById(R.id.button3).performClick();
		WebView web = Start(UrlShow.class, Next()).findViewById(R.id.webView1);
		assertEquals("http://m.baidu.com", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void ResumeOffersPageLeftOpen() {
		Launch();
		// With no saved page, launch asks nothing.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Saving CurrentURL makes the next launch offer to reopen that page. The positive button
		// opens it in a new activity; the negative button starts nothing.
		Start(UrlShow.class, new Intent().putExtra("Url", "x")).SetPreferences("CurrentURL", "http://m.sohu.com");
		Launch();
		Click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://m.sohu.com", Next().getStringExtra("Url"));
		Launch();
		Click(DialogInterface.BUTTON_NEGATIVE);
		assertNull(Next());
	}

	@Test
	public void NotificationTapOpensNewsThenWeatherInTurn() {
		Launch();
		ActivityController<MainActivity> tapped = Robolectric.buildActivity(MainActivity.class,
				new Intent(shadowOf(Posted().contentIntent).getSavedIntent())).setup(); // a copy, as Android hands on
		assertEquals("http://news.baidu.com/", Next().getStringExtra("Url"));
		assertEquals("今日天气:", shadowOf(Posted()).getContentTitle());
		tapped.pause().resume(); // again within the hour: nothing opens
		assertNull(Next());
		Start(MainActivity.class, shadowOf(Posted().contentIntent).getSavedIntent()); // weather, same hour
		assertEquals("http://wap.baidu.com/s?word=天气", Next().getStringExtra("Url"));
		assertEquals("今日新闻:", shadowOf(Posted()).getContentTitle());
	}

	@Test
	public void BackAsksBeforeLeaving() {
		MainActivity activity = Launch();
		activity.onBackPressed();
		Click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		// The positive button ends the app through System.exit, which ExitsApp catches and
		// reports.
		assertTrue(ExitsApp(() -> Click(DialogInterface.BUTTON_POSITIVE)));
		assertEquals("100", activity.GetPreferences("ClickNotificationTime", "0"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void OptionsMenuInflates() {
		MainActivity activity = Launch();
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
	}

	@Test
	public void NewerVersionAsksThenDownloadsAndInstalls() throws Exception {
		HttpServer server = UpdateServer();
		Launch();
		// Accepts the update dialog that the newer version "2" brings up.
		Click(DialogInterface.BUTTON_POSITIVE);
		Intent install = null;
		// Polls for up to about 5 seconds, 100 tries at 50 ms, while the download thread runs.
		// Each idle delivers the handler's messages, and the install intent appears after
		// DOWN_OVER.
		for (int i = 0; i < 100 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			install = Next();
		}
		server.stop(0);
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer is pointed at the file that holds the server's "apk" body.
		assertEquals("apk", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
	}

	@Test
	public void SameVersionOrNoFileAsksNothingAndHourLimitsDownload() throws Exception {
		HttpServer server = UpdateServer();
		// Equal to versionCode, so launch asks nothing.
		version = "1";
		Launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		version = "2";
		new File("/sdcard/YiErSanLingLiuWangZhiDaQuan/versionCode.txt").delete();
		Launch();
		server.stop(0);
		// Only the first launch fetched versionCode.txt. The second launch, in the same hour,
		// fetched nothing and, with the local file deleted, showed no dialog.
		assertEquals(1, txtRequests);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
