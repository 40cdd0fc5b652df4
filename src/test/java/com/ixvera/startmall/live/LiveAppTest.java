/*
 * Base of the live tests. Before each test it takes the backend's store, a live area over the same
 * backend and the app's preference provider. After each test it closes the socket singleton and
 * dismisses any loading dialog, so neither carries into the next test. Subclasses sign in with
 * signedIn, build screens with build or open, tap with click and reach list rows with rowView.
 * They reach a room either through the live list with enterRoom or from intents the app started.
 * The list helpers wait until a page's list has rows before returning it.
 */
package com.ixvera.startmall.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.ui.broad.LiveBroadcastFragment;
import com.ixvera.startmall.ui.broad.activity.ClassificationLiveFragment;
import com.ixvera.startmall.ui.live.LookLiveActivity;
import com.ixvera.startmall.ui.live.activity.LiveBroadcastActivity;
import com.ixvera.startmall.ui.mine.adapter.MyLiveStudioAdapter;

import java.util.List;

import com.hyphenate.easeui.ui.PreferenceProvider;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.server.LiveArea;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.utils.SocketIoUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Helpers of the live tests: a signed-in user, the live area, taps, rows, popups, the screens the app starts. */
public abstract class LiveAppTest extends AppTest {
    /** Seeded rooms: two live now, one past with a replay. */
    static final String LIVE_ROOM = "30001";
    static final String REPLAY_ROOM = "30003";
    /**
     * The anchor of LIVE_ROOM; follow checks compare against this id.
     */
    static final String LIVE_ANCHOR = "5f1c2a10-0001-4c3e-9a01-000000000001";

    protected Store store;
    protected LiveArea live;
    protected PreferenceProvider prefs;

    @Before
    public void setUpLive() {
        store = backend.store();
        live = LiveArea.of(backend);
        prefs = MyApplication.mPreferenceProvider;
    }

    @After
    public void closeSocket() {
        // Without this, a socket opened in one test could still be connected when the next test
        // starts.
        SocketIoUtils.getInstance().onDestory();
        StyledDialogUtils.getInstance().dismissLoading();
    }

    /** An account of the backend, signed in on the device as a login leaves it. */
    protected Store.Account signedIn(String phone, String name) {
        // Both the Id and UId preferences get the account id, and the token is one the store
        // issued for this account, so the backend accepts the app's calls as this user.
        Store.Account a = store.createAccount(phone);
        synchronized (store) {
            a.name = name;
        }
        prefs.setToken(store.issueToken(a));
        prefs.setId(a.id);
        prefs.setUId(a.id);
        prefs.setUserName(name);
        return a;
    }

    /**
     * A start time for a notice that the studio's 预约直播 page lists: now. The page asks for the day from midnight
     * UTC+8 to 23:59:59 here, which holds now unless the UTC+8 day turns before it asks; so within a minute of that
     * turn, this waits until it has passed.
     */
    protected static long bookedToday() {
        long day = 86_400_000L;
        // (now + 8 h) % day is the time of day in UTC+8, and day minus that is what is left until
        // midnight there. For example, at 23:59:30 UTC+8 that leaves 30,000 ms, which is under
        // 60,000. It therefore sleeps a second at a time until the day has turned, then returns
        // the new now.
        while (day - (System.currentTimeMillis() + 8 * 3_600_000L) % day < 60_000) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping; the loop still ends once the
                // minute has passed.
                Thread.currentThread().interrupt();
            }
        }
        return System.currentTimeMillis();
    }

    /**
     * setup creates, starts and resumes the activity and makes it visible, so its views have sizes
     * that click and rowView require.
     */
    protected static <T extends Activity> ActivityController<T> build(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup();
    }

    protected static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        return build(cls, extras).get();
    }

    /**
     * Copies an intent the app started and points it at cls in the test application, so the extras
     * of the real start reach the screen built here.
     */
    protected static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent started) {
        return Robolectric.buildActivity(cls, new Intent(started).setClass(RuntimeEnvironment.getApplication(), cls)).setup();
    }

    protected static Bundle extras(String... keysAndValues) {
        Bundle b = new Bundle();
        // Reads key and value in pairs; a trailing key with no value is dropped.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            b.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return b;
    }

    /** A user's tap on a control they can see (a 0x0 view can't be tapped); the looper then runs, so the next tap is not taken for a double tap. */
    protected static void click(View view) {
        // A view with zero width or height was never laid out, and the tap is refused with this
        // message.
        assertTrue("not on screen: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        // Idling the main looper runs whatever the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of {@code id} in the row at {@code position} of a list on screen (laid out first). */
    protected static View rowView(RecyclerView list, int position, int id) {
        assertTrue("list not on screen: " + list, list.getWidth() > 0 && list.getHeight() > 0);
        // Laid out at 1080 by 20000 so that many rows get holders. After scrolling to position, it
        // is measured and laid out again so that row's holder is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(id);
    }

    /** The live list of the tab at {@code position} of the live screen, once its rooms have loaded. */
    protected static RecyclerView liveList(LiveBroadcastActivity screen, int position) {
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof LiveBroadcastFragment)) {
                    continue;
                }
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof ClassificationLiveFragment && page.getView() != null
                            && page.getArguments().getInt("position") == position) {
                        RecyclerView list = page.getView().findViewById(R.id.rlv_live);
                        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                            found[0] = list;
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** The row of room {@code liveId} in a live list. */
    protected static int rowOf(RecyclerView list, String liveId) {
        // The adapter is taken as a MyLiveStudioAdapter, and rows are matched by their notice id.
        List<MyLiveNoticeBean.LsListBean> rows = ((MyLiveStudioAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (liveId.equals(rows.get(i).getLiveNoticeId())) {
                return i;
            }
        }
        // Fails the test when the room is not in the list at all.
        throw new AssertionError("no row for " + liveId);
    }

    /** Enters a room the way the live list does (QRY_PLAY_URL, then the room screen), once its anchor shows. */
    protected ActivityController<LookLiveActivity> enterRoom(String liveId, String anchorName) {
        LiveBroadcastActivity screen = open(LiveBroadcastActivity.class, (Bundle) null);
        // Rooms are always looked up in the list of tab 0 of the live screen.
        RecyclerView list = liveList(screen, 0);
        click(rowView(list, rowOf(list, liveId), R.id.riv_img));
        ActivityController<LookLiveActivity> room = build(LookLiveActivity.class, waitForStart(LookLiveActivity.class));
        TextView anchor = room.get().findViewById(R.id.tv_user_nickname);
        // Returns only once the room screen shows the anchor's name, that is, after its room
        // answer has been applied.
        waitFor(() -> anchorName.contentEquals(anchor.getText()));
        return room;
    }

    /** The popup window shown last. */
    protected static PopupWindow latestPopup() {
        // Taken from the application's shadow, so it is whichever popup any screen showed last,
        // not only the screen under test.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

}
