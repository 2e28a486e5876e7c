// Stand-in for the Adobe AIR runtime (a host no registry serves): an AS3 value holding a String or an int;
// reading it as the other kind throws, as a type mismatch does in AIR.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public String getAsString() {
		if (!(value instanceof String)) throw new IllegalStateException("type mismatch: not a String");
		return (String) value;
	}

	public int getAsInt() {
		if (!(value instanceof Integer)) throw new IllegalStateException("type mismatch: not an int");
		return (Integer) value;
	}
}
