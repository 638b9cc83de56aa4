/*
 * Callback that WXHelper.onResp runs once for the response matching a registered call id.
 */
package com.tallevia.pangu.android.service.wx;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface WXRespCallback {
	void processResp(BaseResp resp) ;
}
