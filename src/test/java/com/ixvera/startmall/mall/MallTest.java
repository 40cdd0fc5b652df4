/*
 * Checks the mall screens by building them in Robolectric, tapping through them and asking the
 * backend for the shop page each web view was sent to. Most tests sign in, build MainActivity
 * through startApp, tap a tab or a Mine button, then launch the screen from the intent the app
 * asked for. What a web view loaded is read from its shadow and fetched with shopPage. Session
 * sync is checked through the cookie key in the preferences, and favourites and browsing through
 * the store's per-user maps.
 */
package com.ixvera.startmall.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.NormalWebViewActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.BrowseBean;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.ShopActivity;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.discount.ShoppingMallFragment;
import com.ixvera.startmall.ui.home.ShopPopActivity;
import com.ixvera.startmall.ui.login.LoginActivity;
import com.ixvera.startmall.ui.mine.activity.MineOrderListActivity;
import com.ixvera.startmall.ui.mine.activity.MyBrowsingActivity;
import com.ixvera.startmall.ui.mine.activity.MyCouponActivity;
import com.ixvera.startmall.ui.mine.adapter.MyBrowsingAdapter;
import com.youzan.androidsdk.basic.YouzanBrowser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** S7 and M1–M7: web pages, the mall, goods pages and favourites, orders, coupons, browsing history. */
public class MallTest extends MallAppTest {

    /**
     * Set by startApp; every test that reads it calls startApp, directly or through mineButton,
     * first.
     */
    private MainActivity main;

    private void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the "Mine" tab and taps a button on it; returns the screen the app asked for. */
    private Intent mineButton(int id, Class<?> screen) {
        // The Mine tab is tapped first so its buttons are laid out, since the click helper refuses
        // views of zero size.
        startApp();
        click(main.findViewById(R.id.tv_tab_mine));
        click(main.findViewById(id));
        return waitForStart(screen);
    }

    private static String loaded(WebView view) {
        // This is the last URL passed to loadUrl, as the shadow recorded it.
        return shadowOf(view).getLastLoadedUrl();
    }

    /** S7: a link opens in the in-app web page; the rules page shows the HTML text under its title. */
    @Test
    public void webPages() {
        Intent intent = new Intent();
        intent.putExtra("url", "https://shop.example/goods/104");
        WebActivity web = launch(WebActivity.class, intent);
        // The url extra is loaded exactly as given.
        assertEquals("https://shop.example/goods/104", loaded(web.findViewById(R.id.web_view)));
        click(web.findViewById(R.id.rl_back));
        // The back row finishes the page.
        assertTrue(web.isFinishing());

        Intent rules = new Intent();
        rules.putExtra("url", "<p>助力规则</p>");
        // With isHtmlText set, the url extra is HTML content, loaded as data rather than as an
        // address.
        rules.putExtra("isHtmlText", true);
        rules.putExtra("title", "玩法介绍");
        NormalWebViewActivity page = launch(NormalWebViewActivity.class, rules);
        assertEquals("玩法介绍", ((TextView) page.findViewById(R.id.center_title)).getText().toString());
        // The data passed to loadDataWithBaseURL is the HTML text unchanged.
        assertEquals("<p>助力规则</p>", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    /** M1: the mall tab shows the storefront; when the page asks for the shopper, the app's session is synced. */
    @Test
    public void mallTabShowsTheStorefront() throws Exception {
        Store.Account me = signedIn("13800000061");
        startApp();
        click(main.findViewById(R.id.tv_tab_mall));
        // mView is the fragment's shop browser, whose loaded URL gives the storefront's path.
        YouzanBrowser browser = fragment(main, ShoppingMallFragment.class).mView;
        String page = shopPage(loaded(browser));
        // Every product in the store appears on the storefront.
        for (Store.Product p : store.products) {
            assertTrue(page.contains(p.title));
        }

        // PageBridge is an inner class, so it is made on the browser. auth(true) plays the page
        // asking for the shopper.
        browser.new PageBridge().auth(true);
        // The key is written only once the sync finishes, so the test waits for a non-empty value.
        waitFor(() -> prefs.getCookieKey() != null && !prefs.getCookieKey().isEmpty());
        // The key is the prefix followed by the account id with its hyphens taken out, so an id
        // ab-12 would give open_cookie_yzab12.
        assertEquals("open_cookie_yz" + me.id.replace("-", ""), prefs.getCookieKey());
    }

    /** M2: the shop button of the video home opens the mall on its own screen. */
    @Test
    public void shopButtonOpensTheMall() throws Exception {
        startApp();
        click(main.findViewById(R.id.shop));
        ShopActivity shop = launch(waitForStart(ShopActivity.class));
        // ShopActivity hosts the same mall fragment, whose page is fetched by path.
        String page = shopPage(loaded(fragment(shop, ShoppingMallFragment.class).mView));
        assertTrue(page.contains("北欧实木小边几"));
    }

    /** M3: a goods card opens the goods page, where the shop shows the product and its buy button. */
    @Test
    public void goodsCardOpensTheGoodsPage() throws Exception {
        // The ids extra names the goods to show: products 101 and 102.
        ShopPopActivity goods = launch(ShopPopActivity.class,
                new Intent().putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(101, 102))));
        RecyclerView list = goods.findViewById(R.id.rcl);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Row 1 is the second card, product 102.
        click(row(list, 1));
        WebActivity web = launch(waitForStart(WebActivity.class));
        String url = loaded(web.findViewById(R.id.web_view));
        // The card opens its goods address on the shop host.
        assertEquals("https://shop.example/goods/102", url);
        String page = shopPage(url);
        assertTrue(page.contains("棉麻抱枕套 2 只装"));
        assertTrue(page.contains("￥59.00"));
        assertTrue(page.contains("立即购买"));
    }

