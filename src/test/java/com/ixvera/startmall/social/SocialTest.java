/*
 * Robolectric tests that drive the profile, the author's player, its comment sheet and the report
 * screen, then check both the screen and what the backend's Store recorded. Every test starts from
 * signIn, which creates a fresh account and stores its token and ids in the app's preferences
 * before any activity is built. The helpers build on each other: profile opens a user's page and
 * waits for its grid, player taps the grid's first cell and builds the activity from the started
 * intent, and popup reads views out of the last shown popup window. Taps go through click and
 * keyboard sends go through send, and both idle the main looper so that posted work has run before
 * the next check.
 */
package com.ixvera.startmall.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoOneCommnetAdapter;
import com.ixvera.startmall.adapter.VideoTwoCommnetAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.playling.IssueTiktokActivity;
import com.ixvera.startmall.playling.VideoReceviceTiktokActivity;
import com.ixvera.startmall.playling.utils.UserTiktokActivity;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.home.activity.ReportActivity;
import com.ixvera.startmall.ui.mine.activity.MineVideoActivity;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;
import com.ixvera.startmall.ui.mine.adapter.PersonHomePageDongTaiAdapter;
import com.ixvera.startmall.ui.mine.adapter.PersonHomePageVideoAdapter;
import com.ixvera.startmall.ui.mine.fragment.IssueVideoListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Jobs C1–C5: a user's profile, following, playing and commenting on their videos, reports. */
public class SocialTest extends AppTest {

    /** A seeded author with two videos and two posts. */
    private static final String AUTHOR = "5f1c2a10-0001-4c3e-9a01-000000000001";

    /**
     * Set from backend.store() before each test. Tests seed videos and replies into it, and read
     * back follows, replies and reports through it.
     */
    private Store store;
    /**
     * The account signed in for every test. Its id is what the Store should record as liker,
     * follower or comment author.
     */
    private Store.Account me;

    /**
     * Issues a token for a new account and stores it with the id under both setId and setUId.
     * Because this runs before any activity is built, screens started in the tests run as this
     * account.
     */
    @Before
    public void signIn() {
        store = backend.store();
        me = store.createAccount("13900000001");
        MyApplication.mPreferenceProvider.setToken(store.issueToken(me));
        MyApplication.mPreferenceProvider.setId(me.id);
        MyApplication.mPreferenceProvider.setUId(me.id);
    }

