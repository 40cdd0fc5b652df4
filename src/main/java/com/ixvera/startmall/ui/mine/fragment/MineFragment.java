/*
 * Shows the user's profile page: a header with avatar, name, role and sign text, a themed
 * background, order-status shortcuts and entries that open other screens. The presenter's
 * callbacks (userInfo, inquireUserSuccess, theme) fill the header and background, and userInfo
 * keeps the first role entry for the QR screen. Each resume re-fits the status-bar spacer, fetches
 * the user again and asks the server for a market flag that shows or hides the VR entry. Scanning
 * reuses one QrConfig built in initView, and scanned text opens either in the system viewer or in
 * WebActivity.
 */
package com.ixvera.startmall.ui.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.ThemeBean;
import com.ixvera.startmall.bean.UserHomeBean;
import com.ixvera.startmall.bean.UserInfoBean;
import com.ixvera.startmall.contract.UserHomeContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.presenter.UserHomePresenter;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.home.activity.NewActivity;
import com.ixvera.startmall.ui.mine.activity.AboutActivity;
import com.ixvera.startmall.ui.mine.activity.MineOrderListActivity;
import com.ixvera.startmall.ui.mine.activity.MineVideoActivity;
import com.ixvera.startmall.ui.mine.activity.MyBrowsingActivity;
import com.ixvera.startmall.ui.mine.activity.MyCollectActivity;
import com.ixvera.startmall.ui.mine.activity.MyCouponActivity;
import com.ixvera.startmall.ui.mine.activity.MyDynamicsActivity;
import com.ixvera.startmall.ui.mine.activity.MyEventActivity;
import com.ixvera.startmall.ui.mine.activity.MyLiveStudioActivity;
import com.ixvera.startmall.ui.mine.activity.MyPointsActivity;
import com.ixvera.startmall.ui.mine.activity.MyQRActivity;
import com.ixvera.startmall.ui.mine.activity.MyVrActivity;
import com.ixvera.startmall.ui.mine.activity.MyWalletActivity;
import com.ixvera.startmall.ui.mine.activity.PersonDataActivity;
import com.ixvera.startmall.ui.mine.activity.SettingActivity;
import com.hyphenate.easeui.utils.EasePreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Acts as the UserHomeContract view, so the UserHomePresenter created in initPresenter calls back
 * into userInfo, inquireUserSuccess and theme with server data.
 */
