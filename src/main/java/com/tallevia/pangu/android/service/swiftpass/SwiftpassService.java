/*
 * Base for Swiftpass services, whose ids are swiftpass. plus the sub id. registerAll registers
 * only InitSDK, so swiftpass.Pay appears only after InitSDK is invoked.
 */
package com.tallevia.pangu.android.service.swiftpass;

import com.tallevia.pangu.android.service.Service;
import com.tallevia.pangu.android.service.ServiceBridge;

public abstract class SwiftpassService implements Service {

	private String id;

	public SwiftpassService(String subid) {
		id = "swiftpass." + subid;
	}

	@Override
	public String getId() {
		return id;
	}
	
	public static void registerAll() {
		ServiceBridge.getInstance().registerService(new SwiftpassInitSDK());
	}

}
