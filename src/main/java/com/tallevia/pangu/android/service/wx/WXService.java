/*
 * Base for WeChat services: each id is "wx." plus the sub-id, so "SendTextObject" gives
 * "wx.SendTextObject"; registerAll registers just a WXInitSDK.
 */
package com.tallevia.pangu.android.service.wx;

import com.tallevia.pangu.android.service.Service;
import com.tallevia.pangu.android.service.ServiceBridge;

public abstract class WXService implements Service {
	
	private String id;
	
	public WXService(String subid) {
		this.id = "wx." + subid;
	}
	@Override
	public String getId() {
		return id;
	}
	
	public static void registerAll() {
		ServiceBridge.getInstance().registerService(new WXInitSDK());
	}
	
}
