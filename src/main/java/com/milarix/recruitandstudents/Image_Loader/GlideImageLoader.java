/*
 * Lets GalleryFinal draw local files through Glide, loading each path as a file URI into the given
 * view at the requested size.
 */
package com.milarix.recruitandstudents.Image_Loader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * GalleryFinal 的图片加载器，用 Glide 加载本地图片。
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        Glide.with(activity)
                .load("file://" + path)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .override(width, height)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
