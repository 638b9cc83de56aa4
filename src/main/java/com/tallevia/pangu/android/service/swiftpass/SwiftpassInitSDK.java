/*
 * Handles swiftpass.InitSDK: it configures SwiftpassHelper from the data JSON, then registers
 * swiftpass.Pay, which cannot be called until this runs; no response is posted.
 */
package com.tallevia.pangu.android.service.swiftpass;

import com.tallevia.pangu.android.service.ServiceBridge;

public class SwiftpassInitSDK extends SwiftpassService {

	public SwiftpassInitSDK() {
		super("InitSDK");
	}

	@Override
	public void invoke(String callId, String data) {
		SwiftpassHelper.getInstance().init(data);
		registerServices();
	}

	private void registerServices() {
		ServiceBridge.getInstance().registerService(new SwiftpassPay());
		
	}

}
