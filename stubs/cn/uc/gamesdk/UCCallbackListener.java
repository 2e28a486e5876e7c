// Stand-in for the channel's game SDK (a sign-in and billing service that is not rebuilt here): the listener each SDK call answers.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
