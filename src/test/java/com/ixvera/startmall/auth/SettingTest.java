/*
 * Robolectric tests of the settings screens reached from the Mine tab: change password, change
 * phone, feedback, blacklist and about us. Before each test, signIn makes a Store account look
 * signed in and gives it the password abc123. mineTab starts MainActivity and opens the Mine tab.
 * A screen opened by a click is built from the Intent waitForStart returns; a screen tested on its
 * own is built directly. Results are read back from the Store account me or from the store's
 * lists.
 */
package com.ixvera.startmall.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.mine.activity.AboutActivity;
import com.ixvera.startmall.ui.mine.activity.BlackListActivity;
import com.ixvera.startmall.ui.mine.activity.ChangePasswordActivity;
import com.ixvera.startmall.ui.mine.activity.ChangePhoneActivity;
import com.ixvera.startmall.ui.mine.activity.FeedbackActivity;
import com.ixvera.startmall.ui.mine.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** Jobs N1–N5 and N7: settings and "about us", reached from the "Mine" tab. */
public class SettingTest extends AuthAppTest {

    private Store.Account me;

    @Before
    public void signIn() {
        me = signedIn("13700000001");
        // Setting the password after signedIn gives the change-password tests a known old
        // password.
        me.password = "abc123";
    }

    private MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        return main;
    }

    /** N1: settings open from "Mine" and lead to their four screens. */
    @Test
    public void settingsOpenFromMine() {
        click(mineTab(), R.id.tv_mine_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, waitForStart(SettingActivity.class)).setup().get();

        // All four clicks are made on the same settings screen; each must start its own activity.
        click(setting, R.id.tv_setting_password);
        waitForStart(ChangePasswordActivity.class);
        click(setting, R.id.tv_setting_phone);
        waitForStart(ChangePhoneActivity.class);
        click(setting, R.id.tv_setting_feedback);
        waitForStart(FeedbackActivity.class);
        click(setting, R.id.tv_setting_black);
        waitForStart(BlackListActivity.class);
    }

    /** N2 */
    @Test
    public void changePassword() {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(screen, R.id.edt_login_account, "13700000001");
        type(screen, R.id.et_old_password, "abc123");
        type(screen, R.id.et_new_password, "xyz789");
        type(screen, R.id.et_confirm_password, "xyz789");
        click(screen, R.id.btn_change_password);

        waitFor(screen::isFinishing);
        // me is the store's own account object, so the new password shows on it directly.
        assertEquals("xyz789", me.password);
    }

    /** N3 */
    @Test
    public void changePhoneNumber() {
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // The old phone must be the signed-in account's number; the verification code goes to the
        // new number.
        type(screen, R.id.et_old_phone, "13700000001");
        type(screen, R.id.edt_login_account, "13700000002");
        click(screen, R.id.tv_verification_code);
        waitFor(() -> store.codeFor("13700000002") != null);
        type(screen, R.id.edt_login_verification, store.codeFor("13700000002"));
        click(screen, R.id.btn_change_phone);

        waitFor(screen::isFinishing);
        // The same account is now found under the new number.
        assertEquals(me, store.accountByPhone("13700000002"));
    }

    /** N4 */
    @Test
    public void sendFeedback() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(screen, R.id.et_feedback_content, "希望视频能倍速播放");
        type(screen, R.id.et_feedback_contact, "13700000001");
        click(screen, R.id.btn_feedback);

        waitFor(screen::isFinishing);
        // get(0) takes the first stored feedback, which this test expects to be the one just sent.
        Store.Feedback f = store.feedback.get(0);
        assertEquals(me.id, f.userId);
        assertEquals("希望视频能倍速播放", f.content);
        assertEquals("13700000001", f.contact);
    }

    /** N5: the blocked users are listed; "移除" takes one off. */
    @Test
    public void takeAUserOffTheBlacklist() {
        List<Store.Account> others = new ArrayList<>();
        // Takes the first two accounts other than me in the store's iteration order; the test
        // needs the store to hold at least two others.
        for (Store.Account a : store.accounts.values()) {
            if (a != me && others.size() < 2) {
                others.add(a);
            }
        }
        // The LinkedHashSet keeps insertion order, so others.get(0) is first in the blacklist and
        // is expected on row 0.
        store.blacklist.put(me.id, new LinkedHashSet<>(List.of(others.get(0).id, others.get(1).id)));

        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcv_view);
        // Waits for both rows and for row 0 to be laid out, since its name and remove button are
        // used next.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getLayoutManager().findViewByPosition(0) != null);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(others.get(0).name, ((TextView) row.findViewById(R.id.tv_black_name)).getText().toString());

        click(row.findViewById(R.id.tv_black_remove));

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Removing row 0 leaves only the second id, still in the blacklist under me.
        assertEquals(List.of(others.get(1).id), new ArrayList<>(store.blacklist.get(me.id)));
    }

    /** N7 */
    @Test
    public void aboutUsOpensFromMine() {
        click(mineTab(), R.id.tv_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, waitForStart(AboutActivity.class)).setup().get();
        WebView page = about.findViewById(R.id.wv_about);

        // The about page is loaded as HTML data with a base URL, not as a URL, and that data holds
        // the heading text.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("关于我们"));
    }

    @Test
    public void theNewPasswordMustBeTypedTwiceAlike() {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(screen, R.id.edt_login_account, "13700000001");
        type(screen, R.id.et_old_password, "abc123");
        type(screen, R.id.et_new_password, "xyz789");
        type(screen, R.id.et_confirm_password, "xyz788");
        click(screen, R.id.btn_change_password);

        // The mismatch is caught on the screen itself; waitForAnswers lets any call finish, so the
        // unchanged password shows nothing was saved.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        waitForAnswers();
        assertEquals("abc123", me.password);
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(screen, R.id.edt_login_account, "13700000001");
        type(screen, R.id.et_old_password, "abc124");
        type(screen, R.id.et_new_password, "xyz789");
        type(screen, R.id.et_confirm_password, "xyz789");
        click(screen, R.id.btn_change_password);

        // Here the old password is checked by the backend, so the test waits for its toast before
        // checking that the password stayed the same.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc123", me.password);
    }
}
