/*
 * Saves the first ActionScript argument as the integer "music" in the private "LM" preferences,
 * where Config reads it back with a default of 1. The commit writes synchronously; a missing or
 * non-integer argument is caught and nothing is saved.
 */
package com.cn.galnovio.ane.lm;

import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class MUSIC implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		try {
			android.util.Log.d("galnovio", "LM 07 11 ");
			SharedPreferences sp = arg0.getActivity()
					.getSharedPreferences("LM", android.content.Context.MODE_PRIVATE);
			android.util.Log.d("galnovio","LM 07 = "+ arg1[0].getAsInt());
			sp.edit().putInt("music", arg1[0].getAsInt()).commit();
			android.util.Log.d("galnovio","LM 31 07 21 "+ arg1[0].getAsInt());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
