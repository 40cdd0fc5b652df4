/*
 * Turns the launching intent's extras into HXChatFragment arguments and places the fragment in
 * fl_chat_container.
 */
package com.ixvera.startmall.ui.home.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.easeui.EaseConstant;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.ReferHealthBean;
import com.ixvera.startmall.ui.home.fragment.HXChatFragment;

/**
 * Hosts the chat with one user or group: the caller passes the other side as a ReferHealthBean under "data_key" and
 * "type" (4 for a group chat).
 */
public class EaseChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_chat);
        // After recreation the fragment manager restores the existing chat fragment, so adding a
        // new one here would stack two of them.
        if (savedInstanceState != null) {
            return;
        }
        // The extras are copied so the keys added below don't write into the intent's own bundle;
        // an intent with no extras still yields an empty bundle.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        ReferHealthBean bean = (ReferHealthBean) args.getSerializable("data_key");
        if (bean != null) {
            args.putString(EaseConstant.EXTRA_USER_ID, bean.getEchat_id());
        }
        // A missing "type" reads as 0, so anything other than 4 opens a one-to-one chat.
        args.putInt(EaseConstant.EXTRA_CHAT_TYPE, args.getInt("type") == 4
                ? EaseConstant.CHATTYPE_GROUP : EaseConstant.CHATTYPE_SINGLE);
        HXChatFragment fragment = new HXChatFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat_container, fragment).commit();
    }
}
