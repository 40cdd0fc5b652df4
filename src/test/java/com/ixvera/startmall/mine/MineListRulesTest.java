/*
 * Checks list behaviour on the "Mine" screens against the store. My posts load ten at first and
 * three more after a load-more pull, and no row repeats after the screen is stopped and started
 * again. Swiping the video pager moves the tab bar, and following an author works from a post or
 * from the profile header. waitForFrames moves the main looper's clock in 16 ms steps so the
 * refresh layout's animations finish. authorsPosts opens a seeded author's profile on its posts
 * tab and is shared by both follow tests.
 */
package com.ixvera.startmall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.mine.activity.MineVideoActivity;
import com.ixvera.startmall.ui.mine.activity.MyDynamicsActivity;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;
import com.ixvera.startmall.ui.mine.adapter.PersonHomePageDongTaiAdapter;
import com.ixvera.startmall.ui.mine.adapter.MyDynamicsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Rules of the "Mine" lists: paging my posts, the pager's tabs, the follow label on a profile's posts. */
public class MineListRulesTest extends MineAppTest {

    /** A seeded author with two posts. */
    private static final String AUTHOR = "5f1c2a10-0001-4c3e-9a01-000000000001";

    /** A person's tap: only on a control that shows on the screen. */
    private static void tap(View view) {
        // This check fails with its own message before click runs the same size check.
        assertTrue("tapped a control with no size", view.getWidth() > 0 && view.getHeight() > 0);
        click(view);
    }

    /** Pulls the list up past its end to load more, through the app's own footer. */
    private static void pullUp(SmartRefreshLayout sml) {
        // autoLoadMore starts the layout's load-more with its footer animation, so the load runs
        // only as frames advance.
        sml.autoLoadMore();
    }

    /** Runs the app a frame (16 ms) at a time until the condition holds: the pull animations run as the clock moves. */
    private static void waitForFrames(BooleanSupplier condition) {
        // The loop runs at most 300 frames of 16 ms, which is 4.8 s of app time.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                // The short real sleep gives work on other threads time to move on between frames.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping, so an interrupt does not end the
                // wait early.
                Thread.currentThread().interrupt();
            }
        }
        // The condition is checked once more after the loop, so running out of frames fails with a
        // clear message.
        assertTrue("timed out waiting for the app", condition.getAsBoolean());
    }

    private static int distinctRows(RecyclerView list) {
        Set<String> ids = new HashSet<>();
        // Counts distinct forum ids. The count equals the row count only when no post appears
        // twice, e.g. 13 rows with one repeat give 12.
        for (HotBean.LsListBean row : ((MyDynamicsAdapter) list.getAdapter()).getData()) {
            ids.add(row.getForumId());
        }
        return ids.size();
    }

    /**
     * The second page of my posts adds only its own rows, and coming back
     * to the screen after paging shows no row twice.
     */
    @Test
    public void myPostsPageOnceAndReloadWithoutRepeats() {
        // 13 posts fill a first page of 10 and a second page of 3. createdAt falls by i, so post 0
        // is the newest and the order is fixed.
        for (int i = 0; i < 13; i++) {
            Store.Post p = new Store.Post();
            p.id = store.nextId();
            p.userId = me.id;
            p.content = "我的动态" + i;
            p.createdAt = store.now() - i;
            store.posts.add(p);
        }
        // An ActivityController is built instead of using open so the test can drive the lifecycle
        // itself later.
        ActivityController<MyDynamicsActivity> controller = Robolectric.buildActivity(MyDynamicsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDynamicsActivity.class)).setup();
        MyDynamicsActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rlv_dynamics);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        pullUp(page.findViewById(R.id.sml));
        // First waits for the count to leave 10, then waitForAnswers lets any remaining answers
        // land before the exact count is checked.
        waitForFrames(() -> list.getAdapter().getItemCount() != 10);
        waitForAnswers();
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(13, distinctRows(list));

        // Stops and restarts the screen as if the user came back to it. The check after it
        // compares rows with distinct ids, so it holds for any row count as long as no post
        // repeats.
        controller.pause().stop().restart().start().resume();
        waitForAnswers();
        assertEquals(list.getAdapter().getItemCount(), distinctRows(list));
    }

    /** Swiping the pager to "我喜欢的" moves the selected tab with it. */
    @Test
    public void swipingMyVideosMovesTheTab() {
        MineVideoActivity page = open(MineVideoActivity.class, (android.os.Bundle) null);
        CommonTabLayout tabs = page.findViewById(R.id.tl_layout);
        ((ViewPager) page.findViewById(R.id.vp_pager)).setCurrentItem(1);
        settle();
        assertEquals(1, tabs.getCurrentTab());
    }

    /** The author's profile on its posts tab (动态), with its two posts listed. */
    private PersonalHomepageActivity authorsPosts() {
        PersonalHomepageActivity page = open(PersonalHomepageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("id", AUTHOR));
        RecyclerView list = page.findViewById(R.id.rlv_person_homepage);
        // The profile first shows some list; only after the posts tab is tapped does the list
        // change to the posts adapter with exactly the author's two posts.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        tap(page.findViewById(R.id.ll_homepage_dongtai));
        waitFor(() -> list.getAdapter() instanceof PersonHomePageDongTaiAdapter && list.getAdapter().getItemCount() == 2);
        return page;
    }

    /** Following from the second of an author's posts shows both posts as followed. */
    @Test
    public void followFromAPostShowsFollowed() {
        PersonalHomepageActivity page = authorsPosts();

        // The tap goes to the follow label of row 1, the second post.
        tap(inRow(page, R.id.rlv_person_homepage, 1, R.id.tv_follow));
        // The store recording the follow proves the request arrived. waitForAnswers then lets the
        // list refresh before the labels are read.
        waitFor(() -> store.follows(me.id, AUTHOR));
        waitForAnswers();
        // Both rows are checked, so row 0, which was not tapped, must also show followed.
        for (int i = 0; i < 2; i++) {
            assertEquals("已关注", ((TextView) inRow(page, R.id.rlv_person_homepage, i, R.id.tv_follow)).getText().toString());
        }
    }

    /** Following from the profile's header while its posts are shown, before any post was tapped. */
    @Test
    public void followFromTheHeaderOnThePostsTab() {
        PersonalHomepageActivity page = authorsPosts();

        tap(page.findViewById(R.id.tv_mine_follow));
        // No label is checked here: the test passes once the store records the follow and the app
        // has handled its answers without throwing.
        waitFor(() -> store.follows(me.id, AUTHOR));
        waitForAnswers();
    }
}
