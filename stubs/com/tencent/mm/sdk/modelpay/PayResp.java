// Stand-in for the WeChat SDK (a sign-in, share and pay service, not rebuilt): WeChat's answer to a pay request.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String returnKey;

    @Override
    public int getType() {
        return 5;
    }
}
