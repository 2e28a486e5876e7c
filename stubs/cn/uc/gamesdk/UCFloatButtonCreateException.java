// Stand-in for the channel's game SDK (a sign-in and billing service that is not rebuilt here): thrown when the float button cannot be made.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