    /** A tap on a control shown on screen (a 0x0 control cannot be tapped); the looper then runs, so the next tap is not taken for a double tap. */
    private static void click(View view) {
        // Idling first lets layout and posted work finish, so the size check sees measured
        // dimensions; a view that was never laid out stays 0x0 and fails the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the control is shown with a size", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts the found view to TextView, so an id naming any other kind of view throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The profile as an avatar tap opens it (startWithData: the user id under "id"). */
    private PersonalHomepageActivity profile(String userId) {
        // Puts the user id under the extra key "id", then setup() drives the activity through
        // create, start and resume as a real launch would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("id", userId);
        PersonalHomepageActivity page = Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup().get();
        RecyclerView grid = page.findViewById(R.id.rlv_person_homepage);
        // The grid fills only after its request is answered. Waiting for a non-empty adapter means
        // callers never inspect an empty page.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        return page;
    }

    /** C3: header, counts, pinned videos, the videos tab and the posts tab. */
    @Test
    public void profileShowsUserVideosPinnedAndPosts() {
        // Pinning 20004 and liking it as me seeds one pinned video and one like, so the praise
        // count should read 1 and the pinned row should hold one item.
        store.video("20004").top = true;
        store.video("20004").likes.add(me.id);
        PersonalHomepageActivity page = profile(AUTHOR);

        // The count is waited for rather than asserted, because it can still be loading after the
        // grid already has items.
        waitFor(() -> text(page, R.id.tv_praise_count).equals("1"));
        assertEquals(store.account(AUTHOR).name, text(page, R.id.tv_mine_nickname));
        RecyclerView pinned = page.findViewById(R.id.rlv_sort);
        assertEquals(View.VISIBLE, pinned.getVisibility());
        assertEquals(1, pinned.getAdapter().getItemCount());
        RecyclerView list = page.findViewById(R.id.rlv_person_homepage);
        // The grid still counts two items while one video is pinned.
        assertEquals(2, list.getAdapter().getItemCount());

        // The posts tab swaps the grid's adapter for PersonHomePageDongTaiAdapter. The wait checks
        // both the adapter type and that the author's two posts arrived.
        click(page.findViewById(R.id.ll_homepage_dongtai));
        waitFor(() -> list.getAdapter() instanceof PersonHomePageDongTaiAdapter && list.getAdapter().getItemCount() == 2);
        // Only the tap itself is checked here: click fails if the more button has no size.
        click(page.findViewById(R.id.iv_homepage_more));
    }

    /** C2: follow from the profile, and take it back. */
    @Test
    public void followAndUnfollowFromProfile() {
        PersonalHomepageActivity page = profile(AUTHOR);
        // One tap follows. With me as the only follower, the fans count then reads 1 and the label
        // becomes "已关注".
        click(page.findViewById(R.id.tv_mine_follow));
        waitFor(() -> text(page, R.id.tv_mine_follow).equals("已关注"));
        assertTrue(store.follows(me.id, AUTHOR));
        assertEquals("1", text(page, R.id.tv_fans_count));

        // A second tap on the same control undoes the follow, and the label returns to "+关注".
        click(page.findViewById(R.id.tv_mine_follow));
        waitFor(() -> text(page, R.id.tv_mine_follow).equals("+关注"));
        assertFalse(store.follows(me.id, AUTHOR));
    }

    /** C4: a grid video opens the author's player, a pinned one the pinned-video player. */
    @Test
    public void playVideosFromProfile() {
        // Pinning 20001 makes the pinned row non-empty, so there is a pinned cell to tap below.
        store.video("20001").top = true;
        PersonalHomepageActivity page = profile(AUTHOR);
        RecyclerView list = page.findViewById(R.id.rlv_person_homepage);
        // The first grid cell starts IssueTiktokActivity with the list under "videolist". The size
        // check shows that both of the author's videos travel in the intent.
        click(list.getLayoutManager().findViewByPosition(0));
        Intent player = waitForStart(IssueTiktokActivity.class);
        assertEquals(2, ((java.util.List<?>) player.getSerializableExtra("videolist")).size());

        RecyclerView pinned = page.findViewById(R.id.rlv_sort);
        // The pinned row may lay out after the grid, so its first child is waited for before it is
        // tapped.
        waitFor(() -> pinned.getLayoutManager().findViewByPosition(0) != null);
        click(pinned.getLayoutManager().findViewByPosition(0));
        // A pinned cell starts UserTiktokActivity instead; only the start is checked.
        waitForStart(UserTiktokActivity.class);
    }

    /** The latest popup's view with {@code id} (the comment sheet, a menu). */
    private static View popup(int id) {
        // Asks Robolectric's shadow application for the most recently shown PopupWindow. Returns
        // null while none has been shown or when the id is absent, so waitFor can poll it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView().findViewById(id);
    }

    /** The author's player, opened from the first video of the profile's grid. */
    private IssueTiktokActivity player(PersonalHomepageActivity page) {
        RecyclerView list = page.findViewById(R.id.rlv_person_homepage);
        click(list.getLayoutManager().findViewByPosition(0));
        // Robolectric records started intents without launching them, so the player is built here
        // from the intent that waitForStart returns.
        IssueTiktokActivity player = Robolectric.buildActivity(IssueTiktokActivity.class,
                waitForStart(IssueTiktokActivity.class)).setup().get();
        waitFor(() -> player.findViewById(R.id.view_comment) != null);
        return player;
    }

    /**
     * Sends through the keyboard's send action rather than a button, then idles the looper so the
     * listener's work and any toast have run before the caller checks.
     */
    private static void send(EditText input, String text) {
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first stored reply whose content matches exactly, or null while none has been
     * saved. The scan holds the store's monitor, as the writers in these tests do, so it does not
     * overlap an add.
     */
    private Store.VideoReply reply(String content) {
        synchronized (store) {
            for (Store.VideoReply r : store.videoReplies) {
                if (r.content.equals(content)) {
                    return r;
                }
            }
            return null;
        }
    }

    /** C1: the player's comment sheet lists the comments; the user comments, then answers a comment, and the sheet counts and shows the answer. */
    @Test
    public void commentAndAnswerOnVideo() {
        PersonalHomepageActivity page = profile(AUTHOR);
        // The video id is read from the grid's first row, which is the video the player helper
        // opens, so the seeded comment lands on the video being shown.
        String videoId = ((PersonHomePageVideoAdapter) ((RecyclerView) page.findViewById(R.id.rlv_person_homepage))
                .getAdapter()).getData().get(0).getVideoId();
        // Seeds one top-level comment by the author. The sheet should therefore open with exactly
        // one row, and that row is the target for the answer later.
        Store.VideoReply first = new Store.VideoReply();
        first.id = store.nextId();
        first.videoId = videoId;
        first.userId = AUTHOR;
        first.content = "欢迎来看";
        first.createdAt = store.now();
        store.videoReplies.add(first);
        IssueTiktokActivity player = player(page);

        click(player.findViewById(R.id.view_comment));
        // The sheet is a PopupWindow. Both the popup and its single seeded row are waited for.
        waitFor(() -> popup(R.id.rv_comment) != null && ((RecyclerView) popup(R.id.rv_comment)).getAdapter().getItemCount() == 1);
        EditText input = (EditText) popup(R.id.et_input_comment);
        // An input of only spaces is refused with the toast asserted on the next line.
        send(input, "  ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        // The comment is stored only after the sheet's own reload has been answered; the sheet shows it all the same.
        answerAfter(NetUrlUtils.ADD_ONE_COMMENT, req -> true, NetUrlUtils.VIDEO_COMMENT_ONE);
        send(input, "拍得真好");
        waitFor(() -> reply("拍得真好") != null);
        assertEquals(me.id, reply("拍得真好").userId);
        RecyclerView comments = (RecyclerView) popup(R.id.rv_comment);
        waitFor(() -> ((VideoOneCommnetAdapter) comments.getAdapter()).getData().stream().anyMatch(c -> "拍得真好".equals(c.getContent())));
        // The new comment can sort before or after the seeded one, so the seeded row is found by
        // matching getReplyL1Id to first.id rather than assumed to be at 0. If no row matches,
        // get() throws IndexOutOfBoundsException.
        int row = 0;
        while (!((VideoOneCommnetAdapter) comments.getAdapter()).getData().get(row).getReplyL1Id().equals(first.id)) {
            row++;
        }
        // Tapping that row makes the next send an answer to it. The parentId and replyUserId
        // checks below confirm that it was sent as an answer.
        click(comments.getLayoutManager().findViewByPosition(row));
        send(input, "谢谢分享");
        waitFor(() -> reply("谢谢分享") != null);
        assertEquals(first.id, reply("谢谢分享").parentId);
        assertEquals(AUTHOR, reply("谢谢分享").replyUserId);

        // The sheet reloads the video's comments: the answer is counted, and its comment unfolds to it.
        waitFor(() -> "3".contentEquals(((TextView) popup(R.id.tv_comment_num)).getText()));
        // After the reload the rows may have moved, so the answered row is searched for again. The
        // count of 3 is the seeded comment, my comment and the answer.
        VideoOneCommnetAdapter rows = (VideoOneCommnetAdapter) comments.getAdapter();
        int answered = 0;
        while (!rows.getData().get(answered).getReplyL1Id().equals(first.id)) {
            answered++;
        }
        // getViewByPosition finds the unfold control inside that row. Tapping it fills the nested
        // rl_two list, which should hold only the one answer.
        click(rows.getViewByPosition(answered, R.id.tv_unfold));
        RecyclerView answers = (RecyclerView) rows.getViewByPosition(answered, R.id.rl_two);
        waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 1);
        assertEquals("谢谢分享", ((VideoTwoCommnetAdapter) answers.getAdapter()).getData().get(0).getContent());
    }

    /** C1 from P5: an answer in the sheet of my video (我的作品) is counted, though the sheet's own reload is answered first. */
    @Test
    public void answerInMyVideosSheetIsCounted() {
        // Reassigning 20001 to me lists it among my videos, which the test opens at position 0.
        store.video("20001").userId = me.id;
        // Seeds one comment by the author, so the sheet has a single row to answer.
        Store.VideoReply first = new Store.VideoReply();
        first.id = store.nextId();
        first.videoId = "20001";
        first.userId = AUTHOR;
        first.content = "欢迎来看";
        first.createdAt = store.now();
        store.videoReplies.add(first);
        MineVideoActivity page = Robolectric.buildActivity(MineVideoActivity.class).setup().get();
        // The list belongs to the IssueVideoListFragment hosted by the activity. The Optional's
        // get() throws if that fragment is not present.
        RecyclerView list = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IssueVideoListFragment).findFirst().get().getView().findViewById(R.id.rlv_video_list);
        waitFor(() -> list.getLayoutManager().findViewByPosition(0) != null);
        click(list.getLayoutManager().findViewByPosition(0));
        IssueTiktokActivity player = Robolectric.buildActivity(IssueTiktokActivity.class,
                waitForStart(IssueTiktokActivity.class)).setup().get();
        // A measured width is waited for too, because click asserts that the control has a size.
        waitFor(() -> player.findViewById(R.id.view_comment) != null && player.findViewById(R.id.view_comment).getWidth() > 0);
        click(player.findViewById(R.id.view_comment));
        RecyclerView comments = (RecyclerView) popup(R.id.rv_comment);
        waitFor(() -> comments.getAdapter().getItemCount() == 1 && comments.getLayoutManager().findViewByPosition(0) != null);

        // The same ordering as in commentAndAnswerOnVideo, here for the answer endpoint
        // ADD_TWO_COMMENT.
        answerAfter(NetUrlUtils.ADD_TWO_COMMENT, req -> true, NetUrlUtils.VIDEO_COMMENT_ONE);
        click(comments.getLayoutManager().findViewByPosition(0));
        send((EditText) popup(R.id.et_input_comment), "谢谢分享");
        // 2 is the seeded comment plus the answer.
        waitFor(() -> "2".contentEquals(((TextView) popup(R.id.tv_comment_num)).getText()));
        assertEquals(first.id, reply("谢谢分享").parentId);
    }

    /** C1: a video opened by id (a push) has its own comment sheet, which reloads after sending. */
    @Test
    public void commentOnVideoOpenedById() {
        // Builds the launch intent with the extras a push supplies: position 0, video 20002,
        // islist false and cateId 0.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), VideoReceviceTiktokActivity.class)
                .putExtra("index", 0).putExtra("videoId", "20002").putExtra("islist", false).putExtra("cateId", 0);
        VideoReceviceTiktokActivity player = Robolectric.buildActivity(VideoReceviceTiktokActivity.class, push).setup().get();
        waitFor(() -> player.findViewById(R.id.view_comment) != null && player.findViewById(R.id.view_comment).getWidth() > 0);
        click(player.findViewById(R.id.view_comment));
        // Only the input is waited for, because the list is empty before the first send;
        // afterwards it should hold exactly one item.
        waitFor(() -> popup(R.id.et_input_comment) != null);

        send((EditText) popup(R.id.et_input_comment), "第一次来");
        RecyclerView comments = (RecyclerView) popup(R.id.rv_comment);
        // One item means the sheet reloaded after sending. The videoId check confirms the reply
        // was stored against 20002.
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("20002", reply("第一次来").videoId);
    }

    /** C5: "举报" in the video menu opens the report; a reason, a picture and a text are sent. */
    @Test
    public void reportVideoFromPlayer() throws Exception {
        PersonalHomepageActivity page = profile(AUTHOR);
        IssueTiktokActivity player = player(page);
        // view_report opens the video menu popup, and lay_report in that menu starts
        // ReportActivity.
        click(player.findViewById(R.id.view_report));
        waitFor(() -> popup(R.id.lay_report) != null);
        click(popup(R.id.lay_report));
        Intent intent = waitForStart(ReportActivity.class);
        // The intent must carry type 1. The default of 0 fails this check if the extra is absent.
        assertEquals(1, intent.getIntExtra("type", 0));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        RadioGroup reasons = report.findViewById(R.id.rg_report);
        waitFor(() -> reasons.getChildCount() > 0);
        // The first reason is chosen, and its label is compared later with the stored reason.
        click(reasons.getChildAt(0));
        // A small temp file is written so that the picked Photo points at a real path.
        File pic = File.createTempFile("evidence", ".png");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        // Queues this photo as the picker's next result before the tap on iv_add_pic.
        EasyPhotos.setNextResult(Collections.singletonList(new Photo(pic.getPath())));
        click(report.findViewById(R.id.iv_add_pic));
        // The wait ends once ll_report_pics holds two child views, which shows the pick was taken
        // in.
        waitFor(() -> ((ViewGroup) report.findViewById(R.id.ll_report_pics)).getChildCount() == 2);
        ((EditText) report.findViewById(R.id.et_report_content)).setText("标题党");
        click(report.findViewById(R.id.btn_report));

        // Finishing marks the submit as done. The first stored report is then checked field by
        // field: the target type, the id from the intent, the reason label, the text and exactly
        // one picture.
        waitFor(report::isFinishing);
        Store.Report r = store.reports.get(0);
        assertEquals("video", r.targetType);
        assertEquals(intent.getStringExtra("id"), r.targetId);
        assertEquals(((RadioButton) reasons.getChildAt(0)).getText().toString(), r.reason);
        assertEquals("标题党", r.content);
        assertEquals(1, r.pics.size());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** C5: "举报" under a post of the profile reports the post. */
    @Test
    public void reportPostFromProfile() {
        PersonalHomepageActivity page = profile(AUTHOR);
        RecyclerView list = page.findViewById(R.id.rlv_person_homepage);
        click(page.findViewById(R.id.ll_homepage_dongtai));
        waitFor(() -> list.getAdapter() instanceof PersonHomePageDongTaiAdapter && list.getAdapter().getItemCount() == 2);
        // An extra idle lets the post rows bind before findViewByPosition is used.
        shadowOf(Looper.getMainLooper()).idle();
        // The first post's id is kept so it can be compared with the report's targetId.
        String postId = ((PersonHomePageDongTaiAdapter) list.getAdapter()).getData().get(0).getForumId();
        // iv_looke_more in the first row opens the post menu, whose llyt_report item starts the
        // report.
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_looke_more));
        waitFor(() -> popup(R.id.llyt_report) != null);
        click(popup(R.id.llyt_report));
        Intent intent = waitForStart(ReportActivity.class);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        RadioGroup reasons = report.findViewById(R.id.rg_report);
        waitFor(() -> reasons.getChildCount() > 0);
        // The third reason is picked, and no text or picture is given before submitting.
        click(reasons.getChildAt(2));
        click(report.findViewById(R.id.btn_report));
        waitFor(report::isFinishing);
        Store.Report r = store.reports.get(0);
        assertEquals("post", r.targetType);
        assertEquals(postId, r.targetId);
        assertEquals(((RadioButton) reasons.getChildAt(2)).getText().toString(), r.reason);
    }

    /** A report needs a reason: without one nothing is sent. */
    @Test
    public void reportNeedsReason() {
        // Opened directly with id 20001 and type 1, and no reason is chosen before the submit tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("id", "20001").putExtra("type", 1);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RadioGroup reasons = report.findViewById(R.id.rg_report);
        waitFor(() -> reasons.getChildCount() > 0);
        click(report.findViewById(R.id.btn_report));
        // Waits for pending answers, so the empty reports list checked below is not read before a
        // send could have finished.
        waitForAnswers();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertTrue(store.reports.isEmpty());
        assertFalse(report.isFinishing());
    }
}
