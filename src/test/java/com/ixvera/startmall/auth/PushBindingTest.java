/*
 * Robolectric tests that the device's JPush registration id is bound to the account after a login,
 * and that an expired session opens only one login screen. deviceId reads the registration id.
 * loginScreensStarted drains the application's queue of started activities and counts those aimed
 * at LoginActivity. Because each call empties the queue, a later call counts only screens started
 * since the one before it. The store checks inside waitFor hold the store's monitor while they
 * read accounts.
 */
package com.ixvera.startmall.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.login.BindPhoneActivity;
import com.ixvera.startmall.ui.login.LoginActivity;
import com.ixvera.startmall.ui.mine.activity.FeedbackActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/** H2 and the login screens around it: the device's push id is bound after every login; one expiry, one login. */
public class PushBindingTest extends AuthAppTest {

    /** The push id the device registered at the app's start. */
    private static String deviceId() {
        return JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
    }

    /** Login screens the app started since the last look. */
    private static int loginScreensStarted() {
        int n = 0;
        Intent intent;
        // Each getNextStartedActivity removes the Intent it returns, so the loop ends with the
        // queue empty.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component are skipped rather than failing on a null class name.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                n++;
            }
        }
        return n;
    }

    /** H2: a returning WeChat user is bound to the device's push id. */
    @Test
    public void aReturningWeChatUserIsBoundForPush() {
        Store.Account a = store.createAccount("13500000001");
        a.wxOpenId = "wx-openid-h2";
        UMShareAPI.setNextAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-openid-h2"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_check);
        click(login, R.id.iv_wechat_login);

        waitForStart(MainActivity.class);
        // The device must have a registration id before its binding to the account can be
        // compared.
        assertFalse(deviceId().isEmpty());
        waitFor(() -> {
            synchronized (store) {
                return deviceId().equals(a.jPushId);
            }
        });
    }

    /** A first QQ sign-in binds a phone; the push binding then goes out with the new session and is accepted. */
    @Test
    public void bindingAPhoneThenBindsThePushIdWithTheNewSession() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openId", "qq-openid-h2").putExtra("type", 2);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        type(bind, R.id.et_login_phone, "13500000002");
        click(bind, R.id.tv_verification_code);
        waitFor(() -> store.codeFor("13500000002") != null);
        type(bind, R.id.edt_login_verification, store.codeFor("13500000002"));
        click(bind, R.id.btn_login_login);

        // The binding is done once the account for the new phone exists and carries the device's
        // id.
        waitFor(() -> {
            synchronized (store) {
                Store.Account a = store.accountByPhone("13500000002");
                return a != null && deviceId().equals(a.jPushId);
            }
        });
        waitForAnswers();
        // Once all calls have answered, no login screen was opened, so the push binding went out
        // with the new session and was accepted.
        assertEquals(0, loginScreensStarted());
    }

    /** A10: two calls answered "token expired" open one login screen; once it is closed, a later expiry opens one again. */
    @Test
    public void oneExpiryOpensOneLoginScreen() {
        signedIn("13500000003");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        store.expireToken(prefs.getToken());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.et_feedback_content, "页面打不开");
        click(feedback, R.id.btn_feedback);
        // The second click sends a second call that is answered as expired while the first login
        // screen is still open.
        click(feedback, R.id.btn_feedback);
        waitForAnswers();
        // Two expired answers, one login screen.
        assertEquals(1, loginScreensStarted());

        Intent login = new Intent(home, LoginActivity.class);
        // Delivering a cancelled result for the login Intent to the home stands for the user
        // closing that screen, which lets a later expiry open one again.
        shadowOf(home).receiveResult(login, android.app.Activity.RESULT_CANCELED, null);
        click(feedback, R.id.btn_feedback);
        waitForAnswers();
        // The counter was drained at the first count, so this one again finds exactly one screen,
        // the new one.
        assertEquals(1, loginScreensStarted());
    }
}
