// Stand-in for the WeChat SDK (a sign-in, share and pay service, not rebuilt): a shared image, as data or as a path.
package com.tencent.mm.sdk.modelmsg;

import android.text.TextUtils;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imagePath;

    @Override
    public boolean checkArgs() {
        return (imageData != null && imageData.length > 0) || !TextUtils.isEmpty(imagePath);
    }
}
