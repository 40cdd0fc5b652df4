// Stand-in for the Youzan shop SDK (not served here): the shop browser, a plain Android WebView that keeps the shop cookie and passes page events on.
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

import java.util.ArrayList;
import java.util.List;

public class YouzanBrowser extends WebView {
    /** Name under which the page finds {@link PageBridge}, through which it raises the auth and share events. */
    public static final String JS_BRIDGE = "YouzanBrowser";

    private final List<AbsAuthEvent> authEvents = new ArrayList<>();
    private final List<AbsShareEvent> shareEvents = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
        init();
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YouzanBrowser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageBridge(), JS_BRIDGE);
    }

    @Override
    public void loadUrl(String url) {
        applyCookie(url);
        super.loadUrl(url);
    }

    public void subscribe(AbsAuthEvent event) {
        authEvents.add(event);
    }

    public void subscribe(AbsShareEvent event) {
        shareEvents.add(event);
    }

    /** Keeps the token for this browser and puts its cookie on the page now open (and on every page loaded later). */
    public void sync(YouzanToken youzanToken) {
        token = youzanToken;
        applyCookie(getUrl());
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    /** Steps back in the page history; false when there is nothing to go back to. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    private void applyCookie(String url) {
        YouzanToken current = token != null ? token : YouzanSDK.getToken();
        if (url == null || current == null) {
            return;
        }
        String cookie = current.toCookie();
        if (cookie == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie + "; path=/");
    }

    /** What the page calls; the subscribed events are called on the main thread. */
    public class PageBridge {
        @JavascriptInterface
        public void auth(final boolean needLogin) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (AbsAuthEvent event : new ArrayList<>(authEvents)) {
                        event.call(getContext(), needLogin);
                    }
                }
            });
        }

        @JavascriptInterface
        public void share(String imgUrl, String link, String title, String desc) {
            final GoodsShareModel model = new GoodsShareModel(imgUrl, link, title, desc);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (AbsShareEvent event : new ArrayList<>(shareEvents)) {
                        event.call(getContext(), model);
                    }
                }
            });
        }
    }
}
