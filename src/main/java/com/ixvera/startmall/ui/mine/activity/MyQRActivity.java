package com.ixvera.startmall.ui.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.bean.UserInfoBean;

/**
 * 我的二维码: the user's QR card, showing the avatar, name and role of the "bean" extra
 * (UserInfoBean.LsListBean) that MineFragment passes. The extra is null when the user query has not answered yet.
 */
public class MyQRActivity extends BaseActivity {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qr;
    }

    @Override
    protected void initData() {
        initTitle("我的二维码");
        UserInfoBean.LsListBean bean = (UserInfoBean.LsListBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        tvName.setText("" + bean.getUserName());
        if (bean.getRoleInfo() != null) {
            tvRole.setText("" + bean.getRoleInfo().getRoleName());
        }
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
    }
}
