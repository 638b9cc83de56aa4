/*
 * Tests the WeChat services end to end through the WeChat helper, which reads what the app started
 * towards WeChat's package and answers at the app's wxapi activities. Before each test the
 * activity is launched and wx.InitSDK is called, which registers the login, share and pay
 * services. Each flow calls a service and takes the request sent to WeChat. It then answers with
 * the same transaction at WXEntryActivity or WXPayEntryActivity and checks the reply Unity gets
 * under the original call id. Other tests cover WeChat opening the game by link, refused shares
 * and answers that no call waits for.
 */
package com.tallevia.pangu.android.service.wx;

import static com.tallevia.pangu.android.UnityMessages.lastReply;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.tallevia.pangu.android.PanguActivity;
import com.tallevia.pangu.android.UnityMessages;
import com.tallevia.pangu.android.WeChat;
import com.tallevia.pangu.android.service.ServiceBridge;
import com.tallevia.youwei.wxapi.WXEntryActivity;
import com.tallevia.youwei.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXServicesTest {
    private final ServiceBridge bridge = ServiceBridge.getInstance();
    /**
     * Reply to the init call made in setup, kept for the test that checks it.
     */
    private JSONObject initReply;

    @Before
    public void launchAndInit() throws Exception {
        Robolectric.buildActivity(PanguActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The app id wxAPP given here is what later pay requests must carry.
        bridge.callService("init", "wx.InitSDK", "{\"appId\":\"wxAPP\",\"apiKey\":\"k\"}");
        initReply = lastReply("init");
    }

    /** Calls a share service, checks the request WeChat gets, answers it and checks the reply to Unity. */
    private WXMediaMessage share(String service, String json) throws Exception {
        // The service name doubles as the call id, so each share's transaction and reply can be
        // found by that name.
        bridge.callService(service, "wx." + service, json);
        SendMessageToWX.Req req = WeChat.received();
        // The call id becomes the WeChat transaction, which is how the answer finds its waiting
        // call.
        assertEquals(service, req.transaction);

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = req.transaction;
        // An error code, error string and open id are all set so the reply shows each field being
        // copied.
        resp.errCode = -2;
        resp.errStr = "cancelled";
        resp.openId = "o1";
        WeChat.answer(WXEntryActivity.class, resp);
        // Android's JSONObject keeps insertion order, so this string also fixes the order in which
        // the reply's fields are put.
        assertEquals("{\"errCode\":-2,\"errStr\":\"cancelled\",\"openId\":\"o1\",\"transaction\":\"" + service + "\"}",
                lastReply(service).toString());
        return req.message;
    }

    @Test
    public void initSdkRepliesAndRegistersTheServices() throws Exception {
        // WeChat is not installed in the Robolectric environment, so both flags are false, yet the
        // services are still registered.
        assertEquals("{\"wxAppInstalled\":false,\"wxAppSupportAPI\":false}", initReply.toString());
        for (String id : new String[] {"SendAuth", "SendTextObject", "SendWebpageObject", "SendImageObject",
                "SendAppExtendObject", "Pay"}) {
            assertTrue(id, bridge.isServiceExist("wx." + id));
        }
    }

    @Test
    public void loginRepliesWithCodeAndState() throws Exception {
        bridge.callService("login", "wx.SendAuth", "{\"state\":\"s7\"}");
        SendAuth.Req req = WeChat.received();
        // Login asks for the snsapi_userinfo scope and passes the caller's state through
        // unchanged.
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("s7", req.state);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = req.transaction;
        resp.code = "CODE1";
        resp.state = req.state;
        resp.lang = "zh_CN";
        WeChat.answer(WXEntryActivity.class, resp);

        JSONObject reply = lastReply("login");
        // errCode is 0 because the answer left the int field at its default.
        assertEquals(0, reply.getInt("errCode"));
        assertEquals("login", reply.getString("transaction"));
        assertEquals("CODE1", reply.getString("code"));
        assertEquals("s7", reply.getString("state"));
        assertEquals("zh_CN", reply.getString("lang"));
    }

    @Test
    public void eachShareKindReachesWeChatAndGetsItsAnswer() throws Exception {
        // thumbData and the other byte fields travel as Base64: AQID arrives as bytes 1, 2, 3.
        WXMediaMessage text = share("SendTextObject", "{\"media\":{\"text\":\"hello\"},\"title\":\"T\","
                + "\"description\":\"D\",\"thumbData\":\"AQID\"}");
        assertEquals("hello", ((WXTextObject) text.mediaObject).text);
        assertEquals("T", text.title);
        assertEquals("D", text.description);
        assertArrayEquals(new byte[] {1, 2, 3}, text.thumbData);

        // The webpage share succeeds with only its media fields; title, description and thumbnail
        // may be left out.
        WXMediaMessage page = share("SendWebpageObject", "{\"media\":{\"webpageUrl\":\"https://a.example/p\",\"extInfo\":\"e\"}}");
        assertEquals("https://a.example/p", ((WXWebpageObject) page.mediaObject).webpageUrl);
        assertEquals("e", ((WXWebpageObject) page.mediaObject).extInfo);

        WXMediaMessage image = share("SendImageObject", "{\"media\":{\"imageData\":\"BAUG\"}}");
        assertArrayEquals(new byte[] {4, 5, 6}, ((WXImageObject) image.mediaObject).imageData);

        // Bwg= decodes to bytes 7 and 8, and extInfo carries a game link.
        WXMediaMessage app = share("SendAppExtendObject", "{\"media\":{\"extInfo\":\"youwei://room\",\"fileData\":\"Bwg=\"}}");
        assertEquals("youwei://room", ((WXAppExtendObject) app.mediaObject).extInfo);
        assertArrayEquals(new byte[] {7, 8}, ((WXAppExtendObject) app.mediaObject).fileData);
    }

    @Test
    public void payRepliesWithReturnKey() throws Exception {
        bridge.callService("pay", "wx.Pay", "{\"partnerId\":\"p1\",\"prepayId\":\"pp1\",\"package\":\"Sign=WXPay\","
                + "\"nonceStr\":\"n1\",\"timeStamp\":\"1700000000\"}");
        PayReq req = WeChat.received();
        // The app id comes from InitSDK rather than from the call, while the other fields are
        // copied, with package mapped to packageValue.
        assertEquals("wxAPP", req.appId);
        assertEquals("p1", req.partnerId);
        assertEquals("pp1", req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("n1", req.nonceStr);
        assertEquals("1700000000", req.timeStamp);

        PayResp resp = new PayResp();
        resp.transaction = req.transaction;
        resp.returnKey = "rk1";
        WeChat.answer(WXPayEntryActivity.class, resp);

        JSONObject reply = lastReply("pay");
        assertEquals(0, reply.getInt("errCode"));
        assertEquals("rk1", reply.getString("returnKey"));
    }

    @Test
    public void weChatOpensTheGameThroughItsLink() {
        // WeChat opening the game sends a ShowMessageFromWX request whose app extend object holds
        // the link.
        WXAppExtendObject obj = new WXAppExtendObject();
        obj.extInfo = "youwei://room?id=3";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(obj);
        WeChat.answer(WXEntryActivity.class, req);

        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("youwei://room?id=3", view.getDataString());
        // Resolving the VIEW intent against the manifest shows that the link is routed to
        // PanguActivity.
        assertEquals(PanguActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
    }

    @Test
    public void badSharesAreRefused() throws Exception {
        bridge.callService("empty", "wx.SendTextObject", "{\"media\":{\"text\":\"\"}}");
        // An empty text is refused with code -9999 and an error string as the reply.
        assertEquals("{\"errCode\":-9999,\"errStr\":\"参数校验错误\"}", lastReply("empty").toString());
        // Nothing is started towards WeChat, so the check happens before sending.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A thumbnail of 32768 zero bytes makes the call throw instead of replying.
        String thumb = Base64.encodeToString(new byte[32768], Base64.NO_WRAP);
        assertThrows(RuntimeException.class, () -> bridge.callService("thumb", "wx.SendTextObject",
                "{\"media\":{\"text\":\"t\"},\"thumbData\":\"" + thumb + "\"}"));
    }

    @Test
    public void answerThatNoCallWaitsForIsDropped() {
        int before = UnityMessages.all().size();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = "nobody";
        // The transaction nobody matches no waiting call.
        WeChat.answer(WXEntryActivity.class, resp);

        // The unmatched answer adds no message for Unity.
        assertEquals(before, UnityMessages.all().size());
    }
}
