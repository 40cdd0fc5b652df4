/*
 * Drives the VR publish form and the VR comment sheet against the backend's Store, then checks
 * what the Store ends up holding. Each test signs an account in by writing a backend-issued token
 * and the account id into the app's preferences. It then drives views with tap, which first
 * asserts the view was laid out with a size and then lets the main looper run. The first test
 * expires the token once the cover upload lands, so the publish fails and a second pick must
 * replace the first cover. The second test reads the comment sheet out of the latest popup window.
 */
package com.ixvera.startmall.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.BrowseActivity;
import com.ixvera.startmall.ui.vr.IssueVRActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/** Rules of the forms that send what the user picked or typed: a VR link's cover, a VR comment's reply. */
public class FormRulesTest extends AppTest {

    /**
     * Creates the account on the backend and stores a token the Store issued, plus the account id
     * in both id slots, so the app's requests carry a session the Store accepts.
     */
    private Store.Account signedIn(Store store, String phone) {
        Store.Account a = store.createAccount(phone);
        MyApplication.mPreferenceProvider.setToken(store.issueToken(a));
        MyApplication.mPreferenceProvider.setId(a.id);
        MyApplication.mPreferenceProvider.setUId(a.id);
        return a;
    }

    /**
     * Runs the click and then drains the main looper, so work the click posted has finished when
     * the caller continues.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's tap: only on a control that shows on the screen. */
    private static void tap(View view) {
        assertTrue("tapped a control with no size", view.getWidth() > 0 && view.getHeight() > 0);
        click(view);
    }

    /**
     * Looks only in the application's most recent popup and returns null while none has been
     * shown, which lets waitFor poll until the sheet appears.
     */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView().findViewById(id);
    }

    /**
     * Writes the bytes to a fresh temp file with a .png suffix; the different bytes of each call
     * are what later tell the two uploads apart in the Store.
     */
    private static File picture(String name, byte[] bytes) throws Exception {
        File f = File.createTempFile(name, ".png");
        Files.write(f.toPath(), bytes);
        return f;
    }

    /**
     * The session ends while a VR link is sent, so its cover is uploaded but the
     * link is not published; signed in again, the user picks another cover: the link goes out with
     * that one only.
     */
    @Test
    public void aNewPickIsWhatIsPublished() throws Exception {
        Store store = backend.store();
        Store.Account me = signedIn(store, "13900000221");
        IssueVRActivity issue = Robolectric.buildActivity(IssueVRActivity.class).setup().get();
        // Queues this one photo as the next album result, so the add-picture tap gets it without a
        // real picker.
        EasyPhotos.setNextResult(Collections.singletonList(new Photo(picture("first", new byte[]{1}).getPath())));
        tap(issue.findViewById(R.id.iv_add_pic));
        ((EditText) issue.findViewById(R.id.et_tit)).setText("复式公寓");
        ((EditText) issue.findViewById(R.id.et_vr)).setText("https://vr.example/tour/new");
        // File count before sending; once the count grows past it, the cover upload has reached
        // the Store.
        int files = store.files.size();

        View send = issue.findViewById(R.id.btn_issue);
        assertTrue(send.getWidth() > 0 && send.getHeight() > 0);
        // Clicked without idling the main looper, so the app has not yet handled the upload's
        // answer; the loop below can then end the session between the upload and the publish.
        send.performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The check holds the store's lock, so the size is read in one step against writes
            // made under the same lock.
            synchronized (store) {
                if (store.files.size() > files) {
                    // The upload is kept; its answer has not reached the screen yet.
                    store.expireToken(MyApplication.mPreferenceProvider.getToken());
                    break;
                }
            }
            // Gives up after ten seconds with no new file, polling every 10 ms.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no upload");
            }
            Thread.sleep(10);
        }
        // Once every answer is handled, the account has no VR item and the form is still open, so
        // the expired token stopped the publish.
        waitForAnswers();
        assertFalse(store.vrItems.stream().anyMatch(v -> v.userId.equals(me.id)));
        assertFalse(issue.isFinishing());

        // Signing in again only issues a fresh token for the same account; the id preferences are
        // unchanged.
        MyApplication.mPreferenceProvider.setToken(store.issueToken(me));
        byte[] second = {2, 2};
        EasyPhotos.setNextResult(Collections.singletonList(new Photo(picture("second", second).getPath())));
        tap(issue.findViewById(R.id.iv_add_pic));
        tap(issue.findViewById(R.id.btn_issue));
        waitFor(issue::isFinishing);

        // The newest VR item must be this account's, and its cover must be the URL of the file
        // that holds the second pick's bytes {2, 2}, not the first pick's {1}.
        Store.VrItem v = store.vrItems.get(store.vrItems.size() - 1);
        assertEquals(me.id, v.userId);
        String secondUrl;
        synchronized (store) {
            secondUrl = store.files.values().stream().filter(f -> Arrays.equals(f.bytes, second))
                    .map(f -> backend.url(f.path)).findFirst().orElse(null);
        }
        assertEquals(secondUrl, v.coverPic);
    }

    /** In a VR item's comment sheet, "发送" sends a reply attached to the tapped comment. */
    @Test
    public void sendButtonRepliesToTheTappedComment() {
        Store store = backend.store();
        Store.Account me = signedIn(store, "13900000222");
        // A top-level reply by the VR item's owner, seeded straight into the Store before the
        // screen opens.
        Store.VrReply first = new Store.VrReply();
        first.id = store.nextId();
        first.vrId = "50001";
        first.userId = store.vrItem("50001").userId;
        first.content = "欢迎参观";
        first.createdAt = store.now();
        store.vrReplies.add(first);
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowseActivity.class).putExtra("id", "50001")).setup().get();

        tap(browse.findViewById(R.id.tv_comment));
        // Waits until the sheet's list holds exactly the one seeded reply.
        waitFor(() -> popup(R.id.rv_comment) != null && ((RecyclerView) popup(R.id.rv_comment)).getAdapter().getItemCount() == 1);
        RecyclerView comments = (RecyclerView) popup(R.id.rv_comment);
        // A row exists only once the layout manager has placed it.
        waitFor(() -> comments.getLayoutManager().findViewByPosition(0) != null);
        // Tapping the row makes that comment the target of the next send.
        tap(comments.getLayoutManager().findViewByPosition(0));
        ((EditText) popup(R.id.et_input_comment)).setText("什么时候能看房");
        tap(popup(R.id.tv_send));

        waitFor(() -> {
            synchronized (store) {
                return store.vrReplies.size() == 2;
            }
        });
        // The new reply is second in the list; its parent id and replied-to user come from the
        // tapped comment and its author.
        Store.VrReply reply = store.vrReplies.get(1);
        assertEquals(me.id, reply.userId);
        assertEquals("什么时候能看房", reply.content);
        assertEquals(first.id, reply.parentId);
        assertEquals(first.userId, reply.repUserId);
    }
}
