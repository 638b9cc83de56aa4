// Stand-in for the WeChat SDK (a sign-in, share and pay service, not rebuilt): the login request (type 1) and its answer.
package com.tencent.mm.sdk.modelmsg;

import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public boolean checkArgs() {
            return !TextUtils.isEmpty(scope);
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String country;
        public String lang;
        public String state;
        public String url;

        @Override
        public int getType() {
            return 1;
        }
    }
}
