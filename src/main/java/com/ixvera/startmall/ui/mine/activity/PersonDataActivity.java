/*
 * Profile editing screen. It loads the current user through the presenter, shows the name, phone
 * and signature as hints along with the avatar, edits the nickname and signature in child
 * activities, uploads a newly picked avatar, and saves. Pending edits live in userName, userSign
 * and headImg. inquireUserSuccess seeds them from the server, then activity results and uploads
 * overwrite them, and Save sends all three to updateUser. After a successful update, the chat
 * preferences receive the new avatar URL and name and the screen closes.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.UserHomeBean;
import com.ixvera.startmall.contract.UserHomeContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.UserHomePresenter;
import com.ixvera.startmall.utils.DialogUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料
 */
public class PersonDataActivity extends MVPActivity<UserHomePresenter> implements UserHomeContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_mine_nickname)
    LinearLayout llMineNickname;
    @BindView(R.id.ll_mine_sex)
    LinearLayout llMineSex;
    @BindView(R.id.ll_mine_mine_sign)
    LinearLayout llMineMineSign;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_mine_header)
    TextView tvMineHeader;
    @BindView(R.id.ll_nickname_header)
    LinearLayout llNicknameHeader;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;

    /**
     * Null until inquireUserSuccess runs, which is why the click handlers check it.
     */
    private UserHomeBean.UserInfoBean userInfo;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * headImg, userName and userSign are the values sent on Save. They start empty, so saving
     * before the user query returns sends empty strings.
     */
    private String headImg = "";
    private String userName = "";
    private String userSign = "";
    /**
     * Chat-side preferences that hold the avatar URL and user name. They are written on load and
     * again after a successful save.
     */
    private EasePreferencesUtils priPreferencesUtils;
    /**
     * Photos returned by the picker; replaced on each pick before uploading.
     */
    private ArrayList<Photo> mSelected = new ArrayList<>(); //头像Easyphoto(更换)

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data;
    }

    @Override
    protected void init() {
        super.init();
        setStatusBar();
        setStatusBarTextColor(true);
        centerTitle.setText("个人资料");
        rightTit.setText("保存");
        rightTit.setTextColor(getResources().getColor(R.color.color_red));
        // Created before the query because inquireUserSuccess writes to it.
        priPreferencesUtils = new EasePreferencesUtils(context);
        //查询user
        presenter.inquireUser(MyApplication.mPreferenceProvider.getId());
    }

    @OnClick({R.id.img_back, R.id.right_title, R.id.ll_mine_nickname, R.id.ll_nickname_header, R.id.ll_mine_mine_sign,R.id.rl_header})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            //昵称
            case R.id.ll_mine_nickname:
                Intent nickIntent = new Intent(mContext, ModifyNickNameActivity.class);
                // userInfo is only set after inquireUserSuccess, so tapping before the user query
                // returns passes an empty name.
                nickIntent.putExtra("name", userInfo == null ? "" : userInfo.getUserName());
                // Request code 101; onActivityResult accepts the new name only when it comes back
                // with result code 201.
                startActivityForResult(nickIntent, 101);
                break;
            //个性签名
            case R.id.ll_mine_mine_sign:
                Intent intent = new Intent(mContext, PersonalSignatureActivity.class);
                intent.putExtra("sign", userInfo == null ? "" : userInfo.getSgin());
                // Request code 102, paired with result code 202 in onActivityResult.
                startActivityForResult(intent, 102);
                break;
            //换头像
            case R.id.ll_nickname_header:
                DialogUtils.showDialogUpload(mContext);
                break;

            //保存
            case R.id.right_title:
                // Sends the accumulated values, so any field not edited is resent with the value
                // loaded from the server.
                presenter.updateUser(userName, userSign, headImg);
                break;
            //跳转到个人主页
            case R.id.rl_header:
                bundle=new Bundle();
                // Passes the user's own id so the homepage shows the current user.
                bundle.putString("id",MyApplication.mPreferenceProvider.getId());
                MyApplication.openActivity(mContext,PersonalHomepageActivity.class,bundle);
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected UserHomePresenter initPresenter() {
        return new UserHomePresenter(this);
    }

    @Override
    public void inquireUserSuccess(UserHomeBean data, String msg) {
        //昵称
        userInfo = data.getUserInfo();
        // Seeding userName and headImg here means a save without edits resends the loaded values.
        String nicks = userInfo.getUserName();
        String headImgs = userInfo.getAvatar();
        String mobile = userInfo.getTelPhone();
        headImg = headImgs;
        userName = nicks;

        // The preferences and the header image get the full URL from createPhotoUrl, while headImg
        // keeps the raw value from the server.
        priPreferencesUtils.setChatHeadUrl(NetUrlUtils.createPhotoUrl(headImgs));
        priPreferencesUtils.setUserName(nicks);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(headImgs), ivHeader, context, R.mipmap.ic_default_header);
        // Shown as hints rather than text. Appending "" turns a null value into the text "null".
        tvName.setHint(nicks + "");

        //手机号
        tvSex.setHint(mobile + "");

        //判断签名是空的
        if (userInfo.getSgin() == null) {
            // When the signature is null, a fixed default text is shown and also stored as
            // userSign, so Save sends it.
            tvReceiverAddress.setHint("青禾优选");
            userSign = "青禾优选";
        } else {
            tvReceiverAddress.setHint(userInfo.getSgin() + "");
            userSign = userInfo.getSgin() + "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Photo results are read only on RESULT_OK. Request codes 1 and 2 are handled identically:
        // both read the "keyOfEasyPhotosResult" extra and upload.
        if (resultCode == RESULT_OK) {
            //easyphoto层接受照片
            if (requestCode == 1) {
                if (requestCode == 1 && resultCode == RESULT_OK) {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    mSelected.clear();
                    // Cleared first so only the latest pick is uploaded.
                    mSelected.addAll(resultPhotos);
                    uploudImg();
                }
            }

            if (requestCode == 2) {
                if (requestCode == 2 && resultCode == RESULT_OK) {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    mSelected.clear();
                    mSelected.addAll(resultPhotos);
                    uploudImg();

                }
            }
        }

        //修改名字
        if (requestCode == 101 && resultCode == 201) {
            // The name result is matched on the custom result code 201, outside the RESULT_OK
            // block. It is set as text, which then shows in place of the hint.
            String nack = data.getStringExtra("name");
            userName = nack;
            tvName.setText(nack);
        }

        //修改个性签名
        if (requestCode == 102 && resultCode == 202) {
            // Same pattern as the name result, with result code 202.
            String sign = data.getStringExtra("sign");
            userSign = sign;
            tvReceiverAddress.setText(sign);
        }
    }

    /**
     * 上传图片
     */
    private void uploudImg(){
        // Uploads the whole mSelected list; uploadingSuccess receives the resulting string.
        presenter.uploadingImage(mSelected);
    }

    @Override
    public void uploadingSuccess(String data, String msg) {
        // The returned value becomes the avatar sent on Save. The header loads it directly,
        // without the createPhotoUrl step used in inquireUserSuccess.
        headImg = data;
        ImageUtils.getPic(data, ivHeader, mContext, R.mipmap.ic_default_header);
    }

    @Override
    public void updateUser(String msg, String data) {
        // The chat preferences are updated only after the server confirms the save; then the
        // screen closes.
        priPreferencesUtils.setChatHeadUrl(NetUrlUtils.createPhotoUrl(headImg));
        priPreferencesUtils.setUserName(userName);
        finish();
    }
}
