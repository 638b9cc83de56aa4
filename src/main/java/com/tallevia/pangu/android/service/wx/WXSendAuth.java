/*
 * Sends an auth request with scope and state taken from the config or given defaults. It adds the
 * auth response's code, country, lang, state and url to the posted JSON.
 */
package com.tallevia.pangu.android.service.wx;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.json.JSONObject;

//WX
//	SendAuth           
public class WXSendAuth extends WXReqService {

	public WXSendAuth() {
		super("SendAuth");
	}

	@Override
	protected BaseReq createReq(String callId, JSONObject config) {
		SendAuth.Req req = new SendAuth.Req();
		req.transaction = callId;
		req.scope = config.optString("scope", "snsapi_userinfo");
		req.state = config.optString("state", "zg_login");

		return req;
	}

	@Override
	protected void fillRespToJson(BaseResp resp, JSONObject json) {
		super.fillRespToJson(resp, json);
		// Throws ClassCastException if the response is not a SendAuth.Resp.
		SendAuth.Resp sar = (SendAuth.Resp) resp;
		json.put("code", sar.code);
		json.put("country", sar.country);
		json.put("lang", sar.lang);
		json.put("state", sar.state);
		json.put("url", sar.url);

	}

}
