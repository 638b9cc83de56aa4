/*
 * Builds a WeChat webpage payload by copying the config's webpageUrl and extInfo keys into a new
 * WXWebpageObject.
 */
package com.tallevia.pangu.android.service.wx;

import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import org.json.JSONObject;

public class WXSendWebpageObject extends WXSendMessageService {
	
	public WXSendWebpageObject() {
		super("SendWebpageObject");
	}
	
	@Override
	protected WXMediaMessage.IMediaObject createMediaObject(JSONObject mediaConfig) {
		WXWebpageObject obj = new WXWebpageObject();
		// optString falls back to the field's own value, so an absent key leaves the object's
		// default in place.
		obj.extInfo = mediaConfig.optString("extInfo", obj.extInfo);
		obj.webpageUrl = mediaConfig.optString("webpageUrl", obj.webpageUrl);
		return obj;
	}
}
