/*
 * Fills each chat list row from a ChatMessageListBean: the avatar, the name, a one-line digest of
 * the conversation's last message and its time. Each row also shows either an unread badge or a
 * muted marker. The base adapter's create and bind hooks hand off to ViewHolder.showData with the
 * row position. All rows read the per-conversation mute flag through one shared
 * EasePreferencesUtils. Taps and long presses on a row go to the base adapter's item click
 * listener. The delete button removes the conversation from the chat client, drops the item from
 * the list, marks its messages read and posts an event bus message.
 */
package com.ixvera.startmall.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.AFinalRecyclerViewAdapter;
import com.ixvera.startmall.base.BaseRecyclerViewHolder;
import com.ixvera.startmall.bean.ChatMessageListBean;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EventBusUtils;

public class ChatMessageListAdapter extends AFinalRecyclerViewAdapter<ChatMessageListBean> {

    /**
     * Reads the stored mute flag for each conversation. It is built once from the adapter's
     * context and shared by every row.
     */
    private EasePreferencesUtils priPreferencesUtils;

    public ChatMessageListAdapter(Context context) {
        super(context);
        priPreferencesUtils = new EasePreferencesUtils(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so the RecyclerView can attach it itself.
        // The holder binds its views in its own constructor.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_chat_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }


    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_avatar)
        CircleImageView civAvatar;
        @BindView(R.id.tv_chat_message_num)
        TextView tvChatMessageNum;
        @BindView(R.id.tv_message_name)
        TextView tvMessageName;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.rllt_main)
        RelativeLayout rlltMain;
        @BindView(R.id.iv_message_disturbing)
        ImageView iv_message_disturbing;
        @BindView(R.id.tv_chat_disturb)
        TextView tvChatDisturb;
        @BindView(R.id.btnDelete)
        Button btnDelete;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the row's views from the item at this position. The click, long-click and delete
         * listeners each capture that position and item.
         */
        public void showData(int position) {
            final ChatMessageListBean item = getItem(position);
            // Only chat_type 1 loads a remote avatar through Glide, showing the default header
            // until the image arrives. Every other chat type gets the fixed group icon.
            if (item.getChat_type() == 1) {//用户头像
                Glide.with(m_Context).load(NetUrlUtils.createPhotoUrl(item.getAvatar())).placeholder(R.mipmap.ic_default_header).into(civAvatar);
            } else {//群头像
                civAvatar.setImageResource(R.drawable.group_icon);
            }

            // An empty name leaves the name view as it was.
            if (!StringUtils.isEmpty(item.getName())) {
                if (item.getChat_type() == 1) {//用户昵称，备注
                    tvMessageName.setText(item.getName());
                } else {
                    tvMessageName.setText(item.getName());
                }
            }

            // For text messages, the last message's ext map is checked for the gift keys first, so
            // a gift message shows a tag instead of its body. Other text goes through
            // EaseCommonUtils' digest and then EaseSmileUtils, and is set as SPANNABLE so the
            // emoji spans render.
            if (item.getMessage_type() == EMMessage.Type.TXT) { //判断是否是文字内容
                if (item.getConversation().getLastMessage().ext().containsKey("em_gift_name")) {//判断是否是礼物消息
                    tvMessageContent.setText("[礼物]");
                } else if (item.getConversation().getLastMessage().ext().containsKey("cbk_receive_gift")) {//判断是否是礼物领取消息
                    tvMessageContent.setText("[礼物领取]");
                } else {
                    tvMessageContent.setText(EaseSmileUtils.getSmiledText(m_Context, EaseCommonUtils.getMessageDigest(item.getConversation().getLastMessage(), m_Context)), TextView.BufferType.SPANNABLE);
                }
            } else if (item.getMessage_type() == EMMessage.Type.IMAGE) { //判断是否是图片内容
                // Non-text types get a fixed bracketed tag. A message type outside this chain
                // leaves the content text unchanged.
                tvMessageContent.setText("[图片]");
            } else if (item.getMessage_type() == EMMessage.Type.VIDEO) { //判断是否是视频内容
                tvMessageContent.setText("[视频]");
            } else if (item.getMessage_type() == EMMessage.Type.LOCATION) { //判断是否是位置内容
                tvMessageContent.setText("[位置]");
            } else if (item.getMessage_type() == EMMessage.Type.VOICE) { //判断是否是语音内容
                tvMessageContent.setText("[语音]");
            } else if (item.getMessage_type() == EMMessage.Type.FILE) { //判断是否是文件内容
                tvMessageContent.setText("[文件]");
            }

            // The time is set only when positive, formatted as year-month-day hour:minute:second.
            if (item.getTime() > 0) {
                String chatTime = DateUtils.dateToString(DateUtils.longToDate(item.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                tvMessageTime.setText("" + chatTime);
            }

            // Both branches apply the same display rule and differ only in the key used for the
            // mute lookup.
            if (item.getChat_type() == 1) {
                // For one-to-one chats, the key is the item id without its first four characters;
                // for example, an id of length 10 yields its last 6 characters. substring throws
                // if the id has fewer than four characters.
                String userid = item.getId().substring(4, item.getId().length());
                // When muted, the mute icon is shown and the count badge is hidden. tvChatDisturb
                // appears only while the conversation has unread messages.
                if (priPreferencesUtils.getChatMessageDisturbing(userid)) {//判断是否开启消息免打扰（开启）
                    iv_message_disturbing.setVisibility(View.VISIBLE);
                    if (item.getConversation().getUnreadMsgCount() > 0) {//未读消息数大于0
                        tvChatDisturb.setVisibility(View.VISIBLE);
                    } else {
                        tvChatDisturb.setVisibility(View.GONE);
                    }
                    tvChatMessageNum.setVisibility(View.GONE);
                } else {//（关闭）
                    iv_message_disturbing.setVisibility(View.GONE);
                    tvChatDisturb.setVisibility(View.GONE);
                    tvChatMessageNum.setVisibility(View.VISIBLE);
                    // When not muted, 1 to 99 unread shows the number, and above 99 shows 99+ (150
                    // becomes 99+). A count of 0 hides the badge again after it was made visible
                    // above.
                    if (item.getConversation().getUnreadMsgCount() > 0 && item.getConversation().getUnreadMsgCount() <= 99) {//未读消息数是1到99
                        tvChatMessageNum.setVisibility(View.VISIBLE);
                        tvChatMessageNum.setText("" + item.getConversation().getUnreadMsgCount());
                    } else if (item.getConversation().getUnreadMsgCount() > 99) {//未读消息数大于99
                        tvChatMessageNum.setVisibility(View.VISIBLE);
                        tvChatMessageNum.setText("99+");
                    } else {
                        tvChatMessageNum.setVisibility(View.GONE);
                    }
                }
            } else {
                // Group conversations use the conversation id itself as the mute key.
                if (priPreferencesUtils.getChatMessageDisturbing(item.getConversation().conversationId())) {//判断是否开启消息免打扰（开启）
                    iv_message_disturbing.setVisibility(View.VISIBLE);
                    if (item.getConversation().getUnreadMsgCount() > 0) {//未读消息数大于0
                        tvChatDisturb.setVisibility(View.VISIBLE);
                    } else {
                        tvChatDisturb.setVisibility(View.GONE);
                    }
                    tvChatMessageNum.setVisibility(View.GONE);
                } else {//（关闭）
                    tvChatDisturb.setVisibility(View.GONE);
                    iv_message_disturbing.setVisibility(View.GONE);
                    tvChatMessageNum.setVisibility(View.VISIBLE);
                    if (item.getConversation().getUnreadMsgCount() > 0 && item.getConversation().getUnreadMsgCount() <= 99) {//未读消息数是1到99
                        tvChatMessageNum.setVisibility(View.VISIBLE);
                        tvChatMessageNum.setText("" + item.getConversation().getUnreadMsgCount());
                    } else if (item.getConversation().getUnreadMsgCount() > 99) {//未读消息数大于99
                        tvChatMessageNum.setVisibility(View.VISIBLE);
                        tvChatMessageNum.setText("99+");
                    } else {
                        tvChatMessageNum.setVisibility(View.GONE);
                    }
                }
            }

            // The click hands the tapped view, the captured position and the item to the base
            // adapter's listener, if one is set.
            rlltMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });

            rlltMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(v, position, item);
                    }
                    // Returning false leaves the long press unconsumed, so the click listener
                    // above can also run when the touch ends.
                    return false;
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes the conversation by the item id, then again by the conversation's
                    // own id, each time also deleting its messages. For groups, the conversation's
                    // at-me record is removed in between.
                    EMClient.getInstance().chatManager().deleteConversation(item.getId(), true);
                    if (item.getChat_type() != 1) {
                        EaseAtMessageHelper.get().removeAtMeGroup(item.getConversation().conversationId());
                    }
                    EMClient.getInstance().chatManager().deleteConversation(item.getConversation().conversationId(), true);
                    // The list update runs only when the conversation id is non-empty.
                    if (!item.getConversation().conversationId().isEmpty()) {
                        Log.e("数组的大小:", "" + getList().size());
                        Log.e("数组的位置:", "" + position);
                        // Removes the item at the position captured at bind time.
                        // notifyDataSetChanged then rebinds the visible rows, so their captured
                        // positions match the shortened list.
                        getList().remove(position);
                        notifyDataSetChanged();
                        int size = getList().size();
                        if (item.getConversation() != null) {
                            // Marks the removed conversation's messages as read, then posts an
                            // EventMessage with code 278 for event bus subscribers.
                            item.getConversation().markAllMessagesAsRead();
                        }
                        EventBusUtils.post(new EventMessage(278));
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }
}
