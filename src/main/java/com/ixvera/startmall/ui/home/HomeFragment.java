package com.ixvera.startmall.ui.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.ChatMessageListAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.AFinalRecyclerViewAdapter;
import com.ixvera.startmall.base.LazyBaseFragments;
import com.ixvera.startmall.bean.ChatMessageListBean;
import com.ixvera.startmall.bean.ReferHealthBean;
import com.ixvera.startmall.bean.SingleBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.ui.home.activity.EaseChatActivity;
import com.ixvera.video.EaseChatHelper;
import com.ixvera.video.db.InviteMessgeDao;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.PreferenceProvider;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * describe : 首页
 */
public class HomeFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<ChatMessageListBean> {
    private static final int MSG_REFRESH = 2;
    private static final int MSG_REFRESH_1 = 1;

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;

    private int state, states;
    private List<ChatMessageListBean> mListBeans = new ArrayList<>();
    private List<ChatMessageListBean> mGroupListBeans = new ArrayList<>();
    private List<ChatMessageListBean> mFriendListBeans = new ArrayList<>();

    private ChatMessageListAdapter mChatMessageListAdapter;
    private ChatMessageListBean messageListBean;
    private EasePreferencesUtils priPreferencesUtils;

    private boolean isFriendFinish = false, isGroupFinish = false;
    /** How many of the partners' names (getInfoData) have come back for the list being loaded. */
    private int mNamesAnswered;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_discount, null);
        return mRootView;
    }

    @Override
    public void initView() {
        priPreferencesUtils = new EasePreferencesUtils(getActivity());
        initRecyclerView();
        initRefreshLayout();

        //监听新消息
        setEMMessageListener();

        //获取数据
        getChatDate();

    }

    private void getChatDate() {
        getMessageList();
    }

    //监听消息监听
    private void setEMMessageListener() {
        EMMessageListener messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    String conference_id = message.getStringAttribute("conferenceId", "");
                    if (!"".equals(conference_id)) {
                        String password = message.getStringAttribute("password", "");
                        String message1 = message.getStringAttribute("msg_extension", "");
                        EaseChatHelper.getInstance().goConference(conference_id, password, message1);
                        continue;
                    }

                    List<ChatMessageListBean> list1 = mChatMessageListAdapter.getList();
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).getId().equals(message.conversationId())) {
                            String content = EaseCommonUtils.getMessageDigest(message, mContext);
                            list1.get(i).setContent(content);
                            int messageNum = list1.get(i).getMessage_num();
                            messageNum += 1;
                            list1.get(i).setMessage_num(messageNum);
                            Message message1 = handler.obtainMessage();
                            message1.obj = i;
                            message1.what = MSG_REFRESH;
                            handler.sendMessage(message1);
                        }
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                LogUtils.e("TAG", "onCmdMessageReceived----" + messages.get(messages.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                LogUtils.e("TAG", "onMessageRead----" + messages.get(messages.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
                LogUtils.e("TAG", "onMessageDelivered----" + messages.get(messages.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                LogUtils.e("TAG", "onMessageRecalled----" + messages.get(messages.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                LogUtils.e("TAG", "onMessageChanged----" + message.getBody().toString());
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    //刷新布局
    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMessageList();
            }
        });

        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srfLayout.finishLoadMore();
            }
        });
    }

    //初始化消息滚动布局
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(layoutManager);

        mChatMessageListAdapter = new ChatMessageListAdapter(mContext);
        rlvLayout.setAdapter(mChatMessageListAdapter);
        rlvLayout.setHasFixedSize(true);
    }

    //消息布局监听
    @Override
    public void initData() {
        mChatMessageListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ChatMessageListBean>() {
            @Override
            public void onItemClick(View view, int position, ChatMessageListBean model) {
                String id = model.getId();
                if (model.getChat_type() != 1) {
                    id = model.getId();
                }

                ReferHealthBean bean = new ReferHealthBean();
                bean.setAvatar(NetUrlUtils.createPhotoUrl(model.getAvatar()));
                bean.setEchat_id(model.getId());

                bean.setId(id);
                bean.setRealname(model.getName());
                bean.setNickname(model.getName());

                new PreferenceProvider(mContext).setChatType(1);
                Intent intent = new Intent(mContext, EaseChatActivity.class);
                intent.putExtra("data_key", bean);

                if (model.getChat_type() == 1) {
                    intent.putExtra("type", 3);

                    priPreferencesUtils.setChatOppositeHeadUrl(bean.getAvatar());
                    priPreferencesUtils.setChatOppositeName(bean.getNickname());
                } else {
                    intent.putExtra("type", 4);
                    bean.setGroup_id(model.getGroup_id());
                }

                startActivity(intent);
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(bean.getEchat_id());
                if (conversation != null) {
                    conversation.markAllMessagesAsRead();
                }

                EventBusUtils.post(new EventMessage(278));
            }

            @Override
            public void onItemLongClick(View view, int position, ChatMessageListBean model) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getChatDate();
    }

    public void getMessageList() {
        if (srfLayout != null) {
            srfLayout.finishRefresh();
        }
        if (mListBeans.size() > 0) {
            mListBeans.clear();
        }
        if (mGroupListBeans.size() > 0) {
            mGroupListBeans.clear();
        }
        if (mFriendListBeans.size() > 0) {
            mFriendListBeans.clear();
        }
        Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        synchronized (allConversations) {
            for (EMConversation conversation : allConversations.values()) {
                EMMessage lastMessage = conversation.getLastMessage();
                if (lastMessage == null) {
                    return;
                }
                if (lastMessage.getChatType() == EMMessage.ChatType.Chat) {
                    if (conversation.getAllMessages().size() != 0) {
                        if (!lastMessage.ext().containsKey("em_delete_id")
                                || !lastMessage.ext().containsKey("em_ignore_notification")) {
                            if (lastMessage == null) {
                                return;
                            }
                            Log.i("tag", "没有停止");
                            if (lastMessage.getChatType() == EMMessage.ChatType.Chat) {
                                if (lastMessage.getBody().toString().contains("快来加入会议")) {
                                    conversation.removeMessage(lastMessage.getMsgId());
                                    EaseDingMessageHelper.get().delete(lastMessage);
                                    return;
                                }
                            } else if (lastMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                                EMGroup group = EMClient.getInstance().groupManager().getGroup(lastMessage.conversationId());
                                if (group != null) {
                                    if (StringUtils.isEmpty(group.getGroupName())) {
                                        return;
                                    }
                                }
                            }
                            sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                        }
                    }
                }
            }
        }
        try {
            Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
                @Override
                public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
                    if (con1.first.equals(con2.first)) {
                        return 0;
                    } else {
                        if (con2.first.longValue() > con1.first.longValue()) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }

        for (int p = 0; p < list.size(); p++) {
            final String getUserName = list.get(p).conversationId();
            ChatMessageListBean bean = new ChatMessageListBean();
            final EMMessage lastMessage = list.get(p).getLastMessage();
            bean.setMessage_num(list.get(p).getUnreadMsgCount());
            EMMessage.Type type = lastMessage.getType();
            bean.setMessage_type(type);
            String content;
            if (type == EMMessage.Type.TXT) {
                content = EaseCommonUtils.getMessageDigest(lastMessage, mContext);
                bean.setContent(content);
            }
            final String conversationId = lastMessage.getUserName();
            long time = lastMessage.getMsgTime();
            bean.setId(getUserName);
            bean.setConversation(list.get(p));
            bean.setTime(time);
            if (lastMessage.getChatType() == EMMessage.ChatType.Chat) {
                //单聊消息
                bean.setChat_type(1);
                bean.setName(conversationId);
            } else if (lastMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                //群聊消息
                bean.setChat_type(2);
                bean.setName(conversationId);
            }
            if (bean.getChat_type() == 1) {
                if (bean.getId().length() > 2) {
                    mListBeans.add(bean);
                }
            } else {
                mListBeans.add(bean);
            }
        }
        if (mChatMessageListAdapter != null) {
            mChatMessageListAdapter.clear();
        }


        for (int j = 0; j < mListBeans.size(); j++) {
            if (mListBeans.get(j).getChat_type() == 1) {
                mFriendListBeans.add(mListBeans.get(j));
            } else {
                mGroupListBeans.add(mListBeans.get(j));
            }
        }
        if (mFriendListBeans.size() > 0) {
            mNamesAnswered = 0;
            for (int j = 0; j < mFriendListBeans.size(); j++) {
                final int p = j;
                getInfoData(mFriendListBeans.get(j).getId(), p, mFriendListBeans.get(j));
            }
        } else {
            isFriendFinish = true;
        }
        if (mGroupListBeans.size() > 0) {
            for (int p = 0; p < mGroupListBeans.size(); p++) {
            }
        } else {
            isGroupFinish = true;
        }
    }

    private void getInfoData(String hxId, int p, ChatMessageListBean chatMessageListBean) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MESSAGE_IM_USER_INFO).addParam("hxId", hxId).get().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String userMsg) {
                SingleBean singleBean = JSONUtils.jsonString2Bean(data, SingleBean.class);
                if (singleBean != null) {
                    chatMessageListBean.setAvatar(NetUrlUtils.createPhotoUrl(singleBean.getAvatar()));
                    chatMessageListBean.setName(singleBean.getUserName());

                    // An answer for a list loaded before (onResume loads it again) is not counted.
                    if (mFriendListBeans.contains(chatMessageListBean) && ++mNamesAnswered == mFriendListBeans.size()) {
                        isFriendFinish = true;
                        handler.sendEmptyMessage(MSG_REFRESH_1);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_1:
                    int size = mListBeans.size();
                    mChatMessageListAdapter.refreshList(mFriendListBeans);
                    isFriendFinish = false;
                    isGroupFinish = false;
                    break;
                case MSG_REFRESH:
                    int ind = (int) msg.obj;
                    mChatMessageListAdapter.notifyItemChanged(ind);
                    break;
            }
        }
    };


    //删除和该联系人的会话
    private boolean deleteMessage(boolean isDelete, EMConversation conversation) {

        if (conversation == null) {
            return true;
        }
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            EaseAtMessageHelper.get().removeAtMeGroup(conversation.conversationId());
        }

        try {
            // 删除此会话
            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), isDelete);
            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
            inviteMessgeDao.deleteMessage(conversation.conversationId());

            if (isDelete) {
                EaseDingMessageHelper.get().delete(conversation);
            }

            for (int a = 0; a < mChatMessageListAdapter.getList().size(); a++) {
                if (mChatMessageListAdapter.getList().get(a).getConversation().conversationId()
                        .equals(conversation.conversationId())) {
                    mChatMessageListAdapter.getList().remove(a);
                }
            }
            mChatMessageListAdapter.notifyDataSetChanged();
            int size = mChatMessageListAdapter.getList().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void refresh(Object data) {
        String conversationId = null;
        EMMessage message = (EMMessage) data;
        if (message == null) {
            return;
        }
        for (int a = 0; a < mListBeans.size(); a++) {
            if (message.conversationId().equals(mListBeans.get(a).getConversation().conversationId())) {
                conversationId = mListBeans.get(a).getConversation().conversationId();
            }
        }

        if (conversationId == null) {
            getMessageList();
            return;
        }

        if (message == null) {
            if (mListBeans.size() > 0) {
                List<ChatMessageListBean> list1 = mChatMessageListAdapter.getList();
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getId().equals(message.conversationId())) {
                        String content = EaseCommonUtils.getMessageDigest(message, mContext);
                        list1.get(i).setContent(content);
                        int messageNum = list1.get(i).getMessage_num();
                        messageNum += 1;
                        list1.get(i).setMessage_num(messageNum);
                        Message message1 = handler.obtainMessage();
                        message1.obj = i;
                        message1.what = MSG_REFRESH;
                        handler.sendMessage(message1);
                    }
                }
            } else {
                getMessageList();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, ChatMessageListBean item) {

    }

    @Override
    public void onItemLongClick(View view, int position, ChatMessageListBean model) {

    }
}
