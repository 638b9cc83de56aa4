/*
 * Abstract bridge API with a lazily created process-wide ServiceBridgeImpl. getInstance stores the
 * instance before calling registerDefaults, so the registerAll methods that call getInstance again
 * get the same object instead of recursing.
 */
package com.tallevia.pangu.android.service;

import com.tallevia.pangu.android.impl.ServiceBridgeImpl;

public abstract class ServiceBridge {
	/**
	 * Notification type posted when MiscOpenURLHandler queues a URL request.
	 */
	public static final String Notification_HandleUrl = "HandleUrl";
	
	public static ServiceBridge getInstance() {
		if (instance == null) {
			instance = new ServiceBridgeImpl();
			instance.registerDefaults();
		}
		return instance;
	}
	
	public abstract void callService(String callId, String serviceId, String data);
	public abstract void postServiceResp(String callId,String data);
	public abstract void postNotification(String type,String data);
	
	
	public abstract void registerDefaults();
	public abstract boolean isServiceExist(String serviceId);
	public abstract String newCallId();
	public abstract void registerService(Service service);
	
	private static ServiceBridgeImpl instance = null;
}
