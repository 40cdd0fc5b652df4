/*
 * Settings screen with four text rows, each opening its own activity through
 * MyApplication.openActivity. It holds no state and loads no data. initData sets the title and
 * attaches one click listener per row, so the rows react only after it has run, by which time
 * SettingActivity_ViewBinding must have filled the four fields.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;

/**
 * Settings: the entries to what SettingPresenter serves (change password, change phone number,
 * feedback, blacklist), each on its own screen.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Filled by SettingActivity_ViewBinding from the tv_setting_* ids; each of these four rows
     * leads to one screen.
     */
    @BindView(R.id.tv_setting_password)
    TextView tvPassword;
    @BindView(R.id.tv_setting_phone)
    TextView tvPhone;
    @BindView(R.id.tv_setting_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_setting_black)
    TextView tvBlack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void initData() {
        // Sets the title through the base class's initTitle before the row listeners are attached.
        initTitle("设置");
        tvPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener only starts its target screen; nothing is passed along and nothing
                // here changes.
                MyApplication.openActivity(mContext, ChangePasswordActivity.class);
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.openActivity(mContext, ChangePhoneActivity.class);
            }
        });
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.openActivity(mContext, FeedbackActivity.class);
            }
        });
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.openActivity(mContext, BlackListActivity.class);
            }
        });
    }
}
