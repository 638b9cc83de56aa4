/*
 * Static helpers that Unity calls into. They run work on the main thread, send JSON to a Unity
 * scene object, read bundled assets as Base64 text and report a fixed native version.
 */
package com.tallevia.pangu.android;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.tallevia.pangu.android.util.PGUtil;

import java.io.InputStream;

public class PanguAndroid
{
    private static final String TAG = PanguAndroid.class.getSimpleName();

    private static final int NATIVE_VERSION = 1;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Captured once at class load, so runOnUiThread can run a task inline on the main thread
     * instead of queuing it.
     */
    private static Thread uiThread = Looper.getMainLooper().getThread();
    public static void runOnUiThread(Runnable r) {
        if(Thread.currentThread() == uiThread) {
            r.run();
        } else {
            // Posted tasks run later on the main looper, and the caller does not wait for them.
            handler.post(r);
        }
    }

    public static void SendMessageToUnity(String json) {
        // Unity delivers the string to the OnSDKMessage method of the object named SDKHandler.
        UnityPlayer.UnitySendMessage("SDKHandler", "OnSDKMessage", json);
    }


    // Returns the asset's bytes Base64-encoded, or null if it can't be read
    public static String readAsset(String fileName) {
        String content = null;
        AssetManager am = UnityPlayer.currentActivity.getAssets();

        try
        {
            InputStream is = am.open(fileName);
            byte[] bytes = PGUtil.readAll(is);
            is.close();

            Log.d(TAG, "readAsset:" + fileName);
            // DEFAULT adds line breaks, so a 100-byte asset becomes 136 Base64 characters plus
            // newlines.
            content = Base64.encodeToString(bytes, Base64.DEFAULT);

        }
        catch(Exception e)
        {
            // Any failure, including a missing asset, is only logged, and content stays null.
            Log.e(TAG, e.toString());
        }

        return content;
    }

    public static int getNativeVersion() {
        return NATIVE_VERSION;
    }
}
