// Stand-in for the Swiftpass payment SDK (a billing service, not rebuilt): it logs the order under the tag
// "Swiftpass" and answers nothing, so the order stays unpaid. A pay result reaches the app only as WeChat's
// answer at WXPayEntryActivity.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.util.Log;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        Log.i("Swiftpass", "order tokenId=" + msg.getTokenId() + " tradeType=" + msg.getTradeType()
                + " appId=" + msg.getAppId());
    }
}
