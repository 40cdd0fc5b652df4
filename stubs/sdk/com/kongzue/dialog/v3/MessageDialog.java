// Stand-in for Kongzue DialogV3's MessageDialog (not served here): a title, a message, an OK and a cancel button.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Cancel closes the dialog; OK asks its listener first and closes unless the listener returns true.
 */
public class MessageDialog extends BaseDialog {

    private final String mTitle;
    private final String mMessage;
    private final String mOkButton;
    private final String mCancelButton;
    private OnDialogButtonClickListener mOnOkButtonClickListener;

    private MessageDialog(Context context, String title, String message, String okButton, String cancelButton) {
        super(context);
        mTitle = title;
        mMessage = message;
        mOkButton = okButton;
        mCancelButton = cancelButton;
    }

    /**
     * Builds the dialog and shows it.
     */
    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton,
                                     String cancelButton) {
        MessageDialog dialog = new MessageDialog(context, title, message, okButton, cancelButton);
        dialog.show();
        return dialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener onOkButtonClickListener) {
        mOnOkButtonClickListener = onOkButtonClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(mTitle);
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(context);
        message.setText(mMessage);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding, 0, padding);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (!TextUtils.isEmpty(mCancelButton)) {
            Button cancel = new Button(context);
            cancel.setText(mCancelButton);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        Button ok = new Button(context);
        ok.setText(mOkButton);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOkButtonClickListener != null && mOnOkButtonClickListener.onClick(MessageDialog.this, v)) {
                    return;
                }
                dismiss();
            }
        });
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }
}
