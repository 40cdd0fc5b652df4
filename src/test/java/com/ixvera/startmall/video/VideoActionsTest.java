/*
 * Robolectric tests for actions on the video on screen in the recommend player: like, favourite,
 * download, pin and delete, and share. Two more tests check refusals, one for a guest and one for
 * pinning another user's video. Each test opens the player at position 2 of the first home grid
 * through player, after signing in a new account where needed. Results are checked both on the
 * page's controls and in the store. Menu items are read from the latest popup window.
 */
package com.ixvera.startmall.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.playling.RecommendTiktokActivity;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs V4–V7 and V12: what the viewer does to the video on screen. */
public class VideoActionsTest extends VideoAppTest {

    /** The player opened from the "推荐" grid at {@code position}, playing. */
    private RecommendTiktokActivity player(int position) {
        // Taps the cell in the first home grid and builds the started RecommendTiktokActivity from
        // its intent. It then waits until the player plays at that position, so that page() has a
        // holder to return.
        MainActivity main = home();
        tapItem(grid(main, 0), position);
        RecommendTiktokActivity player = Robolectric.buildActivity(RecommendTiktokActivity.class,
                waitForStart(RecommendTiktokActivity.class)).setup().get();
        waitFor(() -> playsAt(player, position));
        return player;
    }

    /**
     * Dereferences the latest popup without a null check, so call it only after a menu or sheet
     * has been shown.
     */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** V4: the star likes the video; the backend keeps the like and the count goes up. */
    @Test
    public void like() {
        Store.Account me = signedIn("13800000004");
        RecommendTiktokActivity player = player(2);
        // Position 2 shows 20006, whose store record is checked. The label reaching 1 shows the
        // count went up from zero.
        click(page(player, 2).ivHomeLike);
        waitFor(() -> store.video("20006").likes.contains(me.id));
        waitFor(() -> "1".equals(page(player, 2).tvHomeLike.getText().toString()));
    }

    /** V5: the heart favourites the video. */
    @Test
    public void favourite() {
        Store.Account me = signedIn("13800000005");
        RecommendTiktokActivity player = player(2);
        click(page(player, 2).viewLike);
        // The toast is awaited first, and the store is checked once after it.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.video("20006").favs.contains(me.id));
    }

    /** V6: "保存" in the video menu downloads the video into the app's movies. */
    @Test
    public void download() {
        signedIn("13800000006");
        RecommendTiktokActivity player = player(2);
        // viewReport opens the menu and lay_black triggers the save. The file must appear as
        // video_20006.mp4 in the app's external movies directory.
        click(page(player, 2).viewReport);
        click(popup(R.id.lay_black));
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        File movies = player.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        assertTrue(new File(movies, "video_20006.mp4").isFile());
    }

    /** V7: my own video is pinned, then deleted, from its menu. */
    @Test
    public void pinAndDelete() {
        Store.Account me = signedIn("13800000007");
        Store.Video mine = new Store.Video();
        mine.id = store.nextId();
        mine.userId = me.id;
        mine.name = "我的新视频";
        mine.classId = 1;
        mine.coverUrl = "/files/seed/video_20001.png";
        mine.mediaUrl = "/files/seed/video_20001.mp4";
        mine.createdAt = store.now();
        store.videos.add(mine);
        // Mine is the newest video: it comes right after the two rooms live now.
        RecommendTiktokActivity player = player(2);
        // The caption at position 2 confirms that the player opened on mine before the menu is
        // used.
        assertEquals("我的新视频", page(player, 2).tvComent.getText().toString());

        click(page(player, 2).viewReport);
        click(popup(R.id.lay_top));
        // The pin is confirmed on the top field of the added object itself.
        waitFor(() -> mine.top);
        // The menu is reopened for the delete. The item is visible for the author, and after the
        // delete store.video returns null for the id.
        click(page(player, 2).viewReport);
        assertEquals(View.VISIBLE, popup(R.id.lay_delete).getVisibility());
        click(popup(R.id.lay_delete));
        waitFor(() -> store.video(mine.id) == null);
    }

    /** V12: sharing asks the backend for the share card, then shares it to WeChat. */
    @Test
    public void share() {
        signedIn("13800000012");
        RecommendTiktokActivity player = player(2);
        click(page(player, 2).viewShare);
        // Waits for the share count to reach 1 and for a popup to exist before popup() is called,
        // because popup() does not handle a missing window.
        waitFor(() -> store.video("20006").shareCount == 1 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && popup(R.id.tv_share_wchat) != null);
        click(popup(R.id.tv_share_wchat));
        // Tapping the WeChat item must leave the share popup no longer showing.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** A guest's like is refused: the app sends the guest to the login screen. */
    @Test
    public void guestLikeAsksForLogin() {
        // No signedIn call here, so the player runs as a guest.
        RecommendTiktokActivity player = player(2);
        click(page(player, 2).ivHomeLike);
        waitForStart(LoginActivity.class);
        assertTrue(store.video("20006").likes.isEmpty());
    }

    /** Only the author may pin a video: pinning someone else's is refused, and the menu offers no delete. */
    @Test
    public void pinOthersVideoRefused() {
        signedIn("13800000008");
        RecommendTiktokActivity player = player(2);
        click(page(player, 2).viewReport);
        // For another user's video the delete item is GONE, while the pin item is still offered
        // and is refused with a toast.
        assertEquals(View.GONE, popup(R.id.lay_delete).getVisibility());
        click(popup(R.id.lay_top));
        waitFor(() -> "只能置顶自己的视频哟~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.video("20006").top);
    }
}
