package com.tallevia.pangu.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tallevia.pangu.android.service.ServiceBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start, outside the plain test run: plays the hosts' part. Android launches PanguActivity, with
 * -Durl=LINK as the launch intent's data when given; then Unity calls ServiceBridge for each non-empty
 * line "serviceId json" of the file -Dcalls (default examples/calls.txt). Every message that reaches
 * Unity is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    private int printed = 0;

    private void printNewMessages() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = UnityMessages.all();
        for (; printed < messages.size(); printed++) {
            System.out.println("to Unity: " + messages.get(printed));
        }
    }

    @Test
    public void run() throws Exception {
        String url = System.getProperty("url");
        Intent launch = url == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Robolectric.buildActivity(PanguActivity.class, launch).setup();
        printNewMessages();

        ServiceBridge bridge = ServiceBridge.getInstance();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "examples/calls.txt")))) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] call = line.split(" ", 2);
            System.out.println("Unity calls: " + line);
            bridge.callService(bridge.newCallId(), call[0], call[1]);
            printNewMessages();
        }
    }
}
