/*
 * Unity host activity that runs an SSL setup check on creation and publishes itself through a
 * static context. It sends deep links to the open-URL handler, both from the launching intent and
 * from intents delivered later.
 */
package com.tallevia.pangu.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;
import com.tallevia.pangu.android.service.misc.MiscOpenURLHandler;
import com.tallevia.pangu.android.util.SSLUtil;

public class PanguActivity extends UnityPlayerActivity {
    /**
     * Set in onCreate, so getContext returns null until the first instance has been created.
     */
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check trust all ssl/https
        try {
            // Any exception is only printed, so startup still reaches the context assignment and
            // intent handling below.
            SSLUtil.checkTrustAllHttpSSL();
        } catch(Exception e) {
            e.printStackTrace();
        }

        context = this;
        processIntentData(getIntent(), true);
    }

    public static Context getContext() {
        return context;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Intents delivered to the running activity go through the same scheme check as the
        // launching one.
        processIntentData(intent, false);
    }

    // Forwards deep links with a "youwei" scheme to the open-URL handler
    private void processIntentData(Intent intent, boolean fromOnCreate) {
        Uri intentData = intent.getData();
        // Matching is by prefix, so any scheme that begins with youwei qualifies, and the whole
        // URI string is queued.
        if (intentData != null && intentData.getScheme().startsWith("youwei")) {
            MiscOpenURLHandler.getInstance().pushRequest(intentData.toString());
        }
    }
}
