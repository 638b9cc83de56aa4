/*
 * Builds the WeChat text payload for this service: createMediaObject reads the config's "text" key
 * with getString into a new WXTextObject.
 */
package com.tallevia.pangu.android.service.wx;

import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;

import org.json.JSONObject;

public class WXSendTextObject extends WXSendMessageService {

	public WXSendTextObject() {
		super("SendTextObject");
	}

	@Override
	protected WXMediaMessage.IMediaObject createMediaObject(JSONObject mediaConfig) {
		WXTextObject wxTextObject = new WXTextObject();
		wxTextObject.text = mediaConfig.getString("text");
		return wxTextObject;
	}

}
