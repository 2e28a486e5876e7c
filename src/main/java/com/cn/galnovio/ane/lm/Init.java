/*
 * Initializes the game SDK with fixed game, CP and server ids and reports the outcome
 * asynchronously. The call returns null at once; the result comes later, when the SDK callback
 * broadcasts "init#<status>#notoken" to this package and MyReceiver forwards it to ActionScript as
 * a status event. A logout notification listener is registered first, but it only logs and
 * broadcasts nothing.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Intent;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.ExInfo;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class Init implements FREFunction {
	/**
	 * Local codes that are translated into UCLogLevel values below; any other code falls back to
	 * DEBUG.
	 */
	private static final int LOGLEVEL_ERROR =  0;
	private static final int LOGLEVEL_WARN = 	1;
	private static final int LOGLEVEL_DEBUG =	 2;


	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		android.util.Log.d("galnovio", "LM init");
		android.util.Log.d("galnovio", "LM init start");
		final Activity activity = arg0.getActivity();
		boolean debugMode = false;
		// Fixed at LOGLEVEL_DEBUG, so the mapping below always selects UCLogLevel.DEBUG.
		int loglevel = LOGLEVEL_DEBUG;
		int gameId = 506616;
		int cpId = 23078;
		int serverId = 1890;
		String serverName = "正式服";
		boolean enablePayHistory = true;
		boolean enableLogout = false;
		android.util.Log.d("galnovio", "LM init SDK parameters: " +
				"debugMode=" + debugMode + ", " +
				"loglevel=" + loglevel + ", " +
				"gameId=" + gameId + ", " +
				"cpId=" + cpId + ", " +
				"serverId=" + serverId + ", " +
				"serverName=" + serverName + ", " +
				"enablePayHistory=" + enablePayHistory + ", " +
				"enableLogout=" + enableLogout);

		GameParamInfo gp = new GameParamInfo();
		android.util.Log.d("galnovio", "LM init after gp newed");
		// The arguments are, in order, enablePayHistory and then enableLogout.
		gp.setFeatureSwitch(new FeatureSwitch(enablePayHistory, enableLogout));
		gp.setGameId(gameId);
		gp.setCpId(cpId);
		gp.setServerId(serverId);
		gp.setServerName(serverName);
		android.util.Log.d("galnovio", "LM init after gp values set");
		ExInfo ex = new ExInfo();
		// An empty ExInfo is attached; nothing is set on it.
		gp.setExInfo(ex);
		android.util.Log.d("galnovio", "LM init after ex set into gp");
		UCLogLevel ucloglevel = UCLogLevel.DEBUG;
		if(loglevel == LOGLEVEL_ERROR)
			ucloglevel = UCLogLevel.ERROR;
		else if(loglevel == LOGLEVEL_WARN)
			ucloglevel = UCLogLevel.WARN;

		try {
			UCGameSDK.defaultSDK().setLogoutNotifyListener(
					new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							android.util.Log.d("galnovio","LM login received logout notification: msg="
									+ msg);
						}
					});
		} catch (UCCallbackListenerNullException e1) {
			e1.printStackTrace();
		}
		
		android.util.Log.d("galnovio", "LM init after setLogoutNotifyListener");

		android.util.Log.d("galnovio", "LM init will init SDK...");
		try {
			// The application context is passed rather than the activity; the activity is kept
			// only for broadcasting.
			UCGameSDK.defaultSDK().initSDK(
					arg0.getActivity().getApplicationContext(),
					ucloglevel,
					debugMode,
					gp,
					new UCCallbackListener<String>() {

						@Override
						public void callback(int code, String msg) {
							android.util.Log.d("galnovio","LM UCGameSDK init result: code=" + code
									+ ", msg=" + msg);

							// Restricting the intent to this package keeps the result from
							// reaching receivers in other apps.
							Intent intent = new Intent(MyReceiver.MYARECEIVER_ACTION);
							intent.setPackage(activity.getPackageName());

							// Code 0 maps to ok, -600 to exit, and -100 or any other code to err;
							// for example, code -5 sends "init#err#notoken".
							switch (code) {

							case 0:
								android.util.Log.d("galnovio", "LM init success");
								intent.putExtra(CallBackContext.DATA_RECEIVE, "init#ok#notoken");
								activity.sendBroadcast(intent);
								break;

							case -100:
								android.util.Log.d("galnovio", "LM init fail");
								intent.putExtra(CallBackContext.DATA_RECEIVE, "init#err#notoken");
								activity.sendBroadcast(intent);
								break;

							case -600:
								android.util.Log.d("galnovio", "LM init login exit");
								intent.putExtra(CallBackContext.DATA_RECEIVE, "init#exit#notoken");
								activity.sendBroadcast(intent);
								break;
							default:
								android.util.Log.d("galnovio", "LM init init default");
								intent.putExtra(CallBackContext.DATA_RECEIVE, "init#err#notoken");
								activity.sendBroadcast(intent);
								break;
							}
						}
					});
		} catch (IllegalStateException e) {
			e.printStackTrace();
			activity.sendBroadcast(new Intent(MyReceiver.MYARECEIVER_ACTION).setPackage(activity.getPackageName())
					.putExtra(CallBackContext.DATA_RECEIVE, "init#err#notoken"));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}

		
	
		android.util.Log.d("galnovio", "LM init after init SDK invoked");
		return null;
	}
}
