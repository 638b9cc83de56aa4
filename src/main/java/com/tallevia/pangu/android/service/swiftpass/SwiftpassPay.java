/*
 * Handles swiftpass.Pay by building a RequestMsg from token_id and the helper's app id, then
 * starting the plugin's app payment on the UI thread. The result comes back later through
 * SwiftpassHelper.onResp, not from this method.
 */
package com.tallevia.pangu.android.service.swiftpass;

import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.unity3d.player.UnityPlayer;
import com.tallevia.pangu.android.PanguAndroid;

import org.json.JSONObject;

public class SwiftpassPay extends SwiftpassService {

	public SwiftpassPay() {
		super("Pay");
	}

	@Override
	public void invoke(String callId, String data) {
		JSONObject config = new JSONObject(data);
		final RequestMsg reqMsg = new RequestMsg();
		reqMsg.setTokenId(config.getString("token_id"));
		reqMsg.setTradeType(MainApplication.WX_APP_TYPE);
		// Null if SwiftpassHelper.init has not run.
		reqMsg.setAppId(SwiftpassHelper.getInstance().getAppId());
		PanguAndroid.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PayPlugin.unifiedAppPay(UnityPlayer.currentActivity, reqMsg);
			}
		});
	}

}
