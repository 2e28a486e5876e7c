// Stand-in for the channel's game SDK (a sign-in and billing service that is not rebuilt here): thrown when a call is given no listener.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
