// Stand-in for the EaseUI 3.x com.hyphenate.easeui.widget.EaseChatInputMenu (chat input box, send button, and the extend menu).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    /**
     * Only the send callback; EaseUI's also reports typing, voice-button touches and big emoji.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private final EditText editText;
    private final EaseChatExtendMenu extendMenu;
    private ChatInputMenuListener listener;

    /**
     * Just a text box, send button and extend menu; EaseUI's also has voice and emoji inputs.
     */
    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        editText = new EditText(context);
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (content.isEmpty()) {
                    return;
                }
                editText.setText("");
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }
        });
        inputRow.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        extendMenu = new EaseChatExtendMenu(context);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }
}
