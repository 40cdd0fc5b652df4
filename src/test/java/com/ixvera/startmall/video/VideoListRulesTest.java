/*
 * Rules of paging and reloading, each checked by growing the store past one page before the app
 * asks. Grids and their players page by 20 rows; the comment sheet and the live search page by 10.
 * Helpers add rows straight to the store, open a player or the comment sheet by taps, and drive
 * the SmartRefreshLayout through its own auto refresh and load more. Most tests wait for all
 * answers so that a request still under way cannot be taken for the next page. Counts are seed
 * rows plus added ones: 2 live rooms and 6 videos plus 15 new videos give the 23 rows of the reply
 * test.
 */
package com.ixvera.startmall.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoOneCommnetAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.bean.VideoLiveBean;
import com.ixvera.startmall.playling.IssueTiktokActivity;
import com.ixvera.startmall.playling.RecommendTiktokActivity;
import com.ixvera.startmall.playling.SeekTiktokActivity;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.SearchVideoActivity;
import com.ixvera.startmall.ui.home.fragment.SeekLiveFragment;
import com.ixvera.startmall.ui.home.fragment.SeekVideoListFragment;
import com.ixvera.startmall.ui.mine.activity.MineVideoActivity;
import com.ixvera.startmall.ui.mine.fragment.IssueVideoListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Rules of the video lists and their players: paging, the comment sheet's page, deleting from a player. */
public class VideoListRulesTest extends VideoAppTest {

    private Store.Video video(String ownerId, String name) {
        // Creates a video of the given owner in category 1, created now, so it comes first among
        // the videos. It reuses the cover and media of seed video 20001, whose URL setUpVideo
        // registered, so the player can play it.
        Store.Video v = new Store.Video();
        v.id = store.nextId();
        v.userId = ownerId;
        v.name = name;
        v.classId = 1;
        v.coverUrl = "/files/seed/video_20001.png";
        v.mediaUrl = "/files/seed/video_20001.mp4";
        v.createdAt = store.now();
        store.videos.add(v);
        return v;
    }

    /** A comment of the video's own author on it. */
    private void authorsComment(Store.Video video, String content) {
        // The reply is written to the store directly, with the video's owner as its writer and the
        // current time as its creation time; the app is not involved.
        Store.VideoReply reply = new Store.VideoReply();
        reply.id = store.nextId();
        reply.videoId = video.id;
        reply.userId = video.userId;
        reply.content = content;
        reply.createdAt = store.now();
        store.videoReplies.add(reply);
    }

    /** Opens the video's player from the home grid and taps its comment button. */
    private void openCommentSheet(RecyclerView grid, Store.Video video) {
        // Walks the grid's rows to the video's row, skipping lives (isVideo 0). The video must
        // already be loaded, or get runs past the end and throws.
        int at = 0;
        while (((VideoLiveBean.LsListBean) rows(grid).get(at)).getIsVideo() == 0
                || !video.id.equals(((VideoLiveBean.LsListBean) rows(grid).get(at)).getVideoInfo().getVideoId())) {
            at++;
        }
        // Copied to an effectively final local for the lambdas below.
        int position = at;
        tapItem(grid, position);
        RecommendTiktokActivity player = Robolectric.buildActivity(RecommendTiktokActivity.class,
                waitForStart(RecommendTiktokActivity.class)).setup().get();
        waitFor(() -> page(player, position) != null);
        tap(page(player, position).viewComment);
    }

    /**
     * Opens the first of 25 videos listed 20 at a time in the player, swipes near its end, and checks
     * that the player then holds the 25 videos once each.
     */
    private <T extends Activity> void playerLoadsTheNextPage(RecyclerView list, Class<T> playerClass) {
        // With 25 candidates, the list first shows 20.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        tapItem(list, 0);
        T player = Robolectric.buildActivity(playerClass, waitForStart(playerClass)).setup().get();
        ViewPager pager = player.findViewById(R.id.vvp);
        // The player opens with the 20 rows the list has loaded.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 20);

        // Item 18 is two short of the end; reaching it makes the player ask for more.
        pager.setCurrentItem(18);
        waitFor(() -> pager.getAdapter().getCount() > 20);
        waitForAnswers();
        // 25 is the 20 of page one plus the 5 of page two. Asking for page one again, the tapped
        // position 0's page, would give 40.
        assertEquals(25, pager.getAdapter().getCount());
    }

    /** Pulls the list up past its end to load more, through the app's own footer. */
    private static void pullUp(SmartRefreshLayout sml) {
        // autoLoadMore runs the footer's load as a pull up would, so the layout's own load-more
        // listener makes the request.
        sml.autoLoadMore();
    }

    private static void pullDown(SmartRefreshLayout sml) {
        // autoRefresh plays the header's refresh as the layout's own pull down would.
        sml.autoRefresh();
    }

