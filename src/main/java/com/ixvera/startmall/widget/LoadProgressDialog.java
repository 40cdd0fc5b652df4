/*
 * Shows a loading dialog whose message can change while it is open. canCancel decides whether a
 * touch outside closes the dialog; it is true unless the three-argument constructor passes false.
 * The text is kept in a field and applied in onCreate, and later changes reach the view through a
 * handler.
 */
package com.ixvera.startmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.startmall.R;

public class LoadProgressDialog extends Dialog {
    private TextView textView;
    private String message;
    private boolean canCancel;

    public LoadProgressDialog(@NonNull Context context, String message) {
        this(context, message, true);
    }

    public LoadProgressDialog(@NonNull Context context, String message, boolean canCancel) {
        super(context, R.style.LoadProgressDialog);
        this.message = message;
        this.canCancel = canCancel;
    }

    public void setMessage(String message) {
        this.message = message;
        // The field changes at once, and the view changes later on the handler's looper. textView
        // is assigned in onCreate, so the dialog must already be created when this message is
        // handled.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loadprogress);
        textView = (TextView) findViewById(R.id.tv_message);
        setCanceledOnTouchOutside(canCancel);
        textView.setText(message);
    }

    /**
     * Created without a looper, so it is bound to the looper of the thread that constructs the
     * dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                textView.setText(message);
            }
        }
    };

}
