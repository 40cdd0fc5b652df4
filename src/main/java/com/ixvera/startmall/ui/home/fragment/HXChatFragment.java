/*
 * Customises the EaseChatFragment chat screen. It adds picture and camera items to the input menu
 * and takes the title from a ReferHealthBean in the arguments. A long press on a message opens a
 * ChatMessagePop whose copy, delete and recall choices come back through OnMenuPopClickListener.
 * sendOtherMessage sets the chat type, lets the helper add attributes, sends through the chat
 * manager and refreshes the list on each status callback. Several helper callbacks are left empty.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.ReferHealthBean;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.video.pop.ChatMessagePop;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EaseUtil;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.Map;

public class HXChatFragment extends EaseChatFragment implements View.OnClickListener, EaseChatFragment.EaseChatFragmentHelper,
        ChatMessagePop.OnMenuPopClickListener {
    private List<String> mShortcutList;
    private ReferHealthBean mBean;
    private String patient_id, send_value;
    /**
     * select picture
     */
    static final int ITEM_TAKE_PICTURE = 1;
    /**
     * Extend-menu id for picking a picture from local storage.
     */
    static final int ITEM_PICTURE = 2;
    private EasePreferencesUtils priPreferencesUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        inputMenu.registerExtendMenuItem("图片", R.drawable.ease_chat_image_normal, ITEM_PICTURE, extendMenuItemClickListener);
        // The camera item uses id 28, which must match the case in onExtendMenuItemClick.
        inputMenu.registerExtendMenuItem("拍照", R.drawable.em_location_icon, 28, extendMenuItemClickListener);
        // Registering this fragment as the helper sends bubble, avatar and extend-menu events to
        // the methods below.
        setChatFragmentHelper(this);
    }

    @Override
    protected void setUpView() {
        priPreferencesUtils = new EasePreferencesUtils(getActivity());
        Bundle bundle = getArguments();


        super.setUpView();


        if (bundle != null) {
            // Only a ReferHealthBean under "data_key" sets the type, bean and patient id; other
            // arguments leave them unset and the title unchanged.
            if (bundle.getSerializable("data_key") instanceof ReferHealthBean) {
                mType = bundle.getInt("type");
                mBean = (ReferHealthBean) bundle.getSerializable("data_key");
                patient_id = mBean.getPatient_id();
            }

        }
        titleBar.setLeftImageResource(R.drawable.icon_back);

        if (mBean != null){
            titleBar.setTitle(mBean.getRealname());

        }
        titleBar.getRightLayout().setVisibility(View.GONE);
    }


    /**
     * 获取文件后缀名.
     * fileName 原文件名
     */
    public static String getFormatName(String fileName) {
        String[] array = fileName.trim().split("\\.");
        String formatName = "";
        if (array.length >= 2) {
            formatName = array[array.length - 1];
        }
        return formatName;
    }

    @Override
    public void onAvatarClick(EMMessage message) {
        //handling when user click avatar
    }

    @Override
    public void onAvatarLongClick(String username) {
        //handling when user long click avatar
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(View v, EMMessage message, int position, View parent, View clicked, int imgId) {
        //消息框长按: the menu on the left for a received message, on the right for a sent one
        ChatMessagePop pop = new ChatMessagePop(getActivity());
        // Direction 1 is passed for a received message and 0 for a sent one.
        pop.initMenuPop(message, message.direct() == EMMessage.Direct.RECEIVE ? 1 : 0);
        pop.setOnMenuPopClickListener(this);
        pop.showMenuPop(v);
    }

    @Override
    public void onCopyClick(EMMessage message) {
        // Only text bodies are copied; other message types do nothing.
        if (message.getBody() instanceof EMTextMessageBody) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
        }
    }

    @Override
    public void onDeleteClick(EMMessage message) {
        // Removes the message by id from the local conversation, then redraws the list.
        conversation.removeMessage(message.getMsgId());
        messageList.refresh();
    }

    @Override
    public void onRecallClick(EMMessage message) {
        try {
            // When recall is refused, HyphenateException skips the refresh and shows the toast.
            EMClient.getInstance().chatManager().recallMessage(message);
            messageList.refresh();
        } catch (HyphenateException e) {
            ToastUtil.show("消息无法撤回");
        }
    }

    @Override
    public void onForwardClcik(EMMessage message) {
        // No screen of the app picks whom to forward to.
    }

    @Override
    public void onTranslateClick(EMMessage message) {
        // No translation service is in the app.
    }


    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case ITEM_PICTURE:
                selectPicFromLocal();
                break;
            case 28:
                selectPicFromCamera();
                break;
            default:

                break;
        }
        // Returns false for every item, including the two handled above.
        return false;
    }

    @Override
    public void onEnterToChatDetails() {
        //进入群组聊天详情
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Null adds no custom chat rows.
        return null;
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
    }

    /**
     * 发送自定义消息
     *
     * @param message
     * @param otherExt 扩展键值对
     */
    public void sendOtherMessage(EMMessage message, Map otherExt) {
        if (message == null) {
            return;
        }
        //设置聊天类型：2 群聊，3 聊天室
        if (super.chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (super.chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        //设置消息ext
        if (chatFragmentHelper != null) {
            //设置扩展属性
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // The status callback is attached before sendMessage, so it is in place for each status
        // change.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                //发送消息方法 回调
                if (isMessageListInited)
                    messageList.refresh();
                // When EaseUtil.hasContainSpecialDel accepts otherExt, a successful send posts
                // code 272 with the chat user's name and closes the activity.
                if (EaseUtil.hasContainSpecialDel(otherExt)){
                    EventBusUtils.post(new EventMessage(272,toChatUsername));
                    getActivity().finish();
                }

            }

            @Override
            public void onError(int code, String error) {
                Log.i("EaseChatRowPresenter", "onError: $code, error: $error");
                //发送消息方法 回调
                if (isMessageListInited)
                    messageList.refresh();

            }

            @Override
            public void onProgress(int progress, String status) {
                Log.i("EaseChatRowPresenter", "onError: $code, error: $error");
                //发送消息方法 回调
                if (isMessageListInited)
                    messageList.refresh();
            }
        });

        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);

        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    public void sendFile(String filePath) {
        // Passes the path unchanged to the base fragment's sendFileMessage.
        sendFileMessage(filePath);
    }

    @Override
    public void onClick(View v) {

    }
}
