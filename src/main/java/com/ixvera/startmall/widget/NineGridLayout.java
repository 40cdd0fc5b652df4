/*
 * Lays out image URLs as a grid of square cells, up to three per row and nine in all unless
 * show-all is set, and leaves image loading, single-image sizing and clicks to subclasses. Cell
 * width comes from onLayout, so the first onLayout starts the build, and later setUrlList calls
 * rebuild through a posted refresh. refresh removes all children, picks rows and columns, sets the
 * container's height in its layout params and places every child with direct layout() calls. When
 * nine images are shown out of more, the ninth cell gets a translucent "+N" overlay counting the
 * rest.
 */
package com.ixvera.startmall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.startmall.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 九宫格图片布局
 */
public abstract class NineGridLayout extends ViewGroup {

    /**
     * 儿子们之间横向距离和纵向距离
     */
    private float mSpacing = DEFUALT_SPACING;
    /**
     * 默认儿子们之间横向距离和纵向距离为3
     */
    private static final float DEFUALT_SPACING = 3F;
    /**
     * 最多显示的图片个数
     */
    private static final int MAX_COUNT = 9;
    /**
     * 是否显示所有的图片
     */
    private boolean mIsShowAll = false;

    /**
     * Stays true until the first onLayout, which starts the first build; until then setUrlList
     * only stores URLs, since no cell width is known yet.
     */
    private boolean mIsFirst = true;
    /**
     * 存储所有的imageview
     */
    protected List<View> imageViews;
    /**
     * 单张图片的宽度
     */
    private int mSingleWidth;
    /**
     * Width from the last onLayout; it sets the cell size and is passed to displayOneImage as the
     * maximum width.
     */
    private int mTotalWidth;
    /**
     * 行数
     */
    private int mRows;
    /**
     * 列数
     */
    private int mColumns;

    protected Context mContext;

    /**
     * The grid's own list of URLs, cleared and refilled by setUrlList, so later changes to the
     * caller's list do not reach the grid.
     */
    private List<String> mUrlList = new ArrayList<>();

