// Stand-in for FlycoDialog's BottomBaseDialog (not served here): a full-width dialog at the bottom of the screen.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

/**
 * A {@link BaseDialog} that sits at the bottom of the screen, full width.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
    }

    /**
     * Only the gravity changes here; there is no slide-in animation as FlycoDialog's bottom dialog
     * has.
     */
    @Override
    int gravity() {
        return Gravity.BOTTOM;
    }
}
