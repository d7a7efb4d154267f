/*
 * Runs the app's launch under Robolectric from a plain main method and prints what a user would
 * see: button labels, the welcome toast, the shortcut name, the posted notification and any
 * dialog. main runs this class through JUnitCore, so the Robolectric runner sets up Android first,
 * and exits with 0 only if Launch succeeded.
 */
package com.brivofen.zhang.YiErSanLingLiuWangZhiDaQuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.SystemClock;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

// The app's start, not a test: Robolectric hosts the app; prints what a user sees.
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void Launch() {
		// Robolectric's clock does not follow the host's, so it is set to the host time to make
		// the hour-based checks see the real time.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock
		MainActivity activity = MainActivityTest.Launch();
		for (int id : new int[] { R.id.button1, R.id.button2, R.id.button3 }) {
			System.out.println("按钮: " + ((Button) activity.findViewById(id)).getText());
		}
		System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
		Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		System.out.println("快捷方式: " + shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Notification n = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		System.out.println("通知: " + shadowOf(n).getContentTitle() + shadowOf(n).getContentText());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog is shown only when launch has something to ask, such as an update or reopening
		// a saved page.
		if (dialog != null) {
			System.out.println("对话框: " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
		}
	}
}
