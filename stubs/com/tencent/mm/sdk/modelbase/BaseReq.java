// Stand-in for the WeChat SDK (a sign-in, share and pay service, not rebuilt): a request to or from WeChat,
// carried in an intent as a Serializable extra.
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public abstract class BaseReq implements Serializable {
    public String transaction;
    public String openId;

    public abstract int getType();

    // False when the request lacks what its kind requires
    public abstract boolean checkArgs();
}
