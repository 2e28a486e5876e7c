/*
 * Logs the user out of the SDK, exits it, removes the float button and then broadcasts a plain
 * "logout" message to this package. The steps run in that order inside one try, so if any step
 * throws, the later steps and the broadcast are skipped.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Intent;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LogoutFunction implements FREFunction {
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		android.util.Log.d("galnovio", "LM Logout");
		final Activity activity = arg0.getActivity();
		try {
			//向SDK发送登出请求
			UCGameSDK.defaultSDK().logout();
			//销毁SDK
			UCGameSDK.defaultSDK().exitSDK();
			UCGameSDK.defaultSDK().destoryFloatButton(activity);
			Intent intent = new Intent(
					MyReceiver.MYARECEIVER_ACTION);
			intent.setPackage(activity.getPackageName());
			intent.putExtra(CallBackContext.DATA_RECEIVE, "logout");
			activity.sendBroadcast(intent);
			android.util.Log.d("galnovio", "LM exitSDK");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
