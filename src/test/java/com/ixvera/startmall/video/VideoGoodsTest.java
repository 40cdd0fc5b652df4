/*
 * Tests of the goods sheet opened from the player. openGoods signs in, opens video 20006 from the
 * home grid at position 2 and taps its shop area, then waits until the sheet lists its one item.
 * Both tests act on that sheet, found as the latest popup window. They then check the store, the
 * started intents, or the shop window activity they build themselves from the captured intent.
 */
package com.ixvera.startmall.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.playling.RecommendTiktokActivity;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.live.activity.VideoLiveDisplayWindowActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Jobs V10–V11: the goods attached to a video, and its author's shop window. */
public class VideoGoodsTest extends VideoAppTest {

    /**
     * The seed author of video 20006. The buy must record this id as the buyer's inviter, and the
     * shop window's follow must point to it.
     */
    private static final String AUTHOR = "5f1c2a10-0003-4c3e-9a01-000000000003";

    private Store.Account me;
    private RecommendTiktokActivity player;

    /** The player on video 20006 ("阳台小花园", one item of goods), its goods sheet open. */
    @Before
    public void openGoods() {
        // Kept so the tests can look up this account's favourites, inviter, browsing and follows
        // in the store.
        me = signedIn("13800000010");
        MainActivity main = home();
        tapItem(grid(main, 0), 2);
        player = Robolectric.buildActivity(RecommendTiktokActivity.class,
                waitForStart(RecommendTiktokActivity.class)).setup().get();
        waitFor(() -> playsAt(player, 2));
        // The shop strip shows only for a video with goods; the test stops here if it is hidden.
        assertEquals(View.VISIBLE, page(player, 2).rtlyShop1.getVisibility());
        click(page(player, 2).viewShield);
        // The goods come back, then the sheet lays their row out.
        waitFor(() -> goods() != null && goods().getAdapter().getItemCount() == 1
                && goods().findViewHolderForAdapterPosition(0) != null);
    }

    private static View sheet() {
        // The sheet is taken as the most recent popup the app showed; a popup opened later would
        // take its place.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static RecyclerView goods() {
        return sheet().findViewById(R.id.rcv_live_shop);
    }

    /** V10: a favourite and a purchase from the sheet: kept by the backend, the goods page opens. */
    @Test
    public void favouriteAndBuy() {
        click(goods().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect));
        // getOrDefault gives an empty set until the backend has stored any favourite for this
        // account; 101 is the seed goods' id.
        waitFor(() -> store.goodsFavs.getOrDefault(me.id, Collections.emptySet()).contains(101));

        click(goods().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_live_buy));
        Intent web = waitForStart(WebActivity.class);
        assertEquals("https://shop.example/goods/101", web.getStringExtra("url"));
        // The buy also leads the backend to record the author as inviter and a browse of goods
        // 101.
        waitFor(() -> AUTHOR.equals(store.inviters.get(me.id)) && store.goodsBrowsed.containsKey(me.id));
        assertTrue(store.goodsBrowsed.get(me.id).contains(101));
    }

    /** V11: "more" opens the author's shop window with the video's goods; following the author there. */
    @Test
    public void shopWindow() {
        click(sheet().findViewById(R.id.tv_live_shop_more));
        VideoLiveDisplayWindowActivity window = Robolectric.buildActivity(VideoLiveDisplayWindowActivity.class,
                waitForStart(VideoLiveDisplayWindowActivity.class)).setup().get();
        RecyclerView list = window.findViewById(R.id.rcv_view);
        // The window lists the same single item as the video's sheet.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("设计师林", ((TextView) window.findViewById(R.id.tv_user_nickname)).getText().toString());

        TextView follow = window.findViewById(R.id.tv_guanzhu);
        assertEquals("+关注", follow.getText().toString());
        click(follow);
        // The label changes only after the backend's answer, hence the wait before the store is
        // checked.
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(store.follows(me.id, AUTHOR));
    }
}
