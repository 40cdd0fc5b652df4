/*
 * Reads its extras in initData, which BaseActivity calls after binding, so the bound views are
 * ready. JavaScript is enabled, and a plain WebViewClient keeps link navigation inside this
 * WebView instead of handing it to another app. The WebView is destroyed before the base class
 * clears the bindings.
 */
package com.ixvera.startmall;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.startmall.base.BaseActivity;

/**
 * Plain web page with a fixed title: the "title" extra goes to the title bar; the "url" extra is loaded
 * as a URL, or, when "isHtmlText" is true, shown as the HTML text it holds.
 */
public class NormalWebViewActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_web_view;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        // Dark status bar icons and text, for a light title bar.
        return true;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        boolean isHtmlText = getIntent().getBooleanExtra("isHtmlText", false);
        centerTitle.setText(title);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // With no url the page stays blank, but the title and the back button still work.
        if (url == null) {
            return;
        }
        if (isHtmlText) {
            // The extra holds the markup itself and is shown with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy, because the base class unbinds there and sets webView
        // to null.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
