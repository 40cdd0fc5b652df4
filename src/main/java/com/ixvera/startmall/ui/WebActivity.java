/*
 * Opens the "url" extra in a YouzanBrowser. An auth event from the page starts a login request
 * through LoginPresenter. The answer arrives in youZanSuccess, which passes the returned cookie to
 * YouzanSDK and to this browser, and saves it in preferences.
 */
package com.ixvera.startmall.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.YouZanBean;
import com.ixvera.startmall.contract.LoginContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.LoginPresenter;
import com.ixvera.startmall.utils.LoginCheckUtils;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;

/**
 * In-app shop page: loads the "url" extra (a goods page, a scanned link, a pushed link) in the shop browser.
 * Links open inside the same view, the title bar shows the page's title, and back steps through the page
 * history before it closes the screen. When the page asks for the shopper (its buy step), the signed-in user's
 * shop session is synced; a guest is asked to log in.
 */
public class WebActivity extends MVPActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * A YouzanBrowser, so the WebView settings calls apply to it and subscribe and sync also work.
     */
    @BindView(R.id.web_view)
    YouzanBrowser webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The plain client keeps link taps inside this view; the chrome client puts each page
        // title in the title bar.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                centerTitle.setText(title);
            }
        });
        webView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean needLogin) {
                // youZanLogin is requested only when the check returns true; its answer comes back
                // in youZanSuccess.
                if (LoginCheckUtils.checkLoginShowDialog(WebActivity.this)) {
                    presenter.youZanLogin();
                }
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url the browser stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void youZanSuccess(YouZanBean bean, String msg) {
        YouzanToken youzanToken = new YouzanToken();
        // The key and value are joined with "" so the token always gets String values.
        youzanToken.setCookieKey(bean.getCookie_key() + "");
        youzanToken.setCookieValue(bean.getCookie_value() + "");
        // Synced to the SDK for the whole app and to this browser, so the open page can take the
        // session without a reload from here.
        YouzanSDK.sync(getApplicationContext(), youzanToken);
        webView.sync(youzanToken);
        // Also stored in preferences through MyApplication.mPreferenceProvider.
        MyApplication.mPreferenceProvider.setCookieKey(bean.getCookie_key());
        MyApplication.mPreferenceProvider.setCookieValue(bean.getCookie_value());
    }

    @Override
    public void onBackPressed() {
        // Back walks the browser history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
