/*
 * Gathers launch settings for the ActionScript side and returns them as one comma-separated
 * string. It reads six keys from a properties resource on the class path, the music flag from the
 * private "LM" preferences that MUSIC writes, a device identifier and the package version name.
 * Any exception stops collection and leaves the remaining values at their defaults, but a string
 * is still returned.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.InputStream;
import java.util.Properties;

public class Config implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		FREObject ret = null;
		// Status flags stay "0" if the properties fail to load. Otherwise they are reset to "1"
		// and get one digit per check (gateip, port, qid, unit, dir, dpath, music), so a full read
		// gives "11111111". The identifier and the version add no digit.
		StringBuffer read = new StringBuffer("0");
		String ip = "0";
		String port = "0";
		String imei = "0";
		String qid = "0";
		String version = "0";
		String unit = "0";
		String dir = "0";
		String dpath = "0";
		// -1 survives only if an exception occurs before the preference read; with no saved value,
		// getInt returns 1.
		int music = -1;
		try {
			android.util.Log.d("galnovio", "LM config begin");
			Properties pro = new Properties();
			// Loaded as a class path resource, not through the Android asset manager. A missing
			// resource makes load throw, so the flags stay "0".
			InputStream in = Config.class.getResourceAsStream("/assets/config.properties");
			pro.load(in);
			in.close();

			read.delete(0, read.length());
			read.append("1");

			if (pro.get("gateip") != null) { ip = pro.get("gateip").toString();
			android.util.Log.d("galnovio","LM ip = "+ip);read.append("1");
			} else {read.append("0");}
			if (pro.get("port") != null) {port = pro.get("port").toString();  
			android.util.Log.d("galnovio", "LM port = "+port); read.append("1");
			} else {read.append("0");}
			if (pro.get("qid") != null) {qid = pro.get("qid").toString(); 
			android.util.Log.d("galnovio", "LM qid = "+qid); read.append("1");
			} else {read.append("0");}
			if (pro.get("unit") != null) {unit = pro.get("unit").toString();  
			android.util.Log.d("galnovio", "LM unit = "+unit); read.append("1");
			} else {read.append("0");}
			if (pro.get("dir") != null) {dir = pro.get("dir").toString();  
			android.util.Log.d("galnovio", "LM dir = "+dir); read.append("1");
			} else {read.append("0");}
			if (pro.get("dpath") != null) { dpath = pro.get("dpath").toString();
			android.util.Log.d("galnovio", "LM dpath = "+dpath); read.append("1");
			} else {read.append("0");}
			SharedPreferences sp = arg0.getActivity()
					.getSharedPreferences("LM", Context.MODE_PRIVATE);
			music = sp.getInt("music", 1);
			android.util.Log.d("galnovio", "LM music = "+music);read.append("1");
			imei = Settings.Secure.getString(arg0.getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);
			android.util.Log.d("galnovio", "LM adid = "+imei);
			Activity act = arg0.getActivity();
			TelephonyManager phoneMgr = (TelephonyManager) act
					.getSystemService(Context.TELEPHONY_SERVICE);

			// the device id is null on devices without telephony; keep the android id then
			String imeiBak = phoneMgr.getDeviceId();
			if (imeiBak == null || imeiBak.equals("")) {
			} else {
				imei = imeiBak;
			}
			android.util.Log.d("galnovio", "LM imei = "+imei);
			PackageManager manager = act.getPackageManager();
			PackageInfo info = manager.getPackageInfo(act.getPackageName(), 0);
			version = info.versionName;
			android.util.Log.d("galnovio", "LM version = "+version);
			android.util.Log.d("galnovio", "LM config end");
		} catch (Exception e) {
			android.util.Log.d("galnovio", "LM call config err " + e.getMessage());
		}
		try {

			// Field order is flags, ip, port, imei, qid, music, version, unit, dir, dpath. If
			// loading fails at once, the result is "0,0,0,0,0,-1,0,0,0,0".
			ret = FREObject.newObject(read.append(",").append(ip).append(",")
					.append(port).append(",").append(imei).append(",")
					.append(qid).append(",").append(music).append(",")
					.append(version).append(",").append(unit).append(",")
					.append(dir).append(",").append(dpath).toString());
			android.util.Log.e("galnovio","LM 04 40 "+read.toString());
		} catch (Exception e) {
			android.util.Log.d("galnovio", "LM config send err " + e.getMessage());
		}
		return ret;
	}

}
