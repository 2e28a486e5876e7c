/*
 * Hands the AIR runtime a new CallBackContext for any context type; initialize and dispose do
 * nothing.
 */
package com.cn.galnovio.ane.lm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class CallBackExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String arg0) {
		return new CallBackContext();
	}

	@Override
	public void dispose() {
	}

}
