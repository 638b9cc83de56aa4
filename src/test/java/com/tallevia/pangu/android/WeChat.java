package com.tallevia.pangu.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

/** Plays WeChat's part: reads what the app sent it and answers at the app's wxapi activities. */
public final class WeChat {

    /** The request that the app last sent to WeChat's package. */
    @SuppressWarnings("unchecked")
    public static <T> T received() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was sent to WeChat", intent);
        assertEquals(WXAPIFactory.WECHAT_PACKAGE, intent.getPackage());
        return (T) intent.getSerializableExtra(WXAPIFactory.EXTRA_MESSAGE);
    }

    /** Starts the app's wxapi activity by name, as WeChat does, with the message in the intent. */
    public static void answer(Class<? extends Activity> entry, Serializable message) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), entry.getName())
                .putExtra(WXAPIFactory.EXTRA_MESSAGE, message);
        ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(entry.getName() + " is not in the manifest", declared);
        ActivityInfo info = declared.activityInfo;
        assertTrue(entry.getName() + " is not exported", info.exported);
        Robolectric.buildActivity(entry, intent).setup();
    }
}
