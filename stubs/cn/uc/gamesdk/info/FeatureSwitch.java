// Stand-in for the channel's game SDK (a sign-in and billing service that is not rebuilt here): the features the game turns on.
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	public FeatureSwitch(boolean payHistory, boolean logout) {
	}
}
