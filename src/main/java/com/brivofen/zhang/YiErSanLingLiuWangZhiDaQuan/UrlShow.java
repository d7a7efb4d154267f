/*
 * Shows one web page in a full-screen WebView with back, forward, reload and fixed-search buttons,
 * taking the address from the "Url" extra set by MainActivity.ToUrlShow. Unless the address
 * carries the "*NotPracticalWebView" marker, every finished page is saved under "CurrentURL" so
 * MainActivity can offer it on its next resume. Pressing back clears that key and ends the
 * process.
 */
package com.brivofen.zhang.YiErSanLingLiuWangZhiDaQuan;

import android.Wei.NetworkOper;
import android.Wei.StringOper;
import android.Wei.WebViewDownLoadListener;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.baidu.mobstat.StatService;

public class UrlShow extends PublicClass2{
	private WebView webView1;
	private String Url = "";
	// 导入控件
	private Button button1, button2, button3, button4;

	@Override
	protected void onResume() {
		super.onResume(); 	// 在onResume统计页面（需手动加代码）
		StatService.onResume(this); // 统计时长（需手动添加代码）
		// Forwarding to the WebView keeps its pause and resume in step with the activity's.
		webView1.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause(); 	// 在onPause统计页面（需手动加代码）
		StatService.onPause(this); // 统计时长（需手动添加代码）
		webView1.onPause();
	}
	
	// 捕获系统返回事件
	@Override 
	public void onBackPressed() {
		// Writing "0" before exiting tells MainActivity.onResume there is nothing to reopen. The
		// back key closes the app instead of stepping back through WebView history, which button1
		// does.
		SetPreferences("CurrentURL",  "0");
		finish();
		System.exit(0);// 退出App
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/*
		 * 去除TitleBar、StatusBar，必须放在super.onCreate前
		 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.url_show);
		BindingLayout();
		NetworkOper.GuideTheUser(this, 1, 0, 200);
		Bundle  bundle = this.getIntent().getExtras();
		// getExtras must be non-null and hold a "Url" string, so this activity has to be started
		// through ToUrlShow or an intent that sets the same extra.
		Url = bundle.getString("Url");

		// 设置双缩放
        webView1.getSettings().setSupportZoom(true);
        webView1.getSettings().setBuiltInZoomControls(true);
        
        // 设置支持javascript语言
        webView1.getSettings().setJavaScriptEnabled(true);   

		// 没有"*NotPracticalWebView"标记的网址，在本WebView中打开并记住当前网址
		if(StringOper.equals(Url.replace("*NotPracticalWebView", ""), Url)){
			webView1.setWebViewClient(new WebViewClient(){//不打开系统webViewClient ,打开自己的webViewClient
				@Override
				public void onPageFinished(WebView view, String url) { // 当某页面加载完毕时调用的方法  
					super.onPageFinished(view, url);
					// The address is recorded after every finished load, including pages reached
					// by links, so the value follows the last page shown rather than the one first
					// passed in.
					UrlShow.this.SetPreferences("CurrentURL",  UrlShow.this.webView1.getUrl());
				}  
				});  
    	}
		
			webView1.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onShowCustomView(View view,	WebChromeClient.CustomViewCallback callback) {
					super.onShowCustomView(view, callback);
				}
			});
		
        // 设置下载监听
		webView1.setDownloadListener(new WebViewDownLoadListener(this));
		// 去掉标记后加载网址
		webView1.loadUrl(Url.replace("*NotPracticalWebView", ""));
		
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 后退
				webView1.goBack();
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 前进
				webView1.goForward();
			}
		});

		button3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 刷新
				webView1.reload();
			}
		});
		
		button4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 搜索
				webView1.loadUrl("http://wap.baidu.com/s?word=手机通过WIFI免费上网");
			}
		});

	}
 
	public void BindingLayout(){
		webView1 = (WebView) findViewById(R.id.webView1);
		button1 = (Button) findViewById(R.id.button1);
		button2  = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
		button4 = (Button) findViewById(R.id.button4);
	}
}
