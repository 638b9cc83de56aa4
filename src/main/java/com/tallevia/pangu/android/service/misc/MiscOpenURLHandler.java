/*
 * Keeps a first-in-first-out queue of URL request strings shared by Java code and Unity.
 * pushRequest enqueues an entry and sends a HandleUrl notification. Unity then invokes this
 * service with op pop to take the oldest entry.
 */
package com.tallevia.pangu.android.service.misc;

import com.tallevia.pangu.android.service.ServiceBridge;

import java.util.LinkedList;

import org.json.JSONObject;

//Misc
//	OpenURLHandler/push
//					/pop
public class MiscOpenURLHandler extends MiscService {
	/**
	 * Every read and write locks this list.
	 */
	private LinkedList<String> requests = new LinkedList<String>();

	public MiscOpenURLHandler() {
		super("OpenURLHandler");
	}
	
	public void pushRequest(String request) {
		synchronized (requests) {
			requests.addLast(request);
		}
		// The notification carries only {}, so the request itself must be fetched with pop.
		ServiceBridge.getInstance().postNotification(ServiceBridge.Notification_HandleUrl, "{}");
	}
	public String popRequest() {
		synchronized (requests) {
			if (requests.isEmpty()) {
				return null;
			} else {
				return requests.removeFirst();
			}
		}
	}

	@Override
	public void invoke(String callId, String data) {
		JSONObject cmd = new JSONObject(data);
		String op = cmd.getString("op");
		JSONObject respJson = new JSONObject();
		if ("push".equals(op)) {
			String request = cmd.getString("request");
			pushRequest(request);
			respJson.put("request", request);
		} else if ("pop".equals(op)) {
			// An empty queue gives null, and org.json drops a key put with null, so the response
			// is {}; an unknown op also answers {}.
			respJson.put("request", popRequest());
		}
		ServiceBridge.getInstance().postServiceResp(callId, respJson.toString());
	}

	private static MiscOpenURLHandler instance = null;
	public static MiscOpenURLHandler getInstance() {
		if (instance == null) {
			instance = new MiscOpenURLHandler();
		}
		return instance;
	}
	
	

}
