/*
 * Base for message-sending services. createReq reads the required media object and has the
 * subclass build the media object from it. It wraps that in a WXMediaMessage and fills title,
 * description, tag, action, ext and thumbnail from the top-level config. It then returns a
 * SendMessageToWX.Req.
 */
package com.tallevia.pangu.android.service.wx;

import android.util.Base64;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import org.json.JSONObject;

public abstract class WXSendMessageService extends WXReqService {

	public WXSendMessageService(String subid) {
		super(subid);
	}

	protected abstract WXMediaMessage.IMediaObject createMediaObject(JSONObject mediaConfig);

	@Override
	protected BaseReq createReq(String callId, JSONObject config) {
		// getJSONObject throws JSONException when media is missing, so every call must include it,
		// even if it is empty.
		JSONObject mediaConfig = config.getJSONObject("media");
		WXMediaMessage.IMediaObject mediaObject = createMediaObject(mediaConfig);

		WXMediaMessage message = new WXMediaMessage(mediaObject);
		configMessage(message, callId, config);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = message;
		return req;
	}

	protected void configMessage(WXMediaMessage message, String callId, JSONObject config) {
		// Each field keeps the message's current value when its key is absent.
		message.title = config.optString("title", message.title);
		message.description = config.optString("description", message.description);
		message.mediaTagName = config.optString("mediaTagName", message.mediaTagName);
		message.messageAction = config.optString("messageAction", message.messageAction);
		message.messageExt = config.optString("messageExt", message.messageExt);

		String thumbDataBase64 = config.optString("thumbData");
		if (thumbDataBase64 != null && !thumbDataBase64.isEmpty()) {
			byte[] thumbData = Base64.decode(thumbDataBase64, Base64.DEFAULT);
			// The limit applies to the decoded bytes: 32767 passes, while 32768 throws and aborts
			// the invoke before anything is sent.
			if (thumbData.length >= 32 * 1024) {
				throw new RuntimeException("thumbData length " + thumbData.length + " >= 32768");
			}
			message.thumbData = thumbData;
		}
	}

	@Override
	protected void fillRespToJson(BaseResp resp, JSONObject json) {
		super.fillRespToJson(resp, json);

	}
}
