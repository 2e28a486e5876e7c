/*
 * getMD5Str gives the MD5 of a string's UTF-8 bytes as 32 lowercase hex digits, and encodeJson
 * writes a map as JSON with Gson.
 */
package com.cn.galnovio.ane.lm;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class Util {

	public static String getMD5Str(String str) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			// %032x keeps leading zeros that BigInteger drops, so a digest beginning 0x0f prints
			// "0f…", not "f…".
			return String.format("%032x", new BigInteger(1, md5));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encodeJson(Map<String, Object> map) {
		return new Gson().toJson(map);
	}

}
