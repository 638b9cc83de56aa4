/*
 * Activity that passes each WeChat pay result, at launch or later, to both pay helpers and then
 * closes itself.
 */
package com.tallevia.youwei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tallevia.pangu.android.service.swiftpass.SwiftpassHelper;
import com.tallevia.pangu.android.service.wx.WXHelper;

// WeChat's pay answers arrive here, for wx.Pay and swiftpass.Pay alike
public class WXPayEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handlePayIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handlePayIntent(intent);
	}

	private void handlePayIntent(Intent intent) {
		// Nothing here checks which pay path a result belongs to, so both helpers receive every
		// intent, Swiftpass first.
		SwiftpassHelper.getInstance().handlePayIntent(intent);
		WXHelper.getInstance().handlePayIntent(intent);
		// Finishing right after dispatch keeps this screen from staying on top.
		finish();
	}
}