    /** A person's tap: on a control once it shows on the screen. */
    private static void tap(View view) {
        // Unlike click, which asserts the size at once, this waits frame by frame until the view
        // is laid out.
        waitFor(() -> view.getWidth() > 0 && view.getHeight() > 0);
        click(view);
    }

    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null before any popup shows, so the wait conditions can keep polling it.
        return popup == null ? null : popup.getContentView().findViewById(id);
    }

    private static SmartRefreshLayout refreshLayoutOf(RecyclerView list) {
        // The list's direct parent must be the SmartRefreshLayout; any other parent throws
        // ClassCastException.
        return (SmartRefreshLayout) list.getParent();
    }

    private static List<?> rows(RecyclerView list) {
        // Every list adapter used here is a BaseQuickAdapter; getData gives its rows as loaded.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private SearchVideoActivity search(String word) {
        SearchVideoActivity search = Robolectric.buildActivity(SearchVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchVideoActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        // The word is set first, and the tap on the search button sends it.
        tap(search.findViewById(R.id.tv_search));
        // The video tab asks for its first page twice as it opens (init, onResume): both answers are in.
        waitForAnswers();
        return search;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Returns the first fragment of that class in the activity; when none is there, an
        // AssertionError names the class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Deleting my video from its player's menu closes that player; the home
     * stays and its grid comes back without the video.
     */
    @Test
    public void deleteFromPlayerClosesThePlayerOnly() {
        // The account that owns the new video is signed in before the home starts.
        Store.Account me = signedIn("13800000021");
        Store.Video mine = video(me.id, "我的新视频");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        waitFor(() -> grid(main, 0) != null && grid(main, 0).getAdapter().getItemCount() > 0);
        // Mine is the newest video: it comes right after the two rooms live now.
        tapItem(grid(main, 0), 2);
        // The home is paused and stopped, as it would be under the player, so that resuming it
        // later reloads the grid.
        home.pause().stop();
        ActivityController<RecommendTiktokActivity> playing = Robolectric.buildActivity(RecommendTiktokActivity.class,
                waitForStart(RecommendTiktokActivity.class)).setup();
        RecommendTiktokActivity player = playing.get();
        waitFor(() -> page(player, 2) != null);

        // viewReport opens the page's menu popup; lay_delete is then tapped in that popup.
        tap(page(player, 2).viewReport);
        tap(popup(R.id.lay_delete));
        // The store no longer holds the video once the backend has handled the delete.
        waitFor(() -> store.video(mine.id) == null);
        // The delete's answer closes the player.
        waitForAnswers();
        assertTrue(player.isFinishing());
        assertFalse(main.isFinishing());

        playing.pause().stop().destroy();
        // Bringing the home back runs its resume, which asks for the grid's first page again.
        home.restart().start().resume();
        // The wait passes once no video row carries my video's id; live rows are skipped.
        waitFor(() -> {
            for (Object row : rows(grid(main, 0))) {
                VideoLiveBean.LsListBean item = (VideoLiveBean.LsListBean) row;
                if (item.getIsVideo() == 1 && mine.id.equals(item.getVideoInfo().getVideoId())) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * With the home's grid on its second page, a reply in a video's comment sheet reloads the
     * sheet's own first page: the comments stay listed.
     */
    @Test
    public void replyReloadsTheSheetsOwnPage() {
        Store.Account me = signedIn("13800000022");
        // 15 videos of the first seed video's owner. With the 6 seed videos and 2 rooms, the grid
        // has 23 rows, 20 of them on page one.
        for (int i = 0; i < 15; i++) {
            video(store.videos.get(0).userId, "家居视频" + i);
        }
        Store.Video seen = store.video("20006");
        authorsComment(seen, "欢迎来看");

        MainActivity main = home();
        RecyclerView grid = grid(main, 0);
        // Load more starts only after the opening refresh has settled (state None).
        waitFor(() -> grid.getAdapter().getItemCount() == 20 && refreshLayoutOf(grid).getState() == RefreshState.None);
        pullUp(refreshLayoutOf(grid));
        // 23 rows means page two added the last 3.
        waitFor(() -> grid.getAdapter().getItemCount() == 23);
        openCommentSheet(grid, seen);
        // The sheet starts with the author's one comment.
        waitFor(() -> popup(R.id.rv_comment) != null && ((RecyclerView) popup(R.id.rv_comment)).getAdapter().getItemCount() == 1);
        RecyclerView comments = (RecyclerView) popup(R.id.rv_comment);
        waitFor(() -> comments.getLayoutManager().findViewByPosition(0) != null);
        // Tapping the comment makes the input a reply to it.
        tap(comments.getLayoutManager().findViewByPosition(0));
        EditText input = (EditText) popup(R.id.et_input_comment);
        input.setText("谢谢分享");
        // The keyboard's send action is the event the input listens for.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> store.videoReplies.stream().anyMatch(r -> r.content.equals("谢谢分享") && r.userId.equals(me.id)));
        // The sheet's reload goes out once the reply is answered.
        waitForAnswers();
        // Still one row: the reload used the sheet's own page one, not the grid's page two.
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    /** With the sheet on its second page, a new comment reloads the sheet from its first page: it shows, and none twice. */
    @Test
    public void commentAfterTheSheetsSecondPageReloadsItsFirst() {
        signedIn("13800000024");
        Store.Video seen = store.video("20006");
        // 12 comments fill the sheet's first page of 10 and leave 2 for the second page.
        for (int i = 0; i < 12; i++) {
            authorsComment(seen, "评论" + i);
        }
        RecyclerView grid = grid(home(), 0);
        waitFor(() -> grid.getAdapter().getItemCount() > 0 && refreshLayoutOf(grid).getState() == RefreshState.None);
        openCommentSheet(grid, seen);
        waitFor(() -> popup(R.id.rv_comment) != null && ((RecyclerView) popup(R.id.rv_comment)).getAdapter().getItemCount() == 10);
        RecyclerView comments = (RecyclerView) popup(R.id.rv_comment);
        pullUp((SmartRefreshLayout) popup(R.id.refresh_layout));
        // 12 rows after load more, so the sheet is on its second page when the comment is sent.
        waitFor(() -> comments.getAdapter().getItemCount() == 12);

        // The sheet asks for its first page again as it sends; that answer comes after the comment is stored.
        answerAfter(NetUrlUtils.VIDEO_COMMENT_ONE, req -> true, NetUrlUtils.ADD_ONE_COMMENT);
        EditText input = (EditText) popup(R.id.et_input_comment);
        input.setText("新来的评论");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> store.videoReplies.stream().anyMatch(r -> r.content.equals("新来的评论")));
        waitForAnswers();
        // 10 rows is page one alone, out of 13 comments with the new one first. Appending a page
        // to the 12 rows shown would give 22.
        assertEquals(10, comments.getAdapter().getItemCount());
        assertEquals("新来的评论", ((VideoOneCommnetAdapter) comments.getAdapter()).getData().get(0).getContent());
    }

    /**
     * The search player asks for the next page of results as it nears the end, so its list
     * grows by the new videos only.
     */
    @Test
    public void searchPlayerLoadsTheNextPage() {
        // 25 videos whose names contain "收纳": 20 on the first page and 5 on the second.
        for (int i = 0; i < 25; i++) {
            video(store.videos.get(0).userId, "收纳技巧" + i);
        }
        SearchVideoActivity search = search("收纳");
        // The list of the search's video tab; the shared helper then checks its player.
        RecyclerView list = fragment(search, SeekVideoListFragment.class).getView().findViewById(R.id.rlv_video_list);
        playerLoadsTheNextPage(list, SeekTiktokActivity.class);
    }

    /** The player of my videos (我的作品) asks for the grid's next page as it nears its end, not the tapped position's. */
    @Test
    public void myVideosPlayerLoadsTheNextPage() {
        Store.Account me = signedIn("13800000023");
        for (int i = 0; i < 25; i++) {
            // 25 videos of my own for the 我的作品 list.
            video(me.id, "我的视频" + i);
        }
        MineVideoActivity mine = Robolectric.buildActivity(MineVideoActivity.class).setup().get();
        // The list fragment is added after setup, so the test waits for it.
        waitFor(() -> mine.getSupportFragmentManager().getFragments().stream().anyMatch(IssueVideoListFragment.class::isInstance));
        RecyclerView list = fragment(mine, IssueVideoListFragment.class).getView().findViewById(R.id.rlv_video_list);
        playerLoadsTheNextPage(list, IssueTiktokActivity.class);
    }

    /** On the search's live tab, a pull down and a pull up each ask the backend again. */
    @Test
    public void liveSearchRefreshesAndLoadsMore() {
        SearchVideoActivity search = search("直播");
        tap(search.findViewById(R.id.tv_tab_live));
        RecyclerView list = fragment(search, SeekLiveFragment.class).getView().findViewById(R.id.rlv_recommment);
        // The live tab too asks for its first page twice as it opens: a late answer would cut the pull down
        // short, or be added as the second page.
        waitForAnswers();
        // One seed live matches the search word.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // 12 new lives named with the search word, started 1000 ms ago and earlier, one
        // millisecond apart. With the seed live there are 13 results: a page of 10 and a page of
        // 3.
        for (int i = 0; i < 12; i++) {
            Store.Live l = new Store.Live();
            l.id = store.nextId();
            l.userId = store.lives.get(0).userId;
            l.name = "收纳直播" + i;
            l.coverPic = store.lives.get(0).coverPic;
            l.startTime = store.now() - 1000 - i;
            l.createdAt = l.startTime;
            store.lives.add(l);
        }
        pullDown(refreshLayoutOf(list));
        // Waits for at least one full page and for the refresh to end before pulling up.
        waitFor(() -> list.getAdapter().getItemCount() >= 10 && refreshLayoutOf(list).getState() == RefreshState.None);
        pullUp(refreshLayoutOf(list));
        // 13 rows: the 3 of page two added to the 10 of page one.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        Set<String> ids = new HashSet<>();
        for (Object row : rows(list)) {
            ids.add(((MyLiveNoticeBean.LsListBean) row).liveNoticeId);
        }
        // 13 distinct ids means no live was listed twice.
        assertEquals(13, ids.size());
    }
}
