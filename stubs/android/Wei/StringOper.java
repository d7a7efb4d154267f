// Replaces the android.Wei helper library, which no registry serves.
package android.Wei;

import android.app.Activity;

public class StringOper {
	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	// 文字中的整数，不是数字时为0
	public static int ToInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	// 文字中的数字，不是数字时为0
	public static double ToDouble(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	// 启动Activity的Intent所带的字符串，没有时为默认值
	public static String getActivityString(Activity activity, String key, String defValue) {
		String value = activity.getIntent().getStringExtra(key);
		return value == null ? defValue : value;
	}
}
