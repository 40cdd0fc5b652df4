/*
 * Shows a one-line text entry pinned to the bottom of the screen. Both the send button and the
 * keyboard's send key go through one private send step. That step checks the text, hands it to the
 * listener, clears the box and closes the dialog. The views exist only after onCreateView, which
 * also sizes the window, so that call comes before setHint and show.
 */
package com.ixvera.startmall.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.utils.ToastUtil;

/**
 * Bottom input line for writing a comment: an edit box and a send button. onCreateView must be
 * called once before setHint or show. Sending hands the trimmed text to the OnTextSendListener,
 * then clears the box and closes the dialog; empty text is not sent.
 */
public class InputTextMsgDialog extends Dialog {

    /**
     * Kept because onCreateView inflates the layout with it, after construction.
     */
    private Context mContext;
    /**
     * Null until onCreateView runs, so setHint called earlier throws a NullPointerException.
     */
    private EditText etInput;
    private TextView tvSend;
    /**
     * May stay null; send then still clears the box and closes the dialog, so the text is lost.
     */
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public void onCreateView() {
        // Inflated with no parent, so the layout's own root size is not applied; the window size
        // is set below instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_text_msg, null);
        setContentView(view);
        etInput = view.findViewById(R.id.et_input_comment);
        tvSend = view.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's send action is handled; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
        // Full width at the bottom of the screen, above the keyboard.
        Window window = getWindow();
        // The window is null when the dialog has no window, and then the default size and position
        // stay.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        // Trimming means "  hi " is sent as "hi" and text of only spaces counts as empty.
        String msg = etInput.getText().toString().trim();
        if (msg.isEmpty()) {
            ToastUtil.show("评论内容不能为空");
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // Cleared before dismiss, so the next show of the same dialog starts with an empty box.
        etInput.setText("");
        dismiss();
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
