// Stand-in for the channel's game SDK (a sign-in and billing service that is not rebuilt here): see README.
// Billing answers unpaid; only test code sets it to paid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

public class UCGameSDK {
	private static final UCGameSDK SDK = new UCGameSDK();

	private boolean initialised;
	private boolean paid;
	private String sid;
	private UCCallbackListener<String> logoutListener;

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	private static void check(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null) throw new UCCallbackListenerNullException();
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		logoutListener = listener;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParams,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		initialised = true;
		listener.callback(0, "init ok");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (!initialised) {
			listener.callback(-10, "not initialised");
			return;
		}
		// Issues a random session id at once in this stub, with no sign-in screen or server check,
		// unlike the channel's SDK, whose login shows its own sign-in interface before answering.
		sid = UUID.randomUUID().toString();
		listener.callback(0, "login ok");
	}

	public String getSid() {
		return sid;
	}

	public void logout() {
		sid = null;
		if (logoutListener != null) logoutListener.callback(0, "logout");
	}

	public void exitSDK() {
		initialised = false;
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible) {
	}

	public void destoryFloatButton(Activity activity) {
	}

	public void pay(Context context, PaymentInfo payment, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		if (!initialised) {
			listener.callback(-10, null);
		} else if (paid) {
			listener.callback(0, new OrderInfo(UUID.randomUUID().toString(), payment.getAmount(), 0, "test"));
		} else {
			listener.callback(-500, null);
		}
	}
}
