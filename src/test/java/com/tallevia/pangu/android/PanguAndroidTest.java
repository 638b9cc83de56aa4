/*
 * Tests the static entry points of PanguAndroid: forwarding a message to Unity under
 * SDKHandler.OnSDKMessage, reading an asset as Base64 text, reporting the native version and
 * running work on the main thread. The thread tests record the thread that each runnable ran on.
 * They then idle the main looper so that anything posted runs before the assertions.
 */
package com.tallevia.pangu.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanguAndroidTest {

    @Test
    public void sendsToUnityAndReadsAssets() {
        Robolectric.buildActivity(PanguActivity.class, new Intent(Intent.ACTION_MAIN)).setup();

        PanguAndroid.SendMessageToUnity("{\"event\":\"ready\"}");
        assertEquals("SDKHandler.OnSDKMessage {\"event\":\"ready\"}", UnityMessages.last());

        String asset = PanguAndroid.readAsset("hello.txt");
        // The asset arrives Base64-encoded, so decoding must give the file's exact text, trailing
        // newline included.
        assertEquals("hello from the assets\n", new String(Base64.decode(asset, Base64.DEFAULT)));
        // A missing asset yields null rather than an exception.
        assertNull(PanguAndroid.readAsset("missing.txt"));
        assertEquals(1, PanguAndroid.getNativeVersion());
    }

    @Test
    public void runOnUiThreadRunsOnTheMainThread() throws Exception {
        final List<Thread> ranOn = new ArrayList<>();
        Runnable record = () -> ranOn.add(Thread.currentThread());
        // The first call comes from the test thread, which Robolectric runs as the main thread.
        // The second comes from a worker, so its runnable can only reach the main thread by being
        // posted.
        PanguAndroid.runOnUiThread(record);
        Thread worker = new Thread(() -> PanguAndroid.runOnUiThread(record));
        worker.start();
        worker.join();
        // Idling runs whatever was posted to the main looper; before this, work posted from the
        // worker would still be pending.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ranOn.size());
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get(0));
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get(1));
    }

    @Test
    public void runOnUiThreadPostsWhenFirstLoadedOnTheEngineThread() throws Exception {
        // A fresh copy of PanguAndroid, first loaded and called on a non-main thread, as the game engine does.
        final String name = PanguAndroid.class.getName();
        // The loader defines PanguAndroid itself from its class bytes and passes every other name
        // to the parent. That gives a second, uninitialised copy whose static initializer has not
        // yet run.
        final ClassLoader fresh = new ClassLoader(getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                if (!n.equals(name)) return super.loadClass(n, resolve);
                // The bytes come from the parent's resource for the same class, so the fresh copy
                // has identical code.
                try (InputStream in = getParent().getResourceAsStream(n.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    return defineClass(n, bytes, 0, bytes.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(n, e);
                }
            }
        };
        final List<Thread> ranOn = new ArrayList<>();
        Thread engine = new Thread(() -> {
            try {
                // forName with initialize true runs the static initializer here on the engine
                // thread. The call goes through reflection because the fresh class is not the type
                // this test was compiled against.
                Class.forName(name, true, fresh).getMethod("runOnUiThread", Runnable.class)
                        .invoke(null, (Runnable) () -> ranOn.add(Thread.currentThread()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        engine.start();
        engine.join();
        // The runnable must have been posted to the main looper rather than run on the engine
        // thread, so it only appears after idling.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ranOn.size());
        // Passing requires the work to reach the main thread even though this copy of the class
        // was first initialised on another thread.
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get(0));
    }
}
