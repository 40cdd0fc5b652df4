/*
 * Drives the "Mine" tab of the home screen. mineTab opens the home, taps the tab and waits until
 * the header shows my role and nickname; each test starts from there. The tests check that only a
 * salesman sees the VR entry, that the QR card shows my name and role, and where scanned codes
 * lead. QrManager.setNextResult sets the text the next scan returns, so it is called before each
 * scan tap.
 */
package com.ixvera.startmall.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.bertsir.zbar.QrManager;

import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.mine.activity.MyPointsActivity;
import com.ixvera.startmall.ui.mine.activity.MyQRActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs P1, P10 and S5: the "Mine" tab of the home, its QR card and its scanner. */
public class MineTabTest extends MineAppTest {

    /** The home with the "Mine" tab shown, once my header has come. */
    private MainActivity mineTab() {
        MainActivity home = open(MainActivity.class, (Bundle) null);
        click(home.findViewById(R.id.tv_tab_mine));
        // Both labels must match, so no test starts before my profile has reached the header.
        waitFor(() -> text(home, R.id.tv_user).equals(me.roleName) && text(home, R.id.tv_mine_nickname).equals(me.name));
        return home;
    }

    /** P1: my header and role; a salesman sees "my VR"; a menu entry opens its screen. */
    @Test
    public void mineTabShowsMeAndItsMenu() {
        // The flag is set on the account before the home opens, so the profile the tab loads
        // already marks me as a salesman.
        me.saleMan = true;
        MainActivity home = mineTab();
        // The VR entry's visibility is waited for because it changes only once the profile has
        // come.
        waitFor(() -> home.findViewById(R.id.tv_mine_vr).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.tv_mine_point));
        // waitForStart fails unless the points screen is started.
        waitForStart(MyPointsActivity.class);
    }

    /** Someone who is not a salesman does not see "my VR". */
    @Test
    public void myVrIsHiddenFromOthers() {
        MainActivity home = mineTab();
        // Waiting for answers first means GONE is checked after the profile has come, not before
        // it.
        waitForAnswers();
        assertEquals(View.GONE, home.findViewById(R.id.tv_mine_vr).getVisibility());
    }

    /** P10: the QR card shows who I am. */
    @Test
    public void qrCardShowsMe() {
        MainActivity home = mineTab();
        click(home.findViewById(R.id.iv_qrcode));
        MyQRActivity card = open(MyQRActivity.class, waitForStart(MyQRActivity.class));
        assertEquals(me.name, text(card, R.id.tv_name));
        assertEquals(me.roleName, text(card, R.id.tv_role));
    }

    /** S5: a scanned link opens in the app's web page (from the video home and from "Mine"); a shared H5 link opens in the browser. */
    @Test
    public void scannedCodesOpenTheirLinks() {
        MainActivity home = mineTab();
        QrManager.setNextResult(backend.baseUrl() + "/wsctrade/order/list");
        click(home.findViewById(R.id.iv_scan));
        assertEquals(backend.baseUrl() + "/wsctrade/order/list", waitForStart(WebActivity.class).getStringExtra("url"));

        // The scanned text ends in a space but the expected URL does not, so the app must trim the
        // result before opening it.
        QrManager.setNextResult(backend.baseUrl() + "/v2/showcase/homepage ");
        click(home.findViewById(R.id.tv_mine_scan));
        assertEquals(backend.baseUrl() + "/v2/showcase/homepage", waitForStart(WebActivity.class).getStringExtra("url"));

        QrManager.setNextResult("https://h5.example/wfxjH5Share?id=7");
        click(home.findViewById(R.id.tv_mine_scan));
        // The one-element array lets the lambda below keep the intent it polls out.
        Intent[] view = new Intent[1];
        // getNextStartedActivity takes intents off the started queue, so the loop keeps the first
        // one that is not null.
        waitFor(() -> (view[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        // The shared link goes out unchanged as the data of an ACTION_VIEW intent.
        assertEquals(Uri.parse("https://h5.example/wfxjH5Share?id=7"), view[0].getData());
    }
}
