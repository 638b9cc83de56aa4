/*
 * Tests the Swiftpass payment path end to end. swiftpass.InitSDK registers swiftpass.Pay with a
 * WeChat app id, and a pay call logs the order it hands to the pay plugin. A PayResp delivered to
 * WXPayEntryActivity then returns to Unity as the reply to that payment.
 */
package com.tallevia.pangu.android.service.swiftpass;

import static com.tallevia.pangu.android.UnityMessages.lastReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tallevia.pangu.android.PanguActivity;
import com.tallevia.pangu.android.UnityMessages;
import com.tallevia.pangu.android.WeChat;
import com.tallevia.pangu.android.service.ServiceBridge;
import com.tallevia.youwei.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwiftpassTest {

    @Test
    public void payOrderReachesPayPluginAndWeChatsAnswerReplies() throws Exception {
        Robolectric.buildActivity(PanguActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ServiceBridge bridge = ServiceBridge.getInstance();
        bridge.callService("init", "swiftpass.InitSDK", "{\"wechatAppId\":\"wxSP\"}");
        // Unlike wx.InitSDK, this init sends nothing to Unity.
        assertTrue(UnityMessages.all().isEmpty());
        assertTrue(bridge.isServiceExist("swiftpass.Pay"));

        bridge.callService("order", "swiftpass.Pay", "{\"token_id\":\"tok1\"}");
        // The log shows the call's token id, the trade type wechat.app and the app id given at
        // init.
        assertEquals("order tokenId=tok1 tradeType=wechat.app appId=wxSP", ShadowLog.getLogsForTag("Swiftpass").get(0).msg);

        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.transaction = "t1";
        resp.returnKey = "rk2";
        WeChat.answer(WXPayEntryActivity.class, resp);

        // The reply is looked up under the call id swiftpass.Pay, not order: the test requires
        // WeChat's answer to come back under the service id.
        JSONObject reply = lastReply("swiftpass.Pay");
        assertEquals(0, reply.getInt("errCode"));
        assertEquals("t1", reply.getString("transaction"));
        assertEquals("rk2", reply.getString("returnKey"));
    }
}
