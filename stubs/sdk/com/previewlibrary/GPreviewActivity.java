// Stand-in for the GPreview image-preview library's preview screen (not served here): full-screen pictures to swipe through.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Opened by {@link GPreviewBuilder#start()}: the pictures on a black screen, one a page, starting at
 * the builder's index, with "current/total" at the top. A single tap closes it when the builder set
 * single fling; dragging a picture down by a fifth of the screen closes it when the builder set drag.
 */
public class GPreviewActivity extends AppCompatActivity {

    private ArrayList<String> mUrls;
    private ViewPager mViewPager;
    private TextView mIndicator;
    private boolean mSingleFling;
    private boolean mDrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrls = getIntent().getStringArrayListExtra(GPreviewBuilder.EXTRA_URLS);
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        mSingleFling = getIntent().getBooleanExtra(GPreviewBuilder.EXTRA_SINGLE_FLING, false);
        mDrag = getIntent().getBooleanExtra(GPreviewBuilder.EXTRA_DRAG, false);
        boolean showNumber = GPreviewBuilder.IndicatorType.Number.name()
                .equals(getIntent().getStringExtra(GPreviewBuilder.EXTRA_TYPE));
        int index = getIntent().getIntExtra(GPreviewBuilder.EXTRA_INDEX, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(this);
        mViewPager.setId(View.generateViewId());
        root.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(16);
        mIndicator.setVisibility(showNumber ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(mIndicator, indicatorParams);
        setContentView(root);

        mViewPager.setAdapter(new PicturePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        if (index >= 0 && index < mUrls.size()) {
            mViewPager.setCurrentItem(index, false);
        }
        showIndicator(mViewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        mIndicator.setText((mUrls.isEmpty() ? 0 : position + 1) + "/" + mUrls.size());
    }

    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnTouchListener(new CloseGesture());
            Glide.with(GPreviewActivity.this).load(mUrls.get(position)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * A tap (single fling) or a drag down (drag) on a picture closes the preview; sideways swipes
     * are left to the pager.
     */
    private class CloseGesture implements View.OnTouchListener {

        private float mDownX;
        private float mDownY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (mDrag) {
                        v.setTranslationY(Math.max(0, event.getRawY() - mDownY));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    float dx = event.getRawX() - mDownX;
                    float dy = event.getRawY() - mDownY;
                    float slop = 10 * getResources().getDisplayMetrics().density;
                    if (mDrag && dy > getResources().getDisplayMetrics().heightPixels / 5f) {
                        finish();
                    } else if (mSingleFling && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        finish();
                    } else {
                        v.setTranslationY(0);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    v.setTranslationY(0);
                    return true;
                default:
                    return true;
            }
        }
    }
}
