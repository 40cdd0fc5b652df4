/*
 * End-to-end tests of the events screens, covering jobs E1 to E8. Each builds a screen with extras
 * through open and waits until the seeded events, rankings and VR items reach its lists. It taps
 * controls with the inherited helpers and follows screen starts with waitForStart, rebuilding the
 * started screen from its intent. Writes such as likes, comments, reservations and published VR
 * links are confirmed by polling the store while holding its lock. Input checks are confirmed
 * through the toast shown straight after the tap.
 */
package com.ixvera.startmall.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.playling.VideoReceviceTiktokActivity;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.BrowseActivity;
import com.ixvera.startmall.ui.event.EventActivity;
import com.ixvera.startmall.ui.event.EventExplainActivity;
import com.ixvera.startmall.ui.event.VideoRankActivity;
import com.ixvera.startmall.ui.event.VrRankingActivity;
import com.ixvera.startmall.ui.vr.IssueVRActivity;
import com.ixvera.startmall.ui.vr.SelectEventActivity;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs E1–E8: events, their rankings and rules, the VR viewer and publishing a VR link. */
public class EventsTest extends EventsAppTest {

    @Test
    public void e1_eventListShowsRunningEventsFirst() {
        // An empty id lists every seeded event; the three rows are expected with the running event
        // at position 0 and the finished one at position 2.
        EventActivity screen = open(EventActivity.class, extras("id", ""));
        RecyclerView list = screen.findViewById(R.id.rcv_event);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("我家的小角落 短视频大赛", text(row(list, 0), R.id.tv_title));
        assertEquals("进行中", text(row(list, 0), R.id.tv_type));
        assertEquals("春季厨房晒单", text(row(list, 2), R.id.tv_title));
        assertEquals("已结束", text(row(list, 2), R.id.tv_type));
    }

    @Test
    public void e1_pushOpensOneEvent() {
        // A set id limits the list to that one event, as when a push opens it.
        EventActivity screen = open(EventActivity.class, extras("id", "60002"));
        RecyclerView list = screen.findViewById(R.id.rcv_event);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("VR 样板间评选", text(row(list, 0), R.id.tv_title));
    }

