// Stand-in for the GPreview image-preview library's GPreviewBuilder (not served here): opens the full-screen picture preview.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * GPreviewBuilder.from(activity)[.to(PreviewActivity.class)].setData(items).setCurrentIndex(i)
 * .setSingleFling(b).setDrag(b).setType(IndicatorType.Number).start() opens the preview screen
 * ({@link GPreviewActivity}, or the given subclass of it) on the item at the index.
 */
public class GPreviewBuilder {

    static final String EXTRA_URLS = "com.previewlibrary.urls";
    static final String EXTRA_INDEX = "com.previewlibrary.index";
    static final String EXTRA_SINGLE_FLING = "com.previewlibrary.singleFling";
    static final String EXTRA_DRAG = "com.previewlibrary.drag";
    static final String EXTRA_TYPE = "com.previewlibrary.type";

    private final Activity mActivity;
    private final Intent mIntent = new Intent();
    private Class<?> mTarget = GPreviewActivity.class;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * The preview screen to open: {@link GPreviewActivity} or a subclass of it.
     */
    public GPreviewBuilder to(Class<?> className) {
        mTarget = className;
        return this;
    }

    /**
     * The pictures, in order; each item is a {@link ThumbViewInfo}.
     */
    public <T extends ThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        ArrayList<String> urls = new ArrayList<>();
        for (ThumbViewInfo info : imgUrls) {
            urls.add(info.getUrl());
        }
        mIntent.putStringArrayListExtra(EXTRA_URLS, urls);
        return this;
    }

    /**
     * The picture shown first.
     */
    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mIntent.putExtra(EXTRA_INDEX, currentIndex);
        return this;
    }

    /**
     * true: a single tap on the preview closes it.
     */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        mIntent.putExtra(EXTRA_SINGLE_FLING, isSingleFling);
        return this;
    }

    /**
     * true: dragging the picture down closes the preview.
     */
    public GPreviewBuilder setDrag(boolean isDrag) {
        mIntent.putExtra(EXTRA_DRAG, isDrag);
        return this;
    }

    /**
     * How the preview shows which picture is on screen.
     */
    public GPreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(EXTRA_TYPE, type.name());
        return this;
    }

    public void start() {
        mIntent.setClass(mActivity, mTarget);
        mActivity.startActivity(mIntent);
    }

    public enum IndicatorType {
        /**
         * "current / total", e.g. "2/5".
         */
        Number
    }
}
