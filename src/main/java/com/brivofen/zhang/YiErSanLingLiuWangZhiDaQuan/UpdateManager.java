/*
 * Fetches versionCode.txt and, if the user agrees, the new APK from UpdateServer into SavePath,
 * then opens the package installer on the APK. downloadTxt runs Download on the caller's thread
 * with no progress reports. showDownloadDialog builds the progress views first and then downloads
 * on a new thread, which reports through mHandler on the main thread: values 0–100 move the
 * progress bar, DOWN_OVER and DOWN_FAIL close the dialog, and only DOWN_OVER starts the install
 * intent.
 */
package com.brivofen.zhang.YiErSanLingLiuWangZhiDaQuan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.*;
import java.net.URL;
import java.net.URLConnection;

// 版本更新：从更新服务器下载versionCode.txt和新版本的APK
public class UpdateManager {
	public static final int versionCode = 1; // 与AndroidManifest.xml一致
	/**
	 * Public and not final, so it can be reassigned at run time, and the update.server system
	 * property can set it at load. It must end in "/", because file names are appended to it
	 * directly.
	 */
	public static String UpdateServer = System.getProperty("update.server", "http://localhost:8000/");
	private static final String SavePath = "/sdcard/YiErSanLingLiuWangZhiDaQuan/";
	private static final String ApkName = "YiErSanLingLiuWangZhiDaQuan.apk";
	/**
	 * Both are above 100, so handleMessage can read any what of 100 or less as a percentage.
	 */
	private static final int DOWN_OVER = 101, DOWN_FAIL = 102; // 其他为下载的百分比

	private Context mContext;
	private Dialog downloadDialog;
	private ProgressBar mProgress;
	private TextView mPercent;

	/**
	 * Bound to the main looper, so messages sent from the download thread update the views on the
	 * UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what <= 100) {
				mProgress.setProgress(msg.what);
				mPercent.setText(msg.what + "%");
				return;
			}
			// Any other value is DOWN_OVER or DOWN_FAIL. On failure the dialog closes and nothing
			// else happens.
			downloadDialog.dismiss();
			if (msg.what == DOWN_OVER) {
				// 安装下载的APK
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Must name the same file Download wrote: SavePath + ApkName.
				intent.setDataAndType(Uri.fromFile(new File(SavePath + ApkName)), "application/vnd.android.package-archive");
				mContext.startActivity(intent);
			}
		}
	};

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	// 下载versionCode.txt，返回时已下载完
	public void downloadTxt() throws IOException {
		// With progress false, mHandler is never used, so this works even before
		// showDownloadDialog has created the progress views.
		Download("versionCode.txt", false);
	}

	// 提示有新版本，询问是否更新
	public void checkUpdateInfo() {
		new AlertDialog.Builder(mContext).setTitle("软件版本更新").setMessage("有新版本了，是否更新？")
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						showDownloadDialog();
					}
				})
				.setNegativeButton("以后再说", null).show();
	}

	// 显示下载进度，并在后台下载APK
	private void showDownloadDialog() {
		// The views and dialog are assigned before the thread starts, because the first progress
		// message can reach handleMessage at once.
		View v = View.inflate(mContext, R.layout.progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.progress);
		mPercent = (TextView) v.findViewById(R.id.textView1);
		downloadDialog = new AlertDialog.Builder(mContext).setTitle("正在下载新版本").setView(v).show();
		new Thread() {
			public void run() {
				try {
					Download(ApkName, true);
					mHandler.sendEmptyMessage(DOWN_OVER);
				} catch (IOException e) {
					mHandler.sendEmptyMessage(DOWN_FAIL);
				}
			}
		}.start();
	}

	// 从更新服务器下载文件到SavePath
	private void Download(String name, boolean progress) throws IOException {
		URLConnection conn = new URL(UpdateServer + name).openConnection();
		// getContentLength gives -1 when the server sends no length. count holds the bytes written
		// before the current chunk.
		long length = conn.getContentLength(), count = 0;
		// The mkdirs result is ignored. If the folder cannot be made, FileOutputStream throws
		// IOException to the caller.
		new File(SavePath).mkdirs();
		// The file is overwritten on each call, and try-with-resources closes both streams even
		// when a read or write throws.
		try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(SavePath + name)) {
			byte[] buf = new byte[1024];
			// The loop ends when read returns -1 at end of stream. count is advanced only after
			// the chunk is written.
			for (int n, last = -1; (n = is.read(buf)) > 0; count += n) {
				os.write(buf, 0, n);
				// Worked out in long before the cast: with length 2048, the first 1024-byte chunk
				// gives (0+1024)*100/2048 = 50.
				int percent = length > 0 ? (int) ((count + n) * 100 / length) : -1;
				// With an unknown length, percent stays -1, which equals the starting value of
				// last, so no progress message is ever sent.
				if (progress && percent != last) { // 百分比变了才更新
					mHandler.sendEmptyMessage(last = percent);
				}
			}
		}
	}
}
