/*
 * Builds a random name by joining the value of a random xing key and a random ming key from
 * xing.properties, and returns it to AIR as a string.
 */
package com.cn.galnovio.ane.lm;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Properties;
import java.util.Random;

public class Xing implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {

		FREObject ret = null;
		try {
			Log.d("galnovio", "LM 31 05");
			Properties pro = new Properties();
			java.io.InputStream in = Xing.class.getResourceAsStream("/assets/xing.properties");
			pro.load(in);
			in.close();
			Random ran = new Random();
			// Keys run from xing1 to xing199 and from ming1 to ming1773. A missing key throws on
			// toString, the error is logged, and null is returned.
			String name = pro.get("xing" + (ran.nextInt(199) + 1)).toString();
			name += pro.get("ming" + (ran.nextInt(1773) + 1)).toString();
			Log.d("galnovio", "LM 050 = " + name);
			ret = FREObject.newObject(name);
		} catch (Exception e) {
			Log.d("galnovio", "LM 05 -1 " + e.getMessage());
		}

		return ret;
	}

}
