/*
 * End-to-end tests of the video home on the backend's seed data. Each test starts the app through
 * home(), taps as a user would, then checks the started intent, the player's pages or the store.
 * The counts and titles asserted are those of the seed, so changing the seed changes them.
 */
package com.ixvera.startmall.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.playling.AttentionTiktokActivity;
import com.ixvera.startmall.playling.RecommendTiktokActivity;
import com.ixvera.startmall.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashSet;

/** Jobs V1–V3: the video home's feeds and the full-screen player. */
public class VideoFeedTest extends VideoAppTest {

    /** V1: categories as tabs, each with its videos and lives; a tap counts a view and opens the player. */
    @Test
    public void browseByCategory() {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tby_home);
        // The seed yields four category tabs.
        assertEquals(4, tabs.getTabCount());
        // "推荐": the two rooms live now, then the six videos.
        assertEquals(8, grid(main, 0).getAdapter().getItemCount());

        // Tapping tab 2 creates that category's page. The wait also requires row 1 to be laid out
        // before its title is read.
        click(tabs.getTabAt(2).view);
        waitFor(() -> grid(main, 2) != null && grid(main, 2).getAdapter().getItemCount() == 3
                && grid(main, 2).findViewHolderForAdapterPosition(1) != null);
        RecyclerView food = grid(main, 2);
        assertEquals("周末早餐三明治", ((TextView) food.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_home_name)).getText().toString());

        tapItem(food, 1);
        // Robolectric records the start without launching the player, so only the intent is
        // checked here.
        Intent intent = waitForStart(RecommendTiktokActivity.class);
        assertEquals(1, intent.getIntExtra("index", -1));
        // The view count is kept by the backend; the test waits until its answer has raised video
        // 20005's count to 99.
        waitFor(() -> store.video("20005").watchCount == 99);
    }

    /** V2: "关注" shows the videos and rooms of the users I follow; a tap opens their player. */
    @Test
    public void followFeed() {
        Store.Account me = signedIn("13800000002");
        // The follow goes straight into the store; computeIfAbsent creates the set for the new
        // account.
        store.follows.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add("5f1c2a10-0002-4c3e-9a01-000000000002");
        MainActivity main = home();

        click(main.findViewById(R.id.ll_video_follow));
        // The follow list is looked up inside the R.id.fl container rather than through grid().
        RecyclerView follow = main.findViewById(R.id.fl).findViewById(R.id.rlv_video_list);
        waitFor(() -> follow.getAdapter().getItemCount() == 3);

        tapItem(follow, 2);
        Intent intent = waitForStart(AttentionTiktokActivity.class);
        // The player is built from the captured intent, so it receives the extras the list put in.
        AttentionTiktokActivity player = Robolectric.buildActivity(AttentionTiktokActivity.class, intent).setup().get();
        waitFor(() -> playsAt(player, 2));
        // tvComent holds the video's title.
        assertEquals("十分钟番茄炒蛋", page(player, 2).tvComent.getText().toString());
    }

    /** V3: the player plays the picked video and, swiped up, the next one. */
    @Test
    public void watchAndSwipe() {
        MainActivity main = home();
        // Position 2 of "推荐" is its first video, after the two live rooms.
        tapItem(grid(main, 0), 2);
        RecommendTiktokActivity player = Robolectric.buildActivity(RecommendTiktokActivity.class,
                waitForStart(RecommendTiktokActivity.class)).setup().get();
        waitFor(() -> playsAt(player, 2));
        assertEquals("阳台小花园", page(player, 2).tvComent.getText().toString());

        ((ViewPager) player.findViewById(R.id.vvp)).setCurrentItem(3);
        waitFor(() -> playsAt(player, 3));
        assertEquals("周末早餐三明治", page(player, 3).tvComent.getText().toString());
    }
}
