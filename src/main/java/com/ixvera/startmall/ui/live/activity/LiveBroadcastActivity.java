package com.ixvera.startmall.ui.live.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.ui.broad.LiveBroadcastFragment;

/**
 * Hosts a single LiveBroadcastFragment inside the fl container.
 */
public class LiveBroadcastActivity extends BaseActivity {
    @BindView(R.id.fl)
    FrameLayout fl;
    private LiveBroadcastFragment teaFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_broadcast;
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // Runs on every initData, so if the activity is recreated without a guard a second
        // fragment is added on top of any restored one.
        FragmentTransaction tr = fm.beginTransaction();
        teaFragment = new LiveBroadcastFragment();
        tr.add(R.id.fl, teaFragment);
        tr.show(teaFragment);
        tr.commit();
    }
}
