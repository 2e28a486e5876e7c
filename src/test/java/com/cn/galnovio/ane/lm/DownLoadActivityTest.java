/*
 * Runs DownLoadActivity against a local HttpServer that serves five bytes at /lm.apk and answers
 * 404 for any other path. A good download must start a VIEW intent whose content URI reads back
 * the same bytes. A failed one must start nothing.
 */
package com.cn.galnovio.ane.lm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownLoadActivityTest {
	/**
	 * These bytes are only compared byte for byte; nothing parses them.
	 */
	private static final byte[] APK = { 'P', 'K', 3, 4, 42 };
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port; download reads it back from getAddress().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/lm.apk", exchange -> {
			exchange.sendResponseHeaders(200, APK.length);
			exchange.getResponseBody().write(APK);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private Activity download(String file) throws Exception {
		Intent intent = new Intent().putExtra("spid", "uc")
				.putExtra("path", "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file);
		Activity activity = Robolectric.buildActivity(DownLoadActivity.class, intent).setup().get();
		// The download runs on a real thread. This polls for up to 500 × 10 ms = 5 s, idling the
		// main looper each time so the runOnUiThread step can run; the assertion fails if the
		// activity has not finished by then.
		for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void installsTheDownloadedFile() throws Exception {
		Activity activity = download("lm.apk");
		Intent installer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// Reading through the content resolver checks that the provider hands back the file the
		// activity wrote.
		try (InputStream in = activity.getContentResolver().openInputStream(installer.getData())) {
			assertArrayEquals(APK, in.readAllBytes());
		}
	}

	@Test
	public void failedDownloadStartsNoInstaller() throws Exception {
		// missing.apk gets a 404, so ok stays false and nothing is started.
		assertNull(shadowOf(download("missing.apk")).getNextStartedActivity());
	}
}
