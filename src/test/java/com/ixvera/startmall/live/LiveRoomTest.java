/*
 * Checks what a signed-in viewer can do inside the seeded live room. Each test signs in a fresh
 * account and enters LIVE_ROOM through the live list with enterRoom. It then taps a control of
 * LookLiveActivity and checks the popup, toast or started screen, together with any record the tap
 * left in the store or live area. Room state such as coupons, a running lottery or boost lights is
 * put in through the live area before entering, so the room's first answers already carry it.
 */
package com.ixvera.startmall.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.NormalWebViewActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.live.LookLiveActivity;
import com.ixvera.startmall.ui.live.activity.DisplayWindowActivity;
import com.ixvera.startmall.widget.LiveCouponPopupWindow;
import com.ixvera.startmall.widget.LiveRankingPopupWindow;
import com.ixvera.startmall.widget.LiveShoppingPopWindow;
import com.ixvera.startmall.widget.LuckDrawPopupWindow;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What a viewer does in a room: follow, coupons, the lucky draw, the boost ranking, goods, sharing. */
public class LiveRoomTest extends LiveAppTest {

    /** L4: following the anchor from the room. */
    @Test
    public void followAnchor() {
        Store.Account me = signedIn("13800000011", "阿福");
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        TextView follow = room.findViewById(R.id.tv_guanzhu);
        // Before the tap the label shows +关注, so a later 已关注 can only come from this follow.
        assertEquals("+关注", follow.getText().toString());
        click(room.findViewById(R.id.rlyt_guanzhu));
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertTrue(store.follows(me.id, LIVE_ANCHOR));
    }

    /** L5: a coupon the anchor handed out is taken from the room's coupon list. */
    @Test
    public void claimCoupon() {
        Store.Account me = signedIn("13800000012", "阿花");
        // Only the returned id is checked, against the first coupon of the room.
        int coupon = live.sendCoupon(LIVE_ROOM, "直播专享", 10000, 1000);
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        // Lets the room's pending answers finish before the tap, so the coupon button acts on
        // loaded data.
        waitForAnswers();
        click(room.findViewById(R.id.llyt_jinbi_info));
        PopupWindow pop = latestPopup();
        assertTrue(pop instanceof LiveCouponPopupWindow && pop.isShowing());
        RecyclerView coupons = pop.getContentView().findViewById(R.id.rcv_view);
        click(rowView(coupons, 0, R.id.tv_coupon_receive));
        // The success toast is awaited first, so the takers check below runs after the claim was
        // handled.
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(live.room(LIVE_ROOM).coupons.get(0).takers.contains(me.id));
        assertEquals(coupon, live.room(LIVE_ROOM).coupons.get(0).id);
    }

    /** With no coupon in the room the coupon button says so. */
    @Test
    public void noCouponToClaim() {
        signedIn("13800000013", "阿草");
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        waitForAnswers();
        click(room.findViewById(R.id.llyt_jinbi_info));
        // With no sendCoupon before entering, the room has no coupon, and the tap shows this
        // toast.
        assertEquals("没有优惠券可领取", ShadowToast.getTextOfLatestToast());
    }

    /** L6: joining the room's lucky draw; the draw's winner shows in the draw window. */
    @Test
    public void luckyDraw() {
        Store.Account me = signedIn("13800000014", "阿宝");
        // Started before entering, so the draw button is already visible when the room opens.
        live.startLottery(LIVE_ROOM);
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        View drawButton = room.findViewById(R.id.iv_luck_draw_live);
        assertEquals(View.VISIBLE, drawButton.getVisibility());
        click(drawButton);
        PopupWindow pop = latestPopup();
        assertTrue(pop instanceof LuckDrawPopupWindow);
        click(pop.getContentView().findViewById(R.id.tv_show_luck_draw));
        waitFor(() -> live.room(LIVE_ROOM).lottery.participants.contains(me.id));
        // The draw is held only once this viewer is both a participant and connected. With one
        // winner drawn from one participant, that winner must be this viewer.
        waitFor(() -> live.room(LIVE_ROOM).connected.contains(me.id));
        List<String> winners = live.drawLottery(LIVE_ROOM, 1);
        assertEquals(me.id, winners.get(0));
        TextView winner = pop.getContentView().findViewById(R.id.tv_luck_tip);
        waitFor(() -> pop.isShowing() && "阿宝".contentEquals(winner.getText()));
    }

    /** L7: the boost ranking lists who lit the room; its rules open as a page. */
    @Test
    public void boostRankingAndRules() {
        // This account is never signed in; it only lights the room 3 times, which gives the
        // ranking its single row.
        Store.Account fan = store.createAccount("13800000015");
        live.room(LIVE_ROOM).lights.put(fan.id, 3);
        signedIn("13800000016", "阿强");
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        TextView boost = room.findViewById(R.id.tv_show_rank_count);
        waitFor(() -> "助力值1".contentEquals(boost.getText()));
        click(room.findViewById(R.id.llyt_help));
        PopupWindow pop = latestPopup();
        assertTrue(pop instanceof LiveRankingPopupWindow);
        assertEquals(1, ((RecyclerView) pop.getContentView().findViewById(R.id.rcv_live_rank)).getAdapter().getItemCount());
        click(pop.getContentView().findViewById(R.id.tv_playing_methods));
        Intent rules = waitForStart(NormalWebViewActivity.class);
        assertTrue(rules.getStringExtra("url").contains("助力规则"));
    }

    /** L8: the room's goods: buying one is recorded and opens its page; "more" opens the shop window. */
    @Test
    public void goodsAndShopWindow() {
        Store.Account me = signedIn("13800000017", "阿美");
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        TextView count = room.findViewById(R.id.tv_live_shop_count);
        // The count label shows 3 here, and the shop window opened later must list the same 3
        // goods.
        waitFor(() -> "3".contentEquals(count.getText()));
        click(room.findViewById(R.id.rtly_live_store));
        PopupWindow pop = latestPopup();
        assertTrue(pop instanceof LiveShoppingPopWindow);
        click(rowView(pop.getContentView().findViewById(R.id.rcv_live_shop), 0, R.id.tv_live_buy));
        Intent page = waitForStart(WebActivity.class);
        assertTrue(page.getStringExtra("url").length() > 0);
        // The check holds the store's monitor and treats a missing list as not yet recorded.
        waitFor(() -> {
            synchronized (store) {
                List<Integer> seen = store.goodsBrowsed.get(me.id);
                return seen != null && seen.contains(101);
            }
        });
        click(pop.getContentView().findViewById(R.id.tv_live_shop_more));
        Intent window = waitForStart(DisplayWindowActivity.class);
        // The shop window gets the room through the liveId extra.
        assertEquals(LIVE_ROOM, window.getStringExtra("liveId"));
        DisplayWindowActivity shop = build(DisplayWindowActivity.class, window).get();
        RecyclerView goods = shop.findViewById(R.id.rcv_view);
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
    }

    /** L9: sharing the room to WeChat from the share sheet. */
    @Test
    public void shareRoom() {
        signedIn("13800000018", "阿星");
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        waitForAnswers();
        click(room.findViewById(R.id.iv_share));
        PopupWindow sheet = latestPopup();
        assertTrue(sheet.isShowing());
        click(sheet.getContentView().findViewById(R.id.tv_share_wchat));
        // Only the dismissal is checked; nothing about the share itself is asserted.
        assertFalse(sheet.isShowing());
    }
}
