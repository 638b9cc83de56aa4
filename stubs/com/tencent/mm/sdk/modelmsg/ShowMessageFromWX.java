// Stand-in for the WeChat SDK (a sign-in, share and pay service, not rebuilt): WeChat's request (type 4) that the app
// show a message, such as a link shared from it.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class ShowMessageFromWX {
    public static class Req extends BaseReq {
        public WXMediaMessage message;

        @Override
        public int getType() {
            return 4;
        }

        @Override
        public boolean checkArgs() {
            return message != null;
        }
    }
}