    /** M4: the star of a goods card favourites it; a second tap takes it back (and the card leaves the list). */
    @Test
    public void starFavouritesTheGoods() {
        Store.Account me = signedIn("13800000062");
        ShopPopActivity goods = launch(ShopPopActivity.class,
                new Intent().putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(101, 102))));
        RecyclerView list = goods.findViewById(R.id.rcl);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Row 0 is product 101, and its star is tapped twice at the same position.
        click(row(list, 0).findViewById(R.id.iv_collect));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store keeps favourites per user id.
        assertTrue(store.goodsFavs.get(me.id).contains(101));

        // The card is still at row 0 here; it leaves the list only after this second tap.
        click(row(list, 0).findViewById(R.id.iv_collect));
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.goodsFavs.get(me.id).isEmpty());
        // Taking the favourite back removes the card, leaving one of the two.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** M5: "all orders" on the Mine tab opens the shop's order list, with the shop session synced. */
    @Test
    public void ordersOpenTheShopOrderList() throws Exception {
        Store.Account me = signedIn("13800000063");
        MineOrderListActivity orders = launch(mineButton(R.id.tv_all_order, MineOrderListActivity.class));
        String url = loaded(orders.findViewById(R.id.view));
        // The order list address asks for all orders of the shop.
        assertTrue(url.endsWith("/wsctrade/order/list?kdt_id=KDT_ID&type=all"));
        // shopPage drops the query, so the empty-list text depends on the path alone.
        assertTrue(shopPage(url).contains("暂无订单"));
        // The session is synced as on the mall tab: the prefix plus the id without hyphens.
        waitFor(() -> ("open_cookie_yz" + me.id.replace("-", "")).equals(prefs.getCookieKey()));
    }

    /** M6: "coupons" on the Mine tab opens the shop's coupon page. */
    @Test
    public void couponsOpenTheShopCouponPage() throws Exception {
        signedIn("13800000064");
        MyCouponActivity coupons = launch(mineButton(R.id.tv_mine_compon, MyCouponActivity.class));
        String url = loaded(coupons.findViewById(R.id.view));
        assertTrue(url.contains("/wscump/coupon/collection"));
        assertTrue(shopPage(url).contains("我的优惠券"));
    }

    /** M7: "browsing" on the Mine tab lists the goods I opened, latest first; a card opens its page. */
    @Test
    public void browsingHistoryListsOpenedGoods() throws Exception {
        Store.Account me = signedIn("13800000065");
        // Product 101 was opened before 103, and the history must show them the other way round.
        store.goodsBrowsed.put(me.id, new ArrayList<>(Arrays.asList(101, 103)));
        MyBrowsingActivity history = launch(mineButton(R.id.tv_mine_liulan, MyBrowsingActivity.class));
        RecyclerView list = history.findViewById(R.id.rlv_browsing);
        MyBrowsingAdapter adapter = (MyBrowsingAdapter) list.getAdapter();
        // There is one adapter item because both goods fall in a single group, which holds its own
        // list.
        waitFor(() -> adapter.getItemCount() == 1);
        List<BrowseBean.GoodsListBean> goods = adapter.getData().get(0).getGoodsList();
        // Latest first: 103, then 101.
        assertEquals(Arrays.asList(103, 101), Arrays.asList(goods.get(0).getId(), goods.get(1).getId()));

        // The group's goods sit in a nested list inside its row.
        RecyclerView group = row(list, 0).findViewById(R.id.rlv_brownsing);
        click(row(group, 0));
        // The group's first card, product 103, opens its goods address.
        assertEquals("https://shop.example/goods/103", waitForStart(WebActivity.class).getStringExtra("url"));
    }

    /** A guest whom the storefront asks to sign in is sent to the login screen. */
    @Test
    public void guestIsSentToLoginByTheStorefront() {
        // No account is signed in, so the device holds no token.
        startApp();
        click(main.findViewById(R.id.tv_tab_mall));
        fragment(main, ShoppingMallFragment.class).mView.new PageBridge().auth(true);
        // Idling the main looper runs the work the bridge posted, which starts the login.
        shadowOf(Looper.getMainLooper()).idle();
        waitForStart(LoginActivity.class);
    }

    /** A guest's browsing history is refused by the backend (sign in again); nobody's history shows. */
    @Test
    public void guestBrowsingHistoryAsksToSignIn() {
        // No one is signed in, and the screen is launched directly.
        MyBrowsingActivity history = launch(MyBrowsingActivity.class, new Intent());
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the list has no rows.
        assertEquals(0, history.<RecyclerView>findViewById(R.id.rlv_browsing).getAdapter().getItemCount());
    }

    /** Nothing opened yet: the history shows its empty state. */
    @Test
    public void emptyBrowsingHistoryShowsTheEmptyState() {
        signedIn("13800000066");
        MyBrowsingActivity history = launch(MyBrowsingActivity.class, new Intent());
        View empty = history.findViewById(R.id.llyt_no_data);
        // Waits until the backend's empty answer shows the empty state.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }
}
