// Replaces the android.Wei helper library, which no registry serves.
package android.Wei;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkOper {
	// 没有连接网络时为0
	public static int NetworkTest(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected() ? 1 : 0;
	}

	// 没有网络时提示用户打开网络
	public static void GuideTheUser(Activity activity, int duration, int x, int y) {
		if (NetworkTest(activity) == 0) {
			MessageOper.LocatableMessage(activity, "网络未连接，请打开网络设置", x, y, duration);
		}
	}
}
