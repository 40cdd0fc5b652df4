/*
 * Shows the server's about page. init titles the screen, makes Back close it and asks the
 * presenter for the content. The aboutApp callback then loads the returned HTML into the WebView.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.AboutBean;
import com.ixvera.startmall.contract.UserHomeContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.UserHomePresenter;

/**
 * "About us": the page the server keeps (ABOUT_APP), HTML shown in a WebView.
 */
public class AboutActivity extends MVPActivity<UserHomePresenter> implements UserHomeContract.View {

    @BindView(R.id.center_title)
    TextView cenTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.wv_about)
    WebView webView;

    @Override
    protected UserHomePresenter initPresenter() {
        return new UserHomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        super.init();
        cenTit.setText("关于我们");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Asked for after the listeners are set. The page stays blank until aboutApp is called
        // back.
        presenter.aboutApp();
    }

    @Override
    public void aboutApp(AboutBean data, String msg) {
        // A null bean or null content leaves the WebView as it is.
        if (data != null && data.getContent() != null) {
            // Loaded as an HTML string with a null base URL, so relative links and images in the
            // content have no page to resolve against. Declaring UTF-8 keeps the Chinese text
            // intact.
            webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null);
        }
    }
}
