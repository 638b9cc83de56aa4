/*
 * Template for WX request services. invoke, which subclasses cannot override, parses the data JSON
 * and lets createReq build the request. It tags the request with the call id as transaction,
 * checks it with checkArgs and sends it. It then registers a callback, so the matching response is
 * turned into JSON by fillRespToJson and posted back under the same call id.
 */
package com.tallevia.pangu.android.service.wx;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tallevia.pangu.android.service.ServiceBridge;

import org.json.JSONObject;

public abstract class WXReqService extends WXService {
	/**
	 * When false, no callback is registered, so the response only reaches WXHelper's log.
	 */
	private boolean needResp = true;

	public void setNeedResp(boolean needResp) {
		this.needResp = needResp;
	}

	public boolean isNeedResp() {
		return needResp;
	}

	public WXReqService(String subid) {
		super(subid);

	}

	protected abstract BaseReq createReq(String callId, JSONObject config);

	@Override
	public final void invoke(final String callId, String data) {
		JSONObject config = new JSONObject(data);
		BaseReq req = createReq(callId, config);

		req.openId = config.optString("openId", req.openId);
		// The call id doubles as transaction so WXHelper.onResp can find the callback by the
		// response's transaction.
		req.transaction = callId;

		if (!req.checkArgs()) {
			JSONObject err = new JSONObject();
			err.put("errCode", -9999);
			// Invalid arguments are answered at once with errCode -9999, and nothing is sent.
			err.put("errStr", "参数校验错误");
			ServiceBridge.getInstance().postServiceResp(callId, err.toString());
		} else {
			WXHelper.getInstance().getAPI().sendReq(req);
			if (needResp) {
				WXHelper.getInstance().doOnResp(callId, new WXRespCallback() {
					@Override
					public void processResp(BaseResp resp) {
						handleResp(callId, resp);
					}
				});
			}
		}
	}

	protected void handleResp(String callId, BaseResp resp) {
		JSONObject json = new JSONObject();
		fillRespToJson(resp, json);
		ServiceBridge.getInstance().postServiceResp(callId, json.toString());
	}

	protected void fillRespToJson(BaseResp resp, JSONObject json) {
		json.put("errCode", resp.errCode);
		json.put("errStr", resp.errStr);
		json.put("openId", resp.openId);
		json.put("transaction", resp.transaction);
	}

}
