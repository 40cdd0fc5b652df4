/*
 * Shows a web storefront in a fragment through a YouzanBrowser and ties the shop's auth event to
 * the app's login. On that event the fragment either asks LoginPresenter for shop cookies or opens
 * LoginActivity for a result. The cookies return through youZanSuccess, which wraps them in a
 * YouzanToken for the SDK and the browser and also saves them in preferences. Status bar settings
 * are applied in init and again on each resume.
 */
package com.ixvera.startmall.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.YouZanBean;
import com.ixvera.startmall.contract.LoginContract;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.presenter.LoginPresenter;
import com.ixvera.startmall.ui.login.LoginActivity;
import com.ixvera.startmall.utils.LoginCheckUtils;
import com.ixvera.startmall.utils.ToastUtil;
import com.superrtc.ContextUtils;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;

public class ShoppingMallFragment extends MVPFragment<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Assigned in init, so it is null until init has run.
     */
    public YouzanBrowser mView;
    /**
     * onActivityResult reacts only to this request code.
     */
    static final int REQUEST_CODE_LOGIN = 17;
    private static final String TAG = "DiscountFragment";

    @Override
    protected int getLayoutView() {
        return R.layout.frag_discount;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
        // getView() is null until the fragment's view exists, so this lookup throws if init runs
        // earlier than that.
        mView = getView().findViewById(R.id.view);
        mView.loadUrl("https://shop.example/v2/showcase/homepage?alias=ALIAS_PLACEHOLDER");
        // As with a standard WebView, once a WebViewClient is set, links followed in the page load
        // inside this view.
        mView.setWebViewClient(new WebViewClient());
        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(final Context context, boolean needLogin) {
                // If the check passes, the presenter fetches shop cookies, which arrive in
                // youZanSuccess. Otherwise LoginActivity opens only when needLogin is true, and
                // the event is dropped when neither condition holds.
                if (LoginCheckUtils.checkLoginShowDialog(getActivity())) {
                    presenter.youZanLogin();
                } else if (needLogin) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    //跳转到App的登录页面
                    startActivityForResult(intent, REQUEST_CODE_LOGIN);
                }
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back in the page history rather than leaving the fragment.
                mView.pageGoBack();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(getActivity());
    }

    @Override
    public void youZanSuccess(YouZanBean youZanBean, String msg) {
        String cookie_key = youZanBean.getCookie_key();
        String cookie_value = youZanBean.getCookie_value();
        youZanBean.getYz_open_id();

        YouzanToken youzanToken = new YouzanToken();
        // Adding "" turns a null key or value into the text "null" in the token, while the
        // preferences below receive the values as returned.
        youzanToken.setCookieKey(cookie_key + "");
        youzanToken.setCookieValue(cookie_value + "");

        YouzanSDK.sync(ContextUtils.getApplicationContext(), youzanToken);
        mView.sync(youzanToken);

        MyApplication.mPreferenceProvider.setCookieKey(cookie_key);
        MyApplication.mPreferenceProvider.setCookieValue(cookie_value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_CODE_LOGIN is handled, and it only shows a toast; no
        // cookies are synced here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOGIN) {
                ToastUtil.show("onActivityResult回调");
            }
        }
    }
}