    @Test
    public void e2_takingPartInAVideoEventOpensTheRecorder() {
        signedIn("13800000021");
        EventActivity screen = open(EventActivity.class, extras("id", "60001"));
        RecyclerView list = screen.findViewById(R.id.rcv_event);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.tv_participation));
        // Participating opens a popup whose upload entry starts the recorder with the event's id
        // and type 2.
        View pop = popup();
        assertEquals("上传短视频", text(pop, R.id.tv_unlimited));
        click(pop.findViewById(R.id.llyt_unlimited));
        Intent recorder = waitForStart(TCVideoRecordActivity.class);
        assertEquals("60001", recorder.getStringExtra("eventId"));
        assertEquals(2, recorder.getIntExtra("type", -1));
    }

    @Test
    public void e2_aRestrictedAccountMayNotUpload() {
        Store.Account me = signedIn("13800000022");
        // Clearing mayUpload on the signed-in account makes the upload choice end in the
        // restriction toast instead of starting the recorder.
        me.mayUpload = false;
        EventActivity screen = open(EventActivity.class, extras("id", "60001"));
        RecyclerView list = screen.findViewById(R.id.rcv_event);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.tv_participation));
        click(popup().findViewById(R.id.llyt_unlimited));
        waitFor(() -> "您已被限制上传视频".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void e3_videoRankingPlaysAnEntry() {
        // The store is changed and read only while holding its lock, as every store check in these
        // tests is.
        synchronized (store) {
            store.video("20002").eventId = "60001";
            store.video("20005").eventId = "60001";
            // Both videos join event 60001, and 20005 gets one extra like so that it ranks first.
            // Row 0 must show its title, and tapping it must open 20005.
            store.video("20005").likes.add("someone");
        }
        EventActivity events = open(EventActivity.class, extras("id", "60001"));
        RecyclerView eventList = events.findViewById(R.id.rcv_event);
        waitFor(() -> eventList.getAdapter().getItemCount() == 1);
        click(row(eventList, 0));
        Intent rankIntent = waitForStart(VideoRankActivity.class);
        // The intent that the event row started is used to build the ranking screen, so it
        // receives the same extras the app passed.
        VideoRankActivity rank = open(VideoRankActivity.class, rankIntent);
        RecyclerView list = rank.findViewById(R.id.rcv_vr_rank);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("周末早餐三明治", text(row(list, 0), R.id.tv_home_name));
        click(row(list, 0));
        assertEquals("20005", waitForStart(VideoReceviceTiktokActivity.class).getStringExtra("videoId"));
    }

    @Test
    public void e4_vrRankingLikesAnEntry() {
        Store.Account me = signedIn("13800000024");
        VrRankingActivity rank = open(VrRankingActivity.class, extras("id", "60002"));
        RecyclerView list = rank.findViewById(R.id.rcv_vr_rank);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 holds item 50002 with no likes. After the like it has 1, which moves it to row 0,
        // so the next checks read row 0.
        assertEquals("0", text(row(list, 1), R.id.tv_home_like));
        click(row(list, 1).findViewById(R.id.iv_home_like));
        waitFor(() -> {
            synchronized (store) {
                return store.vrItem("50002").likes.contains(me.id);
            }
        });
        waitFor(() -> "1".equals(text(row(list, 0), R.id.tv_home_like)));
        assertEquals("极简风两居室", text(row(list, 0), R.id.tv_home_name));
    }

    @Test
    public void e5_rulesOfAnEvent() {
        VideoRankActivity rank = open(VideoRankActivity.class, extras("id", "60001"));
        // The right title control opens the rules screen; its text is loaded into a WebView
        // through loadDataWithBaseURL, which the shadow records.
        click(rank.findViewById(R.id.right_title));
        EventExplainActivity rules = open(EventExplainActivity.class, waitForStart(EventExplainActivity.class));
        WebView page = rules.findViewById(R.id.tv_content);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("上传一段展示你家角落的短视频"));
    }

    @Test
    public void e6_vrGalleryLikesAndOpensAnItem() {
        Store.Account me = signedIn("13800000026");
        // The null is cast to Bundle so the call resolves to the extras form of open.
        MainActivity home = open(MainActivity.class, (Bundle) null);
        click(home.findViewById(R.id.tv_tab_vr));
        RecyclerView list = home.findViewById(R.id.rcv_vr);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Row 0 of the VR tab is item 50003; the like must reach the store before the row is
        // opened.
        click(row(list, 0).findViewById(R.id.iv_home_like));
        waitFor(() -> {
            synchronized (store) {
                return store.vrItem("50003").likes.contains(me.id);
            }
        });
        click(row(list, 0));
        assertEquals("50003", waitForStart(BrowseActivity.class).getStringExtra("id"));
        waitFor(() -> {
            synchronized (store) {
                // Opening an item must also raise its watch count in the store, to 81 for this
                // item.
                return store.vrItem("50003").watchCount == 81;
            }
        });
    }

    @Test
    public void e7_vrViewerCommentsAndBooksAVisit() {
        Store.Account me = signedIn("13800000027");
        VrRankingActivity rank = open(VrRankingActivity.class, extras("id", "60002"));
        RecyclerView list = rank.findViewById(R.id.rcv_vr_rank);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0));
        BrowseActivity viewer = open(BrowseActivity.class, waitForStart(BrowseActivity.class));
        // The title is read from the whole window and polled, because it is filled in only after
        // the item's details arrive.
        waitFor(() -> "三居室原木风样板间".equals(text(viewer.getWindow().getDecorView(), R.id.center_title)));

        click(viewer.findViewById(R.id.tv_comment));
        EditText input = popup().findViewById(R.id.et_input_comment);
        input.setText("采光很好");
        // The comment is sent through the keyboard's send action on the input, not through a
        // button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> {
            synchronized (store) {
                return store.vrReplies.stream().anyMatch(r -> r.userId.equals(me.id) && r.content.equals("采光很好"));
            }
        });

        click(viewer.findViewById(R.id.tv_contact));
        View form = popup();
        ((EditText) form.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000027");
        ((EditText) form.findViewById(R.id.et_site)).setText("上海市浦东新区");
        // Inside the booking form, tv_comment is the submit control; the reservation is stored
        // against item 50001, which is row 0 of the 60002 ranking.
        click(form.findViewById(R.id.tv_comment));
        waitFor(() -> {
            synchronized (store) {
                return store.reservations.stream().anyMatch(r -> r.vrId.equals("50001") && r.phone.equals("13800000027"));
            }
        });
    }

    @Test
    public void e7_bookingAVisitNeedsAPhoneNumber() {
        signedIn("13800000028");
        BrowseActivity viewer = open(BrowseActivity.class, extras("id", "50001"));
        click(viewer.findViewById(R.id.tv_contact));
        View form = popup();
        ((EditText) form.findViewById(R.id.et_name)).setText("王先生");
        click(form.findViewById(R.id.tv_comment));
        // The phone check happens before any request, so the toast can be read at once. After all
        // answers have arrived, no reservation has been stored.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        waitForAnswers();
        assertEquals(0, store.reservations.size());
    }

    @Test
    public void e8_publishAVrLinkInAChosenEvent() {
        Store.Account me = signedIn("13800000029");
        IssueVRActivity issue = open(IssueVRActivity.class, (Bundle) null);
        click(issue.findViewById(R.id.llyt_event));
        Intent pick = waitForStart(SelectEventActivity.class);
        SelectEventActivity select = open(SelectEventActivity.class, pick);
        RecyclerView events = select.findViewById(R.id.rcv_select_event);
        waitFor(() -> events.getAdapter().getItemCount() == 1);
        click(row(events, 0).findViewById(R.id.tv_participation));
        // The picker's result code and intent are handed to the upload screen by hand through its
        // shadow, which calls its onActivityResult with them.
        shadowOf(issue).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("VR 样板间评选", text(issue.getWindow().getDecorView(), R.id.tv_event));

        ((EditText) issue.findViewById(R.id.et_tit)).setText("复式公寓");
        ((EditText) issue.findViewById(R.id.et_vr)).setText("https://vr.example/tour/new");
        click(issue.findViewById(R.id.btn_issue));
        waitFor(() -> {
            synchronized (store) {
                // The published link must carry my user id, the title, the event chosen in the
                // picker and the link text.
                return store.vrItems.stream().anyMatch(v -> v.userId.equals(me.id) && v.title.equals("复式公寓")
                        && v.eventId.equals("60002") && v.link.equals("https://vr.example/tour/new"));
            }
        });
        // A successful publish closes the screen.
        waitFor(issue::isFinishing);
    }

    @Test
    public void e8_aVrLinkNeedsATitle() {
        signedIn("13800000030");
        IssueVRActivity issue = open(IssueVRActivity.class, (Bundle) null);
        ((EditText) issue.findViewById(R.id.et_vr)).setText("https://vr.example/tour/new");
        click(issue.findViewById(R.id.btn_issue));
        // A missing title is refused with a toast straight away, before anything is sent.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
    }
}
