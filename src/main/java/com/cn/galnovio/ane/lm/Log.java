/*
 * Writes the first ActionScript argument to the debug log under the "galnovio" tag; a missing or
 * unreadable argument is ignored.
 */
package com.cn.galnovio.ane.lm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class Log implements FREFunction  {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		try{
			String show = arg1[0].getAsString();
			android.util.Log.d("galnovio", "LM 06 "+show);
		}catch(Exception e){
			
		}
		return null;
	}

}
