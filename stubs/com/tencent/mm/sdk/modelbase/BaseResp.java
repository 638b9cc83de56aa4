// Stand-in for the WeChat SDK (a sign-in, share and pay service, not rebuilt): WeChat's answer to a request,
// carried in an intent as a Serializable extra.
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public abstract class BaseResp implements Serializable {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
