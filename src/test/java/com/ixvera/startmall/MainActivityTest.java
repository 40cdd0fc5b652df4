/*
 * Robolectric scenarios for the main screen against the backend: the home tabs come from the
 * backend, the bottom bar switches fragments, an unread chat message shows on the badge after a
 * pause and resume, and an account that may not upload gets no publish shortcut. Taps go through a
 * helper that first lets pending work land and requires the view to have a size.
 */
package com.ixvera.startmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.home.VideoFragment;
import com.ixvera.startmall.ui.mine.fragment.MineFragment;
import com.ixvera.startmall.ui.recomment.RecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    /**
     * Returns the first fragment that is not hidden, or null when all are hidden.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** A user's tap on a control shown on screen: a 0x0 control cannot be tapped. */
    private static void tap(View view) {
        // Settling first gives layout and pending answers time to land before the size check.
        settle();
        assertTrue("the control is shown with a size", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** S1: the launcher opens the video home, whose category tabs come from the backend. */
    @Test
    public void launchShowsTheVideoHomeWithTheCategoriesOfTheBackend() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof VideoFragment);
        TabLayout tabs = activity.findViewById(R.id.tby_home);
        // More than one tab means the categories from the backend have arrived.
        waitFor(() -> tabs.getTabCount() > 1);
        TextView second = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_name);
        // The second tab's label has to match the backend's second category.
        assertEquals(backend.store().categories.get(1).name, second.getText().toString());
    }

    /** S2: the bottom bar switches between the tab fragments. */
    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity.findViewById(R.id.tv_tab_recommend));
        settle();
        assertTrue(shown(activity) instanceof RecommendFragment);
        tap(activity.findViewById(R.id.tv_tab_mine));
        settle();
        assertTrue(shown(activity) instanceof MineFragment);
        tap(activity.findViewById(R.id.tv_tab_video));
        // There is no settle here, so the switch back has to happen within the click itself.
        assertTrue(shown(activity) instanceof VideoFragment);
    }

    /** S3: an unread chat message shows on the video home's badge when the home comes back. */
    @Test
    public void unreadChatMessagesShowOnTheBadge() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = controller.get().findViewById(R.id.tv_count);
        // No unread message yet, so the badge is not visible.
        assertFalse(badge.getVisibility() == View.VISIBLE);
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("friend1");
        message.addBody(new EMTextMessageBody("hello"));
        EMClient.getInstance().chatManager().deliverIncomingMessage(message);
        // The badge is checked only after the home comes back through pause and resume.
        controller.pause().resume();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // Marks the message read so no unread state is left in the chat client's singleton.
        EMClient.getInstance().chatManager().getConversation("friend1").markAllMessagesAsRead();
    }

    /** The upload gate on the home: an account that may not upload sees no 发布 shortcut, icon and word alike. */
    @Test
    public void aRestrictedAccountSeesNoPublishShortcut() {
        // A new backend account that may not upload, signed in by storing its token and id before
        // the activity opens.
        Store.Account me = backend.store().createAccount("13800000099");
        me.mayUpload = false;
        MyApplication.mPreferenceProvider.setToken(backend.store().issueToken(me));
        MyApplication.mPreferenceProvider.setId(me.id);
        MyApplication.mPreferenceProvider.setUId(me.id);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The parent holds the icon and the word, so its visibility covers both.
        View publish = (View) activity.findViewById(R.id.issue).getParent();
        // The gate comes from the backend, so the test waits for the shortcut to go.
        waitFor(() -> publish.getVisibility() == View.GONE);
        // The live shortcut stays visible, so only the publish shortcut is hidden, not the whole
        // bar.
        assertEquals(View.VISIBLE, ((View) activity.findViewById(R.id.live).getParent()).getVisibility());
    }
}
