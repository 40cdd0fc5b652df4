package com.ixvera.startmall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ixvera.startmall.R;
import com.ixvera.startmall.playling.IssueTiktokActivity;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.mine.activity.BindingPageActivity;
import com.ixvera.startmall.ui.mine.activity.MineRechargeActivity;
import com.ixvera.startmall.ui.mine.activity.MineVideoActivity;
import com.ixvera.startmall.ui.mine.activity.ModifyNickNameActivity;
import com.ixvera.startmall.ui.mine.activity.MyCollectActivity;
import com.ixvera.startmall.ui.mine.activity.MyEventActivity;
import com.ixvera.startmall.ui.mine.activity.MyPointsActivity;
import com.ixvera.startmall.ui.mine.activity.MyVrActivity;
import com.ixvera.startmall.ui.mine.activity.MyWalletActivity;
import com.ixvera.startmall.ui.mine.activity.PersonDataActivity;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;
import com.ixvera.startmall.ui.mine.activity.PersonalSignatureActivity;
import com.ixvera.startmall.ui.mine.activity.RechargeStatusActivity;
import com.ixvera.startmall.ui.mine.activity.RelationActivity;
import com.ixvera.startmall.ui.mine.fragment.IssueVideoListFragment;
import com.ixvera.startmall.ui.mine.fragment.LikeVideoListFragment;
import com.ixvera.startmall.ui.recomment.activity.ChangeBgActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Jobs P2–P8 and P11–P13: the screens the "Mine" tab opens, from the screen the tab starts. */
public class MineTest extends MineAppTest {

