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
        // A fragment restored by the fragment manager is reused, so recreating the activity
        // does not add a second one on top of it.
        if (fm.findFragmentById(R.id.fl) instanceof LiveBroadcastFragment) {
            teaFragment = (LiveBroadcastFragment) fm.findFragmentById(R.id.fl);
            return;
        }
        FragmentTransaction tr = fm.beginTransaction();
        teaFragment = new LiveBroadcastFragment();
        tr.add(R.id.fl, teaFragment);
        tr.show(teaFragment);
        tr.commit();
    }
}
