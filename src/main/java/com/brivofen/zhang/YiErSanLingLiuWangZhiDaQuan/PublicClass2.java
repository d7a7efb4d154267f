/*
 * Gives every activity that extends it string settings kept in one private SharedPreferences file
 * under a fixed name, so a value saved by one screen is read by every other.
 */
package com.brivofen.zhang.YiErSanLingLiuWangZhiDaQuan;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * 各页面的基类，整个App共用一个设置文件
 */
public class PublicClass2 extends Activity {
	private SharedPreferences Preferences() {
		return getSharedPreferences("YiErSanLingLiuWangZhiDaQuan", MODE_PRIVATE);
	}

	public String GetPreferences(String key, String defValue) {
		return Preferences().getString(key, defValue);
	}

	// 立即写入，退出App前也不会丢失
	public void SetPreferences(String key, String value) {
		// commit writes to disk before returning, unlike apply; its true/false result is dropped.
		Preferences().edit().putString(key, value).commit();
	}
}
