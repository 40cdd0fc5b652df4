/*
 * Opens the app's screens through Robolectric against the backend Store and checks the post lists,
 * detail screens and Store changes that a user's taps lead to. postsTab starts the home activity
 * and taps the posts tab. page then searches the home's fragments one level down for a given page
 * fragment and returns its list. Rows are reached through row and rowView, so each lookup waits
 * for layout. Started activities are caught with waitForStart and, when their screen matters,
 * built again from that intent.
 */
package com.ixvera.startmall.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.home.activity.CommentActivity;
import com.ixvera.startmall.ui.mine.activity.MyCollectActivity;
import com.ixvera.startmall.ui.mine.activity.MyDynamicsActivity;
import com.ixvera.startmall.ui.recomment.AttentionDynamicFragment;
import com.ixvera.startmall.ui.recomment.CollectParticularsActivity;
import com.ixvera.startmall.ui.recomment.HotFragment;
import com.ixvera.startmall.ui.recomment.ParticularsActivity;
import com.ixvera.startmall.ui.recomment.activity.IssueActivity;
import com.ixvera.startmall.ui.recomment.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs D1, D2, D5, D11, D12, D15: the posts tab and its pages, new comments, reposting, my posts. */
public class PostsFeedTest extends PostsAppTest {

    /** The posts tab of the app's home, opened by its bottom-bar button. */
    private MainActivity postsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_recommend));
        return main;
    }

    /**
     * Searches each top-level fragment's child fragments for an instance of cls whose view exists;
     * the one-element array carries the match out of the lambda. Every page is looked up by the
     * list id rlv_recommment.
     */
    private static <T extends Fragment> RecyclerView page(MainActivity main, Class<T> cls) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(child) && child.getView() != null) {
                        found[0] = child;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0].getView().findViewById(R.id.rlv_recommment);
    }

    /**
     * Text of the TextView with this id under row; the cast fails if the id names a view of
     * another type.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** D1: the posts tab lists every post, newest first; opening one counts a view. */
    @Test
    public void recommendedPostsShowInThePostsTab() {
        signedIn("13900000101");
        RecyclerView list = page(postsTab(), HotFragment.class);
        // The feed holds four posts; waiting for that count means the answer has been bound to the
        // list.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("周末去看了家居展，收获满满", text(row(list, 0), R.id.tv_content));

        click(row(list, 0));
        // The intent carries the tapped row's bean, and its forum id names the post that was
        // opened.
        Intent intent = waitForStart(ParticularsActivity.class);
        assertEquals("40004", ((com.ixvera.startmall.bean.HotBean.LsListBean) intent.getSerializableExtra("bean")).getForumId());
        // The view count changes on the backend after the screen opens, so it is polled rather
        // than read once.
        waitFor(() -> store.post("40004").watchCount == 34);
    }

    /** D2: the "关注" page lists the posts of the users followed. */
    @Test
    public void followedUsersPostsShowOnTheSecondPage() {
        Store.Account me = signedIn("13900000102");
        // Following the seeded author is what gives the second page its posts.
        store.toggleFollow(me.id, "5f1c2a10-0001-4c3e-9a01-000000000001");
        MainActivity main = postsTab();
        // The first page's posts are in before the pager moves on, as a person sees them first.
        waitForAnswers();
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        // The pager creates the followed page's fragment after the move, so page waits for it.
        RecyclerView list = page(main, AttentionDynamicFragment.class);

        // Two posts by the followed user, newest first.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("周末去看了家居展，收获满满", text(row(list, 0), R.id.tv_content));
        assertEquals("新到的棉麻抱枕，颜色很温柔", text(row(list, 1), R.id.tv_content));
    }

    /** D2: the pager is moved to "关注" before "推荐"'s list is in; "关注" lists its posts, and the late answer is let go. */
    @Test
    public void movingToFollowedBeforeTheFirstListIsIn() {
        Store.Account me = signedIn("13900000106");
        store.toggleFollow(me.id, "5f1c2a10-0001-4c3e-9a01-000000000001");
        // Sets up answerAfter so that the first page's feed answer comes late, after the pager has
        // moved.
        answerAfter(NetUrlUtils.HOT, req -> "2".equals(req.str("type")), NetUrlUtils.HOT);
        MainActivity main = postsTab();
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView list = page(main, AttentionDynamicFragment.class);

        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // After every held answer has been handled, the count is still two, so the late answer did
        // not refill the followed page.
        waitForAnswers();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** D5: a video post's cover plays its video. */
    @Test
    public void aVideoPostPlaysItsVideo() {
        signedIn("13900000105");
        RecyclerView list = page(postsTab(), HotFragment.class);
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // Row 1 is the video post; the tap goes to its cover image rather than the row, and that
        // starts the player.
        click(rowView(list, 1, R.id.iv_video));
        Intent intent = waitForStart(VideoActivity.class);
        // The path extra holds the video's full URL on the backend.
        assertEquals(backend.url("/files/seed/post_40003.mp4"), intent.getStringExtra("vieopath"));
    }

    /** D11: a collected post is reposted from "my collections" and becomes the user's own post. */
    @Test
    public void repostingACollectedPost() {
        Store.Account me = signedIn("13900000111");
        // The collection is seeded straight into the post's favs set, so the collections list has
        // one entry.
        store.post("40002").favs.add(me.id);
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // Selects the posts section of the collections screen before its list is read.
        click(activity.findViewById(R.id.ll_dynamic));
        RecyclerView list = activity.findViewById(R.id.rlv_mine_collect);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        click(rowView(list, 0, R.id.tv_share));
        // The toast is polled because the repost's answer arrives later; the Store's newest post
        // is then the repost.
        waitFor(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.Post repost = store.posts.get(store.posts.size() - 1);
        assertEquals(me.id, repost.userId);
        assertEquals("40002", repost.sharedFrom);
        assertEquals("今天的红烧肉，火候刚好", repost.content);
    }

    /** D3: a collected post opens from "my collections" in its own details screen, with its comments. */
    @Test
    public void aCollectedPostOpensWithItsComments() {
        Store.Account me = signedIn("13900000103");
        store.post("40002").favs.add(me.id);
        // A reply by another account, seeded so the details screen has one comment to show.
        Store.PostReply r = new Store.PostReply();
        r.id = store.nextId();
        r.postId = "40002";
        r.userId = store.createAccount("13900000113").id;
        r.content = "看着就好吃";
        r.createdAt = store.now();
        store.postReplies.add(r);
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        click(activity.findViewById(R.id.ll_dynamic));
        RecyclerView list = activity.findViewById(R.id.rlv_mine_collect);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        click(row(list, 0));
        // The details screen is built from the intent the app started, as the system would start
        // it.
        CollectParticularsActivity details = Robolectric.buildActivity(CollectParticularsActivity.class,
                waitForStart(CollectParticularsActivity.class)).setup().get();
        RecyclerView comments = details.findViewById(R.id.rcv_comment);
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // The post's text is searched from the window's root view, and the comment's text from its
        // own row.
        assertEquals("今天的红烧肉，火候刚好", text(details.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("看着就好吃", text(row(comments, 0), R.id.tv_content));
    }

    /** D12: a comment on my post shows as "1条新评论"; the banner opens the comment messages, which are then read. */
    @Test
    public void newCommentsOnMyPostsShowAndOpen() {
        Store.Account me = signedIn("13900000112");
        Store.Account other = store.createAccount("13900000122");
        // The post and its reply are added inside one lock on the store, so other code that takes
        // that lock sees both or neither.
        synchronized (store) {
            Store.Post p = new Store.Post();
            p.id = store.nextId();
            p.userId = me.id;
            p.content = "我的新书房";
            p.createdAt = store.now();
            store.posts.add(p);
            Store.PostReply r = new Store.PostReply();
            r.id = store.nextId();
            r.postId = p.id;
            r.userId = other.id;
            r.content = "书架很好看";
            r.createdAt = store.now();
            store.postReplies.add(r);
        }
        MainActivity main = postsTab();
        TextView banner = main.findViewById(R.id.tv_count_message);
        // The banner row stays hidden until the unread-comment count arrives; its text then counts
        // the one reply.
        waitFor(() -> main.findViewById(R.id.llyt_top).getVisibility() == View.VISIBLE);
        assertEquals("1条新评论", banner.getText().toString());

        click(main.findViewById(R.id.llyt_top));
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, waitForStart(CommentActivity.class))
                .setup().get();
        RecyclerView list = comments.findViewById(R.id.rlv_comment_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("书架很好看", text(row(list, 0), R.id.tv_introduce));
        // Opening the comment messages marks the reply read on the backend; it is the Store's only
        // reply, at index 0.
        assertTrue(store.postReplies.get(0).read);
    }

    /** D15: a post I publish shows in "my posts", and deleting it there removes it. */
    @Test
    public void myPublishedPostShowsInMyPostsAndIsDeleted() {
        Store.Account me = signedIn("13900000115");
        IssueActivity issue = Robolectric.buildActivity(IssueActivity.class).setup().get();
        ((EditText) issue.findViewById(R.id.et_cotent)).setText("今天的阳台");
        // Publishing finishes the issue screen, and that is what waitFor detects.
        click(issue.findViewById(R.id.btn_issue));
        waitFor(issue::isFinishing);

        MyDynamicsActivity activity = Robolectric.buildActivity(MyDynamicsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlv_dynamics);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("今天的阳台", text(row(list, 0), R.id.tv_content));
        // Id of the post just published, which is the Store's newest.
        String id = store.posts.get(store.posts.size() - 1).id;

        // The row's more icon deletes the post here; the list empties, and the Store holds neither
        // that post nor any other post of this account.
        click(rowView(list, 0, R.id.iv_looke_more));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertNull(store.post(id));
        assertFalse(store.posts.stream().anyMatch(p -> p.userId.equals(me.id)));
    }
}
