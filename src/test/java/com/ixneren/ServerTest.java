package com.ixneren;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.network.CommonParams;
import com.iwanvi.common.utils.ClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;
import stubserver.BookServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in book server on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected BookServer server;

    @Before
    public void startServer() {
        // ClickUtils keeps the last tap of an earlier test, whose clock ran ahead of this one's
        ClickUtils.isFastClick(View.NO_ID);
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

    public static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Launches the activity that from started last, which must be a cls. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = next(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    public static void login(int n) {
        CommonParams.setUid("u" + n);
        CommonParams.setUidSign("s" + n);
    }

    public JsonObject user(String id) {
        for (JsonElement user : server.data("users").getAsJsonArray()) {
            if (user.getAsJsonObject().get("id").getAsString().equals(id)) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    public boolean reported(String... event) {
        for (String[] report : server.reports()) {
            if (Arrays.equals(event, report)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view, or the nearest parent that takes taps, a second after the last tap. */
    public static void click(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the shown text view under root with this text. */
    public static void click(View root, String text) {
        click(views(root).get(texts(root).indexOf(text)));
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * The texts of the shown text views under root, in drawing order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static List<TextView> views(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            views.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
