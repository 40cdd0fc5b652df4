/*
 * Drives the message screen's five tabs. Each tab view's index in the array is its tab constant.
 * showTab recolours the tabs and switches between the shared RecyclerView and the chat container.
 * It then sets that tab's adapter and asks the presenter for page 1. The presenter answers through
 * the MessageContract callbacks, which replace the matching adapter's data. current records the
 * tab on screen, so a follow-back reloads the fans list only while that list is visible.
 */
package com.ixvera.startmall.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.FansBean;
import com.ixvera.startmall.bean.FollowBean;
import com.ixvera.startmall.bean.LikeBean;
import com.ixvera.startmall.contract.MessageContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.MessagePresenter;
import com.ixvera.startmall.ui.home.HomeFragment;
import com.ixvera.startmall.ui.home.adapter.FansAdapter;
import com.ixvera.startmall.ui.home.adapter.FollowAdapter;
import com.ixvera.startmall.ui.home.adapter.LikeAdapter;
import com.ixvera.startmall.ui.home.adapter.SystemNotificationAdapter;
import com.ixvera.startmall.utils.ToastUtil;

import java.util.ArrayList;

/**
 * The message centre: new fans (with follow back), new followers, likes on my posts, comments (CommentActivity),
 * system notices and my chats (HomeFragment).
 */
public class NewActivity extends MVPActivity<MessagePresenter> implements MessageContract.View, View.OnClickListener {

    /**
     * These values are positions in the tabs array, so the order of the array built in init must
     * match them.
     */
    private static final int FANS = 0;
    private static final int FOLLOWS = 1;
    private static final int LIKES = 2;
    private static final int SYSTEM = 3;
    private static final int CHATS = 4;

    private TextView[] tabs;
    private RecyclerView rlvMessage;
    private View flChat;
    private HomeFragment homeFragment;
    private int current = -1;
    private final FansAdapter fansAdapter = new FansAdapter();
    private final FollowAdapter followAdapter = new FollowAdapter();
    private final LikeAdapter likeAdapter = new LikeAdapter();
    private final SystemNotificationAdapter systemAdapter = new SystemNotificationAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new;
    }

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.center_title)).setText("消息");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_new_comment).setOnClickListener(
                v -> MyApplication.openActivity(mContext, CommentActivity.class));
        tabs = new TextView[]{findViewById(R.id.tv_new_fans), findViewById(R.id.tv_new_follow),
                findViewById(R.id.tv_new_like), findViewById(R.id.tv_new_system), findViewById(R.id.tv_new_chat)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        rlvMessage = findViewById(R.id.rlv_message);
        flChat = findViewById(R.id.fl_new_chat);
        rlvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        // Each adapter starts with an empty list, so a tab opened before its data arrives shows an
        // empty list instead of failing.
        fansAdapter.setNewInstance(new ArrayList<>());
        followAdapter.setNewInstance(new ArrayList<>());
        likeAdapter.setNewInstance(new ArrayList<>());
        systemAdapter.setNewInstance(new ArrayList<>());
        // Follow back a fan.
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_delete) {
                // The row's btn_delete view acts as the follow-back button, and position indexes
                // the fans adapter's current data.
                presenter.attention(fansAdapter.getData().get(position).getUserId());
            }
        });
        showTab(FANS);
    }

    @Override
    public void onClick(View v) {
        // The tab is found by comparing view identity, and its index is passed on as the tab
        // constant.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            // Only the selected tab gets the theme colour; every other tab is reset, so no stale
            // highlight remains.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.theme : R.color.color_666666));
        }
        rlvMessage.setVisibility(index == CHATS ? View.GONE : View.VISIBLE);
        flChat.setVisibility(index == CHATS ? View.VISIBLE : View.GONE);
        switch (index) {
            case CHATS:
                // My conversations, with their unread counts.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // commitNow adds the fragment immediately, and the null check means it is
                    // created once and then kept across tab switches.
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_new_chat, homeFragment).commitNow();
                }
                break;
            case FANS:
                // Every visit asks for page 1 again, so a tab's list is refreshed each time it is
                // shown.
                rlvMessage.setAdapter(fansAdapter);
                presenter.fans(1);
                break;
            case FOLLOWS:
                rlvMessage.setAdapter(followAdapter);
                presenter.attentionMessage(1);
                break;
            case LIKES:
                rlvMessage.setAdapter(likeAdapter);
                presenter.praise(1);
                break;
            default:
                // No endpoint serves system notices: the list stays as it is.
                rlvMessage.setAdapter(systemAdapter);
                break;
        }
    }

    @Override
    public void fansSuccess(FansBean data, String msg) {
        // A null response or a null list leaves the previous rows in place rather than clearing
        // them.
        if (data != null && data.getLsList() != null) {
            fansAdapter.setNewInstance(data.getLsList());
        }
    }

    @Override
    public void attentionMessageSuccess(FollowBean data, String msg) {
        if (data != null && data.getLsList() != null) {
            followAdapter.setNewInstance(data.getLsList());
        }
    }

    @Override
    public void praiseSuccess(LikeBean data, String msg) {
        if (data != null && data.getLsList() != null) {
            likeAdapter.setNewInstance(data.getLsList());
        }
    }

    @Override
    public void attentionSuccess(String data, String msg) {
        ToastUtil.show(msg);
        // If the user has moved to another tab in the meantime, the fans list is not reloaded; the
        // next visit to that tab fetches it anyway.
        if (current == FANS) {
            presenter.fans(1);
        }
    }
}