public class MineFragment extends MVPFragment<UserHomePresenter> implements UserHomeContract.View {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_mine_nickname)
    TextView tvMineNickname;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_obligation)
    TextView tvObligation;
    @BindView(R.id.tv_shipments)
    TextView tvShipments;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_after_sale)
    TextView tvAfterSale;
    @BindView(R.id.tv_about)
    TextView tvAbout;//关于我们
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_gion)
    TextView tvGion;
    @BindView(R.id.iv_setting)
    TextView ivSetting;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_mine_event)
    TextView tvEvent;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rl_title_top)
    RelativeLayout rlTitleTop;
    @BindView(R.id.membership_level)
    TextView membershipLevel;
    @BindView(R.id.tv_mine_growth_value)
    TextView tvMineGrowthValue;
    @BindView(R.id.iv_theme)
    ImageView ivTheme;

    @BindView(R.id.tv_mine_vr)
    TextView tvVr;

    @BindView(R.id.view_vr)
    View view_vr;
    /**
     * Built once by initQrConfig and handed to QrManager on every scan, so each scan uses the same
     * settings.
     */
    private QrConfig qrConfig;
    /**
     * Holds the first entry of the last userInfo response and stays null until that callback has
     * run. The tv_mine_scan/iv_qrcode handler passes it as it is to MyQRActivity.
     */
    private UserInfoBean.LsListBean listBean;
    /**
     * Created in init, and userInfo writes the chat avatar URL and user name through it.
     */
    private EasePreferencesUtils priPreferencesUtils;
    private final static String TAG = "MineFragment";

    @Override
    public void init() {
        super.init();
        // viewTop acts as a spacer exactly as tall as the status bar, so content starts below it
        // while the bar itself is transparent.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);

        // Created before the presenter request on the next line, because the userInfo callback
        // writes through this object.
        priPreferencesUtils = new EasePreferencesUtils(getActivity());
        // Loads the user keyed by getId(). onResume loads again keyed by getUId().
        presenter.userInfo(MyApplication.mPreferenceProvider.getId());
        presenter.theme();
    }

    @Override
    protected void initView() {
        initQrConfig();
         // Checks the market flag once while the view is set up; onResume checks again on every
         // return.
         getIsMarket();
    }


    private void getIsMarket() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.IS_MARKET).get().build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("asas", "" + result);

                // Only the exact text "false" hides the VR spacer and entry, and any other result
                // shows both. On error or network failure the callbacks do nothing, so the two
                // views keep their last visibility.
                if (result.equals("false")) {

                    view_vr.setVisibility(View.GONE);
                    tvVr.setVisibility(View.GONE);
                } else {

                    view_vr.setVisibility(View.VISIBLE);
                    tvVr.setVisibility(View.VISIBLE);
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


    @Override
    protected int getLayoutView() {
        return R.layout.frag_mine;
    }

    @Override
    protected UserHomePresenter initPresenter() {
        return new UserHomePresenter(getActivity());
    }

    @OnClick({R.id.tv_mine_scan, R.id.tv_mine_setting, R.id.tv_mine_dynamic, R.id.tv_mine_wallete, R.id.tv_mine_point,
            R.id.tv_mine_compon, R.id.tv_mine_liulan, R.id.tv_mine_collect, R.id.tv_mine_video, R.id.tv_mine_news,
            R.id.tv_mine_live, R.id.rl_title_top, R.id.tv_mine_event, R.id.tv_mine_vr, R.id.iv_qrcode, R.id.tv_obligation, R.id.tv_about,
            R.id.tv_delivery, R.id.tv_shipments, R.id.tv_evaluate, R.id.tv_after_sale, R.id.tv_all_order})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Status is reset to 0 before every navigation. onResume reads it to pick the status-bar
        // icon mode, and 0 selects the false mode used in init.
        MyApplication.mPreferenceProvider.setStatus(0);
        switch (view.getId()) {
            case R.id.rl_title_top:
                MyApplication.openActivity(context, PersonDataActivity.class);
                break;
            case R.id.tv_mine_event:
                MyApplication.openActivity(context, MyEventActivity.class);
                break;
            case R.id.tv_mine_dynamic:
                MyApplication.openActivity(context, MyDynamicsActivity.class);
                break;
            case R.id.tv_mine_point:
                MyApplication.openActivity(context, MyPointsActivity.class);
                break;
            case R.id.tv_mine_wallete:
                MyApplication.openActivity(context, MyWalletActivity.class);
                break;
            case R.id.tv_mine_compon:
                // Each web-backed entry passes its page address under the "url" key, and the
                // target activity reads it from the bundle.
                bundle.putString("url", "https://shop.example/wscump/coupon/collection?kdt_id=KDT_ID#/");
                MyApplication.openActivity(context, MyCouponActivity.class, bundle);
                break;
            case R.id.tv_mine_liulan:
                MyApplication.openActivity(context, MyBrowsingActivity.class);
                break;
            case R.id.tv_mine_collect:
                MyApplication.openActivity(context, MyCollectActivity.class);
                break;
            case R.id.tv_mine_live:
                MyApplication.openActivity(context, MyLiveStudioActivity.class);
                break;
            case R.id.tv_mine_video:
                MyApplication.openActivity(context, MineVideoActivity.class);
                break;
            case R.id.tv_mine_news:
                MyApplication.openActivity(context, NewActivity.class);
                break;
            case R.id.tv_mine_scan:
                startScan();
                break;
            case R.id.iv_qrcode:
                // listBean may still be null here if userInfo has not answered yet. The bean goes
                // to MyQRActivity as a Serializable extra.
                bundle.putSerializable("bean", listBean);
                MyApplication.openActivity(context, MyQRActivity.class, bundle);
                break;
            case R.id.tv_obligation:
                // All order shortcuts open MineOrderListActivity and differ only in the type
                // parameter of the url. After-sale uses a separate refund-list address.
                bundle.putString("url", "https://shop.example/wsctrade/order/list?kdt_id=KDT_ID&type=topay");
                MyApplication.openActivity(context, MineOrderListActivity.class, bundle);
                break;
            case R.id.tv_delivery:
                bundle.putString("url", "https://shop.example/wsctrade/order/list?kdt_id=KDT_ID&type=send");
                MyApplication.openActivity(context, MineOrderListActivity.class, bundle);
                break;
            case R.id.tv_shipments:
                bundle.putString("url", "https://shop.example/wsctrade/order/list?kdt_id=KDT_ID&type=tosend");
                MyApplication.openActivity(context, MineOrderListActivity.class, bundle);
                break;
            case R.id.tv_evaluate:
                bundle.putString("url", "https://shop.example/wsctrade/order/list?kdt_id=KDT_ID&type=toevaluate");
                MyApplication.openActivity(context, MineOrderListActivity.class, bundle);
                break;
            case R.id.tv_after_sale:
                bundle.putString("url", "https://shop.example/wsctrade/refund/list");
                MyApplication.openActivity(context, MineOrderListActivity.class, bundle);
                break;
            case R.id.tv_all_order:
                bundle.putString("url", "https://shop.example/wsctrade/order/list?kdt_id=KDT_ID&type=all");
                MyApplication.openActivity(context, MineOrderListActivity.class, bundle);
                break;
            case R.id.tv_about:
                MyApplication.openActivity(context, AboutActivity.class);
                break;
            case R.id.tv_mine_vr:
                MyApplication.openActivity(context, MyVrActivity.class);
                break;
            case R.id.tv_mine_setting:
                MyApplication.openActivity(context, SettingActivity.class);
                break;
        }
    }


    //二维码扫码
    void initQrConfig() {
        // Configures a single portrait scan (orientation 1) that reads only the framed area, with
        // flashlight, sound, vibration and auto-light on and album, zoom and double engine off.
        qrConfig = new QrConfig.Builder()
                .setDesText("")//扫描框下文字
                .setShowDes(false)//是否显示扫描框下文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setLineSpeed(2000)//设置扫描线速度
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setIsOnlyCenter(true)//是否只识别框中内容(默认为全屏识别)
                .setScreenOrientation(1)//设置屏幕方向（0：无限制；1：竖屏；2：横屏）

                .setShowAlbum(false)//是否显示从相册选择图片
                .setNeedCrop(false)//是否从相册选择后截取图片

                .setDoubleEngine(false)//是否使用双引擎识别(在识别不出来的情况下使用，可以提高识别率，同时也会降低识别速度)
                .setOpenAlbumText("")//打开相册图标文字

                .setLooperScan(false)//(默认单次扫码)
                .setLooperWaitTime(5 * 1000)//(连续扫码失败后弹窗的时间，默认5s)

                //缩放控制
                .setShowZoom(false)               //是否开启缩放
                .setAutoZoom(false)               //二维码太小时自动缩放
                .setFingerZoom(false)             //双指缩放
                .setScanLineStyle(1)
                .setAutoLight(true)//自动光线检测
                .setShowVibrator(true)//震动
                .create();
    }

    //扫码
    void startScan() {
        // init stores qrConfig on the shared QrManager before scanning, so the settings from
        // initQrConfig apply. Only the success callback is handled.
        QrManager.getInstance().init(qrConfig).startScan(getActivity(), new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {
                Log.e(TAG, "onScanSuccess: " + result);
                // Trimmed so that surrounding whitespace in the code doesn't break the contains
                // check or the address.
                String url = result.getContent().trim();
                Log.i("tag","" + url);
                // Content holding this marker is handed to the system as an ACTION_VIEW intent,
                // which lets any app that handles the URI open it. All other content, including
                // text that isn't a web address, is loaded in WebActivity.
                if (url.contains("wfxjH5Share")) {
                    Uri uri = Uri.parse(url);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the spacer and transparent-bar setup from init on every resume, so status-bar
        // changes made by screens opened from here are undone on return.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        // Status 0 keeps the false icon mode, and any other value switches to true.
        if (MyApplication.mPreferenceProvider.getStatus() == 0) {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
        } else {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        }
        // The user is fetched again on each resume, so edits made in PersonDataActivity show up
        // when the user returns.
        presenter.userInfo("" + MyApplication.mPreferenceProvider.getUId());
        getIsMarket();
    }

    //查询用户信息
    @Override
    public void inquireUserSuccess(UserHomeBean userHomeBean, String msg) {
        UserHomeBean.UserInfoBean userInfo = userHomeBean.getUserInfo();
        // Fills the header from the home-style response, and the avatar falls back to
        // ic_default_header while loading or on failure.
        String name = userInfo.getUserName();
        String avatar = userInfo.getAvatar();
        userInfo.getBgImg();
        tvMineNickname.setText("" + name);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(avatar), ivHeader, context, R.mipmap.ic_default_header);
        // Here an empty or null sign hides tvGion. userInfo instead always shows it and uses a
        // fixed fallback text.
        if (userInfo.getSgin() != null && !userInfo.getSgin().isEmpty()) {
            tvGion.setVisibility(View.VISIBLE);
            tvGion.setText("" + userInfo.getSgin());
        } else {
            tvGion.setVisibility(View.GONE);
        }
    }

    //身份权限
    @Override
    public void userInfo(UserInfoBean bean, String msg) {
        tvUser.setVisibility(View.VISIBLE);
        // The response must contain at least one entry in lsList. Only the first is used, and it
        // replaces listBean for later QR clicks.
        listBean = bean.getLsList().get(0);
        String name = listBean.getUserName();
        String avatar = listBean.getAvatar();
        tvMineNickname.setText("" + name);
        String roleName = listBean.getRoleInfo().getRoleName();
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(avatar), ivHeader, context, R.mipmap.ic_default_header);
        tvUser.setText("" + roleName);
        // Stores the full avatar URL and name for chat screens, so they match the header shown
        // here.
        priPreferencesUtils.setChatHeadUrl(NetUrlUtils.createPhotoUrl(avatar));
        priPreferencesUtils.setUserName(name);
        // For example, a null or "" sign shows the fixed placeholder text, while "abc" shows
        // "abc". Both branches leave tvGion visible.
        if (listBean.getSgin() == null || listBean.getSgin().isEmpty()) {
            tvGion.setVisibility(View.VISIBLE);
            tvGion.setText("示例商家");
        } else {
            tvGion.setVisibility(View.VISIBLE);
            tvGion.setText("" + listBean.getSgin());
        }
    }

    //背景图
    @Override
    public void theme(ThemeBean bean, String msg) {
        // The remark field holds the background image path. When it is null or empty, ivTheme
        // keeps whatever it already shows, and video_top_bg serves as the loading/error image.
        String remark = bean.getRemark();
        if (remark != null && !remark.isEmpty()) {
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(remark), ivTheme, context, R.mipmap.video_top_bg);
        }
    }
}
