// Stand-in for the channel's game SDK (a sign-in and billing service that is not rebuilt here): the game's init parameters, which the stand-in does not need.
package cn.uc.gamesdk.info;

public class GameParamInfo {
	public void setFeatureSwitch(FeatureSwitch featureSwitch) {
	}

	public void setGameId(int gameId) {
	}

	public void setCpId(int cpId) {
	}

	public void setServerId(int serverId) {
	}

	public void setServerName(String serverName) {
	}

	public void setExInfo(ExInfo exInfo) {
	}
}
