/*
 * Holds the registry of services keyed by id and routes calls from Unity to them. Services answer
 * through postServiceResp or push events through postNotification. Both wrap the payload in a
 * small JSON envelope and hand it to the Unity GameObject named ServiceBridge via
 * UnitySendMessage. Default services are added by registerDefaults through each family's static
 * registerAll.
 */
package com.tallevia.pangu.android.impl;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.tallevia.pangu.android.service.Service;
import com.tallevia.pangu.android.service.ServiceBridge;
import com.tallevia.pangu.android.service.misc.MiscService;
import com.tallevia.pangu.android.service.swiftpass.SwiftpassService;
import com.tallevia.pangu.android.service.wx.WXService;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class ServiceBridgeImpl extends ServiceBridge {
	private static final String TAG = "ServiceBridge";
	
	/**
	 * Maps a service id, such as misc.OpenURLHandler, to its handler; a later registration with
	 * the same id replaces the earlier one.
	 */
	private HashMap<String,Service> services = new HashMap<String,Service>(); 

	@Override
	public void callService(String callId, String serviceId, String data) {
		Service service = services.get(serviceId);
		if (service == null) {
			// An unknown or not-yet-registered id fails the call here instead of being reported
			// back to Unity.
			throw new RuntimeException("service not found");
		}
		service.invoke(callId, data);
	}

	@Override
	public void postServiceResp(String callId, String data) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("callId", callId);
		// data is stored as a string, so JSON payloads arrive double-encoded: callId a with data
		// {} becomes {"callId":"a","data":"{}"}.
		jsonObject.put("data", data);
		UnityPlayer.UnitySendMessage("ServiceBridge", "OnResp", jsonObject.toString());
	}

	@Override
	public synchronized void registerDefaults() {
		WXService.registerAll();
		MiscService.registerAll();
		SwiftpassService.registerAll();
	}

	@Override
	public boolean isServiceExist(String serviceId) {
		return services.containsKey(serviceId);
	}

	@Override
	public String newCallId() {
		return UUID.randomUUID().toString();
	}

	@Override
	public void registerService(Service service) {
		String id = service.getId();
		// put returns the replaced handler, which is how a duplicate id is detected; the new
		// handler wins.
		Service old = services.put(id, service);
		if (old != null) {
			Log.w(TAG, "service dumplicate with same id[" + id + "]");
		}
	}

	@Override
	public void postNotification(String type, String data) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("type", type);
		jsonObject.put("data", data);
		
		UnityPlayer.UnitySendMessage("ServiceBridge", "OnNotification", jsonObject.toString());
		
	}
	
	
}
