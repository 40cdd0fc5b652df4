// Stand-in for KsgLikeView (not served here): hearts that float up from the bottom of the view and fade.
package com.kaisengao.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * {@link #addLikeImage(int)} adds a picture to the set the hearts are drawn from;
 * {@link #addFavor()} sends one heart, a picture picked at random from the set, up the view.
 */
public class KsgLikeView extends FrameLayout {

    private static final long FLOAT_DURATION = 2000;

    private final List<Integer> mLikeImages = new ArrayList<>();
    private final Random mRandom = new Random();

    public KsgLikeView(Context context) {
        this(context, null);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeImage(int resId) {
        mLikeImages.add(resId);
    }

    public void addFavor() {
        if (mLikeImages.isEmpty()) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(mLikeImages.get(mRandom.nextInt(mLikeImages.size())));
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels / 3f;
        float drift = (mRandom.nextFloat() - 0.5f) * (getWidth() > 0 ? getWidth() / 2f : 0f);
        heart.animate()
                .translationY(-rise)
                .translationX(drift)
                .alpha(0f)
                .setDuration(FLOAT_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                });
    }
}
