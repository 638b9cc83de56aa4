/*
 * Builds a PayReq for the WX pay service from the config JSON and adds returnKey to the response
 * fields.
 */
package com.tallevia.pangu.android.service.wx;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.json.JSONObject;

public class WXPay extends WXReqService {

	public WXPay() {
		super("Pay");

	}

	@Override
	protected BaseReq createReq(String callId, JSONObject config) {
		PayReq req = new PayReq();
		req.appId = WXHelper.getInstance().getAppId();
		// partnerId, prepayId and package are required; getString throws JSONException when one is
		// missing.
		req.partnerId = config.getString("partnerId");
		req.prepayId = config.getString("prepayId");
		
		// The fallback nonce joins millis and a random double, e.g. 1000 and 0.25 give 1000_0.25.
		req.nonceStr = config.optString("nonceStr", System.currentTimeMillis() + "_" + Math.random());
		
		// The fallback is milliseconds, written as a string.
		req.timeStamp = config.optString("timeStamp", "" + System.currentTimeMillis());
		req.packageValue = config.getString("package");

		req.extData = config.optString("extData");

		// WXReqService.invoke applies the same openId override again after createReq.
		req.openId = config.optString("openId", req.openId);

		return req;
	}
	
	@Override
	protected void fillRespToJson(BaseResp resp, JSONObject jsonObject) {
		super.fillRespToJson(resp, jsonObject);
		// Throws ClassCastException if the response is not a PayResp.
		jsonObject.put("returnKey", ((PayResp) resp).returnKey);
	}

}
