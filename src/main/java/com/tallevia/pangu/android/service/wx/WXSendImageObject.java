package com.tallevia.pangu.android.service.wx;

import android.util.Base64;

import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import org.json.JSONObject;

//WX
//	SendImageObject         
//		openId            也会自动带上           string 
//		transaction       也会自动带上          string 
//		media                              json
//			imagePath                String 
//			imageData                String  base64
//		messageAction                            	String
//		messageExt                            	String
//		thumbData                     	            String base64        不能大于32k
//		title                            	     String 
//		description                               String

//返回        String
//	errCode         number
//	errStr          String
//	openId          String
//	transaction     String
public class WXSendImageObject extends WXSendMessageService {

	public WXSendImageObject() {
		super("SendImageObject");
	}

	@Override
	protected WXMediaMessage.IMediaObject createMediaObject(JSONObject mediaConfig) {
		WXImageObject obj = new WXImageObject();
		obj.imagePath = mediaConfig.optString("imagePath", obj.imagePath);
		String imageDataBase64 = mediaConfig.optString("imageData");
		if (imageDataBase64 != null) {
			obj.imageData = Base64.decode(imageDataBase64, Base64.DEFAULT);
		}
		return obj;
	}

}
