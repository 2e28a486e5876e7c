/*
 * Every test starts with the shared SDK uninitialised, a fresh activity, and a context whose
 * status events are collected as "code:level", with register_receiver already called. The tests
 * fix the exact answer strings for init, login, logout and pay. They also check getconfig's
 * comma-separated layout, names built from xing.properties, and the intent that starts the update
 * download.
 */
package com.cn.galnovio.ane.lm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each function, called by name through the context that CallBackExtension makes, as the AIR runtime calls it. */
@RunWith(RobolectricTestRunner.class)
public class CallBackExtensionTest {
	/**
	 * Kept in arrival order; several tests compare it with an exact list.
	 */
	private final List<String> events = new ArrayList<>();
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() {
		// defaultSDK() is a single shared instance, so an init from an earlier test could carry
		// over and break the expected answers for calls made before init.
		UCGameSDK.defaultSDK().exitSDK();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new CallBackExtension().createContext("");
		context.setActivity(activity);
		context.setStatusEventListener((code, level) -> events.add(code + ":" + level));
		// Called first, so answers delivered through the receiver reach events.
		call("register_receiver");
	}

	private FREObject call(String name, FREObject... args) {
		FREObject ret = context.getFunctions().get(name).call(context, args);
		// Runs the work queued on the main looper, such as broadcast delivery, so every event a
		// call causes is recorded before it returns.
		shadowOf(Looper.getMainLooper()).idle();
		return ret;
	}

	private static Properties assets(String name) throws Exception {
		Properties properties = new Properties();
		// A missing resource gives a null stream, and load then throws NullPointerException.
		properties.load(CallBackExtensionTest.class.getResourceAsStream("/assets/" + name));
		return properties;
	}

	@Test
	public void initAndLogoutAnswerThroughTheReceiverButNoOtherApp() throws Exception {
		PackageInfo other = new PackageInfo();
		other.packageName = "other.app";
		shadowOf(activity.getPackageManager()).installPackage(other);
		// This forged pay broadcast comes from another package; the expected list has no pay
		// entry, so the test fails if it is acted on.
		activity.createPackageContext(other.packageName, 0)
				.sendBroadcast(new Intent(MyReceiver.MYARECEIVER_ACTION).putExtra("data", "pay#forged"));
		call("init");
		call("logout");
		assertEquals(List.of("data:init#ok#notoken", "data:logout"), events);
	}

	@Test
	public void loginSendsASignedSessionRequestOnceInitialised() throws Exception {
		// The first login comes before init and must answer login#err#notoken; the second, after
		// init, answers with the request.
		call("login");
		call("init");
		call("login");
		assertEquals(List.of("data:login#err#notoken", "data:init#ok#notoken"), events.subList(0, 2));
		String prefix = "data:login#http://sdk.g.uc.cn/ss#";
		assertTrue(events.get(2), events.get(2).startsWith(prefix));
		JsonObject request = JsonParser.parseString(events.get(2).substring(prefix.length())).getAsJsonObject();
		// Read after login, because each successful login makes a new random session id.
		String sid = UCGameSDK.defaultSDK().getSid();
		assertEquals("ucid.user.sidInfo", request.get("service").getAsString());
		// JSON equality is type-sensitive, so channelId must be the string "2" while the other
		// three are numbers.
		assertEquals(JsonParser.parseString("{cpId:23078,gameId:506616,channelId:'2',serverId:1890}"), request.get("game"));
		assertEquals(sid, request.getAsJsonObject("data").get("sid").getAsString());
		assertEquals("md5", request.get("encrypt").getAsString());
		// The sign is the MD5 of cpId, "sid=", the session id and then the key; for sid "abc" that
		// is MD5("23078sid=abcYOUR_API_KEY").
		byte[] md5 = MessageDigest.getInstance("MD5").digest(("23078sid=" + sid + "YOUR_API_KEY").getBytes(StandardCharsets.UTF_8));
		assertEquals(String.format("%032x", new BigInteger(1, md5)), request.get("sign").getAsString());
	}

	@Test
	public void payAnswersByTheSdksResult() throws Exception {
		// Six comma-separated fields; the answer echoes the second field, order1, not the order id
		// the SDK makes.
		FREObject order = FREObject.newObject("60,order1,a,b,Hero,42");
		call("pay", order);
		call("init");
		call("pay", order);
		// Five fields only: the expected list has no entry for this call, so it must answer
		// nothing.
		call("pay", FREObject.newObject("60,order1,a,b,Hero"));
		// Sets the private flag by reflection so pay succeeds; finally resets it so later tests
		// see the shared SDK unpaid.
		Field paid = UCGameSDK.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.setBoolean(UCGameSDK.defaultSDK(), true);
		try {
			call("pay", order);
		} finally {
			paid.setBoolean(UCGameSDK.defaultSDK(), false);
		}
		// Four events for five pay calls plus init: err before init, exit when unpaid, nothing for
		// the short order, order1 when paid.
		assertEquals(List.of("data:pay#err", "data:init#ok#notoken", "data:pay#exit", "data:pay#order1"), events);
	}

	@Test
	public void showlogWritesTheText() {
		call("showlog", FREObject.newObject("hello"));
		// showlog writes under tag "galnovio" with the text after "LM 06 ".
		assertTrue(ShadowLog.getLogsForTag("galnovio").stream().anyMatch(log -> log.msg.equals("LM 06 hello")));
	}

	@Test
	public void getconfigReportsTheSettingsAndTheStoredMusic() throws Exception {
		Properties config = assets("config.properties");
		String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		// There are ten fields: the fixed 11111111, gateip, port, ANDROID_ID, qid, the music flag
		// (%d), 1.5.0, unit, dir and dpath.
		String expected = "11111111," + config.get("gateip") + "," + config.get("port") + "," + device + "," + config.get("qid")
				+ ",%d,1.5.0," + config.get("unit") + "," + config.get("dir") + "," + config.get("dpath");
		// With nothing stored, the music flag reads 1; after music(0), SharedPreferences "LM"
		// holds 0 and getconfig reports 0.
		assertEquals(String.format(expected, 1), call("getconfig").getAsString());
		call("music", FREObject.newObject(0));
		assertEquals(0, activity.getSharedPreferences("LM", 0).getInt("music", -1));
		assertEquals(String.format(expected, 0), call("getconfig").getAsString());
	}

	@Test
	public void getxingJoinsASurnameAndAGivenNameFromTheFile() throws Exception {
		Properties xing = assets("xing.properties");
		// The file must hold ming1 to ming1773 and xing1 to xing199.
		for (int i = 1; i <= 1773; i++) {
			assertTrue("ming" + i, xing.containsKey("ming" + i));
			assertTrue("xing" + i, i > 199 || xing.containsKey("xing" + i));
		}
		String name = call("getxing").getAsString();
		// A two-character result means the surname and the given name are each one character that
		// appears as a value in the file.
		assertTrue(name, name.length() == 2 && xing.containsValue(name.substring(0, 1)) && xing.containsValue(name.substring(1)));
	}

	@Test
	public void versionStartsTheDownloadOfTheUpdate() throws Exception {
		Properties config = assets("config.properties");
		// version must start DownLoadActivity with spid set to config qid and path set to config
		// update.
		call("version");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DownLoadActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(config.get("qid"), started.getStringExtra("spid"));
		assertEquals(config.get("update"), started.getStringExtra("path"));
	}
}
