/*
 * Robolectric tests for the message centre, the chat screen, the conversation list and the push
 * receiver, run against the in-process backend store that AppTest holds. Each test that needs a
 * user first creates an account in the store and writes its token and id into the app's preference
 * provider. It then builds the screen and waits until the asynchronous answers reach the views.
 * Finally it checks the rows on screen, and either the store's follow records or the chat client's
 * conversations. The two helpers find the first view of a type in a tree and tap only controls
 * that have a laid-out size.
 */
package com.ixvera.startmall.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.ReferHealthBean;
import com.ixvera.startmall.playling.VideoReceviceTiktokActivity;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.home.activity.EaseChatActivity;
import com.ixvera.startmall.ui.home.activity.NewActivity;
import com.ixvera.startmall.ui.service.MyReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ChatTest extends AppTest {

    /**
     * Creates a fresh account for the phone and stores its issued token in the preference
     * provider, with the account id set as both id and uid. It runs before any screen is built, so
     * the screen starts already signed in as this account.
     */
    private Store.Account signedIn(String phone) {
        Store.Account a = backend.store().createAccount(phone);
        MyApplication.mPreferenceProvider.setToken(backend.store().issueToken(a));
        MyApplication.mPreferenceProvider.setId(a.id);
        MyApplication.mPreferenceProvider.setUId(a.id);
        return a;
    }

    /**
     * Walks the tree depth-first in child order and checks the root itself first, so the first
     * match in layout order wins. It returns null when nothing matches; for example, from a decor
     * view it yields the first EditText found along the leftmost branches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view as a person would: it must be on the screen with a size (a 0x0 control can't be tapped). */
    private static void tap(View view) {
        assertTrue("the control has no size on the screen", view.getWidth() > 0 && view.getHeight() > 0);
        // performClick calls the click listener directly and does not run the main looper, so any
        // work the listener posts is left for waitFor to observe.
        view.performClick();
    }

    /** G1: the message centre lists my new fans, and I follow one back. */
    @Test
    public void messageCentreListsFansAndFollowsBack() {
        Store.Account me = signedIn("13900000001");
        // Takes whichever account the store yields first; the rest of the test expects exactly one
        // fan row, named after this account.
        Store.Account fan = backend.store().accounts.values().iterator().next();
        backend.store().toggleFollow(fan.id, me.id);
        NewActivity activity = Robolectric.buildActivity(NewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlv_message);
        // Waits for one laid-out child as well as one adapter item, because getChildAt(0) below
        // needs a bound row view, not just data.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(fan.name, ((TextView) list.getChildAt(0).findViewById(R.id.tv_fans_title)).getText().toString());
        // In the fan row, btn_delete is the follow-back control; the follow is saved through a
        // request, so the next line polls the store rather than the view.
        tap(list.getChildAt(0).findViewById(R.id.btn_delete));
        waitFor(() -> backend.store().follows(me.id, fan.id));
    }

    /** G2 and G3: a chat opened with a user; what I send lands in our conversation. */
    @Test
    public void chatSendsATextIntoTheConversation() {
        ReferHealthBean bean = new ReferHealthBean();
        bean.setEchat_id("friend9");
        bean.setRealname("Friend");
        // The realname and echat_id come in through the ReferHealthBean extra under "data_key";
        // echat_id is the partner id the conversation is keyed by below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EaseChatActivity.class)
                .putExtra("data_key", bean).putExtra("type", 3);
        EaseChatActivity activity = Robolectric.buildActivity(EaseChatActivity.class, intent).setup().get();
        waitForAnswers();
        EditText input = find(activity.getWindow().getDecorView(), EditText.class);
        input.setText("hi there");
        // Assumes the send control is the input's sibling at index 1 in the same parent; changing
        // that layout breaks this lookup.
        View send = (View) ((ViewGroup) input.getParent()).getChildAt(1);
        tap(send);
        // The check runs straight after the tap with no wait, so the text must already be the
        // conversation's last message when tap returns.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("friend9");
        assertEquals("hi there", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
    }

    /**
     * G2: incoming messages show in my conversations with their unread counts, named by the backend,
     * also when the names come back in the opposite order of the rows.
     */
    @Test
    public void conversationsShowTheSenderAndUnreadCount() {
        Store.Account me = signedIn("13900000002");
        EMClient.getInstance().logout(true);
        // Every account except me is a possible sender; the loop needs at least two of them.
        List<Store.Account> friends = new ArrayList<>(backend.store().accounts.values());
        friends.remove(me);
        for (int i = 0; i < 2; i++) {
            EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            // Chat ids are account ids with the hyphens removed; firstRow below uses the same
            // transform so that it matches the request's hxId.
            message.setFrom(friends.get(i).id.replace("-", ""));
            // Times 1000 and 1001 make friend 1's conversation the newer one, so it becomes row 0
            // and friend 0's becomes row 1.
            message.setMsgTime(1000 + i);
            message.addBody(new EMTextMessageBody("hello " + i));
            EMClient.getInstance().chatManager().deliverIncomingMessage(message);
        }
        // The newest conversation is the first row; its partner's name comes back last.
        String firstRow = friends.get(1).id.replace("-", "");
        // Holds back the user-info answer whose hxId is the first row's partner. The screen must
        // then put each name on its own row and not in reply order.
        answerAfter(NetUrlUtils.MESSAGE_IM_USER_INFO, req -> firstRow.equals(req.str("hxId")), NetUrlUtils.MESSAGE_IM_USER_INFO);
        NewActivity activity = Robolectric.buildActivity(NewActivity.class).setup().get();
        tap(activity.findViewById(R.id.tv_new_chat));
        // Looked up by container and then searched by type, because the chats list sits inside
        // fl_new_chat with no id used here.
        View chats = activity.findViewById(R.id.fl_new_chat);
        waitFor(() -> {
            // Searched again on each poll, since the list may not exist yet when the tab has just
            // been tapped.
            RecyclerView list = find(chats, RecyclerView.class);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        // Lets the delayed user-info answer arrive before the names are read.
        waitForAnswers();
        RecyclerView list = find(chats, RecyclerView.class);
        for (int row = 0; row < 2; row++) {
            TextView name = list.getLayoutManager().findViewByPosition(row).findViewById(R.id.tv_message_name);
            // Row 0 must show friends[1] and row 1 friends[0], because conversations are listed
            // newest first.
            assertEquals(friends.get(1 - row).name, name.getText().toString());
        }
        // Exactly one message was delivered into this conversation, so its unread count is 1.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(firstRow).getUnreadMsgCount());
    }

    /** H1: a tapped push opens its target by Type (0 a video, 4 the home). */
    @Test
    public void tappedPushOpensItsTarget() {
        MyReceiver receiver = new MyReceiver();
        Intent video = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"Type\":\"0\",\"Value\":\"v1\"}");
        receiver.onReceive(RuntimeEnvironment.getApplication(), video);
        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // the start caused by the home push.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoReceviceTiktokActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("v1", started.getStringExtra("videoId"));
        Intent home = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"Type\":\"4\"}");
        receiver.onReceive(RuntimeEnvironment.getApplication(), home);
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
