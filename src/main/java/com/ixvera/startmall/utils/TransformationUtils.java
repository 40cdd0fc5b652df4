/*
 * A Glide target that shows a loaded bitmap and sets its ImageView's height to keep the bitmap's
 * aspect ratio at the view's current width.
 */
package com.ixvera.startmall.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;

    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        // 获得Bitmap 加载后的图片宽
        int imageWidth = resource.getWidth();
        // 按控件宽度等比计算高度
        int height = (int) (resource.getHeight() * ((float) (target.getWidth() * 0.1) / (float) (imageWidth * 0.1)));
        // Example: a 200x100 bitmap in a 400-pixel-wide view gives 100*(40/20)=200, as the 0.1
        // factors cancel; an unmeasured view of width 0 gets height 0.
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = height;
        target.setLayoutParams(params);
    }
}
