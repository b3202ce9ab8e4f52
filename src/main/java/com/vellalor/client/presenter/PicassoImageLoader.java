/*
 * Adapts Picasso to the banner's image loader, so each slide's picture is fetched and shown
 * asynchronously.
 */
package com.vellalor.client.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器，图片地址交给 Picasso 加载。
 */
public class PicassoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner's image list must hold URL strings; any other type fails this cast.
        Picasso.with(context).load((String) path).into(imageView);
    }
}
