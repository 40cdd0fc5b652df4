/*
 * Checks finer rules of a live room from both sides. It covers rank numbering in the boost
 * ranking, a coupon sent while a viewer is connected and the entered-viewers row emptying when the
 * live area stops. It also covers blocking one viewer of two and the live list dropping late
 * answers after a category change. Beyond LiveAppTest's helpers, it uses reflection to reach one
 * adapter field of LookLiveFragment. It also uses backend.wrap to hold chosen answers back until
 * the test has moved pages.
 */
package com.ixvera.startmall.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.live.LookLiveActivity;
import com.ixvera.startmall.ui.live.LookLiveFragment;
import com.ixvera.startmall.ui.live.OpenLiveActivity;
import com.ixvera.startmall.ui.live.activity.FriendBlackActivity;
import com.ixvera.startmall.ui.live.activity.LiveBroadcastActivity;
import com.ixvera.startmall.ui.live.adapter.FriendBlackAdapter;
import com.ixvera.startmall.ui.live.adapter.LiveEnterRoomUserAdapter;
import com.ixvera.startmall.ui.mine.activity.MyLiveStudioActivity;
import com.ixvera.startmall.ui.mine.fragment.BookingLiveFragment;
import com.ixvera.startmall.widget.LiveCouponPopupWindow;
import com.ixvera.startmall.widget.LiveRankingPopupWindow;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/** Rules of a live room: my boost rank, coupons handed out while watching, the entered viewers, blocking a viewer. */
public class LiveRulesTest extends LiveAppTest {

