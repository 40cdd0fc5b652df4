// Stand-in for the EaseUI 3.x com.hyphenate.easeui.widget.EaseChatExtendMenu (the row of extra items under the chat input).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseChatExtendMenu extends LinearLayout {
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public EaseChatExtendMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Adds an item (picture above its name); a click calls the listener with the item id. */
    public void registerMenuItem(String name, int drawableRes, final int itemId, final EaseChatExtendMenuItemClickListener listener) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(getContext());
        image.setImageResource(drawableRes);
        item.addView(image, new LayoutParams(size, size));
        TextView label = new TextView(getContext());
        label.setText(name);
        item.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(itemId, v);
                }
            }
        });
        // Each item takes an equal share of one row, with no paged grid as in EaseUI.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
