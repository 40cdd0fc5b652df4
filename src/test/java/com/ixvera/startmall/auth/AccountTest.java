/*
 * Robolectric tests of the screens reached from the login screen: registering, resetting a
 * forgotten password and opening the agreement pages. openLogin starts a fresh LoginActivity
 * before each test. A test clicks a link, takes the Intent the login screen started through
 * waitForStart, and builds the next activity from it, so that screen runs with the extras the app
 * gave it. SMS codes are read back from the backend's Store. Results are checked on Store
 * accounts, the stored token and the latest toast.
 */
package com.ixvera.startmall.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.startmall.AgreementActivity;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.login.LoginActivity;
import com.ixvera.startmall.ui.login.RegisterActivity;
import com.ixvera.startmall.ui.login.RetrievePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs A6–A8: register, reset a forgotten password, read the agreements; all opened from the login screen. */
public class AccountTest extends AuthAppTest {

    private LoginActivity login;

    @Before
    public void openLogin() {
        // A new login screen per test, so no test sees the input or screens of another.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** A6 */
    @Test
    public void registerSetsThePasswordAndEndsInMain() {
        click(login, R.id.tv_login_type);
        // Building from the started Intent keeps whatever extras the login screen put in it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, waitForStart(RegisterActivity.class)).setup().get();
        type(register, R.id.edt_login_account, "13900000006");
        click(register, R.id.tv_verification_code);
        // The code exists only once the backend has answered the send request, so it is read only
        // after this wait.
        waitFor(() -> store.codeFor("13900000006") != null);
        type(register, R.id.edt_login_verification, store.codeFor("13900000006"));
        type(register, R.id.edt_login_password, "abc123");
        click(register, R.id.btn_register);

        waitForStart(MainActivity.class);
        Store.Account a = store.accountByPhone("13900000006");
        assertEquals("abc123", a.password);
        // The stored token must lead back to the new account, which shows the app saved the
        // session the register call gave it.
        assertEquals(a, store.accountByToken(prefs.getToken()));
    }

    /** A7 */
    @Test
    public void aForgottenPasswordIsReset() {
        // The account and its old password exist before the screen opens, so a changed password
        // proves the reset reached it.
        Store.Account a = store.createAccount("13900000007");
        a.password = "old111";
        click(login, R.id.tv_forget_password);
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class,
                waitForStart(RetrievePasswordActivity.class)).setup().get();
        type(retrieve, R.id.edt_login_account, "13900000007");
        click(retrieve, R.id.tv_verification_code);
        waitFor(() -> store.codeFor("13900000007") != null);
        type(retrieve, R.id.edt_login_verification, store.codeFor("13900000007"));
        type(retrieve, R.id.edt_login_password, "new222");
        click(retrieve, R.id.btn_retrieve_password);

        // The screen finishing marks a successful answer to the reset call; the toast then
        // confirms the password was set.
        waitFor(retrieve::isFinishing);
        assertEquals("new222", a.password);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** A8: both links open the page the backend serves. */
    @Test
    public void theAgreementsShowTheirPages() throws Exception {
        click(login, R.id.tv_agreement_secret);
        // For the privacy link only the "url" extra is compared; that activity is never built.
        assertEquals(NetUrlUtils.AGREE_PRIVACY, waitForStart(AgreementActivity.class).getStringExtra("url"));

        click(login, R.id.tv_agreement_service);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class,
                waitForStart(AgreementActivity.class)).setup().get();

        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.center_title)).getText().toString());
        String url = shadowOf((WebView) agreement.findViewById(R.id.wv_agreement)).getLastLoadedUrl();
        // The WebView's last load must be the backend's user protocol page, and reading it over
        // the network shows the backend really serves the agreement text.
        assertEquals(backend.baseUrl() + "/agreement/user_protocol.html", url);
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("本协议是您与本应用之间"));
        }
    }

    @Test
    public void anUnknownPhoneGetsNoResetCode() {
        click(login, R.id.tv_forget_password);
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class,
                waitForStart(RetrievePasswordActivity.class)).setup().get();
        type(retrieve, R.id.edt_login_account, "13900000008");
        click(retrieve, R.id.tv_verification_code);

        // For a phone with no account the screen shows the error toast, and the store holds no
        // code for that number.
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store.codeFor("13900000008"));
    }
}
