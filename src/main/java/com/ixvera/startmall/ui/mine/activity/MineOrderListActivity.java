/*
 * Hosts a Youzan web page in a YouzanBrowser and keeps the browser's shop login in step with the
 * cookie key and value stored in MyApplication.mPreferenceProvider. It loads the page from the
 * "url" intent extra and then starts a Youzan login through the LoginPresenter. youZanSuccess
 * pushes the returned cookie into both YouzanSDK and the browser and saves it to preferences. When
 * the page raises an auth event, the stored cookie is synced again, or LoginActivity is opened and
 * onActivityResult syncs the stored cookie on RESULT_OK. A back bar (rlBack) follows the page's
 * history, and share events from the page go to WeChat through the Umeng share API.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.YouZanBean;
import com.ixvera.startmall.contract.LoginContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.LoginPresenter;
import com.ixvera.startmall.ui.login.LoginActivity;
import com.ixvera.startmall.ui.mine.adapter.MineOrderListAdapter;
import com.ixvera.startmall.utils.LoginCheckUtils;
import com.ixvera.startmall.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LoginContract.View so that youZanSuccess can take the YouZanBean from the login that
 * init starts.
 */
public class MineOrderListActivity extends MVPActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Every cookie sync in this class goes to this browser and to YouzanSDK together, so both hold
     * the same token.
     */
    @BindView(R.id.view)
    YouzanBrowser mView;
    private List<String> mTabNames = new ArrayList<>();
    private MineOrderListAdapter orderListAdapter;

    private List<String> orderStrings = new ArrayList<>();
    /**
     * Used to start LoginActivity from the auth handler; onActivityResult syncs cookies only for a
     * RESULT_OK result that carries this code.
     */
    static final int REQUEST_CODE_LOGIN = 0x11;

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_order_list;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();

        String url = intent.getStringExtra("url");

        mView.loadUrl(url);
        mView.setWebChromeClient(new WebChromeClient());
        // Starts the Youzan login through the presenter; youZanSuccess is the View callback that
        // applies its cookie.
        presenter.youZanLogin();

        // Auth handler: only a failed login check together with isSessionTimeOut opens
        // LoginActivity. The other two cases (the check passes, or it fails without a timeout)
        // both rebuild a YouzanToken from the stored cookie key and value and sync it.
        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean isSessionTimeOut) {
                boolean checkPushType = LoginCheckUtils.checkLoginShowDialog(mContext);
                if (checkPushType) {
                    String cookies_key = MyApplication.mPreferenceProvider.getCookieKey();
                    String cookies_value = MyApplication.mPreferenceProvider.getCookieValue();
                    YouzanToken youzanToken = new YouzanToken();
                    youzanToken.setCookieKey(cookies_key);
                    youzanToken.setCookieValue(cookies_value);
                    // The token goes to the SDK with the application context and to this browser
                    // instance, so both carry the same cookie.
                    YouzanSDK.sync(getApplicationContext(), youzanToken);
                    mView.sync(youzanToken);
                } else {
                    if (isSessionTimeOut) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // Started for a result so that onActivityResult can sync the stored cookie
                        // when login returns; the request code must match REQUEST_CODE_LOGIN.
                        startActivityForResult(intent, REQUEST_CODE_LOGIN);
                    } else {
                        String cookies_key = MyApplication.mPreferenceProvider.getCookieKey();
                        String cookies_value = MyApplication.mPreferenceProvider.getCookieValue();
                        YouzanToken youzanToken = new YouzanToken();
                        youzanToken.setCookieKey(cookies_key);
                        youzanToken.setCookieValue(cookies_value);
                        YouzanSDK.sync(getApplicationContext(), youzanToken);
                        mView.sync(youzanToken);
                    }
                }
            }
        });

        // Share handler: builds a web link card from the page's share model, using the image URL
        // as the thumbnail along with the link, title and description, and sends it only to
        // WeChat.
        mView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel shareData) {
                //在该类型的监听下，只需要去拉起微信分享即可
                UMImage image = new UMImage(MineOrderListActivity.this, shareData.getImgUrl());//网络图片
                UMWeb web = new UMWeb(shareData.getLink());
                web.setTitle(shareData.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(shareData.getDesc());//描述
                // The share listener's callbacks have empty bodies, so the outcome of the share
                // does not change this screen.
                new ShareAction(MineOrderListActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                            }
                        }).share();
            }
        });

        // Returning false leaves the touch unconsumed, so the browser still scrolls and handles
        // clicks. This listener only shows the back bar once navigation has built history and
        // never hides it.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mView.pageCanGoBack()) {
                    rlBack.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back first, then reads the history again, so the bar hides when this step
                // reached the first page.
                mView.pageGoBack();
                if (mView.pageCanGoBack()) {
                    rlBack.setVisibility(View.VISIBLE);
                } else {
                    rlBack.setVisibility(View.GONE);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole screen whatever the page history is.
                finish();
            }
        });
    }

    /**
     * img_back finishes the activity at once and skips page history, unlike the system back key.
     */
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result of pageGoBack picks the path. False hides the bar and lets the default back
        // action leave the screen. True means the page moved back, and the bar stays visible only
        // if more history remains.
        if (!mView.pageGoBack()) {
            rlBack.setVisibility(View.GONE);
            super.onBackPressed();
        } else {
            if (!mView.pageCanGoBack()) {
                rlBack.setVisibility(View.GONE);
            } else {
                rlBack.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void youZanSuccess(YouZanBean bean, String data) {
        String cookie_key = bean.getCookie_key();
        String cookie_value = bean.getCookie_value();
        bean.getYz_open_id();
        YouzanToken youzanToken = new YouzanToken();
        // Concatenating with "" always yields a String: a null bean field becomes the text "null"
        // in the token, while the preferences below receive the raw value.
        youzanToken.setCookieKey("" + cookie_key);
        youzanToken.setCookieValue("" + cookie_value);
        YouzanSDK.sync(getApplicationContext(), youzanToken);
        mView.sync(youzanToken);
        MyApplication.mPreferenceProvider.setCookieKey(cookie_key);
        MyApplication.mPreferenceProvider.setCookieValue(cookie_value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens on cancel or for other request codes; the cookie read here is whatever
        // preferences hold at this moment.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOGIN) {
                ToastUtil.show("onActivityResult回调");
                String cookies_key = MyApplication.mPreferenceProvider.getCookieKey();
                String cookies_value = MyApplication.mPreferenceProvider.getCookieValue();
                YouzanToken youzanToken = new YouzanToken();
                youzanToken.setCookieKey(cookies_key);
                youzanToken.setCookieValue(cookies_value);
                YouzanSDK.sync(getApplicationContext(), youzanToken);
                mView.sync(youzanToken);
            }
        }
    }
}
