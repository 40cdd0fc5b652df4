// Stand-in for the EaseUI 3.x chat screen base com.hyphenate.easeui.ui.EaseChatFragment (title bar, message list, input box; on the on-device IM stand-in).
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Arguments: {@link EaseConstant#EXTRA_USER_ID} (the other user's IM id, or the group id) and
 * {@link EaseConstant#EXTRA_CHAT_TYPE} (EaseConstant.CHATTYPE_*, one-to-one when absent).
 * Order when the view is created: arguments read, initView() (which calls registerExtendMenuItem()), setUpView().
 */
public class EaseChatFragment extends Fragment {
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected int mType;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected boolean isMessageListInited;
    protected File cameraFile;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected MyItemClickListener extendMenuItemClickListener;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (conversation != null && conversation.conversationId().equals(message.conversationId())) {
                    conversation.markAllMessagesAsRead();
                    if (isMessageListInited) {
                        messageList.refreshSelectLast();
                    }
                }
            }
        }
    };

    private final EMCallBack messageStatusCallback = new EMCallBack() {
        @Override
        public void onSuccess() {
            if (isMessageListInited) {
                messageList.refresh();
            }
        }

        @Override
        public void onError(int code, String error) {
            if (isMessageListInited) {
                messageList.refresh();
            }
        }

        @Override
        public void onProgress(int progress, String status) {
            if (isMessageListInited) {
                messageList.refresh();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        messageList = new EaseChatMessageList(inflater.getContext());
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        inputMenu = new EaseChatInputMenu(inflater.getContext());
        root.addView(inputMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentArgs = getArguments();
        chatType = EaseConstant.CHATTYPE_SINGLE;
        if (fragmentArgs != null) {
            chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
            toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        }
        initView();
        setUpView();
    }

    protected void initView() {
        extendMenuItemClickListener = new MyItemClickListener();
        // EaseUI's base registers its own camera, picture and location items here; this stub's
        // base registers none.
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
    }

    /** The base adds no items of its own; subclasses add theirs with inputMenu.registerExtendMenuItem. */
    protected void registerExtendMenuItem() {
    }

    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        // A chat room is opened here like any other conversation, while EaseUI joins the room
        // first.
        onConversationInit();
        onMessageListInit();
    }

    protected void onConversationInit() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        conversation.markAllMessagesAsRead();
    }

    protected void onMessageListInit() {
        messageList.init(toChatUsername, chatType, chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(View v, EMMessage message, int position, View parent) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(v, message, position, parent, v, 0);
                }
            }
        });
        isMessageListInited = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMessageListInited) {
            messageList.refresh();
        }
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        message.setMessageStatusCallback(messageStatusCallback);
        EMClient.getInstance().chatManager().sendMessage(message);
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    /** Asks the gallery for a picture; the picked one is sent (onActivityResult). */
    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * Asks the camera for a photo. It comes back as the result's "data" Bitmap (the app declares no
     * FileProvider to hand the camera a file), is written to cameraFile and sent (onActivityResult).
     */
    protected void selectPicFromCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
            if (photo != null) {
                cameraFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(cameraFile)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    return;
                }
                sendImageMessage(cameraFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            if (data != null && data.getData() != null) {
                sendPicByUri(data.getData());
            }
        }
    }

    /** Sends the picture at a file: URI, or at the file path the media store gives for a content: URI. */
    protected void sendPicByUri(Uri selectedImage) {
        String path = null;
        if ("file".equals(selectedImage.getScheme())) {
            path = selectedImage.getPath();
        } else {
            Cursor cursor = getActivity().getContentResolver().query(selectedImage, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (path != null) {
            sendImageMessage(path);
        }
    }

    private EMConversation.EMConversationType conversationType() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /** Clicks on the extend menu items: the helper's onExtendMenuItemClick handles them (the base has no items of its own). */
    protected class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onExtendMenuItemClick(itemId, view);
            }
        }
    }

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        /**
         * This stub never calls it, while EaseUI calls it when an avatar in the list is clicked.
         */
        void onAvatarClick(EMMessage message);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(View v, EMMessage message, int position, View parent, View clicked, int imgId);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
