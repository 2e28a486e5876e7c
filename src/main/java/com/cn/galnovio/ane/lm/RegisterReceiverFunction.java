/*
 * Registers a new MyReceiver, bound to the calling context, on the activity for
 * MyReceiver.MYARECEIVER_ACTION. Only senders holding MyReceiver.PERMISSION reach it, and each
 * call adds another registration.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.IntentFilter;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class RegisterReceiverFunction implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		Log.d("galnovio", "LM 10");
		MyReceiver myreceiver = new MyReceiver(arg0);
		
		Activity activity = arg0.getActivity();
		IntentFilter intentFilter = new IntentFilter(MyReceiver.MYARECEIVER_ACTION);
		activity.registerReceiver(myreceiver, intentFilter, MyReceiver.PERMISSION, null);
		return null;
	}

}
