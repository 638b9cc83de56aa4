/*
 * Activity that hands each intent WeChat delivers, at launch or later, to WXHelper and then closes
 * itself.
 */
package com.tallevia.youwei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tallevia.pangu.android.service.wx.WXHelper;

// WeChat's login and share answers, and its requests, arrive here
public class WXEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the intent being handled.
		setIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		WXHelper.getInstance().handleIntent(intent);
		finish();
	}
}
