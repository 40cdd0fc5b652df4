/*
 * Tests for recording a short video and publishing it (jobs U1 and U2). The recording test sets
 * speed and music on the recorder and saves a favourite through the music picker. It then delivers
 * a file and checks that the upload screen starts with the path and event. The publishing tests
 * open the upload screen with event extras, fill in the description and category, and check the
 * toast, the newest video in the store and whether the screen finished. A missing description must
 * stop the upload before any request.
 */
package com.ixvera.startmall.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.home.activity.UploadVideoActivity;
import com.tencent.liteav.demo.videorecord.MusicPickerActivity;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs U1–U2: recording a short video and publishing it. */
public class UploadTest extends EventsAppTest {

    /**
     * Writes a small non-empty file into the cache directory and returns its path as the recorded
     * video.
     */
    private static String recording() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recording.mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return f.getPath();
    }

    /**
     * Builds the extras that a recording made for event 60001 carries: video path, event id and
     * name, and type 2 as an int.
     */
    private static Bundle fromEvent(String videoPath) {
        Bundle b = extras("video_path", videoPath, "eventId", "60001", "eventName", "我家的小角落 短视频大赛");
        b.putInt("type", 2);
        return b;
    }

    @Test
    public void u1_recordWithCollectedMusicAndSpeed() throws Exception {
        Store.Account me = signedIn("13800000041");
        Bundle extras = extras("eventId", "60001", "eventName", "我家的小角落 短视频大赛");
        extras.putInt("type", 2);
        TCVideoRecordActivity recorder = open(TCVideoRecordActivity.class, extras);
        View screen = recorder.getWindow().getDecorView();

        // The recorder's controls are found by their tags; rb_speed_type4 is the speed chosen in
        // the popup.
        click(screen.findViewWithTag(TCVideoRecordActivity.TAG_SPEED));
        click(popup().findViewById(R.id.rb_speed_type4));

        click(screen.findViewWithTag(TCVideoRecordActivity.TAG_MUSIC));
        MusicPickerActivity picker = open(MusicPickerActivity.class, waitForStart(MusicPickerActivity.class));
        // The music list lives in the picker's first fragment, so it is found in that fragment's
        // view.
        RecyclerView library = picker.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitFor(() -> library.getAdapter() != null && library.getAdapter().getItemCount() == 3);
        // Collecting row 1 must add me to the favourites of store.music at index 1.
        click(row(library, 1).findViewById(R.id.iv_collection));
        waitFor(() -> {
            synchronized (store) {
                return store.music.get(1).favs.contains(me.id);
            }
        });
        // Using the track must show its name on the recorder and close the picker.
        click(row(library, 1).findViewById(R.id.tv_use));
        waitFor(() -> "午后咖啡".equals(((TextView) screen.findViewWithTag(TCVideoRecordActivity.TAG_MUSIC_NAME)).getText().toString()));
        assertTrue(picker.isFinishing());

        String video = recording();
        // Hands the file to the recorder as a finished recording; the upload screen must then
        // start with that path and the event id from the recorder's extras.
        TCVideoRecordActivity.deliverRecording(video);
        Intent upload = waitForStart(UploadVideoActivity.class);
        assertEquals(video, upload.getStringExtra("video_path"));
        assertEquals("60001", upload.getStringExtra("eventId"));
    }

    @Test
    public void u2_publishTheRecordedVideoInTheEvent() throws Exception {
        Store.Account me = signedIn("13800000042");
        UploadVideoActivity upload = open(UploadVideoActivity.class, fromEvent(recording()));
        assertEquals("我家的小角落 短视频大赛", text(upload.getWindow().getDecorView(), R.id.tv_event));
        ((EditText) upload.findViewById(R.id.edt_content)).setText("阳台一角");
        // Lets the categories arrive before the sheet opens, because the sheet lists only what the
        // screen already has.
        waitForAnswers();
        click(upload.findViewById(R.id.et_tag));
        View sheet = popup();
        RecyclerView classes = sheet.findViewById(R.id.rv_parent);
        // Row 1 of the sheet fills the tag field with "家居" and publishes with classId 1.
        click(row(classes, 1));
        assertEquals("家居", text(upload.getWindow().getDecorView(), R.id.et_tag));
        click(upload.findViewById(R.id.tv_publish));
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            Store.Video v = store.videos.get(store.videos.size() - 1);
            assertEquals(me.id, v.userId);
            assertEquals("阳台一角", v.name);
            assertEquals(1, v.classId);
            assertEquals("60001", v.eventId);
            // The uploaded media file must not be empty, so the recording's bytes reached the
            // store.
            assertTrue(store.file(v.mediaUrl).bytes.length > 0);
        }
        assertTrue(upload.isFinishing());
    }

    @Test
    public void u2_aVideoNeedsADescription() throws Exception {
        signedIn("13800000043");
        int before = store.videos.size();
        UploadVideoActivity upload = open(UploadVideoActivity.class, fromEvent(recording()));
        click(upload.findViewById(R.id.tv_publish));
        // The description check runs before any request, so the toast is read at once and, after
        // all answers, no video has been added.
        assertEquals("请输入视频描述", ShadowToast.getTextOfLatestToast());
        waitForAnswers();
        assertEquals(before, store.videos.size());
    }
}
