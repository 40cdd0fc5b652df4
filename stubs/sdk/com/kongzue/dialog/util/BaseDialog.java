// Stand-in for Kongzue DialogV3's BaseDialog (not served here): the base type of its dialogs, an android.app.Dialog.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog {

    protected BaseDialog(Context context) {
        super(context);
    }
}