    /** P2 and P3: nickname and signature edited in their screens, saved by "保存"; the header opens my homepage. */
    @Test
    public void editNicknameAndSignatureThenSave() {
        PersonDataActivity page = open(PersonDataActivity.class, (Bundle) null);
        TextView name = page.findViewById(R.id.tv_name);
        // The data page shows my current nickname as the field's hint; the wait lasts until the
        // profile has filled it in.
        waitFor(() -> name.getHint() != null && name.getHint().toString().equals(me.name));

        click(page.findViewById(R.id.ll_mine_nickname));
        // The editor is started for a result, so its intent is taken from the shadow and launched
        // here by hand.
        Intent nickIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        ModifyNickNameActivity nick = open(ModifyNickNameActivity.class, nickIntent);
        // The editor opens with my current name filled in.
        assertEquals(me.name, text(nick, R.id.et_nickname));
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("小鹿");
        click(nick.findViewById(R.id.right_title));
        assertTrue(nick.isFinishing());
        // Hands the editor's result code and intent back to the data page, as if the editor had
        // returned to it.
        shadowOf(page).receiveResult(nickIntent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());

        click(page.findViewById(R.id.ll_mine_mine_sign));
        Intent signIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        PersonalSignatureActivity sign = open(PersonalSignatureActivity.class, signIntent);
        ((EditText) sign.findViewById(R.id.et_sign)).setText("慢慢来");
        click(sign.findViewById(R.id.right_title));
        shadowOf(page).receiveResult(signIntent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        // The new name shows on the data page after the results come back, before anything is
        // saved.
        assertEquals("小鹿", text(page, R.id.tv_name));

        // The page's own save button sends both edits. Once the page finishes, the store's account
        // holds the new name and signature.
        click(page.findViewById(R.id.right_title));
        waitFor(page::isFinishing);
        assertEquals("小鹿", me.name);
        assertEquals("慢慢来", me.sign);

        // A fresh data page checks that tapping the header opens my homepage with my own id.
        PersonDataActivity again = open(PersonDataActivity.class, (Bundle) null);
        click(again.findViewById(R.id.rl_header));
        assertEquals(me.id, waitForStart(PersonalHomepageActivity.class).getStringExtra("id"));
    }

    /** An empty nickname is not handed back: the editor says so and stays open. */
    @Test
    public void emptyNicknameIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyNickNameActivity.class)
                .putExtra("name", "");
        ModifyNickNameActivity nick = open(ModifyNickNameActivity.class, intent);
        click(nick.findViewById(R.id.right_title));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
    }

    /** P4: a picked picture is uploaded and becomes my homepage background. */
    @Test
    public void changeHomepageBackground() throws Exception {
        File pic = File.createTempFile("background", ".png");
        // The file holds three bytes, not a real image; only the upload and the stored address are
        // checked.
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        // The photo picker's next result is this one file.
        EasyPhotos.setNextResult(Collections.singletonList(new Photo(pic.getPath())));
        ChangeBgActivity page = open(ChangeBgActivity.class, (Bundle) null);

        click(page.findViewById(R.id.btn));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the second entry of the dialog's list, which leads to the photo picked above.
        shadowOf(dialog).clickOnItem(1);
        // The background counts as changed once the account's bgImg points at a file under the
        // backend's /files/ path.
        waitFor(() -> me.bgImg.startsWith(backend.baseUrl() + "/files/"));
    }

    /** P5: my published videos and the ones I favourited; a video opens the player. */
    @Test
    public void myVideosAndFavouritedVideos() {
        // Video 20001 becomes mine and 20002 gets my favourite, so each list should show exactly
        // one row.
        store.video("20001").userId = me.id;
        store.video("20002").favs.add(me.id);
        MineVideoActivity page = open(MineVideoActivity.class, (Bundle) null);
        RecyclerView[] lists = new RecyclerView[2];
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            RecyclerView list = f.getView().findViewById(R.id.rlv_video_list);
            // Issued videos go in slot 0 and liked videos in slot 1; any other fragment gives -1
            // and throws ArrayIndexOutOfBoundsException.
            lists[f instanceof IssueVideoListFragment ? 0 : f instanceof LikeVideoListFragment ? 1 : -1] = list;
        }
        waitFor(() -> lists[0].getAdapter().getItemCount() == 1 && lists[1].getAdapter().getItemCount() == 1);

        waitFor(() -> lists[0].getLayoutManager().findViewByPosition(0) != null);
        // Tapping my one video must start the player screen.
        click(lists[0].getLayoutManager().findViewByPosition(0));
        waitForStart(IssueTiktokActivity.class);
    }

    /** P6: my favourited goods, then my favourited posts. */
    @Test
    public void myCollections() {
        // computeIfAbsent creates my set of favourited goods the first time, then adds the first
        // product.
        store.goodsFavs.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).add(store.products.get(0).id);
        store.posts.get(0).favs.add(me.id);
        store.posts.get(1).favs.add(me.id);
        MyCollectActivity page = open(MyCollectActivity.class, (Bundle) null);
        // The goods list comes first with one row; the posts tab then shows the two posts
        // favourited above.
        waitFor(() -> rows(page, R.id.rlv_mine_collect) == 1);

        click(page.findViewById(R.id.ll_dynamic));
        waitFor(() -> rows(page, R.id.rlv_mine_collect) == 2);
    }

    /** P7: withdrawing ends on the withdrawal status, which claims nothing was sent; the wallet also opens the account page. */
    @Test
    public void walletWithdrawAndBindingPage() {
        MyWalletActivity wallet = open(MyWalletActivity.class, (Bundle) null);
        click(wallet.findViewById(R.id.tv_tixian));
        MineRechargeActivity recharge = open(MineRechargeActivity.class, waitForStart(MineRechargeActivity.class));
        assertEquals("确认提现", text(recharge, R.id.tv_queren_type));
        click(recharge.findViewById(R.id.tv_queren_type));
        RechargeStatusActivity status = open(RechargeStatusActivity.class, waitForStart(RechargeStatusActivity.class));
        // The status text is compared word for word, so any change to it breaks this check.
        assertEquals("提现功能暂未开通，本次未提现", text(status, R.id.tv_status));

        click(wallet.findViewById(R.id.tv_bangding_zhanghu));
        assertEquals("绑定账户", text(open(BindingPageActivity.class, waitForStart(BindingPageActivity.class)), R.id.center_title));
    }

    /** P8: the seven-day rule, a sign-in that adds the day's points, the popup's confirm that shows them. */
    @Test
    public void signInAddsPoints() {
        MyPointsActivity page = open(MyPointsActivity.class, (Bundle) null);
        // The sign-in strip has exactly seven day rows, and a new account starts with 0 points.
        waitFor(() -> rows(page, R.id.rcv_sign_day) == 7);
        assertEquals("0", text(page, R.id.tv_points));

        click(page.findViewById(R.id.tv_sign));
        // One sign-in adds 5 points, and both the toast and a single points record must appear.
        waitFor(() -> "签到成功，积分+5".equals(ShadowToast.getTextOfLatestToast()) && rows(page, R.id.rcv_points) == 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_confirm));
        // After the popup's confirm, the total reads 5 and the popup has closed.
        waitFor(() -> text(page, R.id.tv_points).equals("5"));
        assertFalse(popup.isShowing());
    }

    /** A second sign-in the same day adds nothing. */
    @Test
    public void secondSignInTheSameDayAddsNothing() {
        MyPointsActivity page = open(MyPointsActivity.class, (Bundle) null);
        click(page.findViewById(R.id.tv_sign));
        waitFor(() -> "签到成功，积分+5".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap's answer is waited for so it is settled before the screen is opened
        // again.
        click(page.findViewById(R.id.tv_sign));
        waitForAnswers();

        // The total and the record list are two answers; both are waited for.
        MyPointsActivity again = open(MyPointsActivity.class, (Bundle) null);
        // A total of 5 on a fresh screen means the second sign-in added nothing.
        waitFor(() -> text(again, R.id.tv_points).equals("5") && rows(again, R.id.rcv_points) > 0);
        // Exactly one record confirms that no second entry was written.
        assertEquals(1, rows(again, R.id.rcv_points));
    }

    /** P11: the events I entered, running and over. */
    @Test
    public void eventsIJoined() {
        // Video 20002 joins event 60001 and VR item 50003 joins event 60003. The rows are then
        // checked in order: row 0 running, row 1 over.
        store.video("20002").userId = me.id;
        store.video("20002").eventId = "60001";
        store.vrItem("50003").userId = me.id;
        store.vrItem("50003").eventId = "60003";
        MyEventActivity page = open(MyEventActivity.class, (Bundle) null);
        waitFor(() -> rows(page, R.id.rcv_my_event) == 2);
        assertEquals("进行中", ((TextView) inRow(page, R.id.rcv_my_event, 0, R.id.tv_type)).getText().toString());
        assertEquals("已结束", ((TextView) inRow(page, R.id.rcv_my_event, 1, R.id.tv_type)).getText().toString());
    }

    /**
     * Makes VR item 50003 mine and waits for its single row; both VR tests start from this.
     */
    private MyVrActivity myVr() {
        store.vrItem("50003").userId = me.id;
        MyVrActivity page = open(MyVrActivity.class, (Bundle) null);
        waitFor(() -> rows(page, R.id.rcv_my_vr) == 1);
        return page;
    }

    /** P12: deleting one of my VR posts. */
    @Test
    public void deleteMyVr() {
        MyVrActivity page = myVr();
        // Tapping the row's iv_rank control deletes the post, after which the list empties.
        click(inRow(page, R.id.rcv_my_vr, 0, R.id.iv_rank));
        waitFor(() -> rows(page, R.id.rcv_my_vr) == 0);
        // The store returns null for a VR item it no longer holds.
        assertEquals(null, store.vrItem("50003"));
    }

    /** P13: the reservations left on one of my VR posts. */
    @Test
    public void reservationsOnMyVr() {
        // The reservation is made by another user on my VR item 50003 before the screen opens.
        Store.Reservation r = new Store.Reservation();
        r.id = store.nextId();
        r.vrId = "50003";
        r.userId = "5f1c2a10-0002-4c3e-9a01-000000000002";
        r.name = "王女士";
        r.phone = "13811112222";
        r.createdAt = store.now();
        store.reservations.add(r);
        MyVrActivity page = myVr();

        // Tapping the row's count opens the reservation list for that post.
        click(inRow(page, R.id.rcv_my_vr, 0, R.id.tv_count));
        RelationActivity relation = open(RelationActivity.class, waitForStart(RelationActivity.class));
        waitFor(() -> rows(relation, R.id.rcv_relation) == 1);
        // The reservation's name and phone must appear in its row exactly as stored.
        assertEquals("王女士", ((TextView) inRow(relation, R.id.rcv_relation, 0, R.id.tv_name)).getText().toString());
        assertEquals("13811112222", ((TextView) inRow(relation, R.id.rcv_relation, 0, R.id.tv_phone)).getText().toString());
    }
}
