/*
 * Drives the anchor's screens against the in-process store and live area. Each test signs in an
 * anchor, seeds notices or rooms directly, opens a screen through Robolectric and taps through it.
 * It then checks either the screen or the room state on the server side. The helpers chain
 * together: startFromStudio opens the studio and moves to the booking tab with tapTab. It then
 * finds the loaded list with pageList, taps its first row and builds the started OpenLiveActivity
 * from the intent the app sent. Store entries are read and written only while holding the store's
 * monitor.
 */
package com.ixvera.startmall.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.live.OpenLiveActivity;
import com.ixvera.startmall.ui.live.activity.FriendBlackActivity;
import com.ixvera.startmall.ui.live.activity.LiveDataActivity;
import com.ixvera.startmall.ui.mine.activity.MyLiveStudioActivity;
import com.ixvera.startmall.ui.mine.adapter.MyLiveStudioAdapter;
import com.ixvera.startmall.ui.mine.fragment.BookingLiveFragment;
import com.ixvera.startmall.ui.mine.fragment.CompletedLiveFragment;
import com.ixvera.startmall.widget.LiveBeautifulPopWindow;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The anchor's side: my live studio, starting and ending a live, its controls, the audience, the figures. */
public class AnchorTest extends LiveAppTest {

    /**
     * Set by anchor() and read in startFromStudio's wait, so anchor() must run first in each test
     * that uses the studio.
     */
    private Store.Account anchor;

    /**
     * Always signs in the same phone and name, so a test calls it once, at its start.
     */
    private Store.Account anchor() {
        anchor = signedIn("13900000001", "主播小王");
        return anchor;
    }

