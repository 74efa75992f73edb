package com.landetia.home.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    /**
     * The placeholder also shows when the url is empty or fails to load.
     */
    public static void load(Context context, String url, @DrawableRes int placeholder, ImageView iv) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    public static void load(Context context, @DrawableRes int resId, ImageView iv) {
        Glide.with(context).load(resId).into(iv);
    }
}
