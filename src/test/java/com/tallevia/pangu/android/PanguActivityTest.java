/*
 * Robolectric tests that launch PanguActivity with various intents. Through UnityMessages they
 * check which links land in the queue that misc.OpenURLHandler pops. A queued link shows as a
 * HandleUrl notification to Unity, and the link itself comes back on the next pop.
 */
package com.tallevia.pangu.android;

import static com.tallevia.pangu.android.UnityMessages.popUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import javax.net.ssl.HttpsURLConnection;

@RunWith(RobolectricTestRunner.class)
public class PanguActivityTest {
    /**
     * The notification carries no link in its data, so the tests fetch the link itself by popping.
     */
    private static final String HANDLE_URL = "ServiceBridge.OnNotification {\"type\":\"HandleUrl\",\"data\":\"{}\"}";

    @Before
    public void emptyQueue() throws Exception {
        // Draining before each test keeps links queued by earlier tests from being popped here.
        UnityMessages.drainUrls();
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void startQueuesTheLaunchLinkAndTrustsAllHttps() throws Exception {
        // setup() runs the activity up to resumed, so the launch link and the HTTPS defaults are
        // handled during start.
        Robolectric.buildActivity(PanguActivity.class, view("youwei://open?room=7")).setup();

        assertEquals(HANDLE_URL, UnityMessages.last());
        assertEquals("youwei://open?room=7", popUrl());
        // The second pop is null, so the launch link was queued exactly once.
        assertNull(popUrl());
        // A null session still verifies, so the default verifier accepts any host without reading
        // the session.
        assertTrue(HttpsURLConnection.getDefaultHostnameVerifier().verify("any.host", null));
    }

    @Test
    public void otherSchemesAndNoLinkQueueNothing() throws Exception {
        // Only the youwei scheme is queued: an https link whose path contains youwei, and an
        // intent with no data, both leave the queue empty.
        Robolectric.buildActivity(PanguActivity.class, view("https://example.com/youwei")).setup();
        Robolectric.buildActivity(PanguActivity.class, new Intent(Intent.ACTION_MAIN)).setup();

        assertFalse(UnityMessages.all().contains(HANDLE_URL));
        assertNull(popUrl());
    }

    @Test
    public void linkWhileRunningIsQueued() throws Exception {
        ActivityController<PanguActivity> controller =
                Robolectric.buildActivity(PanguActivity.class, new Intent(Intent.ACTION_MAIN)).setup();

        // newIntent hands a link to the already running activity, which queues it the same way as
        // a launch link.
        controller.newIntent(view("youwei://invite?code=42"));

        assertEquals(HANDLE_URL, UnityMessages.last());
        assertEquals("youwei://invite?code=42", popUrl());
    }
}
