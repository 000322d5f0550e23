package com.ixneren;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/**
 * The start command (see README): opens the launcher through its launch intent against the
 * stand-in server and prints the texts on its screen.
 */
public class AppStart extends ServerTest {

    @Test
    public void start() throws Exception {
        Intent intent = launchIntent();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = launch(cls, intent);
        System.out.println("== " + cls.getSimpleName() + " (server " + server.url() + ")");
        for (String text : texts(activity)) {
            System.out.println(text);
        }
    }
}
