/*
 * Checks two flows on the running app under Robolectric's native graphics mode. First, the image
 * on the QR card is read back with ZXing's QR reader and must hold the signed-in account's id.
 * Second, a goods page reached from the shop popup passes the page's login event on to a shop
 * session. goodsPage opens the popup with two goods ids, taps the second row and returns the web
 * screen that the tap starts; both buy-step tests begin from it.
 */
package com.ixvera.startmall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.home.ShopPopActivity;
import com.ixvera.startmall.ui.mine.activity.MyQRActivity;
import com.youzan.androidsdk.basic.YouzanBrowser;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** P10, the QR card's code, and M3, the buy step of a goods page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardAndShopTest extends MineAppTest {

    /** P10: the QR card holds a code of my own id, which a scanner reads back. */
    @Test
    public void qrCardCodesMyId() throws Exception {
        MainActivity home = open(MainActivity.class, (Bundle) null);
        click(home.findViewById(R.id.tv_tab_mine));
        // Waiting for my nickname means the profile has reached the header before the QR icon is
        // tapped.
        waitFor(() -> text(home, R.id.tv_mine_nickname).equals(me.name));
        click(home.findViewById(R.id.iv_qrcode));
        // waitForStart gives back the Intent the tap started, and open launches the card from it,
        // so the card gets the extras the app passed.
        MyQRActivity card = open(MyQRActivity.class, waitForStart(MyQRActivity.class));

        ImageView qr = card.findViewById(R.id.iv_qr);
        // A zero width or height would mean the card never laid out its image, so there would be
        // nothing visible to decode.
        assertTrue(qr.getWidth() > 0 && qr.getHeight() > 0);
        // The cast assumes the card shows a BitmapDrawable; any other drawable throws
        // ClassCastException and fails the test.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies ARGB pixels with a stride equal to the width, so a 300x300 bitmap fills 90000
        // ints in row order.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white. decode throws
        // NotFoundException when no code is found, which fails the test as an error.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(me.id, new QRCodeReader().decode(image).getText());
    }

    private static WebActivity goodsPage() {
        Bundle goods = new Bundle();
        // The popup reads the goods ids from the "ids" list; position 1 below is the row of the
        // second of them.
        goods.putIntegerArrayList("ids", new ArrayList<>(Arrays.asList(101, 102)));
        ShopPopActivity shop = open(ShopPopActivity.class, goods);
        RecyclerView list = shop.findViewById(R.id.rcl);
        // A row exists only once the layout manager has placed it, so the lookup waits for
        // position 1 before using it.
        waitFor(() -> list.getLayoutManager().findViewByPosition(1) != null);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        click(row);
        return open(WebActivity.class, waitForStart(WebActivity.class));
    }

    /** M3: on a goods page, the shop's buy step (its login event) gets my shop session. */
    @Test
    public void theBuyStepOfAGoodsPageGetsMyShopSession() {
        WebActivity page = goodsPage();
        YouzanBrowser browser = page.findViewById(R.id.web_view);
        // The URL is read before the login event so the cookie check below looks at the page that
        // was open.
        String url = browser.getUrl();

        // Fires the page's login event through the browser's PageBridge, with true as its
        // argument, as the shop's page script would.
        browser.new PageBridge().auth(true);
        // The expected key is "open_cookie_yz" plus my id without hyphens, e.g. an id a-b-c gives
        // open_cookie_yzabc.
        waitFor(() -> ("open_cookie_yz" + me.id.replace("-", "")).equals(MyApplication.mPreferenceProvider.getCookieKey()));
        // The cookie stored for the page's URL must carry the saved token.
        assertTrue(CookieManager.getInstance().getCookie(url).contains(MyApplication.mPreferenceProvider.getToken()));
    }

    /** M3 for a guest: the buy step asks to log in and gets no session. */
    @Test
    public void aGuestsBuyStepAsksToLogIn() {
        // signIn has already run, so clearing the token turns this test's user into a guest.
        MyApplication.mPreferenceProvider.setToken("");
        WebActivity page = goodsPage();
        YouzanBrowser browser = page.findViewById(R.id.web_view);

        browser.new PageBridge().auth(true);
        settle();
        // getLatestDialog is null when no dialog was shown, so a missing login prompt fails here
        // with a NullPointerException.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A null key and an empty key both count as no session.
        assertTrue(MyApplication.mPreferenceProvider.getCookieKey() == null
                || MyApplication.mPreferenceProvider.getCookieKey().isEmpty());
    }
}
