// Stand-in for the EaseUI 3.x com.hyphenate.easeui.widget.EaseTitleBar (chat screen title: left image, title, right area).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EaseTitleBar extends RelativeLayout {
    private final RelativeLayout leftLayout;
    private final ImageView leftImage;
    private final TextView titleView;
    private final RelativeLayout rightLayout;

    public EaseTitleBar(Context context) {
        super(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        leftLayout = new RelativeLayout(context);
        leftImage = new ImageView(context);
        leftLayout.addView(leftImage, new LayoutParams(height, height));
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftLayout, leftParams);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightLayout = new RelativeLayout(context);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightLayout, rightParams);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }
}
