/*
 * Handles the WX InitSDK call. It configures WXHelper from the data JSON and registers the six
 * request services. It then reports whether the WX app is installed and supports the API, as
 * {"wxAppInstalled":...,"wxAppSupportAPI":...}.
 */
package com.tallevia.pangu.android.service.wx;

import com.tallevia.pangu.android.service.ServiceBridge;

import org.json.JSONObject;

public class WXInitSDK extends WXService {

	public WXInitSDK() {
		super("InitSDK");
	}

	@Override
	public void invoke(String callId, String data) {
		WXHelper.getInstance().init(data);
		// Registering before posting means the services already exist when the caller receives the
		// response.
		registerServices();
		// getAPI throws unless init above has set the API, so init must come first.
		boolean wxAppInstalled = WXHelper.getInstance().getAPI().isWXAppInstalled();
		boolean wxAppSupportAPI = WXHelper.getInstance().getAPI().isWXAppSupportAPI();
		JSONObject resp = new JSONObject();
		resp.put("wxAppInstalled", wxAppInstalled);
		resp.put("wxAppSupportAPI", wxAppSupportAPI);
		ServiceBridge.getInstance().postServiceResp(callId, resp.toString());
	}

	private void registerServices() {
		ServiceBridge.getInstance().registerService(new WXSendAppExtendObject());
		ServiceBridge.getInstance().registerService(new WXSendAuth());
		ServiceBridge.getInstance().registerService(new WXSendImageObject());
		ServiceBridge.getInstance().registerService(new WXSendTextObject());
		ServiceBridge.getInstance().registerService(new WXSendWebpageObject());
		ServiceBridge.getInstance().registerService(new WXPay());

	}

}
