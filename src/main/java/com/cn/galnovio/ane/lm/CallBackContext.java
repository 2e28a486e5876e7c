/*
 * Supplies the table that routes each function name called from ActionScript to its FREFunction
 * handler, so login, logout, pay, init, config and the other calls reach their own classes. The
 * table is built on the first getFunctions call, and the same map is returned afterwards.
 * DATA_RECEIVE is not in the table; it is the intent extra key under which the SDK callbacks
 * broadcast their results to MyReceiver.
 */
package com.cn.galnovio.ane.lm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class CallBackContext extends FREContext{
	public static final String SHOWLOG = "showlog";
	public static final String PAY_FUNCTION = "pay";
	public static final String LOGIN_FUNCTION = "login";
	public static final String LOGOUT_FUNCTION = "logout";
	public static final String REGISTER_RECEIVER_FUNCTION = "register_receiver";
	public static final String GETCONFIG = "getconfig";
	public static final String DATA_RECEIVE = "data";
	public static final String GETXING = "getxing";
	public static final String MUSIC = "music";
	public static final String VERSION = "version";
	public static final String INIT = "init";
	
	
	
	private Map<String, FREFunction> functionMaps = null;
	
	@Override
	public void dispose() {
	
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		android.util.Log.e("galnovio","LM CallBackExtension start");
		// Built lazily, so repeated getFunctions calls return the same handler instances.
		if (functionMaps == null) {
			functionMaps = new HashMap<String, FREFunction>();
			functionMaps.put(REGISTER_RECEIVER_FUNCTION, new RegisterReceiverFunction());
			functionMaps.put(LOGIN_FUNCTION, new LoginActivityFunction());
			functionMaps.put(LOGOUT_FUNCTION, new LogoutFunction());
			functionMaps.put(PAY_FUNCTION, new PayActivityFunction());
			functionMaps.put(SHOWLOG, new Log());
			functionMaps.put(GETCONFIG, new Config());
			functionMaps.put(GETXING, new Xing());
			functionMaps.put(MUSIC, new MUSIC());
			functionMaps.put(VERSION, new Version());
			functionMaps.put(INIT, new Init());

		}
		return functionMaps;
	}

}
