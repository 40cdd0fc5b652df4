/*
 * Robolectric tests for players reached away from the home screen, built on VideoAppTest for
 * sign-in, waiting and the store. One test seeds a comment with one answer on video 20002 and
 * opens it through the push intent, to check the unfold label and the nested answer list. The
 * other seeds eight more videos for the author, opens the last one from the profile, follows
 * through the author's profile, and checks the follow label on a kept page and on a newly built
 * player. Helpers read the latest popup, seed replies under the store's monitor, and find a pager
 * page by its holder's position.
 */
package com.ixvera.startmall.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.startmall.R;
import com.ixvera.startmall.playling.IssueTiktokActivity;
import com.ixvera.startmall.playling.VideoReceviceTiktokActivity;
import com.ixvera.startmall.playling.adapter.TiktokAdapter;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Rules of the players opened outside the home: a pushed video's reply sheet, an author's player's follow state. */
public class PlayerRulesTest extends VideoAppTest {

    /** A seeded author with two videos. */
    private static final String AUTHOR = "5f1c2a10-0001-4c3e-9a01-000000000001";

    /** A user's tap on a control that shows on screen. */
    private static void tap(View view) {
        // The size is checked without idling first, so callers wait for layout before tapping; the
        // view is then handed to click.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        click(view);
    }