    /** The list of a studio page once it has loaded. */
    private static RecyclerView pageList(MyLiveStudioActivity studio, Class<? extends Fragment> page) {
        // A one-slot array lets the lambda hand out the list it found, since a lambda can't assign
        // a local variable.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : studio.getSupportFragmentManager().getFragments()) {
                // Only a fragment of the asked type that already has a view counts; pages not yet
                // created are skipped until a later round of the wait.
                if (page.isInstance(f) && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.rcv_view);
                    // An adapter with no rows is passed over, so the wait lasts until the page's
                    // answer has filled the list.
                    if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                        found[0] = list;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the studio's tab at {@code position}: 直播中, 预约直播, 已结束; once the page shown has its answers. */
    private static void tapTab(MyLiveStudioActivity studio, int position) {
        waitForAnswers();
        // The tab layout's first child holds one view per tab, so position picks tabs in the order
        // named above.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) studio.findViewById(R.id.tl_layout)).getChildAt(0);
        click(tabs.getChildAt(position));
    }

    /** A booked notice started from the studio's booking page. */
    private ActivityController<OpenLiveActivity> startFromStudio(String liveId) {
        // tapTab(studio, 1) shows the booking page, and its first row is taken as the notice with
        // liveId; the equality check on the started intent asserts that.
        MyLiveStudioActivity studio = open(MyLiveStudioActivity.class, (Bundle) null);
        tapTab(studio, 1);
        RecyclerView booked = pageList(studio, BookingLiveFragment.class);
        click(rowView(booked, 0, R.id.rtly_open_live));
        Intent started = waitForStart(OpenLiveActivity.class);
        assertEquals(liveId, started.getStringExtra("liveId"));
        ActivityController<OpenLiveActivity> open = build(OpenLiveActivity.class, started);
        TextView name = open.get().findViewById(R.id.tv_user_nickname);
        // Waits both for the anchor's name on screen and for the anchor to be listed as connected
        // in the room, so later checks that rely on the socket run only once it is up.
        waitFor(() -> "主播小王".contentEquals(name.getText()) && live.room(liveId).connected.contains(anchor.id));
        return open;
    }

    /** B1: "my live studio" of the Mine tab: its booking page lists today's booked notice; the finished page lists a live that ended. */
    @Test
    public void myLiveStudio() {
        anchor();
        // Booked at now through bookedToday, so the booking page's query for today includes it.
        String booked = live.scheduleLive(anchor.id, "今晚上新", bookedToday());
        // Seven days of 86,400,000 ms before now, which puts it outside today's booking query.
        String over = live.scheduleLive(anchor.id, "上周专场", System.currentTimeMillis() - 7 * 86_400_000L);
        // Marked as not booked and as ended directly in the room, so only the finished page lists
        // it.
        live.room(over).booked = false;
        live.room(over).ended = true;
        MainActivity home = open(MainActivity.class, (Bundle) null);
        click(home.findViewById(R.id.tv_tab_mine));
        click(home.findViewById(R.id.tv_mine_live));
        MyLiveStudioActivity studio = build(MyLiveStudioActivity.class, waitForStart(MyLiveStudioActivity.class)).get();
        tapTab(studio, 1);
        MyLiveNoticeBean.LsListBean row = ((MyLiveStudioAdapter) pageList(studio, BookingLiveFragment.class).getAdapter()).getData().get(0);
        assertEquals(booked, row.getLiveNoticeId());
        assertEquals("今晚上新", row.getName());
        tapTab(studio, 2);
        RecyclerView finished = pageList(studio, CompletedLiveFragment.class);
        assertEquals(over, ((MyLiveStudioAdapter) finished.getAdapter()).getData().get(0).getLiveNoticeId());
        // Exactly one row: the notice booked today must not appear among the finished ones.
        assertEquals(1, finished.getAdapter().getItemCount());
    }

    /** B2: starting a booked notice puts it live and into its room's socket; closing ends it. */
    @Test
    public void startAndEndLive() {
        anchor();
        String id = live.scheduleLive(anchor.id, "今晚上新", bookedToday());
        ActivityController<OpenLiveActivity> open = startFromStudio(id);
        synchronized (store) {
            assertTrue(store.live(id).live);
        }
        click(open.get().findViewById(R.id.rlyt_close));
        // Closing finishes the screen; that the live has ended is then checked both in the store
        // entry and in the room.
        waitFor(() -> open.get().isFinishing());
        synchronized (store) {
            assertTrue(!store.live(id).live && live.room(id).ended);
        }
    }

    /** B3: muting the sound and opening the beauty settings while live. */
    @Test
    public void volumeAndBeauty() {
        anchor();
        String id = live.scheduleLive(anchor.id, "今晚上新", bookedToday());
        OpenLiveActivity open = startFromStudio(id).get();
        ImageView volume = open.findViewById(R.id.iv_yinliang);
        click(open.findViewById(R.id.rlyt_yinliang));
        // getCreatedFromResId gives the drawable resource the icon was last set from, so the two
        // taps show the toggle going off and then back on.
        assertEquals(R.drawable.live_volume_off, shadowOf(volume.getDrawable()).getCreatedFromResId());
        click(open.findViewById(R.id.rlyt_yinliang));
        assertEquals(R.drawable.live_volume_on, shadowOf(volume.getDrawable()).getCreatedFromResId());
        click(open.findViewById(R.id.rlyt_live_beautiful));
        PopupWindow pop = latestPopup();
        assertTrue(pop instanceof LiveBeautifulPopWindow && pop.isShowing());
    }

    /** B4: the audience list from the viewer count; blocking a viewer keeps them out and kicks them over the socket. */
    @Test
    public void blockViewer() {
        anchor();
        String id = live.scheduleLive(anchor.id, "今晚上新", bookedToday());
        OpenLiveActivity open = startFromStudio(id).get();
        // The viewer has no client of its own; it is only put in the live's viewers, so the
        // audience list has exactly that one row.
        Store.Account viewer = store.createAccount("13900000002");
        synchronized (store) {
            viewer.name = "观众甲";
            store.live(id).viewers.add(viewer.id);
        }
        click(open.findViewById(R.id.tv_other_info));
        FriendBlackActivity audience = build(FriendBlackActivity.class, waitForStart(FriendBlackActivity.class)).get();
        RecyclerView list = audience.findViewById(R.id.rcv_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(rowView(list, 0, R.id.btn_black));
        waitFor(() -> live.room(id).blocked.contains(viewer.id));
        // The kick is seen only through the room's relayed messages: one containing both
        // LiveBanWatch and the viewer's id must appear.
        waitFor(() -> {
            synchronized (store) {
                for (String m : live.room(id).relayed) {
                    if (m.contains("LiveBanWatch") && m.contains(viewer.id)) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Blocking must also remove the viewer from the store's viewers for this live.
        synchronized (store) {
            assertTrue(!store.live(id).viewers.contains(viewer.id));
        }
    }

    /** The anchor can't block themselves from the audience list. */
    @Test
    public void cannotBlockSelf() {
        anchor();
        // Starts a minute ahead; the audience list is opened directly with the mStrLiveId extra
        // rather than through the studio, so today's booking window plays no part.
        String id = live.scheduleLive(anchor.id, "今晚上新", System.currentTimeMillis() + 60_000);
        synchronized (store) {
            // The anchor is made a viewer of their own live, so their row is the only one and the
            // one tapped.
            store.live(id).viewers.add(anchor.id);
        }
        FriendBlackActivity audience = open(FriendBlackActivity.class, extras("mStrLiveId", id));
        RecyclerView list = audience.findViewById(R.id.rcv_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(rowView(list, 0, R.id.btn_black));
        assertEquals("不可拉黑自己", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the room's blocked set empty, not just a toast on screen.
        assertTrue(live.room(id).blocked.isEmpty());
    }

    /** B5: the figures of a finished live: its viewers who now follow the anchor are its new fans. */
    @Test
    public void finishedLiveFigures() {
        anchor();
        // One day before now and then marked ended, so it is listed on the finished page.
        String over = live.scheduleLive(anchor.id, "上周专场", System.currentTimeMillis() - 86_400_000L);
        live.room(over).booked = false;
        live.room(over).ended = true;
        Store.Account fan = store.createAccount("13900000003");
        // A joined account that also follows the anchor is what the figures must count as one new
        // fan.
        live.room(over).joined.add(fan.id);
        store.toggleFollow(fan.id, anchor.id);
        MyLiveStudioActivity studio = open(MyLiveStudioActivity.class, (Bundle) null);
        tapTab(studio, 2);
        RecyclerView finished = pageList(studio, CompletedLiveFragment.class);
        click(rowView(finished, 0, R.id.tv_look_data));
        LiveDataActivity data = build(LiveDataActivity.class, waitForStart(LiveDataActivity.class)).get();
        TextView fans = data.findViewById(R.id.tv_live_data_fans);
        waitFor(() -> "1".contentEquals(fans.getText()));
    }
}
