/*
 * Starts a payment from the AIR side: the single string argument is split into payment fields,
 * copied into a PaymentInfo and handed to the game SDK's pay call. The call itself returns null.
 * The outcome arrives in the SDK callback, which reports it by broadcasting an intent on
 * MyReceiver.MYARECEIVER_ACTION carrying a "pay#..." string under CallBackContext.DATA_RECEIVE. A
 * receiver must already be registered for that action to see the result.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PayActivityFunction implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		Log.d("galnovio", "LM pay");
		
		try{
			
			final Activity activity = context.getActivity();
			
			final String msg = args[0].getAsString();
			
			// Comma-separated fields: 0 is the amount and is divided by 10, 1 is the custom info
			// echoed back on success, 4 is the role name and 5 is the role ID. Fewer than six
			// fields, or a non-numeric field 0, throws, and the outer catch ends the call with no
			// payment and no broadcast. Example: "100,abc,x,y,Hero,42" gives amount 10.0,
			// customInfo "abc", roleName "Hero" and roleId "42".
			final String[] valuearr = msg.split(",");
			
			boolean allowContinuousPay = true;
			// 充值金额
			final float amount = Float.valueOf(valuearr[0])/10;
			// 游戏区服ID
			int serverId = 1890;
			// 角色ID
			String roleId = valuearr[5];
			// 角色名
			String roleName = valuearr[4];
			// 游戏当前等级
			String grade = "";
			// 自定义信息
			String customInfo = valuearr[1];
			Log.d("galnovio", "LM pay SDK parameters: allowContinuousPay=" + allowContinuousPay
					+ ", amount=" + amount + ", serverId=" + serverId + ", roleId="
					+ roleId + ", roleName=" + roleName + ", grade=" + grade
					+ ", customInfo=" + customInfo);
			final PaymentInfo payInfo = new PaymentInfo();
			Log.d("galnovio", "LM pay after payInfo newed");
			payInfo.setAllowContinuousPay(allowContinuousPay);
			payInfo.setAmount(amount);
			payInfo.setServerId(serverId);
			payInfo.setRoleId(roleId);
			payInfo.setRoleName(roleName);
			payInfo.setGrade(grade);
			payInfo.setCustomInfo(customInfo);
			Log.d("galnovio", "LM init after payInfo values set");
			Log.d("galnovio", "LM init will pay SDK...");

			try {
				// valuearr and activity are final because the anonymous listener reads them when
				// the SDK reports the result.
				UCGameSDK.defaultSDK().pay(activity.getApplicationContext(), payInfo, new UCCallbackListener<OrderInfo>() {
					@Override
					public void callback(int code, OrderInfo orderInfo) {
						Log.d("galnovio", "LM pay SDK...callback");
						String msg = null;
						switch (code) {
						// 支付成功
						case 0:
							// A success code with a null order only logs, so in that case no
							// broadcast is sent.
							if (orderInfo != null) {
								String orderId = orderInfo.getOrderId();
								float amount = orderInfo.getOrderAmount();
								int payWay = orderInfo.getPayWay();
								String payWayName = orderInfo.getPayWayName();
								msg = "Order Result: OrderId=" + orderId
										+ ", Amount=" + amount + ", PayWayId="
										+ payWay + ", PayWayName=" + payWayName;
								Log.d("galnovio", "LM pay " + msg);
								Log.d("galnovio", "LM pay ok "+valuearr[1]);
								Intent in = new Intent(MyReceiver.MYARECEIVER_ACTION);
								// The success payload is "pay#" plus field 1 of the original
								// argument (for example "pay#abc") rather than any order data.
								in.putExtra(CallBackContext.DATA_RECEIVE,"pay#"+valuearr[1]);
								activity.sendBroadcast(in) ;
								
							} else {
								Log.d("galnovio", "Received empty order result");
							}
							break;
						// 未初始化
						case -10:
							msg = "Paying failed: no init";
							Log.d("galnovio", "LM pay " + msg);
							Intent in1 = new Intent(
									MyReceiver.MYARECEIVER_ACTION);
							in1.putExtra(CallBackContext.DATA_RECEIVE, "pay#err");
							activity.sendBroadcast(in1);
							break;
						// 用户退出充值页面
						case -500:
							msg = "User exit the paying page, return to game page.";
							Log.d("galnovio", "LM pay " + msg);
							Intent in2 = new Intent(
									MyReceiver.MYARECEIVER_ACTION);
							in2.putExtra(CallBackContext.DATA_RECEIVE, "pay#exit");
							activity.sendBroadcast(in2);
							break;
						// -500 and every unlisted code both report "pay#exit", so only -10 yields
						// "pay#err".
						default:
							msg = "Unknown paying result code: code=" + code;
							Log.d("galnovio", "LM pay " + msg);
							Intent in3 = new Intent(
									MyReceiver.MYARECEIVER_ACTION);
							in3.putExtra(CallBackContext.DATA_RECEIVE, "pay#exit");
							activity.sendBroadcast(in3);
							break;
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}

}
