// Stand-in for the channel's game SDK (a sign-in and billing service that is not rebuilt here): extra init data.
package cn.uc.gamesdk.info;

public class ExInfo {
}
