/*
 * Drives the app's live-room screens inside Robolectric and checks both what they show and what
 * the backend's store and live rooms recorded. Each test signs a user in or opens a screen. It
 * then acts through taps, the keyboard's send action or a delivered broadcast, and waits on
 * conditions rather than fixed delays, except where the main looper must stay unrun. Reads of the
 * store's viewer lists are taken under the store's monitor.
 */
package com.ixvera.startmall.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.broad.activity.ComplainActivity;
import com.ixvera.startmall.ui.live.LookLiveActivity;
import com.ixvera.startmall.ui.live.activity.LiveBroadcastActivity;
import com.ixvera.startmall.ui.live.adapter.LiveChatMessageAdapter;
import com.ixvera.startmall.ui.live.bean.socket.SocketResponseHeaderBean;
import com.ixvera.startmall.ui.mine.adapter.MyLiveStudioAdapter;
import com.ixvera.startmall.ui.recomment.activity.VideoActivity;
import com.ixvera.startmall.ui.service.MyReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Watching lives: the list of rooms, entering and leaving a room, its chat and lights, a replay, a complaint. */
public class LiveWatchTest extends LiveAppTest {

    /** L1: the home's "live" button opens the live screen: the tabs (two fixed, then the categories), the first tab's rooms. */
    @Test
    public void browseRoomsByTab() {
        MainActivity home = open(MainActivity.class, (Bundle) null);
        click(home.findViewById(R.id.live));
        // The home's tap only records the intent the app asked for. The test waits for that intent
        // and builds the live screen from it, as the system would start it.
        LiveBroadcastActivity screen = build(LiveBroadcastActivity.class, waitForStart(LiveBroadcastActivity.class)).get();
        RecyclerView list = liveList(screen, 0);
        TabLayout tabs = screen.findViewById(R.id.tby_live);
        // More than two tabs means at least one category follows the two fixed tabs checked below.
        assertTrue(tabs.getTabCount() > 2);
        assertEquals("推荐", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_name)).getText().toString());
        assertEquals("关注", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_name)).getText().toString());
        // Rooms live now come first.
        assertEquals("厨房里的家常菜", ((MyLiveStudioAdapter) list.getAdapter()).getData().get(0).getName());
        // The third row, index 2, is the last of the three rooms the first tab lists.
        assertEquals("全屋设计答疑", ((MyLiveStudioAdapter) list.getAdapter()).getData().get(2).getName());
        assertEquals(3, list.getAdapter().getItemCount());
        // The switch button turns the list into a grid (the stored live type).
        click(screen.findViewById(R.id.iv_switch_button));
        // One tap of the switch stores live type 1.
        assertEquals(1, prefs.getLiveType());
    }

    /** L2: a room opened from the list joins its audience, shows its anchor and its viewers; leaving takes the viewer out. */
    @Test
    public void enterAndLeaveRoom() {
        // The signed-in account's id is what the store's viewer set and the live room's connection
        // set hold for this user.
        Store.Account me = signedIn("13800000001", "小明");
        ActivityController<LookLiveActivity> room = enterRoom(LIVE_ROOM, "小鹿家居");
        // The viewer set is read under the store's monitor, as in every check of this class.
        synchronized (store) {
            assertTrue(store.live(LIVE_ROOM).viewers.contains(me.id));
        }
        // The room tells its audience of the entry; the viewer count then comes from the backend's list.
        TextView watching = room.get().findViewById(R.id.tv_other_info);
        // The line starts with the viewer count, so a room of one viewer starts with the 1 prefix
        // once the entry has gone round.
        waitFor(() -> watching.getText().toString().startsWith("1人观看"));
        waitForAnswers();
        // Driving pause, stop and destroy is how this test leaves; no close button is tapped here.
        room.pause().stop().destroy();
        // Leaving must clear both records, the store's viewers and the live room's connections;
        // either one left over keeps the wait going.
        waitFor(() -> {
            synchronized (store) {
                return !store.live(LIVE_ROOM).viewers.contains(me.id) && !live.room(LIVE_ROOM).connected.contains(me.id);
            }
        });
    }

    /** Room updates and answers still on their way when the viewer taps 关闭 find the room gone and change nothing; the leave still reaches the backend. */
    @Test
    public void leaveBeforeTheRoomsUpdatesShow() throws InterruptedException {
        Store.Account me = signedIn("13800000004", "小亮");
        // The room's coupon list, asked for as it opens, comes back once the room has been left.
        answerAfter(NetUrlUtils.QRY_LIVE_COUPON, req -> true, NetUrlUtils.LEAVE_LIVE);
        ActivityController<LookLiveActivity> room = enterRoom(LIVE_ROOM, "小鹿家居");
        // The main looper is held while the room tells of the entry and the app asks for the viewer list.
        for (long end = System.currentTimeMillis() + 10_000; !live.room(LIVE_ROOM).connected.contains(me.id); ) {
            assertTrue("not connected", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // A further half second passes before the close, still without running the looper.
        Thread.sleep(500);
        View close = room.get().findViewById(R.id.rlyt_close);
        // performClick is called directly, without a helper that runs the looper first, so the
        // queued updates are still pending at the tap. The size check keeps the tap to a button a
        // person could see.
        assertTrue(close.getWidth() > 0 && close.getHeight() > 0);
        close.performClick();
        // The room is finishing as soon as the click returns, before any queued message has run.
        assertTrue(room.get().isFinishing());
        room.pause().stop().destroy();
        // Only now do the held updates and the coupon answer run, and they find the room already
        // finishing.
        settle();
        // The leave request still reaches the backend, which drops the viewer.
        waitFor(() -> {
            synchronized (store) {
                return !store.live(LIVE_ROOM).viewers.contains(me.id);
            }
        });
    }

    /** A push of type 1 opens the room it names. */
    @Test
    public void pushOpensRoom() {
        // This is the broadcast sent when a push notification is opened. The receiver is called
        // directly with the application context.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The extra is JSON: Type 1 asks for a live room and Value carries its id.
        push.putExtra("cn.jpush.android.EXTRA", "{\"Type\":\"1\",\"Value\":\"" + LIVE_ROOM + "\"}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        // The started intent carries the room id under liveId.
        assertEquals(LIVE_ROOM, waitForStart(LookLiveActivity.class).getStringExtra("liveId"));
    }

    /** L3: a chat line goes to the room and comes back into the chat list; a light counts as a boost. */
    @Test
    public void chatAndLightComeBackFromTheRoom() {
        Store.Account me = signedIn("13800000002", "小红");
        LookLiveActivity room = enterRoom(LIVE_ROOM, "小鹿家居").get();
        RecyclerView chat = room.findViewById(R.id.rlv_chat_info);
        EditText input = room.findViewById(R.id.edt_input_content);
        // The line is sent only once the room holds the user's connection, so it has somewhere to
        // go.
        waitFor(() -> live.room(LIVE_ROOM).connected.contains(me.id));
        input.setText("主播好");
        // The keyboard's send action sends the line, as a tap on the send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> {
            // An entry matches when its first message has the sent text and the signed-in user's
            // name.
            for (SocketResponseHeaderBean h : ((LiveChatMessageAdapter) chat.getAdapter()).getData()) {
                if ("主播好".equals(h.getMsg().get(0).getCt()) && "小红".equals(h.getMsg().get(0).getUname())) {
                    return true;
                }
            }
            return false;
        });
        // The box is emptied once the line is sent.
        assertEquals("", input.getText().toString());
        click(room.findViewById(R.id.love_lyt));
        TextView hearts = room.findViewById(R.id.tv_live_heart_count);
        // contentEquals compares with the CharSequence the view holds; after one tap the count
        // shows 1.
        waitFor(() -> "1".contentEquals(hearts.getText()));
        // The room counts lights per user id: one tap, one light.
        assertEquals(Integer.valueOf(1), live.room(LIVE_ROOM).lights.get(me.id));
    }

    /** L10: a past room with a replay opens the replay player on its recording. */
    @Test
    public void watchReplay() {
        LiveBroadcastActivity screen = open(LiveBroadcastActivity.class, (Bundle) null);
        RecyclerView list = liveList(screen, 0);
        // rowOf finds the replay room's position in the first tab's list, and the tap goes to that
        // row's image.
        click(rowView(list, rowOf(list, REPLAY_ROOM), R.id.riv_img));
        Intent started = waitForStart(VideoActivity.class);
        // The recording's address comes from the backend's URL for its path, under the extra key
        // vieopath as the app spells it.
        assertEquals(backend.url("/files/seed/live_30003.mp4"), started.getStringExtra("vieopath"));
    }

    /** L11: the complaint form: its title and the photo grid, whose add cell opens the picture picker. */
    @Test
    public void complainForm() {
        ComplainActivity form = open(ComplainActivity.class, (Bundle) null);
        assertEquals("投诉", ((TextView) form.findViewById(R.id.center_title)).getText().toString());
        RecyclerView photos = form.findViewById(R.id.rlv_photo);
        // With no photos chosen, the grid holds only the add cell.
        assertEquals(1, photos.getAdapter().getItemCount());
        // The cell around the image takes the tap.
        click((View) rowView(photos, 0, R.id.iv_picture).getParent());
        // getNextStartedActivity takes the next intent the app started; null would mean the add
        // cell started nothing.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(picker);
        // Only the class name is checked, by the part PictureSelector.
        assertTrue(picker.getComponent().getClassName().contains("PictureSelector"));
    }

    /** A viewer the anchor blocked is kept out of the room, with the backend's word for it. */
    @Test
    public void blockedViewerIsKeptOut() {
        Store.Account me = signedIn("13800000003", "小刚");
        // The block is set before entry, so the first attempt to join is refused.
        live.room(LIVE_ROOM).blocked.add(me.id);
        // The room is opened straight from its extras rather than through the list.
        open(LookLiveActivity.class, extras("liveId", LIVE_ROOM, "userId", LIVE_ANCHOR));
        // The refusal text comes from the backend and is shown as a toast.
        waitFor(() -> "您已被主播拉黑".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            // The refused user never joined the viewers.
            assertTrue(!store.live(LIVE_ROOM).viewers.contains(me.id));
        }
    }
}
