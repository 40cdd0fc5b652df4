/*
 * Activity that titles itself from the "title" extra and loads the "url" extra into a WebView.
 * When the "startmall.base_url" property is set, it swaps a leading NetUrlUtils.BASEURL for that
 * value. Links stay inside the WebView because a plain WebViewClient is installed.
 */
package com.ixvera.startmall;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.BaseActivity;

/**
 * Shows an agreement page (the user agreement or the privacy policy) given by the "url" extra under
 * the "title" extra. A page under NetUrlUtils.BASEURL is loaded from the address in the system
 * property "startmall.base_url" when that is set, as the app's requests are.
 */
public class AgreementActivity extends BaseActivity {

    private static final String BASE_URL_PROPERTY = "startmall.base_url";

    @BindView(R.id.wv_agreement)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void initData() {
        initTitle(getIntent().getStringExtra("title"));
        // Without a client, link taps would open an external browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url extra nothing loads; the page stays blank under its title.
        if (url != null) {
            webView.loadUrl(resolveUrl(url));
        }
    }

    private static String resolveUrl(String url) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        // Only URLs that start with BASEURL are rewritten; others, and every URL when the property
        // is unset or empty, load as given.
        if (baseUrl != null && !baseUrl.isEmpty() && url.startsWith(NetUrlUtils.BASEURL)) {
            if (baseUrl.endsWith("/")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            // Appends the part of url after the BASEURL prefix to the property value, less its
            // trailing slash.
            return baseUrl + url.substring(NetUrlUtils.BASEURL.length());
        }
        return url;
    }
}
