/*
 * Center-crops a Glide image to the requested size, then redraws it with rounded corners. The
 * superclass does the crop. The cropped bitmap is then painted through a shader into a fresh
 * ARGB_8888 bitmap, filling a rounded rectangle. Each corner's radius is picked from the chosen
 * CornerType. The radius and corner type are fixed at construction, and equals, hashCode and the
 * disk cache key are all derived from them.
 */
package com.ali.take;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * 先居中裁剪，再按指定的圆角类型绘制圆角。
 */
public class GlideRoundedCornersTransform extends CenterCrop {

    private static final String ID = "com.aliGlideRoundedCornersTransform.1";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private static final int VERSION = 1;

    private int mRadius;
    private CornerType mCornerType;

    public GlideRoundedCornersTransform(Context context, int dp, CornerType cornerType) {
        // The radius is computed once from dp and the context, so drawing, equality and the cache
        // key all use this same value.
        mRadius = SizeUtils.dp2px(context, dp);
        this.mCornerType = cornerType;
    }



    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The rounding is applied after the crop, so the corners sit on the edges of the final
        // outWidth by outHeight bitmap.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);

    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null from the crop step is passed on as null, with no drawing.
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // A pooled bitmap of the same size is reused when the pool has one; otherwise a new one is
        // allocated. ARGB_8888 keeps an alpha channel for the area outside the rounded path.
        Bitmap roundedCorners  = pool.get(source.getWidth(),source.getHeight(), Bitmap.Config.ARGB_8888);
        if (roundedCorners == null) {
            roundedCorners = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(roundedCorners);
        Paint paint = new Paint();
        // The shader maps source pixels to the same canvas coordinates. Filling a path drawn over
        // the bitmap's bounds therefore copies the image, and only the rounded corners are left
        // out.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        Path path = new Path();
        drawRoundRect(canvas, paint, path, width, height);

        return roundedCorners;
    }

    // 按圆角类型设置四个角的半径（每个角 x、y 两个值）
    private void drawRoundRect(Canvas canvas, Paint paint, Path path, int width, int height) {
        // The array order is top-left, top-right, bottom-right, bottom-left, with an x and a y
        // radius for each. For example, TOP_LEFT_BOTTOM_RIGHT with a radius of 24 gives
        // {24,24,0,0,24,24,0,0}.
        switch (mCornerType) {
            case ALL:
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius},
                        canvas, paint, path, width, height);
                break;
            case TOP_LEFT:
                drawPath(new float[]{mRadius, mRadius, 0, 0, 0, 0, 0, 0},
                        canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawPath(new float[]{0, 0, mRadius, mRadius, 0, 0, 0, 0},
                        canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawPath(new float[]{0, 0, 0, 0, 0, 0, mRadius, mRadius},
                        canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, 0, 0}, 
                        canvas, paint, path, width, height);
                break;
            case TOP:
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0}, 
                        canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius}, 
                        canvas, paint, path, width, height);
                break;
            case LEFT:
                drawPath(new float[]{mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius}, 
                        canvas, paint, path, width, height);
                break;
            case RIGHT:
                drawPath(new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0}, 
                        canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawPath(new float[]{mRadius, mRadius, 0, 0, mRadius, mRadius, 0, 0}, 
                        canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0, 0, mRadius, mRadius, 0, 0, mRadius, mRadius}, 
                        canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, 0, 0}, 
                        canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius}, 
                        canvas, paint, path, width, height);
                break;
            default:
                // Thrown for any constant that has no case above.
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    private void drawPath(float[] radius, Canvas canvas, Paint paint, Path path, int width, int height) {
        // The path covers the whole bitmap, so the square corners cut out by the radii are the
        // only pixels left unpainted.
        path.addRoundRect(new RectF(0, 0, width, height), radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        // Equality compares the radius in pixels, so two instances built from different dp values
        // on different densities are equal if they give the same pixel radius.
        return mRadius == other.mRadius && mCornerType == other.mCornerType;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The fixed ID bytes, followed by the radius and corner type, go into the disk cache key.
        messageDigest.update(ID_BYTES);
        // For example, a radius of 24 with ALL adds the bytes of "24:ALL". Any change of radius or
        // type therefore yields a different cached result.
        messageDigest.update((mRadius + ":" + mCornerType).getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        // This uses the same two fields as equals, so equal instances hash alike. A null corner
        // type adds 0.
        return 637590538 + mRadius * 31 + (mCornerType == null ? 0 : mCornerType.ordinal());
    }

    /**
     * The ordinal of each constant feeds hashCode, so reordering these constants changes hash
     * values.
     */
    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }
}
