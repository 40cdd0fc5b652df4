/*
 * Exercises a post's details screen and the publish screens against the backend Store. Each test
 * seeds the Store, signs an account in, opens a screen through details, open or the home activity,
 * taps as a user would, then polls both the screen and the Store. Comments are seeded with
 * commentBy. Media is written to the app cache by file and reaches the app through the EasyPhotos
 * next result or, for video, through the VideoLibrary provider and Robolectric's media shadows.
 * Started activities are taken from waitForStart and built again when their content must be read.
 */
package com.ixvera.startmall.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.BrowseActivity;
import com.ixvera.startmall.ui.ImageLookActivity;
import com.ixvera.startmall.ui.recomment.ParticularsActivity;
import com.ixvera.startmall.ui.recomment.activity.IssueActivity;
import com.ixvera.startmall.ui.recomment.activity.IssueVideoActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Jobs D1–D15: the posts tab, a post's details, and publishing and managing posts. */
public class PostsTest extends PostsAppTest {

    /**
     * Starts the screen the way a feed row tap does: the backend renders the bean for viewer, and
     * it goes in as the "bean" extra.
     */
    private ParticularsActivity details(String postId, Store.Account viewer) {
        Bundle extras = new Bundle();
        extras.putSerializable("bean", bean(postId, viewer));
        return open(ParticularsActivity.class, extras);
    }

    private static RecyclerView comments(ParticularsActivity activity) {
        return activity.findViewById(R.id.rcv_comment);
    }

    /**
     * Adds a top-level reply by author to postId while holding the store's lock and returns that
     * same object, so a test can later check its likes.
     */
    private Store.PostReply commentBy(Store.Account author, String postId, String text) {
        synchronized (store) {
            Store.PostReply r = new Store.PostReply();
            r.id = store.nextId();
            r.postId = postId;
            r.userId = author.id;
            r.content = text;
            r.createdAt = store.now();
            store.postReplies.add(r);
            return r;
        }
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // Writes into the application's cache directory under name and replaces any earlier file
        // of that name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    /** D3: a post's details show its text and the comments the backend holds. */
    @Test
    public void detailsShowThePostAndItsComments() {
        Store.Account me = signedIn("13900000003");
        commentBy(store.createAccount("13900000013"), "40002", "看着就好吃");
        ParticularsActivity activity = details("40002", me);

        // The one seeded comment must be bound before the count text is read; the count then shows
        // 1.
        waitFor(() -> comments(activity).getAdapter().getItemCount() == 1);
        assertEquals("今天的红烧肉，火候刚好", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("评论（1）", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("看着就好吃",
                ((TextView) rowView(comments(activity), 0, R.id.tv_content)).getText().toString());
    }

    /** D4: tapping a picture of a post opens the full-screen viewer on it. */
    @Test
    public void tappingAPictureOpensTheViewer() {
        Store.Account me = signedIn("13900000004");
        ParticularsActivity activity = details("40001", me);
        ViewGroup grid = activity.findViewById(R.id.ninegridview);
        // Waits until the grid holds more than one picture, so that index 1 exists.
        waitFor(() -> grid.getChildCount() > 1);

        click(grid.getChildAt(1));
        Intent intent = waitForStart(ImageLookActivity.class);
        // The viewer opens at the tapped picture, the second of two, so its counter reads 2/2.
        ImageLookActivity viewer = Robolectric.buildActivity(ImageLookActivity.class, intent).setup().get();
        assertTrue(textShown(viewer.getWindow().getDecorView(), "2/2"));
    }

    /**
     * Depth-first search for a TextView with exactly this text; a match counts only if that view
     * is VISIBLE, and a hidden match does not stop the search.
     */
    private static boolean textShown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.getVisibility() == View.VISIBLE;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (textShown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** D6: a link in a post's text opens in the in-app browser. */
    @Test
    public void aLinkInAPostOpensInTheBrowser() {
        Store.Account me = signedIn("13900000006");
        // The link is an address on the backend, so the browser's loaded URL can be compared
        // exactly.
        String link = backend.url("/files/seed/post_40001_1.png");
        Store.Post p;
        synchronized (store) {
            p = new Store.Post();
            p.id = store.nextId();
            p.userId = "5f1c2a10-0001-4c3e-9a01-000000000001";
            p.content = "展会地址见 " + link;
            p.createdAt = store.now();
            store.posts.add(p);
        }
        ParticularsActivity activity = details(p.id, me);
        TextView content = activity.findViewById(R.id.tv_content);
        assertTrue(content.getWidth() > 0 && content.getHeight() > 0);
        // A tap on the link runs the first clickable span under it, as the link movement method does.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        spans[0].onClick(content);
        Intent intent = waitForStart(BrowseActivity.class);
        // The browser is built from the intent that started it; it loads the link and hides its
        // bottom bar.
        BrowseActivity browser = Robolectric.buildActivity(BrowseActivity.class, intent).setup().get();
        assertEquals(link, shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, browser.findViewById(R.id.llyt_bottom).getVisibility());
    }

    /** D7: liking a post counts the like on the backend and on screen. */
    @Test
    public void likingAPostCountsIt() {
        Store.Account me = signedIn("13900000007");
        ParticularsActivity activity = details("40002", me);
        TextView like = activity.findViewById(R.id.tv_like);

        click(like);
        // The like count text turns to 1 once the backend's answer is handled, and the account is
        // then in the post's likes.
        waitFor(() -> "1".equals(like.getText().toString()));
        assertTrue(store.post("40002").likes.contains(me.id));
    }

    /** D8: collecting a post puts it in the user's collection. */
    @Test
    public void collectingAPostKeepsIt() {
        Store.Account me = signedIn("13900000008");
        ParticularsActivity activity = details("40002", me);
        TextView collect = activity.findViewById(R.id.tv_collect);

        click(collect);
        // The collect count turns to 1, and the account is in the post's favs.
        waitFor(() -> "1".equals(collect.getText().toString()));
        assertTrue(store.post("40002").favs.contains(me.id));
    }

    /** D9: comment, reply to another user's comment, like it, delete my own comment. */
    @Test
    public void commentingReplyingLikingAndDeleting() {
        Store.Account me = signedIn("13900000009");
        Store.Account other = store.createAccount("13900000019");
        Store.PostReply theirs = commentBy(other, "40002", "看着就好吃");
        ParticularsActivity activity = details("40002", me);
        RecyclerView list = comments(activity);
        // Row 0 is the other account's comment.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        EditText input = activity.findViewById(R.id.et_input);

        // The editor's send action posts a new comment, and the list then holds two.
        input.setText("我也想吃");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Tapping reply on row 0 makes the next send a reply to that comment, so the third reply's
        // repUserId is that comment's author.
        click(rowView(list, 0, R.id.tv_revert));
        input.setText("在哪家店");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(other.id, store.postReplies.get(2).repUserId);

        click(rowView(list, 0, R.id.tv_like_num));
        // The Store keeps the very object commentBy added, so its likes set shows the like.
        waitFor(() -> theirs.likes.contains(me.id));

        // Row 1 holds this account's own comment; deleting it leaves two rows and two replies in
        // the Store.
        click(rowView(list, 1, R.id.iv_del));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, store.postReplies.size());
    }

    /** D10: sharing a post to WeChat counts the share. */
    @Test
    public void sharingAPostCountsTheShare() {
        Store.Account me = signedIn("13900000010");
        ParticularsActivity activity = details("40002", me);
        click(activity.findViewById(R.id.tv_share));
        // The share sheet is a popup; the WeChat entry is found in its content view.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

        click(sheet.getContentView().findViewById(R.id.tv_share_wchat));
        // The share count is read straight after the click's looper drain, and the account is in
        // the post's shares.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_share)).getText().toString());
        assertTrue(store.post("40002").shares.contains(me.id));
    }

    /** D13: from the posts tab's publish button, a post with a picture from the album is published with it. */
    @Test
    public void publishingAPostWithAPicture() throws Exception {
        Store.Account me = signedIn("13900000013");
        File picture = file("sofa.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picture in the app cache is queued as the album's next result, for the add-picture
        // tap below.
        EasyPhotos.setNextResult(Collections.singletonList(new Photo(picture.getPath())));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_recommend));
        // The publish button opens a popup of post kinds; llyt_unlimited in it starts the issue
        // screen.
        click(main.findViewById(R.id.iv_issue));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.llyt_unlimited));
        IssueActivity activity = Robolectric.buildActivity(IssueActivity.class, waitForStart(IssueActivity.class))
                .setup().get();

        click(activity.findViewById(R.id.iv_add_pic));
        ((EditText) activity.findViewById(R.id.et_cotent)).setText("新沙发到了");
        click(activity.findViewById(R.id.btn_issue));
        waitFor(activity::isFinishing);

        Store.Post p = store.posts.get(store.posts.size() - 1);
        assertEquals(me.id, p.userId);
        assertEquals("新沙发到了", p.content);
        // One picture, and its stored path resolves to a file in the Store.
        assertEquals(1, p.pics.size());
        assertNotNull(store.file(p.pics.get(0)));
    }

