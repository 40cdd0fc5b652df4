/*
 * Tests for the login screen, run under Robolectric. Each test starts from a freshly built login
 * screen with the chat client logged out. It drives that screen, and the screens it opens, through
 * the inherited type, click and wait helpers. It then checks the results in three places: the
 * server-side store (accounts, codes, feedback), the saved prefs (token, user id, cookie) and the
 * state of the chat, push and shop SDKs. Steps that need a server answer are awaited through a
 * toast, a started activity or the store itself, never assumed done right after a click.
 */
package com.ixvera.startmall.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.login.BindPhoneActivity;
import com.ixvera.startmall.ui.login.LoginActivity;
import com.ixvera.startmall.ui.mine.activity.FeedbackActivity;
import com.ixvera.startmall.ui.mine.activity.MineOrderListActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youzan.androidsdk.YouzanSDK;

import org.junit.Before;
import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Jobs A1–A5, A9, A10: the ways into the app from the login screen, the shop session, an expired session. */
public class LoginTest extends AuthAppTest {

    /**
     * Rebuilt before every test by openLogin, so no typed text or switched mode carries over
     * between tests.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        // Clears any chat user left by an earlier test, so the getCurrentUser check in the
        // password test can only pass through that test's own login.
        EMClient.getInstance().logout(true);
        // setup() takes the activity through create, start and resume, so its views are ready for
        // type and click.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types the phone, asks for a code and returns the code the store issued for that number.
     */
    private String askCode(String phone) {
        type(login, R.id.edt_login_account, phone);
        click(login, R.id.tv_verification_code);
        // Reads the store only after the "sent" toast appears, so the request has reached the
        // server before codeFor is called.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return store.codeFor(phone);
    }

    /** A1, A9, H2: a new phone signs in with its SMS code; the session, the shop cookie and the push id are stored. */
    @Test
    public void codeLoginOfANewPhoneEndsInMain() {
        type(login, R.id.edt_login_verification, askCode("13800000001"));
        // Ticks the agreement box; loginWaitsForTheAgreementBox shows that without it the login
        // request is never sent.
        click(login, R.id.iv_check);
        click(login, R.id.btn_login);

        waitForStart(MainActivity.class);
        Store.Account a = store.accountByPhone("13800000001");
        assertEquals(a, store.accountByToken(prefs.getToken()));
        assertEquals(a.id, prefs.getUId());
        assertEquals("用户0001", prefs.getUserName());
        // The shop cookie value saved after login is the session token itself.
        assertEquals(prefs.getToken(), prefs.getCookieValue());
        assertTrue(login.isFinishing());
        // The push id is registered asynchronously, so the test waits until it matches the jPushId
        // the store holds for the account.
        waitFor(() -> JPushInterface.getRegistrationID(login).equals(a.jPushId));
    }

    /** A1: a phone number whose second digit is 6 or 9 gets its code too. */
    @Test
    public void aNumberStartingWith16GetsItsCode() {
        // The test passes only if askCode's wait for the "sent" toast succeeds.
        askCode("16600000001");
    }

    /** A2: the password the account holds signs it in, the chat account too. */
    @Test
    public void passwordLoginSignsInTheAccountAndItsChat() {
        Store.Account a = store.createAccount("13800000002");
        a.password = "abc123";
        // The chat user name is the account id with its hyphens removed, so "a-b-c" becomes "abc".
        String imUser = a.id.replace("-", "");
        AtomicReference<String> method = new AtomicReference<>();
        // Wraps the password-login handler to record each request's HTTP method, then passes the
        // request on unchanged.
        backend.wrap(NetUrlUtils.LOGIN_PASS, handler -> req -> {
            method.set(req.method());
            return handler.handle(req);
        });

        click(login, R.id.tv_switch_login);
        type(login, R.id.edt_login_account, "13800000002");
        type(login, R.id.edt_login_password, "abc123");
        click(login, R.id.iv_check);
        click(login, R.id.btn_login);

        waitForStart(MainActivity.class);
        assertEquals(a, store.accountByToken(prefs.getToken()));
        assertEquals(imUser, EMClient.getInstance().getCurrentUser());
        // The password goes in the request's body, not in its address.
        assertEquals("POST", method.get());
    }

    /** A3: a WeChat account bound to a phone signs in. */
    @Test
    public void weChatLoginEndsInMain() {
        Store.Account a = store.createAccount("13800000003");
        a.wxOpenId = "wx-openid-3";
        // Sets up the WeChat sign-in to return only this openid, which matches the account created
        // above.
        UMShareAPI.setNextAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-openid-3"));

        click(login, R.id.iv_check);
        click(login, R.id.iv_wechat_login);

        waitForStart(MainActivity.class);
        assertEquals(a, store.accountByToken(prefs.getToken()));
    }

