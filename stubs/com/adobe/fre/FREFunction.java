// Stand-in for the Adobe AIR runtime (a host no registry serves): a function that AS3 calls by name.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
