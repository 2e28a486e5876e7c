/*
 * Holds four game identifiers through setters only; with no getters, only reflection, such as Gson
 * serialising the field names, can read them.
 */
package com.cn.galnovio.ane.lm;

public class Game {

	private int cpId;
	private int gameId;
	private String channelId;
	private int serverId;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

}