    /**
     * Returns null while no popup has been shown or when the id is absent, so waitFor can poll it.
     */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView().findViewById(id);
    }

    /**
     * Seeds a reply by the author. An empty parentId makes it a top-level comment, and passing
     * another reply's id makes it an answer to that reply.
     */
    private Store.VideoReply reply(String videoId, String parentId, String content) {
        Store.VideoReply r = new Store.VideoReply();
        r.id = store.nextId();
        r.videoId = videoId;
        r.parentId = parentId;
        r.userId = AUTHOR;
        r.content = content;
        r.createdAt = store.now();
        // Only the add runs under the store's monitor; the id and the time are taken before it.
        synchronized (store) {
            store.videoReplies.add(r);
        }
        return r;
    }

    /** 展开 under a comment of a pushed video's sheet shows the answers to it. */
    @Test
    public void unfoldShowsAnswersInPushedVideoSheet() {
        signedIn("13800000021");
        // One comment with one answer, so the sheet should show a single row whose unfold label
        // counts 1.
        Store.VideoReply first = reply("20002", "", "做法很简单");
        reply("20002", first.id, "学会了");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), VideoReceviceTiktokActivity.class)
                .putExtra("index", 0).putExtra("videoId", "20002").putExtra("islist", false).putExtra("cateId", 0);
        VideoReceviceTiktokActivity player = Robolectric.buildActivity(VideoReceviceTiktokActivity.class, push).setup().get();
        waitFor(() -> player.findViewById(R.id.view_comment) != null && player.findViewById(R.id.view_comment).getWidth() > 0);
        tap(player.findViewById(R.id.view_comment));
        waitFor(() -> popup(R.id.rv_comment) != null && ((RecyclerView) popup(R.id.rv_comment)).getAdapter().getItemCount() == 1);
        RecyclerView comments = (RecyclerView) popup(R.id.rv_comment);
        waitFor(() -> comments.getLayoutManager().findViewByPosition(0) != null);
        View row = comments.getLayoutManager().findViewByPosition(0);
        TextView unfold = row.findViewById(R.id.tv_unfold);
        // The label must count the one seeded answer before anything is unfolded.
        assertEquals("展开1条回复", unfold.getText().toString());
        tap(unfold);
        // The answer list and its container llyt_two are looked up in the same row view that was
        // held across the tap.
        RecyclerView answers = row.findViewById(R.id.rl_two);
        waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.llyt_two).getVisibility());
    }

    /** The player's page of {@code position}, once it exists. */
    private static TiktokAdapter.ViewHolder issuePage(IssueTiktokActivity player, int position) {
        // Scans only the pager's current child views and matches the TiktokAdapter.ViewHolder
        // stored as each child's tag by mPosition. Returns null when that page is not among the
        // children, so callers poll it with waitFor.
        ViewGroup pager = player.findViewById(R.id.vvp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            Object tag = pager.getChildAt(i).getTag();
            if (tag instanceof TiktokAdapter.ViewHolder && ((TiktokAdapter.ViewHolder) tag).mPosition == position) {
                return (TiktokAdapter.ViewHolder) tag;
            }
        }
        return null;
    }

    /** The author's player, opened from the video at {@code position} of the profile's grid. */
    private static ActivityController<IssueTiktokActivity> playFrom(PersonalHomepageActivity profile, int position) {
        RecyclerView grid = profile.findViewById(R.id.rlv_person_homepage);
        // A cell outside the laid-out range has no view, so the grid is scrolled first; position 9
        // is the last cell of a ten-item grid.
        grid.scrollToPosition(position);
        waitFor(() -> grid.getLayoutManager().findViewByPosition(position) != null);
        tap(grid.getLayoutManager().findViewByPosition(position));
        // Returns the controller rather than the activity, so the caller can pause, stop and
        // destroy the player.
        ActivityController<IssueTiktokActivity> player = Robolectric.buildActivity(IssueTiktokActivity.class,
                waitForStart(IssueTiktokActivity.class)).setup();
        // Waits until the pager holds the page for the tapped position, which shows that the
        // player opened at that video.
        waitFor(() -> issuePage(player.get(), position) != null);
        return player;
    }

    /**
     * Following the author from a page of their player marks every page by them as followed, also
     * the pages the player keeps beside the one on screen: opened again, the last video shows "已关注".
     */
    @Test
    public void followFromAuthorsPlayerHoldsOnEveryPage() {
        Store.Account me = signedIn("13800000022");
        synchronized (store) {
            // Eight extra videos plus the author's two make the ten grid items. Their createdAt
            // values are 1000 apart (i = 0 is now, i = 7 is now minus 7000), which gives them
            // distinct times.
            for (int i = 0; i < 8; i++) {
                Store.Video v = new Store.Video();
                v.id = store.nextId();
                v.userId = AUTHOR;
                v.name = "收纳小技巧" + i;
                v.classId = 1;
                v.coverUrl = "/files/seed/video_20001.png";
                v.mediaUrl = "/files/seed/video_20001.mp4";
                v.createdAt = store.now() - 1000 * i;
                store.videos.add(v);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("id", AUTHOR);
        PersonalHomepageActivity profile = Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup().get();
        RecyclerView grid = profile.findViewById(R.id.rlv_person_homepage);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);

        // Position 9 is the last of the ten cells.
        ActivityController<IssueTiktokActivity> player = playFrom(profile, 9);
        TiktokAdapter.ViewHolder last = issuePage(player.get(), 9);
        // Before the follow, this page's label reads "+关注".
        assertEquals("+关注", last.imgAdd.getText().toString());
        // The avatar opens the author's profile; following there is told back to the player.
        tap(last.viewAvatar);
        ActivityController<PersonalHomepageActivity> author = Robolectric.buildActivity(PersonalHomepageActivity.class,
                waitForStart(PersonalHomepageActivity.class)).setup();
        TextView follow = author.get().findViewById(R.id.tv_mine_follow);
        waitFor(() -> "+关注".contentEquals(follow.getText()));
        // The profile asks for its header twice as it opens (init, onResume): a late one would undo the follow.
        waitForAnswers();
        tap(follow);
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertTrue(store.follows(me.id, AUTHOR));
        // The profile is destroyed before the player's label is read, so page 9 must already show
        // "已关注" at that point.
        author.pause().stop().destroy();
        assertEquals("已关注", last.imgAdd.getText().toString());

        // The viewer swipes back one video, then leaves the player.
        ((ViewPager) player.get().findViewById(R.id.vvp)).setCurrentItem(8);
        // Waits until page 8 is in the pager before the back tap.
        waitFor(() -> issuePage(player.get(), 8) != null);
        // After the back tap the controller is torn down explicitly, because Robolectric does not
        // run the rest of the lifecycle on its own.
        tap(player.get().findViewById(R.id.linear_back));
        player.pause().stop().destroy();

        // A newly built player from the same cell must show the follow, so the label cannot come
        // from the destroyed player's views.
        ActivityController<IssueTiktokActivity> again = playFrom(profile, 9);
        assertEquals("已关注", issuePage(again.get(), 9).imgAdd.getText().toString());
    }
}