    public NineGridLayout(Context context) {
        super(context);
        this.imageViews = new ArrayList<View>();
        init(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.imageViews = new ArrayList<View>();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // Reads the first attribute of the NineGridLayout styleable as a dimension in pixels,
        // falling back to 3 when it is absent.
        mSpacing = typedArray.getDimension(0, DEFUALT_SPACING);
        typedArray.recycle();
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        this.mContext = context;
        // The URL list is still empty here, so a new grid always starts hidden.
        if (getListSize(mUrlList) == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 放置儿子们
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Cell size leaves two gaps across three columns: a width of 300 with spacing 3 gives (300
        // - 6) / 3 = 98.
        this.mTotalWidth = right - left;//ViewGroup总的宽度
        this.mSingleWidth = (int) ((mTotalWidth - 2 * mSpacing) / 3);
        // Only the first layout triggers a build; later layouts keep the children placed by
        // refresh.
        if (mIsFirst) {
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    public void setSpacing(float spcing) {
        this.mSpacing = spcing;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.mIsShowAll = isShowAll;
    }

    /**
     * 作用是重新刷新图片链接容器
     *
     * @param urlList
     */
    public void setUrlList(List<String> urlList) {
        // A null or empty list only hides the grid, and the earlier URLs and children stay as they
        // were.
        if (getListSize(urlList) == 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (!this.imageViews.isEmpty()) this.imageViews.clear();
        this.mUrlList.clear();
        this.mUrlList.addAll(urlList);
        // Before the first layout the rebuild is left to onLayout.
        if (!mIsFirst) notifyDataSetChanged();
    }

    /**
     * 重新刷新
     */
    public void notifyDataSetChanged() {
        // TimerTask serves here only as a Runnable, posted to run later on the UI thread.
        post(new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * 重新刷新
     */
    private void refresh() {
        this.removeAllViews();
        int imageCount = getListSize(mUrlList);
        if (imageCount > 0) setVisibility(View.VISIBLE);
        else setVisibility(View.GONE);
        // A single image gets a container one cell high. If displayOneImage returns true, the
        // image is placed in the first cell; otherwise it is added at whatever size the subclass
        // set, for example through setOneImageLayoutParams.
        if (imageCount == 1) {
            String url = mUrlList.get(0);
            final RoundedImageView iv = createImageView(0, url);
            ViewGroup.LayoutParams layoutParams = NineGridLayout.this.getLayoutParams();
            layoutParams.height = mSingleWidth;
            NineGridLayout.this.setLayoutParams(layoutParams);
            iv.layout(0, 0, mSingleWidth, mSingleWidth);
            if (displayOneImage(iv, url, mTotalWidth)) layoutImageView(iv, 0, url, false);
            else addView(iv);
            return;
        }
        //generate child layout
        this.generateChildrenLayout(imageCount);
        //re_define the height of NineGridLayout
        this.layoutParams();
        // Without show-all, indexes 0 to 7 are placed normally and index 8 ends the loop; with 12
        // URLs, nine images are shown and the ninth carries "+3".
        for (int i = 0; i < imageCount; i++) {
            String url = mUrlList.get(i);
            if (!mIsShowAll) {
                if (i < MAX_COUNT - 1) {
                    RoundedImageView iv = createImageView(i, url);
                    this.layoutImageView(iv, i, url, false);
                } else {
                    if (imageCount > MAX_COUNT) {
                        RoundedImageView iv = createImageView(i, url);
                        this.layoutImageView(iv, i, url, true);
                    } else {
                        RoundedImageView iv = createImageView(i, url);
                        this.layoutImageView(iv, i, url, false);
                    }
                    break;
                }
            } else {
                RoundedImageView iv = createImageView(i, url);
                this.layoutImageView(iv, i, url, false);
            }
        }
    }

    /**
     * 重新定义容器高度
     */
    private void layoutParams() {
        int singleWidth = mSingleWidth;
        ViewGroup.LayoutParams layoutParams = NineGridLayout.this.getLayoutParams();
        // Rows of cells plus the gaps between them: 3 rows of 98 with spacing 3 give 294 + 6 =
        // 300.
        layoutParams.height = (int) (singleWidth * mRows + mSpacing * (mRows - 1));
        NineGridLayout.this.setLayoutParams(layoutParams);
    }

    /**
     * 根据传入的链接生成图片
     *
     * @param i
     * @param url
     */
    private RoundedImageView createImageView(final int i, final String url) {
        final RoundedImageView imageView = new RoundedImageView(mContext);
        imageView.setCornerRadius(10f);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The click hands the subclass the index, the URL, the grid's own URL list and the view.
        imageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickImage(i, url, mUrlList, imageView);
            }
        });

        displayImage(imageView, url);

        return imageView;
    }

    /**
     * 定义每个儿子的坐标位置
     *
     * @param iv
     * @param i
     * @param isShowNum 第九张是否显示 “+”
     */
    private void layoutImageView(RoundedImageView iv, int i, String url, boolean isShowNum) {
        int singleWidth = (int) ((mTotalWidth - 2 * mSpacing) / 3);
        int[] pos = findPosition(i);

        // Offsets step by one cell plus one gap: row 1, column 2 with cells of 98 and spacing 3
        // gives left 202 and top 101.
        int left = (int) ((singleWidth + mSpacing) * pos[1]);
        int top = (int) ((singleWidth + mSpacing) * pos[0]);

        int right = left + singleWidth;
        int bottom = top + singleWidth;

        iv.layout(left, top, right, bottom);
        this.addView(iv);

        if (isShowNum) {
            int leftNum = getListSize(mUrlList) - MAX_COUNT;
            if (leftNum > 0) {
                TextView tv = new TextView(mContext);
                tv.setText("+" + String.valueOf(leftNum));
                tv.setTextColor(Color.WHITE);
                // Top padding of half a cell less the height of a 30-size font pushes the label
                // toward the middle of the cell.
                tv.setPadding(0, singleWidth / 2 - getFontHeight(30), 0, 0);
                tv.setTextSize(30);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.BLACK);
                // Alpha 120 of 255 lets the ninth image show through the black.
                tv.getBackground().setAlpha(120);
                tv.layout(left, top, right, bottom);
                this.addView(tv);
            }
        }
    }

    /**
     * Scans the grid row by row for the cell whose row-major index equals childNum. With 3
     * columns, child 5 is row 1, column 2, and an index outside rows times columns yields row 0,
     * column 0.
     */
    private int[] findPosition(int childNum) {
        int[] position = new int[2];
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;

    }

    /**
     * 初始化容器
     *
     * @param length
     */
    private void generateChildrenLayout(int length) {
        // Up to three URLs make one row; 4 makes 2 by 2; 5 or 6 make 2 by 3. More make 3 columns
        // with three rows, or with show-all enough rows for every URL, so 10 URLs give 4 rows.
        if (length <= 3) {
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;
            mColumns = 3;
            if (length == 4) mColumns = 2;
        } else {
            mColumns = 3;
            if (mIsShowAll) {
                mRows = length / 3;
                if (length % 3 > 0) mRows++;
            } else {
                mRows = 3;
            }
        }
    }

    /**
     * 设置单个imageview的宽高
     *
     * @param imageView
     * @param width
     * @param height
     */
    protected void setOneImageLayoutParams(RoundedImageView imageView, int width, int height) {
        // Sizes the single image and makes the container as tall as it, for subclasses that size
        // the image themselves in displayOneImage.
        ViewGroup.LayoutParams params = new LayoutParams(width, height);
        imageView.setLayoutParams(params);
        imageView.layout(0, 0, width, height);
        ViewGroup.LayoutParams layoutParams = NineGridLayout.this.getLayoutParams();
        layoutParams.height = height;
        NineGridLayout.this.setLayoutParams(layoutParams);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     */
    protected abstract void displayImage(RoundedImageView imageView, String url);

    /**
     * 显示一张图片时调用的方法
     *
     * @param imageView
     * @param url
     * @param maxWidth
     * @return true 表示按照默认大小显示，false表示单独处理
     */
    protected abstract boolean displayOneImage(RoundedImageView imageView, String url, int maxWidth);

    /**
     * 点击图片时调用的方法
     *
     * @param i
     * @param url
     * @param urlList
     */
    protected abstract void onClickImage(int i, String url, List<String> urlList, RoundedImageView imageView);

    private int getListSize(List<String> list) {
        // Treats null as empty.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height in pixels of the default paint at this size, rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
