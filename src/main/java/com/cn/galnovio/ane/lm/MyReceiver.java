/*
 * Receives the result broadcasts sent by Init, LoginActivityFunction and LogoutFunction and
 * forwards each payload string to ActionScript as a status event with code "data".
 */
package com.cn.galnovio.ane.lm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;

public class MyReceiver extends BroadcastReceiver {
	public static final String MYARECEIVER_ACTION = "com.cn.galnovio.ane.lm.myreceiver";
	public static final String PERMISSION = "com.cn.galnovio.ane.lm.permission.MYRECEIVER";
	
	private FREContext context;
	
public MyReceiver(FREContext context){
	android.util.Log.d("galnovio", "LM create MyReceiver");
	this.context = context;
}

	@Override
	public void onReceive(Context arg0, Intent arg1) {
		Bundle bundle = arg1.getExtras();
		// Assumes every intent carries extras; the payload is the DATA_RECEIVE string, for example
		// "init#ok#notoken".
		String data = bundle.getString(CallBackContext.DATA_RECEIVE);
		android.util.Log.d("galnovio", "LM 09 onReceive data="+data);
		context.dispatchStatusEventAsync("data", data);
	}
	
}
