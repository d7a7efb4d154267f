// Replaces the android.Wei helper library, which no registry serves.
package android.Wei;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class MessageOper {
	public static String WelcomeSpeech() {
		return "欢迎使用一二三六网址大全！";
	}

	// 在x、y处显示提示
	public static void LocatableMessage(Context context, String text, int x, int y, int duration) {
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, x, y);
		toast.show();
	}
}
