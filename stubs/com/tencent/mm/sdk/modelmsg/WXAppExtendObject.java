// Stand-in for the WeChat SDK (a sign-in, share and pay service, not rebuilt): app data shared to WeChat, or handed
// back from it.
package com.tencent.mm.sdk.modelmsg;

import android.text.TextUtils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
    public String filePath;
    public byte[] fileData;

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(extInfo) || !TextUtils.isEmpty(filePath) || (fileData != null && fileData.length > 0);
    }
}
