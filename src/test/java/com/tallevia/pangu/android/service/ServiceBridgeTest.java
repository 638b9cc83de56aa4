/*
 * Tests ServiceBridge, the registry through which Unity calls services by id. Built-in services
 * are present, and a service answers through postServiceResp, which reaches Unity as
 * ServiceBridge.OnResp with the call id and data. Registering an id a second time replaces the old
 * service and logs a warning. An unknown id throws, and misc.OpenURLHandler keeps links first in,
 * first out.
 */
package com.tallevia.pangu.android.service;

import static com.tallevia.pangu.android.UnityMessages.lastReply;
import static com.tallevia.pangu.android.UnityMessages.popUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.tallevia.pangu.android.UnityMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceBridgeTest {
    private final ServiceBridge bridge = ServiceBridge.getInstance();

    /**
     * Builds a service that answers each call at once by posting tag plus data under the caller's
     * callId, so the reply shows which registration handled it.
     */
    private static Service echo(final String id, final String tag) {
        return new Service() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public void invoke(String callId, String data) {
                ServiceBridge.getInstance().postServiceResp(callId, tag + data);
            }
        };
    }

    @Test
    public void dispatchesByIdAndRepliesToUnity() {
        assertTrue(bridge.isServiceExist("misc.OpenURLHandler"));
        assertTrue(bridge.isServiceExist("wx.InitSDK"));
        assertTrue(bridge.isServiceExist("swiftpass.InitSDK"));
        String callId = bridge.newCallId();
        // Consecutive call ids differ, which lets a reply be matched to the call it answers.
        assertNotEquals(callId, bridge.newCallId());

        bridge.registerService(echo("test.Echo", "first:"));
        bridge.callService(callId, "test.Echo", "hi");

        // The data field holds the service's string as a JSON string: call id c with input hi
        // gives {"callId":"c","data":"first:hi"}.
        assertEquals("ServiceBridge.OnResp {\"callId\":\"" + callId + "\",\"data\":\"first:hi\"}", UnityMessages.last());
    }

    @Test
    public void sameIdReplacesWithAWarning() {
        bridge.registerService(echo("test.Twice", "first:"));
        bridge.registerService(echo("test.Twice", "second:"));

        bridge.callService("c1", "test.Twice", "x");

        // The second registration wins, so the reply carries the second: tag.
        assertTrue(UnityMessages.last().endsWith("\"data\":\"second:x\"}"));
        // The warning text is matched character for character and must be the first entry under
        // the ServiceBridge tag.
        assertEquals("service dumplicate with same id[test.Twice]", ShadowLog.getLogsForTag("ServiceBridge").get(0).msg);
    }

    @Test
    public void unknownServiceThrows() {
        assertFalse(bridge.isServiceExist("no.Such"));
        // An unknown id makes callService throw a RuntimeException with the message service not
        // found.
        RuntimeException e = assertThrows(RuntimeException.class, () -> bridge.callService("c2", "no.Such", "{}"));
        assertEquals("service not found", e.getMessage());
    }

    @Test
    public void openUrlHandlerPopsInOrderAndPushQueues() throws Exception {
        UnityMessages.drainUrls();
        bridge.callService("pop0", "misc.OpenURLHandler", "{\"op\":\"pop\"}");
        // An empty queue pops as {}; popUrl turns that into null because there is no request key.
        assertEquals("{}", lastReply("pop0").toString());

        bridge.callService("push1", "misc.OpenURLHandler", "{\"op\":\"push\",\"request\":\"youwei://a\"}");
        // A push echoes the queued request back in its reply.
        assertEquals("youwei://a", lastReply("push1").getString("request"));
        bridge.callService("push2", "misc.OpenURLHandler", "{\"op\":\"push\",\"request\":\"youwei://b\"}");

        // Pops return a then b, in push order, and then null once the queue is empty.
        assertEquals("youwei://a", popUrl());
        assertEquals("youwei://b", popUrl());
        assertNull(popUrl());
    }
}
