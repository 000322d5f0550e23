package com.ixneren;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import stubserver.BookServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in book server on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected BookServer server;

    @Before
    public void startServer() {
        server = BookServer.start();
        UrlManager.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    /**
     * Waits until no request is in flight and the main thread has handled every answer.
     */
    public static void settle() {
        Dispatcher dispatcher = HttpRequester.client.dispatcher();
        long end = System.nanoTime() + 10_000_000_000L;
        do {
            shadowOf(getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.nanoTime() < end);
        throw new AssertionError("requests still running");
    }

    /**
     * Starts the activity as the system would and waits for its first answers.
     */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    public static Intent launchIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    }

    /**
     * The texts of the shown text views under root, in drawing order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
