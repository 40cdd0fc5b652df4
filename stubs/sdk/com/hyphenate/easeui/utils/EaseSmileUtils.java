// Stand-in for the EaseUI 3.x com.hyphenate.easeui.utils.EaseSmileUtils (the kit's emoji art is not here: the text comes back as a plain Spannable).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}
