/*
 * Reads qid and update from the config.properties classpath resource and opens DownLoadActivity,
 * passing them as the spid and path extras. A missing key leaves "0" in that extra.
 */
package com.cn.galnovio.ane.lm;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Properties;

public class Version implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		String qid="0";
		String path="0";
		// Any failure, such as a missing resource or an activity that can't start, is only
		// printed, and the function always returns null.
		try{
		Log.d("galnovio", "LM 11 11");
		Properties pro = new Properties();
		java.io.InputStream in = Config.class.getResourceAsStream("/assets/config.properties");
		pro.load(in);
		in.close();
		if(pro.get("qid")!=null){
			qid=pro.get("qid").toString();
			Log.d("galnovio", "LM 110 = "+qid);
		}
		if(pro.get("update")!=null){
			path=pro.get("update").toString();
			Log.d("galnovio", "LM 111 = "+path);
		}
		Intent intent = new Intent();
		Log.d("galnovio", "LM 31 11 11");
	    intent.putExtra("spid", qid);
	    intent.putExtra("path", path);
	    Log.d("galnovio", "LM 11 30 10");
	    Log.d("galnovio", "LM 11 10");
		intent.setClass(arg0.getActivity(), DownLoadActivity.class);
		arg0.getActivity().startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

}
