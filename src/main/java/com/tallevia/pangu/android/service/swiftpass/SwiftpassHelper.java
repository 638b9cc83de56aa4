/*
 * Holds the app id and IWXAPI used for Swiftpass payments and receives the SDK's responses. init
 * reads wechatAppId from the config JSON and creates the API. handlePayIntent feeds an incoming
 * Intent to that API with this object as handler. onResp turns a type-5 response into JSON posted
 * back through the bridge.
 */
package com.tallevia.pangu.android.service.swiftpass;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;
import com.tallevia.pangu.android.service.ServiceBridge;

import org.json.JSONObject;

public class SwiftpassHelper implements IWXAPIEventHandler {
	private String appId;

	public String getAppId() {
		return appId;
	}
	
	private IWXAPI wxApi;
	public IWXAPI getWXAPI() {
		if (wxApi == null) {
			throw new RuntimeException("微信API未初始化");
		}
		return wxApi;
	}
	
	public void handlePayIntent(Intent paramIntent) {
		// Before init the Intent is ignored rather than failing.
		if (wxApi != null)
			wxApi.handleIntent(paramIntent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == 5) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("errCode", resp.errCode);
			jsonObject.put("errStr", resp.errStr);
			jsonObject.put("openId", resp.openId);
			jsonObject.put("transaction", resp.transaction);
			// The cast throws ClassCastException if a type-5 response is not a PayResp.
			jsonObject.put("returnKey", ((PayResp) resp).returnKey);
			// Posted under the fixed call id swiftpass.Pay, not the call id of the invoke that
			// started the payment.
			ServiceBridge.getInstance().postServiceResp("swiftpass.Pay", jsonObject.toString());

		}
	}

	private static final SwiftpassHelper instance = new SwiftpassHelper();
	public static SwiftpassHelper getInstance() {
		return instance;
	}

	public void init(String configStr) {
		JSONObject config = new JSONObject(configStr);
		this.appId = config.getString("wechatAppId");
		wxApi = WXAPIFactory.createWXAPI(UnityPlayer.currentActivity, this.appId);
	}
	

}
