package com.ixvera.startmall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.ixvera.startmall.ui.discount.ShoppingMallFragment;
import com.ixvera.startmall.ui.home.VideoFragment;
import com.ixvera.startmall.ui.login.LoginActivity;
import com.ixvera.startmall.ui.mine.fragment.MineFragment;
import com.ixvera.startmall.ui.recomment.RecommendFragment;
import com.ixvera.startmall.ui.vr.VRFragment;

import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The launcher and home: a bottom bar over the tab fragments (video home, posts, VR, mall, mine). Every login path
 * and push type 4 end here.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_LOGIN = 1;

    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;
    private int current = -1;
    private VideoFragment videoFragment;
    /** True from the start of a login screen until its result comes back: one expiry opens one login screen. */
    private boolean loginOpen;
    /** A message that arrives while the home is open updates the badge. */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(() -> updateMessageNum());
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_tab_video), findViewById(R.id.tv_tab_recommend),
                findViewById(R.id.tv_tab_vr), findViewById(R.id.tv_tab_mall), findViewById(R.id.tv_tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        RxBus.get().register(this);
        EventBusUtils.register(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        showTab(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Push type 4 forwards its whole bundle here: it opens the home.
        setIntent(intent);
        showTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateMessageNum();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    public void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fl_main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNowAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.theme : R.color.color_999999));
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                videoFragment = new VideoFragment();
                return videoFragment;
            case 1:
                return new RecommendFragment();
            case 2:
                return new VRFragment();
            case 3:
                return new ShoppingMallFragment();
            default:
                return new MineFragment();
        }
    }

    /** Unread chat messages over all conversations, shown on the video home's badge. */
    private void updateMessageNum() {
        int num = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            num += conversation.getUnreadMsgCount();
        }
        if (videoFragment != null) {
            videoFragment.setMessageNum(num);
        }
    }

    /** 278: a conversation was read; 272: a chat was closed. Both change the unread count. */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        if (event.getType() == 278 || event.getType() == 272) {
            updateMessageNum();
        }
    }

    @Subscribe(tags = {@Tag("tag_start_login")}, thread = EventThread.MAIN_THREAD)
    public void startLogin(Object event) {
        if (!loginOpen) {
            loginOpen = true;
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            loginOpen = false;
        }
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        RxBus.get().unregister(this);
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
