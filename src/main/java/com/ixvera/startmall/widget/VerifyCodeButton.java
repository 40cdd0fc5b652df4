/*
 * AppCompatButton with the three usual constructors and no behaviour of its own; its countdown
 * text, enabling and click handling all come from the screen that holds it.
 */
package com.ixvera.startmall.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The "get verification code" button; the screen drives its countdown text and clickability.
 */
public class VerifyCodeButton extends AppCompatButton {

    public VerifyCodeButton(Context context) {
        super(context);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
