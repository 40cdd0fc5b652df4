// Stand-in for the EaseUI 3.x com.hyphenate.easeui.widget.EaseTitleBar (chat screen title: left image with the word 返回, title, right area).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
        leftImage.setId(View.generateViewId());
        int icon = height * 5 / 12;
        LayoutParams imageParams = new LayoutParams(icon, icon);
        imageParams.addRule(CENTER_VERTICAL);
        leftLayout.addView(leftImage, imageParams);
        // The word beside the back image.
        TextView leftText = new TextView(context);
        leftText.setText("返回");
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(CENTER_VERTICAL);
        textParams.addRule(END_OF, leftImage.getId());
        leftLayout.addView(leftText, textParams);
        leftLayout.setPadding(height / 4, 0, height / 4, 0);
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