    /** The view of {@code id} under {@code root} but not in a list (the ranking's rows use the ids of my row). */
    private static View outsideLists(View root, int id) {
        // Depth-first search that returns the first match, checking a view before its children.
        if (root.getId() == id) {
            return root;
        }
        // RecyclerViews are never searched into, so a ranking row that uses the same id can't be
        // returned in place of my row.
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The boost ranking shows my rank counted from 1, as its rows are. */
    @Test
    public void myBoostRankCountsFromOne() {
        Store.Account fan = store.createAccount("13800000031");
        Store.Account me = signedIn("13800000032", "阿亮");
        // Five lights for the other fan and three for me put me second, so my row must show 2, not
        // the zero-based index 1.
        live.room(LIVE_ROOM).lights.put(fan.id, 5);
        live.room(LIVE_ROOM).lights.put(me.id, 3);
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        TextView boost = room.findViewById(R.id.tv_show_rank_count);
        waitFor(() -> "助力值2".contentEquals(boost.getText()));
        click(room.findViewById(R.id.llyt_help));
        PopupWindow pop = latestPopup();
        assertTrue(pop instanceof LiveRankingPopupWindow);
        assertEquals(View.VISIBLE, pop.getContentView().findViewById(R.id.llyt_my).getVisibility());
        assertEquals("2", ((TextView) outsideLists(pop.getContentView(), R.id.tv_live_my_rank)).getText().toString());
    }

    /** A coupon the anchor hands out while I watch is in the list the coupon button opens, at the first tap. */
    @Test
    public void couponHandedOutWhileWatchingIsListed() {
        Store.Account me = signedIn("13800000033", "阿月");
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        // The coupon is sent only after this viewer is connected, so it arrives while watching
        // rather than in the room's first answer.
        waitFor(() -> live.room(LIVE_ROOM).connected.contains(me.id));
        waitForAnswers();
        TextView couponButton = room.findViewById(R.id.tv_live_coupon);
        // The wait below takes this colour on the button as the sign that the sent coupon has
        // reached the screen.
        int red = ContextCompat.getColor(room, R.color.color_fff50903);
        live.sendCoupon(LIVE_ROOM, "直播专享", 10000, 1000);
        waitFor(() -> couponButton.getCurrentTextColor() == red);
        click(couponButton);
        // The popup must be showing exactly the one coupon after a single tap.
        waitFor(() -> latestPopup() instanceof LiveCouponPopupWindow && latestPopup().isShowing()
                && ((RecyclerView) latestPopup().getContentView().findViewById(R.id.rcv_view)).getAdapter().getItemCount() == 1);
    }

    /** The viewers who entered are let go when the room's connection drops. */
    @Test
    public void enteredViewersGoWhenConnectionDrops() throws Exception {
        Store.Account other = store.createAccount("13800000034");
        synchronized (store) {
            other.name = "阿风";
            // Another viewer is added so the entered-viewers row has someone to show before the
            // drop.
            store.live(LIVE_ROOM).viewers.add(other.id);
        }
        signedIn("13800000035", "阿雨");
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        // The last LookLiveFragment that has a view is the one taken.
        LookLiveFragment watching = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof LookLiveFragment && f.getView() != null) {
                watching = (LookLiveFragment) f;
            }
        }
        // The fragment keeps the entered viewers in this adapter (its avatars row).
        Field field = LookLiveFragment.class.getDeclaredField("mLiveEnterRoomUserAdapter");
        // setAccessible lets the private field be read; renaming that field makes getDeclaredField
        // throw and fails this test.
        field.setAccessible(true);
        LiveEnterRoomUserAdapter entered = (LiveEnterRoomUserAdapter) field.get(watching);
        waitFor(() -> entered.getItemCount() > 0);
        // Stopping the live area drops the room's connection, after which the adapter must empty.
        live.stop();
        waitFor(() -> entered.getItemCount() == 0);
    }

    /** The anchor blocks a viewer from the audience list: that viewer's row goes, the others stay. */
    @Test
    public void blockedViewerLeavesTheAudienceList() {
        Store.Account anchor = signedIn("13900000031", "主播小王");
        String id = live.scheduleLive(anchor.id, "今晚上新", bookedToday());
        Store.Account first = store.createAccount("13900000032");
        Store.Account second = store.createAccount("13900000033");
        synchronized (store) {
            first.name = "观众甲";
            second.name = "观众乙";
            store.live(id).viewers.add(first.id);
            store.live(id).viewers.add(second.id);
        }
        MyLiveStudioActivity studio = open(MyLiveStudioActivity.class, (Bundle) null);
        waitForAnswers();
        ((ViewPager) studio.findViewById(R.id.vp_pager)).setCurrentItem(1);
        RecyclerView[] booked = new RecyclerView[1];
        // Unlike pageList, this keeps the last BookingLiveFragment seen and checks its adapter
        // after the loop.
        waitFor(() -> {
            for (Fragment f : studio.getSupportFragmentManager().getFragments()) {
                if (f instanceof BookingLiveFragment && f.getView() != null) {
                    booked[0] = f.getView().findViewById(R.id.rcv_view);
                }
            }
            return booked[0] != null && booked[0].getAdapter() != null && booked[0].getAdapter().getItemCount() > 0;
        });
        click(rowView(booked[0], 0, R.id.rtly_open_live));
        OpenLiveActivity open = build(OpenLiveActivity.class, waitForStart(OpenLiveActivity.class)).get();
        waitFor(() -> live.room(id).connected.contains(anchor.id));
        click(open.findViewById(R.id.tv_other_info));
        Intent started = waitForStart(FriendBlackActivity.class);
        FriendBlackActivity audience = build(FriendBlackActivity.class, started).get();
        RecyclerView list = audience.findViewById(R.id.rcv_view);
        // Two rows, one per added viewer; row 0 is taken to be the first viewer, which the blocked
        // check below confirms.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(rowView(list, 0, R.id.btn_black));
        waitFor(() -> live.room(id).blocked.contains(first.id));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The remaining row is the second viewer, so only the blocked viewer's row went.
        assertEquals(second.id, ((FriendBlackAdapter) list.getAdapter()).getData().get(0).getUserId());
    }

    /** The live list moved to a category before its first page's lists and banner are in: that category's list shows, the late answers are let go. */
    @Test
    public void movingToACategoryBeforeTheFirstPageIsIn() {
        AtomicBoolean moved = new AtomicBoolean();
        // Both the notice list and the ad answers are held back until the pager has moved or ten
        // seconds have passed.
        for (String url : new String[]{NetUrlUtils.QRYLIVENOTICEAPP, NetUrlUtils.QRY_LIVE_AD}) {
            backend.wrap(url, handler -> req -> {
                for (long end = System.currentTimeMillis() + 10_000; !moved.get() && System.currentTimeMillis() < end; ) {
                    // Each pass waits up to 20 ms on the store's monitor, then checks moved and
                    // the deadline again.
                    store.wait(20);
                }
                return handler.handle(req);
            });
        }
        LiveBroadcastActivity screen = open(LiveBroadcastActivity.class, (Bundle) null);
        ViewPager pager = screen.findViewById(R.id.vp_lice_info);
        // More than three pages are needed for position 3 to exist.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 3);
        // Moved without smooth scrolling; moved is set only afterwards, so the held answers are
        // released after the move.
        pager.setCurrentItem(3, false);
        moved.set(true);

        RecyclerView list = liveList(screen, 3);
        waitForAnswers();
        // Only the category's one room is listed, meaning the late first-page answers did not
        // replace its rows.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
