/*
 * Shows a wallet screen: a status-bar spacer sized at runtime, a list filled with five empty rows,
 * and buttons that open the recharge, withdrawal and account-binding screens. Views are bound in
 * onCreate through ButterKnife.bind, and every click arrives at the single annotated onViewClicked
 * method.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.ui.mine.adapter.MyWalletAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop; //系统栏填充
    @BindView(R.id.iv_wallete_back)
    ImageView iv_wallete_back; //返回
    @BindView(R.id.tv_switch_bg)
    TextView tvSwitchBg; //切换
    @BindView(R.id.tv_wallet_money)
    TextView tvWalletMoney; //可提现金额
    @BindView(R.id.llyt_top)
    LinearLayout llytTop; //组合布局
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi; //充值
    @BindView(R.id.tv_tixian)
    TextView tvTixian; //提现
    @BindView(R.id.ll_have_in_hando)
    LinearLayout llHaveInHando; //待入账
    @BindView(R.id.rlv_walletes)
    RecyclerView rlvWalletes;
    private MyWalletAdapter walletAdapter;
    private List<String> strings = new ArrayList<>(); //测试集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Sets the spacer to the measured status-bar height, so that with the transparent bar colour
     * returned below, the content begins under the bar area.
     */
    @Override
    protected void initData() {
        //更改标题栏高度
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        rlvWalletes.setLayoutManager(new LinearLayoutManager(mContext));
        walletAdapter = new MyWalletAdapter();
        rlvWalletes.setAdapter(walletAdapter);
        // Adds five empty strings, so the adapter shows exactly five rows whatever each row
        // displays.
        for (int i = 0; i < 5; i++) {
            strings.add("");
        }
        walletAdapter.setNewInstance(strings);

    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the four IDs listed in
        // @OnClick.
        ButterKnife.bind(this);
    }

    /**
     * Recharge and withdrawal open the same MineRechargeActivity and are told apart by the "type"
     * extra, "1" or "2". tv_bangding_zhanghu has no field here; it only receives clicks.
     */
    @OnClick({R.id.iv_wallete_back, R.id.tv_chongzhi, R.id.tv_tixian, R.id.tv_bangding_zhanghu})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_wallete_back:
                finish();
                break;
            case R.id.tv_chongzhi:
                bundle = new Bundle();
                bundle.putString("type", "1");
                MyApplication.openActivity(mContext, MineRechargeActivity.class, bundle);
                break;
            case R.id.tv_tixian:
                bundle = new Bundle();
                bundle.putString("type", "2");
                MyApplication.openActivity(mContext, MineRechargeActivity.class, bundle);
                break;
            case R.id.tv_bangding_zhanghu:
                MyApplication.openActivity(mContext, BindingPageActivity.class);
                break;
        }
    }
}
