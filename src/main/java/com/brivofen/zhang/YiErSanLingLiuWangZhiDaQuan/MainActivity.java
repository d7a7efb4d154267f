/*
 * Runs the app's home screen: it binds three buttons that open either the list screen or UrlShow
 * with a "Url" extra, checks for a newer version file when the stored hour differs from the
 * current one, and on each resume offers to reopen the page UrlShow last saved under "CurrentURL".
 * Each resume also runs ReplaceNotification, which alternates between a news and a weather
 * notification. Both are posted with this activity as target and with the "888" and type strings
 * that ReplaceNotification checks for. Stored strings are state shared with UrlShow: UrlShow
 * writes "CurrentURL", and both classes reset it to "0".
 */
package com.brivofen.zhang.YiErSanLingLiuWangZhiDaQuan;

import android.Wei.FileOper;
import android.Wei.MessageOper;
import android.Wei.NetworkOper;
import android.Wei.NotificationOper;
import android.Wei.StringOper;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.baidu.mobstat.StatService;

public class MainActivity extends PublicClass2 {
	// 导入控件
	private Button button1, button2, button3;

	@Override
	protected void onResume() {
		super.onResume(); 	// 在onResume统计页面（需手动加代码）
		StatService.onResume(this); // 统计时长（需手动添加代码）

		// "0" marks "no page to reopen". It is the default here and the value written by the "不打开"
		// button and by UrlShow's back handler, so the dialog appears once UrlShow has saved a
		// finished page that these handlers have not since reset.
		final String CurrentURL = GetPreferences("CurrentURL", "0");
		if (!StringOper.equals(CurrentURL, "0")) {
			new AlertDialog.Builder(this).setTitle("是否打开上次没有关闭的网页？")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton("打开", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The key is not cleared on this path, so UrlShow's next finished page
							// or back press decides what is asked on the next resume.
							MainActivity.this.ToUrlShow(UrlShow.class, CurrentURL);
						}
					})
					.setNegativeButton("不打开",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									MainActivity.this.SetPreferences("CurrentURL", "0"); // 不再询问
								}
							}).show();
		} 
		// show() does not wait for an answer, so this runs on every resume while the dialog is
		// still open and may itself start UrlShow.
		ReplaceNotification();
	}

	@Override
	protected void onPause() {
		super.onPause(); 	// 在onPause统计页面（需手动加代码）
		StatService.onPause(this); // 统计时长（需手动添加代码）
	}
	
	// 捕获系统返回事件
	@Override 
	public void onBackPressed() {
		new AlertDialog.Builder(this).setTitle("主人，不要离开我？")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("暂时离开", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 100 never equals a stored hour and type, so the next launch from a
						// notification always passes the check in ReplaceNotification.
						MainActivity.this.SetPreferences("ClickNotificationTime",  "100");
						MainActivity.this.finish();
						System.exit(0);// 正常退出App
					}
				})
				.setNegativeButton("继续使用",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) { // 点击“继续使用”后不做任何操作
							}
						}).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/*
		 * 去除TitleBar、StatusBar，必须放在super.onCreate前
		 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 					// 去除TitleBar
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 	// 去除StatusBar
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		// An Exception thrown inside UpdateVersion is swallowed, so a failed version check does
		// not stop the layout and listeners below from being set up.
		UpdateVersion(); 			// 版本更新
		// This must follow setContentView and come before the setOnClickListener calls, because
		// findViewById returns null before the layout is set and the listener calls would then
		// throw.
		BindingLayout();
		MessageOper.LocatableMessage(this, MessageOper.WelcomeSpeech(), 0, 200, 2);
		
		// 创建桌面快捷方式
		FileOper.CreateShortcut(this, R.string.app_name, R.drawable.ic_launcher, MainActivity.class);

		// 一、二、三、六，网址大全
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// button1 and button2 send identical intents with no extra, so ListViewActivity
				// receives the same request from either.
				ToClassList(ListViewActivity.class);
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ToClassList(ListViewActivity.class);
			}
		});

		button3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The address has no "*NotPracticalWebView" marker, so UrlShow keeps the page in
				// its own WebView and saves it as "CurrentURL" when loading finishes.
				ToUrlShow(UrlShow.class,  "http://m.baidu.com");
			}
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * 跳转到其他类
	 * @param cls
	 */
	public void ToClassList(Class<?> cls){
		Intent intent = new Intent(); 
		intent.setClass(this, cls); 
		startActivity(intent);
	}

	/**
	 * 在UrlShow中显示指定Url
	 * @param cls
	 * @param Url
	 */
	public void ToUrlShow(Class<?> cls, String Url){
		Intent intent = new Intent(); 
		intent.setClass(this, cls); 
		// UrlShow.onCreate reads this extra. It may carry the "*NotPracticalWebView" marker, which
		// UrlShow strips before loading.
		intent.putExtra("Url", Url);
		startActivity(intent);
	}
	
	/**
	 * 版本检测
	 */
	protected void UpdateVersion(){
		try{
			if(NetworkOper.NetworkTest(this) != 0){
				Time t=new Time();  
				t.setToNow();  			// 取得系统时间。
				String hour = t.hour + "";	// 当前小时
				String LastDownloadTime = GetPreferences("YiErSanLingLiuWangZhiDaQuanLastDownloadTime", "0"); // 第一次启动为0；下载完成后为hour
				final UpdateManager mUpdateManager = new UpdateManager(this);

				// Keeping only the hour limits downloads to changes of hour, not to elapsed hours.
				// If the stored value is "9" and it is now 10, the file is downloaded and "10" is
				// stored; a relaunch at 10 skips the download, and so does a relaunch at 9 the
				// next day.
				if(StringOper.ToInt(LastDownloadTime) != StringOper.ToInt(hour)){
					mUpdateManager.downloadTxt();	// 下载versionCode.txt文件
					SetPreferences("YiErSanLingLiuWangZhiDaQuanLastDownloadTime", hour); // 记录下载版本号的时间
		   	    }
				// The file is read on every call, whether or not a download ran just before. A
				// parsed value of 0 is skipped, while for example 3.0 against
				// UpdateManager.versionCode 2 calls checkUpdateInfo.
				double versionCode = StringOper.ToDouble(FileOper.dealFile("/sdcard/YiErSanLingLiuWangZhiDaQuan/versionCode.txt"));
				// 判断版本号是不是被删除了。
				if(versionCode != 0 && versionCode > UpdateManager.versionCode){
		   			mUpdateManager.checkUpdateInfo();//check the updated information file
		   		}
			}
		}catch(Exception e){}
	}

	/**
	 * 替换一下通知的功能
	 */
	protected void ReplaceNotification(){
		String NotificationValue1 = StringOper.getActivityString(this, "NotificationValue1", "0");
		// Processing goes on only when the value is "888", the tag that both notifications below
		// are posted with. Otherwise the method only reposts a notification.
		if(NotificationValue1.equals("888")){
			Time t=new Time();  
			t.setToNow();  			// 取得系统时间。
			String hour = t.hour + "";	// 当前小时
			// The stored value joins hour and type: a tap on the news notification at 9 o'clock
			// stores "9111", which StringOper.ToInt compares with the same joined string built for
			// the current launch.
			String LastClickTime = GetPreferences("ClickNotificationTime", "0"); // 第一次启动为0
			String NotificationValue2 = StringOper.getActivityString(this, "NotificationValue2", "0");

			// The hour and type keep the same launch from reopening the page on every later resume
			// within that hour; the next tap is of the other type, so it opens.
			if(StringOper.ToInt(LastClickTime) != StringOper.ToInt(hour + NotificationValue2)){
				// 保存点击通知栏的时间和类型
				SetPreferences("ClickNotificationTime", hour + NotificationValue2);
				// Each branch opens its page and sets NotificationID to the other type, so the
				// repost at the end of this method swaps news for weather or back. Any other type
				// opens nothing.
				if(NotificationValue2.equals("111")){
					ToUrlShow(UrlShow.class,  "http://news.baidu.com/");
					SetPreferences("NotificationID", "222");
				}else if(NotificationValue2.equals("222")){
					ToUrlShow(UrlShow.class,  "http://wap.baidu.com/s?word=天气");
					SetPreferences("NotificationID", "111");
				}
		   	  }
		}

		// This block runs on every call, whether or not a notification was tapped. It defaults to
		// "111", so the news notification is posted before any tap.
		String NotificationID = GetPreferences("NotificationID", "111");
		if(NotificationID.equals("111")){
			NotificationOper.addNotification(this, R.drawable.ic_launcher, 
					"今日新闻", false, "0", "今日新闻:", "了解今日最新新闻。。。", MainActivity.class,
					"888", "111", "", "", "", false);
		}else if(NotificationID.equals("222")){
			NotificationOper.addNotification(this, R.drawable.ic_launcher, 
					"今日天气", false, "0", "今日天气:", "了解今日最新天气。。。", MainActivity.class,
					"888", "222", "", "", "", false);
		}
	}
	
	/**
	 * 页面布局的初始化。
	 */
	public void BindingLayout(){
		button1 = (Button) findViewById(R.id.button1);
		button2  = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
	}
	
}
