/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the given field.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen and soft keyboard helpers.
 */
public class ScreenUtils {

    /**
     * Hides the soft keyboard shown for editText.
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The null check skips the call when the service is unavailable.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
