/*
 * One shared entry point for loading an image URL into an ImageView through Glide, showing
 * placeholderRes while it loads and errorRes if loading fails.
 */
package com.iwanvi.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideManager {

    private static final GlideManager instance = new GlideManager();

    public static GlideManager getInstance() {
        return instance;
    }

    public void displayImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