    /** A4: a QQ account bound to a phone signs in. */
    @Test
    public void qqLoginEndsInMain() {
        Store.Account a = store.createAccount("13800000004");
        a.qqOpenId = "qq-openid-4";
        UMShareAPI.setNextAccount(SHARE_MEDIA.QQ, Collections.singletonMap("openid", "qq-openid-4"));

        click(login, R.id.iv_check);
        // QQ login is triggered from the view with id iv_visit_login.
        click(login, R.id.iv_visit_login);

        waitForStart(MainActivity.class);
        assertEquals(a, store.accountByToken(prefs.getToken()));
    }

    /** A5: a first WeChat sign-in binds a phone, then ends in the main screen. */
    @Test
    public void firstWeChatLoginBindsAPhone() {
        UMShareAPI.setNextAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-openid-5"));
        click(login, R.id.iv_check);
        click(login, R.id.iv_wechat_login);

        // waitForStart returns the Intent login started, and the bind screen is built from it so
        // it gets the same extras.
        Intent intent = waitForStart(BindPhoneActivity.class);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        type(bind, R.id.et_login_phone, "13800000005");
        click(bind, R.id.tv_verification_code);
        // This screen is awaited through the store, not a toast, before the code is read.
        waitFor(() -> store.codeFor("13800000005") != null);
        type(bind, R.id.edt_login_verification, store.codeFor("13800000005"));
        click(bind, R.id.btn_login_login);

        waitForStart(MainActivity.class);
        Store.Account a = store.accountByPhone("13800000005");
        assertEquals("wx-openid-5", a.wxOpenId);
        assertEquals(a, store.accountByToken(prefs.getToken()));
    }

    /** A9: the order pages of the shop take the shop session of the signed-in user. */
    @Test
    public void theShopTakesTheSessionOfTheLogin() {
        Store.Account a = signedIn("13800000009");
        YouzanSDK.sync(RuntimeEnvironment.getApplication(), null);
        // The order list page is opened with its address passed in the "url" extra.
        Intent orders = new Intent(RuntimeEnvironment.getApplication(), MineOrderListActivity.class)
                .putExtra("url", "https://shop.example/wsctrade/order/list?type=all");
        Robolectric.buildActivity(MineOrderListActivity.class, orders).setup();

        waitFor(() -> YouzanSDK.getToken() != null);
        assertTrue(YouzanSDK.getToken().toCookie().contains(prefs.getToken()));
        // The cookie key is "open_cookie_yz" followed by the account id without hyphens.
        assertEquals("open_cookie_yz" + a.id.replace("-", ""), prefs.getCookieKey());
    }

    /** A10: a call answered "token expired" brings the login screen back. */
    @Test
    public void anExpiredTokenBringsBackTheLogin() {
        signedIn("13800000010");
        // Opens the main screen while the token is still valid, so the expired answer only arrives
        // on the later feedback call.
        Robolectric.buildActivity(MainActivity.class).setup();
        store.expireToken(prefs.getToken());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.et_feedback_content, "页面打不开");
        click(feedback, R.id.btn_feedback);

        waitForStart(LoginActivity.class);
        // The rejected call saves no feedback.
        assertTrue(store.feedback.isEmpty());
    }

    /**
     * Without a tick in the agreement box, the login button only shows a toast and creates no
     * account.
     */
    @Test
    public void loginWaitsForTheAgreementBox() {
        type(login, R.id.edt_login_verification, askCode("13800000011"));
        click(login, R.id.btn_login);

        assertEquals("请同意悦购商城《用户协议》《隐私协议》", ShadowToast.getTextOfLatestToast());
        // Lets any pending calls finish first, so the null check cannot pass just because a
        // request was still in flight.
        waitForAnswers();
        assertNull(store.accountByPhone("13800000011"));
    }

    /**
     * Asking for a code with an empty phone field shows a toast and stores no code.
     */
    @Test
    public void aCodeNeedsAPhoneNumber() {
        click(login, R.id.tv_verification_code);

        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(store.codes.isEmpty());
    }

    /**
     * A wrong SMS code and then a wrong password are each refused, and neither stores a session.
     */
    @Test
    public void aWrongCodeOrPasswordIsRefused() {
        Store.Account a = store.createAccount("13800000012");
        a.password = "abc123";
        askCode("13800000012");
        // Picks a code sure to differ from the issued one: if the store issued "000000" it types
        // "111111", otherwise "000000".
        type(login, R.id.edt_login_verification, "000000".equals(store.codeFor("13800000012")) ? "111111" : "000000");
        click(login, R.id.iv_check);
        click(login, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The agreement box ticked for the code attempt is still ticked, so password mode is tried
        // without clicking it again.
        click(login, R.id.tv_switch_login);
        type(login, R.id.edt_login_password, "abc124");
        click(login, R.id.btn_login);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An empty token shows neither attempt saved a session.
        assertEquals("", prefs.getToken());
    }
}
