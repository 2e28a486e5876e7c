/*
 * Holds a response made of an id, a state (code and msg) and a data part (ucid and nickName)
 * through plain getters and setters. It does no validation and sets no defaults beyond Java's zero
 * and null.
 */
package com.cn.galnovio.ane.lm;

public class SidInfoResponse {

	long id;
	SidInfoResponseState state;
	SidInfoResponseData data;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public SidInfoResponseState getState() {
		return state;
	}

	public void setState(SidInfoResponseState state) {
		this.state = state;
	}

	public SidInfoResponseData getData() {
		return data;
	}

	public void setData(SidInfoResponseData data) {
		this.data = data;
	}

	/**
	 * Both nested classes are inner rather than static, so each instance needs an enclosing
	 * SidInfoResponse, for example response.new SidInfoResponseData().
	 */
	public class SidInfoResponseData {
		
		private int ucid;
		private String nickName;

		public int getUcid() {
			return ucid;
		}

		public void setUcid(int ucid) {
			this.ucid = ucid;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
	}

	public class SidInfoResponseState {
		
		int code;
		String msg;

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}	
		
	}

}
