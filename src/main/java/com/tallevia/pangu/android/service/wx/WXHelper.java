/*
 * Lazily created singleton that owns the IWXAPI and its configuration and handles SDK callbacks.
 * init must run before getAPI or handleIntent. WXReqService sends a request tagged with its call
 * id and registers a callback through doOnResp. onResp later removes the callback whose key equals
 * the response's transaction and runs it. Incoming show-message requests open the URI held in the
 * extInfo field with an ACTION_VIEW intent.
 */
package com.tallevia.pangu.android.service.wx;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONObject;

public class WXHelper implements IWXAPIEventHandler {
	private static final String TAG = WXHelper.class.getSimpleName();
	private static WXHelper instance;

	public static WXHelper getInstance() {
		if (instance == null) {
			instance = new WXHelper();
		}
		return instance;
	}

	private IWXAPI api;

	private String appId;
	private String apiKey;

	public String getApiKey() {
		return apiKey;
	}

	public String getAppId() {
		return appId;
	}

	private boolean showDebugMessage = true;

	public void init(String initJSON) {
		JSONObject cfg = new JSONObject(initJSON);
		String appId = cfg.getString("appId");
		// optString yields an empty string when apiKey is absent; showDebugMessage defaults to
		// true.
		String apiKey = cfg.optString("apiKey");
		showDebugMessage = cfg.optBoolean("showDebugMessage", true);
		Log.d(TAG, "initWeixinSDK,appId=" + appId);

		this.appId = appId;
		this.apiKey = apiKey;
		this.api = WXAPIFactory.createWXAPI(UnityPlayer.currentActivity, appId, true);
		api.registerApp(appId);
	}

	public void handleIntent(Intent intent) {
		// Throws NullPointerException if init has not run, unlike handlePayIntent, which skips the
		// Intent.
		api.handleIntent(intent, this);
	}

	public boolean isShowDebugMessage() {
		return showDebugMessage;
	}

	public IWXAPI getAPI() {
		if (api == null) {
			throw new RuntimeException("微信API未初始化");
		}
		return api;

	}

	/**
	 * Pending callbacks keyed by call id; each entry is removed when its response arrives, and
	 * responses with no entry are only logged.
	 */
	private HashMap<String, WXRespCallback> respCallbacks = new HashMap<String, WXRespCallback>();

	void doOnResp(String callId, WXRespCallback callback) {
		synchronized (respCallbacks) {
			// A second registration with the same call id replaces the first.
			respCallbacks.put(callId, callback);
		}
	}

	static void processResp(BaseResp resp) {

	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		case 3: // COMMAND_GETMESSAGE_FROM_WX
			processGetMessageFromWX(req);
			break;
		case 4: // COMMAND_SHOWMESSAGE_FROM_WX
			processShowMessageFromWX(req);
			break;
		default:
			break;
		}
	}

	private void processGetMessageFromWX(BaseReq req) {
		Log.w(TAG, "COMMAND_GETMESSAGE_FROM_WX  not process wx req:" + req);
	}

	private void processShowMessageFromWX(BaseReq req) {
		if (req instanceof ShowMessageFromWX.Req) {
			processShowMessageFromWXReq((ShowMessageFromWX.Req) req);
		} else {
			Log.w(TAG, "COMMAND_SHOWMESSAGE_FROM_WX  not process wx req:" + req);
		}
	}

	private void processShowMessageFromWXReq(ShowMessageFromWX.Req req) {
		// The cast assumes the message carries a WXAppExtendObject; any other media type throws
		// ClassCastException.
		WXAppExtendObject obj = (WXAppExtendObject) req.message.mediaObject;
		String uriStr = obj.extInfo;
		if (uriStr != null && !uriStr.isEmpty()) {
			Uri uri = Uri.parse(uriStr);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			// The string goes through Uri.parse with no further checks and is opened from the
			// current Unity activity.
			UnityPlayer.currentActivity.startActivity(i);
		} else {
			Log.w(TAG, "WXAppExtendObject file not process:" + obj);
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		String transaction = resp.transaction;
		WXRespCallback callback = null;
		synchronized (respCallbacks) {
			// Removing rather than reading makes each callback run at most once.
			callback = respCallbacks.remove(transaction);
		}
		if (callback == null) {
			Log.w(TAG, "no WXRespCallback found for [" + transaction + "],class=" + resp.getClass().getName());
			Log.w(TAG, resp.errCode + ":" + resp.errStr);
		} else {
			callback.processResp(resp);
		}
	}

	public void handlePayIntent(Intent paramIntent) {
		if (api != null)
			api.handleIntent(paramIntent, this);
	}
}
