/*
 * Tests that a chosen cover travels with an uploaded video, that the upload screen opens the event
 * picker with its expected extras, and that an empty recording fails without publishing. Each test
 * builds the upload screen from extras, fills in the description, and picks a category through the
 * sheet helper. It then taps publish and waits for the toast, and reads the newest video from the
 * store under its lock. The recording helper writes a small non-empty file to the cache directory
 * for the video path.
 */
package com.ixvera.startmall.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ixvera.startmall.R;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.home.activity.UploadVideoActivity;
import com.ixvera.startmall.ui.vr.SelectEventActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

/** U2: the cover a person picks goes up with the video; the event picker gets what the upload screen asks for. */
public class UploadCoverTest extends EventsAppTest {

    /**
     * Rewrites the same cache file on each call with eight non-zero-length bytes; a non-empty file
     * matters, because an empty one makes the upload fail, as the last test shows.
     */
    private static String recording() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recording.mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return f.getPath();
    }

    /** Picks the second category in the category sheet of the upload screen. */
    private static void pickCategory(UploadVideoActivity upload) {
        // The sheet lists the categories the screen has at the tap: their answer is in first.
        waitForAnswers();
        click(upload.findViewById(R.id.et_tag));
        View sheet = popup();
        RecyclerView classes = sheet.findViewById(R.id.rv_parent);
        // Measures the sheet at exactly 720 wide and at most 1280 high, then lays it out. Its rows
        // then get a size, which the tap helper asserts before clicking.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, sheet.getMeasuredWidth(), sheet.getMeasuredHeight());
        // Position 1 is the second category in the sheet's list.
        click(row(classes, 1));
    }

    /** U2: a picked cover is uploaded with the video and kept as the published video's cover. */
    @Test
    public void thePickedCoverIsPublishedWithTheVideo() throws Exception {
        signedIn("13400000001");
        // Six known bytes, so the stored cover can be compared byte for byte after publishing.
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[] {7, 7, 7, 1, 2, 3});
        Bundle extras = extras("video_path", recording(), "eventId", "60001", "eventName", "我家的小角落 短视频大赛");
        extras.putInt("type", 2);
        UploadVideoActivity upload = open(UploadVideoActivity.class, extras);
        ((EditText) upload.findViewById(R.id.edt_content)).setText("窗边的猫");

        // Queues the cover as the photo list the picker hands back next, so choosing from the
        // album returns it without any real picker.
        EasyPhotos.setNextResult(Collections.singletonList(new Photo(cover.getPath())));
        click(upload.findViewById(R.id.iv_add_cover));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Chooses the second item of the dialog that the add-cover control opens; the cover view
        // turns visible once the picked photo is applied.
        shadowOf(dialog).clickOnItem(1);
        waitFor(() -> upload.findViewById(R.id.iv_cover).getVisibility() == View.VISIBLE);

        pickCategory(upload);
        click(upload.findViewById(R.id.tv_publish));

        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            // The newest video is the last one in the store's list, so it is the one just
            // published.
            Store.Video v = store.videos.get(store.videos.size() - 1);
            assertEquals("窗边的猫", v.name);
            // The stored cover file must hold exactly the picked bytes, which shows the chosen
            // cover was uploaded rather than some other image.
            assertArrayEquals(new byte[] {7, 7, 7, 1, 2, 3}, store.file(v.coverUrl).bytes);
        }
    }

    /** The event row of the upload screen opens the event picker with what it asks for (video events, none chosen). */
    @Test
    public void theEventPickerGetsItsExtras() throws Exception {
        signedIn("13400000002");
        UploadVideoActivity upload = open(UploadVideoActivity.class, extras("video_path", recording()));
        click(upload.findViewById(R.id.llyt_event));

        Intent picker = waitForStart(SelectEventActivity.class);
        // Only the video path is given here, yet the picker must receive eventType 1 as an int and
        // "-1" as the string extra "type".
        assertEquals(1, picker.getIntExtra("eventType", 0));
        assertEquals("-1", picker.getStringExtra("type"));
    }

    /** U2: a failed upload (an empty recording) says so and publishes nothing. */
    @Test
    public void aFailedUploadIsNotPublished() throws Exception {
        signedIn("13400000003");
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.mp4");
        // A zero-byte video makes the upload fail.
        Files.write(empty.toPath(), new byte[0]);
        int before = store.videos.size();
        Bundle extras = extras("video_path", empty.getPath(), "eventId", "60001", "eventName", "我家的小角落 短视频大赛");
        extras.putInt("type", 2);
        UploadVideoActivity upload = open(UploadVideoActivity.class, extras);
        ((EditText) upload.findViewById(R.id.edt_content)).setText("空的");
        pickCategory(upload);
        click(upload.findViewById(R.id.tv_publish));

        waitFor(() -> "上传失败：视频文件为空".equals(ShadowToast.getTextOfLatestToast()));
        // After every answer has arrived the failure toast is still the latest, the video count is
        // unchanged and the screen stays open.
        waitForAnswers();
        assertEquals("上传失败：视频文件为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.videos.size());
        assertFalse(upload.isFinishing());
    }
}
