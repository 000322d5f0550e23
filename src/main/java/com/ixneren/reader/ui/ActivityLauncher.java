/*
 * Starts activities and web pages from any Context, and finishes an Activity on request.
 */
package com.ixneren.reader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ActivityLauncher {

    public static void launch(Context context, Intent intent) {
        // Starting an activity from a Context that is not an Activity, such as the application,
        // needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openWebPage(Context context, String url) {
        launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }
}
