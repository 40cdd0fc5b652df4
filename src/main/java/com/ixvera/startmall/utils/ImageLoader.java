/*
 * Wraps Glide so each kind of picture (avatar, ad banner, full-size picture, rounded-corner
 * picture, local Uri) loads with its own preset RequestOptions: default images, crop or corner
 * transform, disk caching and encode quality. One shared instance is handed out by getLoader; the
 * load methods keep no state and can be called in any order. Each method builds its options, then
 * runs Glide's load, apply, into chain on the given ImageView. All but loadPicWithStringSignature
 * start Glide from the application context, so those requests do not follow an Activity's
 * lifecycle.
 */
package com.ixvera.startmall.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.ixvera.startmall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public final class ImageLoader {

    /**
     * volatile is needed for the double-checked lock below, so that another thread never sees a
     * reference to an instance that is not fully constructed.
     */
    private static volatile ImageLoader loader;

    private ImageLoader() {    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static ImageLoader getLoader() {

        if (loader == null) {
            synchronized(ImageLoader.class) {
                if (loader == null) {
                    loader = new ImageLoader();
                }
            }
        }
        return loader;
    }

    /**
     * 加载图片数据
     * @param mContext  上下文对象
     * @param path      图片路径
     * @param iv        要加载到的imageview控件
     */
    public void loadAvatar(Context mContext, String path, ImageView iv){
        // The placeholder shows while loading, the error image shows on a failed load, and the
        // fallback shows when path is null. ALL caches both the source data and the circle-cropped
        // result. encodeQuality 90 sets the compression of transformed bitmaps written to the disk
        // cache.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_default_header)
                .error(R.mipmap.ic_default_header)
                .fallback(R.mipmap.ic_default_header)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90);
        // The application context is used, so the request is not paused or cleared when the
        // calling Activity stops.
        Glide.
                with(mContext.getApplicationContext()).
                load(path).
                apply(requestOptions).
                into(iv);
    }

    /**
     * 加载图片数据
     * @param mContext  上下文对象
     * @param path      图片路径
     * @param iv        要加载到的imageview控件
     */
    public void loadAd(Context mContext, String path, ImageView iv){
        // Same caching and quality as loadAvatar, but with the wide default image and no crop, so
        // the picture keeps its own shape.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_wide)
                .error(R.mipmap.ic_default_wide)
                .fallback(R.mipmap.ic_default_wide)
                .encodeQuality(90);
        Glide.
                with(mContext.getApplicationContext()).
                load(path).
                apply(requestOptions).
                into(iv);
    }

    /**
     * 加载图片数据
     * @param mContext  上下文对象
     * @param path      图片路径
     * @param iv        要加载到的imageview控件
     */
    public void loadBigPic(Context mContext, String path, ImageView iv){
        // No placeholder, error or fallback image is set here. Quality 100 keeps cached
        // transformed bitmaps at full encode quality.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(100);
        Glide.
                with(mContext.getApplicationContext()).
                load(path).
                apply(requestOptions).
                into(iv);
    }

    /**
     * 加载图片数据
     * @param mContext  上下文对象
     * @param path      图片路径
     * @param iv        要加载到的imageview控件
     */
    public void loadImageWithCorner(Context mContext, String path, ImageView iv, int corner, int defaultImg){
        // The corner radius is in pixels. For example, corner = 16 rounds each corner with a 16 px
        // radius.
        RoundedCorners roundedCorners = new RoundedCorners(corner);
        RequestOptions requestOptions = new RequestOptions();
        // bitmapTransform returns a new options object that already carries the corner transform,
        // and the chain below builds on that object.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        requestOptions = options.placeholder(defaultImg)
                .error(ResourcesUtils.getDrawable(mContext,defaultImg))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_wide)
                .error(R.mipmap.ic_default_wide)
                .fallback(R.mipmap.ic_default_wide)
                .encodeQuality(90);
        Glide.
                with(mContext.getApplicationContext()).
                load(path).
                apply(requestOptions).
                into(iv);
    }

    /**
     * 加载图片数据
     * @param mContext  上下文对象
     * @param file      图片路径
     * @param iv        要加载到的imageview控件
     */
    public void loadPicWithStringSignature(Context mContext, Uri file, ImageView iv){
        // The signature is the current time in milliseconds, so every call makes a new cache key.
        // A Uri whose content has changed is then decoded again rather than served from cache, and
        // entries from earlier calls are never reused.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_wide)
                .error(R.mipmap.ic_default_wide)
                .fallback(R.mipmap.ic_default_wide)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90)
                .signature(new ObjectKey(System.currentTimeMillis()) );
        // Unlike the other methods, this passes the caller's context, so Glide ties the request to
        // that Activity or Fragment lifecycle when it is one.
        Glide.
                with(mContext).
                load(file).
                apply(options).
                into(iv);

    }

    public void loadImageWithCorner(Context mContext, String url, ImageView iv){
        // A fixed 20 px radius, applied through RoundedCorners.
        RoundedCorners roundedCorners = new RoundedCorners(20);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_default_wide)
                .error(R.mipmap.ic_default_wide)
                .fallback(R.mipmap.ic_default_wide)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        Glide.
                with(mContext.getApplicationContext()).
                load(url).
                apply(options).
                into(iv);
    }

    public void loadImageWithTopCorner(Context mContext, String url, ImageView iv){
        // RoundedCorners applies the 20 px radius to every corner of the bitmap.
        RoundedCorners roundedCorners = new RoundedCorners(20);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_default_wide)
                .error(R.mipmap.ic_default_wide)
                .fallback(R.mipmap.ic_default_wide)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        Glide.
                with(mContext.getApplicationContext()).
                load(url).
                apply(options).
                into(iv);
    }
}
