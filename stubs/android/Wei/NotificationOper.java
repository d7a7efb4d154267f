// Replaces the android.Wei helper library, which no registry serves.
package android.Wei;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationOper {
	// 发出通知，点击后带着NotificationValue1..5启动cls
	public static void addNotification(Context context, int icon, String ticker, boolean ongoing, String id,
			String title, String text, Class<?> cls, String value1, String value2, String value3,
			String value4, String value5, boolean sound) {
		Intent intent = new Intent(context, cls);
		String[] values = { value1, value2, value3, value4, value5 };
		for (int i = 0; i < values.length; i++) {
			intent.putExtra("NotificationValue" + (i + 1), values[i]);
		}
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(icon)
				.setTicker(ticker)
				.setContentTitle(title)
				.setContentText(text)
				.setOngoing(ongoing)
				.setAutoCancel(true)
				.setDefaults(sound ? Notification.DEFAULT_SOUND : 0)
				.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
				.build();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(StringOper.ToInt(id), notification);
	}
}
