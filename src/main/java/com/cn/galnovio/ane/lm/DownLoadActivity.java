/*
 * Downloads the file named by the intent's "path" extra on a background thread into the cache file
 * that DownLoadProvider serves. Then, on the UI thread, it starts the package installer on that
 * file only if the server answered 200 and the whole copy finished. The activity finishes in every
 * case. The content URI's authority is the package name plus ".download", so it resolves only if
 * DownLoadProvider is registered under that authority.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String path = getIntent().getStringExtra("path");
		final File apk = new File(getCacheDir(), DownLoadProvider.APK);
		Log.d("galnovio", "LM download " + path);
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
					// Any other status, such as 404, leaves ok false, so no installer is started.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// Both streams close before ok is set, so the file is complete when the
						// installer opens it; an exception in the middle of the copy skips ok =
						// true.
						try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
							byte[] buffer = new byte[8192];
							for (int n; (n = in.read(buffer)) != -1;) {
								out.write(buffer, 0, n);
							}
						}
						ok = true;
					}
					conn.disconnect();
				} catch (Exception e) {
					Log.d("galnovio", "LM download err " + e.getMessage());
				}
				// A final copy is needed because the anonymous Runnable cannot capture ok, which
				// is reassigned.
				final boolean install = ok;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (install) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.parse("content://" + getPackageName() + ".download/" + DownLoadProvider.APK),
									DownLoadProvider.APK_TYPE);
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}
						// This runs whether or not the installer started; callers and tests wait
						// on isFinishing.
						finish();
					}
				});
			}
		}).start();
	}

}
