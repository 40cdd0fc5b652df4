// Stand-in for the EaseUI 3.x com.hyphenate.easeui.widget.EaseChatMessageList (a conversation's messages as a list: sent on the right, received on the left).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {
    /**
     * Only bubble taps; EaseUI's listener also has resend and avatar click and long-click
     * callbacks.
     */
    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(View v, EMMessage message, int position, View parent);
    }

    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EMConversation conversation;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleClick(adapter.getItem(position));
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(view, adapter.getItem(position), position, parent);
                    return true;
                }
                return false;
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation with this id (created when missing). The app supplies no custom rows. */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        // customChatRowProvider is ignored; in EaseUI it supplies rows for custom message types.
        EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            type = EMConversation.EMConversationType.GroupChat;
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            type = EMConversation.EMConversationType.ChatRoom;
        }
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        refresh();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Reloads the messages; from another thread it runs on the main thread. */
    public void refresh() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                reload();
            }
        });
    }

    /** Reloads the messages and shows the newest. */
    public void refreshSelectLast() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                reload();
                if (adapter.getCount() > 0) {
                    listView.setSelection(adapter.getCount() - 1);
                }
            }
        });
    }

    /**
     * Runs at once on the main thread; EaseUI's refresh always posts to its handler, so here the
     * list is current when refresh() returns.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private void reload() {
        adapter.messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    private static class MessageAdapter extends BaseAdapter {
        List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // One text row per message, with sent ones aligned right; non-text messages show only
            // their digest, where EaseUI draws image, file and other bubbles.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            EMMessage message = messages.get(position);
            row.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            if (message.getType() == EMMessage.Type.TXT) {
                row.setText(EaseSmileUtils.getSmiledText(parent.getContext(), ((EMTextMessageBody) message.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
            } else {
                row.setText(EaseCommonUtils.getMessageDigest(message, parent.getContext()));
            }
            return row;
        }
    }
}
