/*
 * Lists site names full-screen with no title bar, and tapping a row starts UrlShow with that
 * site's address in the "Url" extra. Names and Urls are parallel arrays, so a row's position
 * indexes both. StatService is told of every resume and pause.
 */
package com.brivofen.zhang.YiErSanLingLiuWangZhiDaQuan;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.mobstat.StatService;

/**
 * 网址大全：点击网站在UrlShow中打开
 */
public class ListViewActivity extends ListActivity {
	private static final String[] Names = { "百度", "新浪", "搜狐", "网易", "腾讯", "凤凰网", "淘宝",
			"微博", "优酷", "携程", "58同城", "易车", "东方财富" };
	private static final String[] Urls = { "http://m.baidu.com", "http://sina.cn", "http://m.sohu.com",
			"http://3g.163.com", "http://3g.qq.com", "http://i.ifeng.com", "http://m.taobao.com",
			"http://weibo.cn", "http://m.youku.com", "http://m.ctrip.com", "http://m.58.com",
			"http://m.yiche.com", "http://m.eastmoney.com" };

	@Override
	protected void onResume() {
		super.onResume(); 	// 在onResume统计页面（需手动加代码）
		StatService.onResume(this); // 统计时长（需手动添加代码）
	}

	@Override
	protected void onPause() {
		super.onPause(); 	// 在onPause统计页面（需手动加代码）
		StatService.onPause(this); // 统计时长（需手动添加代码）
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view exists, so this comes before
		// setListAdapter, which creates the list view. Requested later, Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this, UrlShow.class);
		intent.putExtra("Url", Urls[position]);
		startActivity(intent);
	}
}
