// Stand-in for the channel's game SDK (a sign-in and billing service that is not rebuilt here): the SDK's log levels.
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG, WARN, ERROR
}
