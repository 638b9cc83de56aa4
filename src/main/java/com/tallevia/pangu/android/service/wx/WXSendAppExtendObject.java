/*
 * Sends an app-extend media message; the media JSON supplies extInfo, filePath and an optional
 * base64 fileData, and responses carry only the base fields.
 */
package com.tallevia.pangu.android.service.wx;

import android.util.Base64;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import org.json.JSONObject;

//WX
//	SendAppExtendObject
public class WXSendAppExtendObject extends WXSendMessageService {

	public WXSendAppExtendObject() {
		super("SendAppExtendObject");
	}

	@Override
	protected WXMediaMessage.IMediaObject createMediaObject(JSONObject mediaConfig) {
		WXAppExtendObject obj = new WXAppExtendObject();
		// optString gives an empty string for absent keys, so extInfo and filePath are never null.
		obj.extInfo = mediaConfig.optString("extInfo");
		obj.filePath = mediaConfig.optString("filePath");
		String fileDataBase64 = mediaConfig.optString("fileData");
		// fileData is decoded only when the key holds non-empty text, and is otherwise left unset.
		if (fileDataBase64 != null && !fileDataBase64.isEmpty()) {
			obj.fileData = Base64.decode(fileDataBase64, Base64.DEFAULT);
		}
		return obj;
	}

	@Override
	protected void fillRespToJson(BaseResp resp, JSONObject json) {
		super.fillRespToJson(resp, json);
	}

}
