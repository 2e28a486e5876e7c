/*
 * Runs the SDK login and hands a ready-made request to the ActionScript side instead of calling
 * the server itself. On success it builds a "ucid.user.sidInfo" request map with the game ids, the
 * session id and an MD5 sign, encodes it to JSON and broadcasts "login#<url>#<json>". Failures
 * broadcast "login#err#notoken" or "login#exit#notoken". After login() returns, it also creates
 * and shows the SDK float button, whatever the login result turns out to be.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Intent;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.HashMap;
import java.util.Map;

public class LoginActivityFunction implements FREFunction {
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		android.util.Log.d("galnovio", "LM login");
		final Activity activity = arg0.getActivity();

		android.util.Log.d("galnovio", "LM login start");
		try {
			UCGameSDK.defaultSDK().login(activity,
					new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {

							android.util.Log.d("galnovio","LM login UCGameSDK login result: code="+ code + ", msg=" + msg);
							Intent intent = new Intent(
									MyReceiver.MYARECEIVER_ACTION);
							intent.setPackage(activity.getPackageName());

							switch (code) {
							case 0:
								// 登录成功,code＝0
								String sessionId = UCGameSDK.defaultSDK().getSid();
								
								// These are the same cp, game and server ids that Init passes to
								// initSDK.
								int cpId = 23078;
								int gameId = 506616;
								String channelId = "2";
								int serverId = 1890;
								String apiKey = "YOUR_API_KEY";
								
								
								
								Map<String, Object> data_map = new HashMap<String, Object>();
								// The request id is the current time in milliseconds, so each
								// login request gets a fresh id.
								data_map.put("id", System.currentTimeMillis());
				                data_map.put("service", "ucid.user.sidInfo");
				                
				                Game info = new Game();
				                info.setCpId(cpId);
				                info.setGameId(gameId);
				                info.setChannelId(channelId);
				                info.setServerId(serverId);
				                
				                data_map.put("game", info);
				                
				                Map<String, Object> dmap = new HashMap<String, Object>();
				                dmap.put("sid", sessionId);
				                data_map.put("data", dmap);
				                
				                data_map.put("encrypt", "md5");
				                
				                // The sign input is cpId, "sid=", the session id and the API key
				                // joined with no separators. For example, cpId 23078 and sid "abc"
				                // give "23078sid=abc" followed by the key, which Util.getMD5Str
				                // then hashes.
				                String total = new StringBuilder().append(cpId)
				                        .append("sid=").append(sessionId)
				                        .append(apiKey)
				                        .toString();
				                
				                String sign = Util.getMD5Str(total);
				                data_map.put("sign", sign);
				  
				    	        String url = "http://sdk.g.uc.cn/ss";
				    	        String c_text = "";
				    	        try {
									// If JSON encoding throws, the trace is printed and no login
									// message is broadcast for this success.
									c_text = Util.encodeJson(data_map);
									 android.util.Log.d("galnovio", "LM login [请求参数]"+c_text);
									
									// The ActionScript side receives the target URL and the JSON
									// body together in one '#'-separated string.
									intent.putExtra(CallBackContext.DATA_RECEIVE, "login#"+url+"#"+c_text);
									activity.sendBroadcast(intent);
								} catch (Exception e) {
									e.printStackTrace();
								}
								

								break;
							// Code -10 and any unlisted code broadcast err; -600 broadcasts exit.
							case -10:
								// 登录失败
								android.util.Log.d("galnovio", "LM  login failure");
								intent.putExtra(CallBackContext.DATA_RECEIVE, "login#err#notoken");
								activity.sendBroadcast(intent);
								break;
							case -600:
								// 退出登录
								android.util.Log.d("galnovio", "LM  login exit");
								intent.putExtra(CallBackContext.DATA_RECEIVE, "login#exit#notoken");
								activity.sendBroadcast(intent);
								break;
							default:
								android.util.Log.d("galnovio", "LM  login failure");
								intent.putExtra(CallBackContext.DATA_RECEIVE, "login#err#notoken");
								activity.sendBroadcast(intent);
								break;
							}
						}
					});
		} catch (IllegalStateException e) {
			e.printStackTrace();
			activity.sendBroadcast(new Intent(MyReceiver.MYARECEIVER_ACTION).setPackage(activity.getPackageName())
					.putExtra(CallBackContext.DATA_RECEIVE, "login#err#notoken"));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}

		android.util.Log.d("galnovio", "LM login createFloatButton start");

		try {
			// Created outside the login callback, so it runs right after login() returns, whether
			// or not the login later succeeds.
			UCGameSDK.defaultSDK().createFloatButton(activity,
					new UCCallbackListener<String>() {

						@Override
						public void callback(int statuscode, String data) {
							android.util.Log.d("galnovio", "LM login createFloatButton statusCode == "
											+ statuscode
											+ "  data == "
											+ data);
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (UCFloatButtonCreateException e) {
			e.printStackTrace();
		}
		android.util.Log.d("galnovio", "LM login createFloatButton end");

		android.util.Log.d("galnovio", "LM login showFloatButton start");
		try {
			// Any exception is printed and ignored, so the function still returns null normally.
			UCGameSDK.defaultSDK().showFloatButton(activity, 0, 0.75, true);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		android.util.Log.d("galnovio", "LM login showFloatButton end");
		return null;
	}
}
