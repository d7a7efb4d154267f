// Replaces the android.Wei helper library, which no registry serves.
package android.Wei;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

// 网页中的下载交给系统
public class WebViewDownLoadListener implements DownloadListener {
	private Activity activity;

	public WebViewDownLoadListener(Activity activity) {
		this.activity = activity;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