    /** The phone's video library, as the picker's content query reads it: one video. */
    public static class VideoLibrary extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** D14: a picked video is uploaded with its cover and published as a video post. */
    @Test
    public void publishingAPostWithAVideo() throws Exception {
        Store.Account me = signedIn("13900000014");
        File video = file("room.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        VideoLibrary.path = video.getPath();
        // Registers the provider under the media authority, so the content uri below resolves to
        // it.
        Robolectric.setupContentProvider(VideoLibrary.class, "media");
        Uri uri = Uri.parse("content://media/external/video/media/7");
        // Tells the player shadow about the uri's media, 10000 ms long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Metadata keyed by the file path: 64 by 64 pixels and 10000 ms, plus a 96 by 96 frame at
        // 5,000,000 microseconds, that is 5 s into the clip.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 5_000_000L, Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
        IssueVideoActivity activity = open(IssueVideoActivity.class, (Bundle) null);

        click(activity.findViewById(R.id.iv_add_pic));
        // The add tap starts a picker for a result; the test answers that same intent with
        // RESULT_OK and the content uri.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        ((EditText) activity.findViewById(R.id.et_cotent)).setText("客厅改造完成");
        click(activity.findViewById(R.id.btn_issue));
        waitFor(activity::isFinishing);

        Store.Post p = store.posts.get(store.posts.size() - 1);
        assertEquals(me.id, p.userId);
        assertEquals("客厅改造完成", p.content);
        // The stored media bytes equal the video file's bytes, and the cover URL names a Store
        // file and is not empty.
        assertArrayEquals(java.nio.file.Files.readAllBytes(video.toPath()), store.file(p.mediaUrl).bytes);
        assertNotNull(store.file(p.coverUrl));
        assertFalse(p.coverUrl.isEmpty());
    }

    private static void assertArrayEquals(byte[] a, byte[] b) {
        // Forwards to JUnit's byte array comparison.
        org.junit.Assert.assertArrayEquals(a, b);
    }
}
