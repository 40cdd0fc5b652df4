/*
 * Robolectric tests of the features built on the EMClient chat SDK: the unread badge on the video
 * home, the chat sign-in that comes with an SMS login, the long-press menu of a chat message, and
 * mutual follows on the new-follower page. Each test first logs out of chat. signInWithCode drives
 * the login screen and returns once the stored token maps to the phone's account. incoming builds
 * a received text message that deliverIncomingMessage hands to the app. layOut gives list rows and
 * popup menus a real size so click's on-screen check can pass.
 */
package com.ixvera.startmall.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.ReferHealthBean;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.home.activity.EaseChatActivity;
import com.ixvera.startmall.ui.home.activity.NewActivity;
import com.ixvera.startmall.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The chat joins: the home's badge, the chat account of a login, the message menu, mutual follows. */
public class ChatJoinsTest extends AppTest {

    private Store store;

    @Before
    public void logOutOfTheChat() {
        store = backend.store();
        EMClient.getInstance().logout(true);
    }

    private static void click(View view) {
        // A control of zero size is not on screen and cannot be tapped.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        // Running the main looper after the click lets the app handle what the click posted before
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(View view) {
        // The width is exactly 720, while the height is at most 1280, so a short view keeps its
        // own height.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Signs in on the login screen with the SMS code (the account is created on the first sign-in). */
    private Store.Account signInWithCode(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_account)).setText(phone);
        login.findViewById(R.id.tv_verification_code).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.edt_login_verification)).setText(store.codeFor(phone));
        login.findViewById(R.id.iv_check).performClick();
        // Idling between the two taps keeps the login tap from being taken for a double tap, as
        // AuthAppTest.click notes.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        // Returns only once the account exists and the stored token belongs to it, so the session
        // is saved before the caller goes on.
        waitFor(() -> store.accountByPhone(phone) != null
                && store.accountByPhone(phone) == store.accountByToken(MyApplication.mPreferenceProvider.getToken()));
        return store.accountByPhone(phone);
    }

    private static EMMessage incoming(String from, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        return message;
    }

    /** S3: a message that arrives while the video home is on screen shows on its badge at once. */
    @Test
    public void aMessageArrivingOnTheHomeUpdatesTheBadge() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = home.findViewById(R.id.tv_count);
        // With no unread message the badge is hidden.
        assertFalse(badge.getVisibility() == View.VISIBLE);

        EMClient.getInstance().chatManager().deliverIncomingMessage(incoming("friend3", "hello"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, badge.getVisibility());
        // One delivered unread message makes the badge read 1.
        assertEquals("1", badge.getText().toString());
        // Marking the conversation read leaves friend3 with no unread count.
        EMClient.getInstance().chatManager().getConversation("friend3").markAllMessagesAsRead();
    }

    /** G2, G3: a login signs in to the chat account the backend made for the new user. */
    @Test
    public void aLoginSignsInToTheChatAccountOfTheUser() {
        Store.Account me = signInWithCode("13600000001");
        waitFor(() -> EMClient.getInstance().getCurrentUser() != null);
        assertEquals(me.id.replace("-", ""), EMClient.getInstance().getCurrentUser());
    }

    /** G4: a long press on a message opens its menu: copy, recall my own message, delete a received one. */
    @Test
    public void theMessageMenuCopiesRecallsAndDeletes() {
        signInWithCode("13600000002");
        waitFor(() -> EMClient.getInstance().getCurrentUser() != null);
        ReferHealthBean bean = new ReferHealthBean();
        bean.setEchat_id("friend4");
        bean.setRealname("Friend");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EaseChatActivity.class)
                .putExtra("data_key", bean).putExtra("type", 3);
        EaseChatActivity chat = Robolectric.buildActivity(EaseChatActivity.class, intent).setup().get();
        waitForAnswers();
        EditText input = ChatTest.find(chat.getWindow().getDecorView(), EditText.class);
        input.setText("hi there");
        ((ViewGroup) input.getParent()).getChildAt(1).performClick();
        EMClient.getInstance().chatManager().deliverIncomingMessage(incoming("friend4", "spam"));
        shadowOf(Looper.getMainLooper()).idle();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("friend4");
        ListView list = ChatTest.find(chat.getWindow().getDecorView(), ListView.class);
        // Two rows: my sent message and friend4's received one.
        waitFor(() -> list.getAdapter().getCount() == 2);

        // Row 0 is my own message, so copying puts "hi there" on the clipboard.
        View menu = longPress(list, 0);
        click(menu.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi there", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Recalling row 0, my message, leaves only the received one in both the conversation and
        // the list.
        click(longPress(list, 0).findViewById(R.id.tv_recall));
        assertEquals(1, conversation.getAllMessages().size());
        assertEquals(1, list.getAdapter().getCount());

        // Row 0 is now the received message; deleting it empties both the conversation and the
        // list.
        click(longPress(list, 0).findViewById(R.id.tv_delete));
        assertNull(conversation.getLastMessage());
        assertEquals(0, list.getAdapter().getCount());
    }

    /** Long-presses row {@code position} of the message list; returns the menu's content, laid out. */
    private static View longPress(ListView list, int position) {
        // The list's parent is laid out so rows get a size; the long-click listener is then called
        // directly rather than through a touch.
        layOut((View) list.getParent());
        View row = list.getChildAt(position);
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
        // The menu is the latest PopupWindow the app showed; laying it out lets its items pass the
        // size check in click.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layOut(menu);
        return menu;
    }

    /** G1: someone I follow who follows me back shows as a mutual follow. */
    @Test
    public void aFollowBackShowsAsMutual() {
        Store.Account me = store.createAccount("13600000003");
        MyApplication.mPreferenceProvider.setToken(store.issueToken(me));
        MyApplication.mPreferenceProvider.setUId(me.id);
        Store.Account fan = store.accounts.values().iterator().next();
        // toggleFollow with the fan first makes that account follow me, which puts one row on the
        // new-follower page.
        store.toggleFollow(fan.id, me.id);
        NewActivity page = Robolectric.buildActivity(NewActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rlv_message);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        // Clicking the row's btn_delete makes me follow the fan back, as the wait on
        // store.follows(me, fan) confirms.
        click(list.getChildAt(0).findViewById(R.id.btn_delete));
        waitFor(() -> store.follows(me.id, fan.id));

        // Switching to the follow list refills the same RecyclerView, whose one row must now carry
        // the mutual-follow label.
        page.findViewById(R.id.tv_new_follow).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layOut(list);
        assertEquals("互相关注", ((TextView) list.getChildAt(0).findViewById(R.id.tv_follow)).getText().toString());
    }
}
