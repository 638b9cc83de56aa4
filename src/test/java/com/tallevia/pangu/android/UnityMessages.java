package com.tallevia.pangu.android;

import com.tallevia.pangu.android.service.ServiceBridge;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Reads what reached Unity: the stand-in logs each message under the tag "Unity". */
public final class UnityMessages {

    public static List<String> all() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static String last() {
        List<String> messages = all();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The data of the last ServiceBridge.OnResp, which must answer callId. */
    public static JSONObject lastReply(String callId) throws Exception {
        String last = last();
        String prefix = "ServiceBridge.OnResp ";
        if (last == null || !last.startsWith(prefix)) {
            throw new AssertionError("no reply reached Unity, last message: " + last);
        }
        JSONObject resp = new JSONObject(last.substring(prefix.length()));
        if (!callId.equals(resp.getString("callId"))) {
            throw new AssertionError("reply for another call: " + last);
        }
        return new JSONObject(resp.getString("data"));
    }

    /** Calls misc.OpenURLHandler's pop as Unity does and answers the request it replies, or null. */
    public static String popUrl() throws Exception {
        String callId = ServiceBridge.getInstance().newCallId();
        ServiceBridge.getInstance().callService(callId, "misc.OpenURLHandler", "{\"op\":\"pop\"}");
        JSONObject reply = lastReply(callId);
        return reply.has("request") ? reply.getString("request") : null;
    }

    /** Empties the link queue, which lives as long as the process. */
    public static void drainUrls() throws Exception {
        while (popUrl() != null) {
        }
    }
}
