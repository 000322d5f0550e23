package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Stand-in for the share SDK: sends a share to a platform. No platform is reached here; the share
 * is reported to the listener as started and then completed with status 200.
 */
public class ShareController {

    public static final int STATUS_OK = 200;

    public static void share(Activity activity, SHARE_MEDIA media, SocializeEntity entity,
                             SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(media, STATUS_OK, entity);
    }
}
