/*
 * Checks the search screen: a word typed and searched, the history kept in the app's preferences,
 * the hot words from the backend, and the four result tabs, each a fragment with its own list.
 * Each test builds the screen through open, which reads the history anew, so history written by
 * one screen is seen by the next. The history key is cleared before each test. Result rows are
 * read through the list adapters' data, and taps check the screen the app then asks for and the
 * extras it carries.
 */
package com.ixvera.startmall.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.HotSearchAdapter;
import com.ixvera.startmall.adapter.SearchHistoryAdapter;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.bean.ShopBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.playling.SeekTiktokActivity;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.SearchVideoActivity;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.home.fragment.SeekCommodityFragment;
import com.ixvera.startmall.ui.home.fragment.SeekDynamicFragment;
import com.ixvera.startmall.ui.home.fragment.SeekLiveFragment;
import com.ixvera.startmall.ui.home.fragment.SeekVideoListFragment;
import com.ixvera.startmall.ui.live.LookLiveActivity;
import com.ixvera.startmall.utils.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Q1–Q5: the search screen, its history and hot words, and the four result tabs. */
public class SearchTest extends MallAppTest {

    private SearchVideoActivity search;

    /** The history lives in the app's preferences, which outlive one test here. */
    @Before
    public void clearHistory() {
        // Without this, a word searched in one test would show in the next test's history.
        SPStaticUtils.remove(SearchVideoActivity.SP_SEARCH_HISTORY);
    }

    private void open() {
        // Each call makes a fresh screen; launch sets the class on the empty intent.
        search = launch(SearchVideoActivity.class, new Intent());
    }

    private void searchFor(String word) {
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        click(search.findViewById(R.id.tv_search));
    }

    private static <T> List<T> rows(RecyclerView list) {
        // The cast fixes only the adapter type, so a wrong T shows as a ClassCastException only
        // when an element is used.
        @SuppressWarnings("unchecked")
        List<T> data = ((com.chad.library.adapter.base.BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
        return data;
    }

    /** Q1: the video home's search opens the search screen with the hot words; searches go into the history. */
    @Test
    public void historyAndHotWords() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_search));
        search = launch(waitForStart(SearchVideoActivity.class));
        RecyclerView hot = search.findViewById(R.id.rlv_hot);
        // Four hot words come from the backend, and the first is checked by its text.
        waitFor(() -> ((HotSearchAdapter) hot.getAdapter()).getData().size() == 4);
        assertEquals("棉麻抱枕套 2 只装", ((HotSearchAdapter) hot.getAdapter()).getData().get(0));

        // The word keeps its surrounding spaces; the history below shows it trimmed.
        searchFor("  番茄 ");
        click(row(hot, 1));   // the second hot word: 香薰蜡烛礼盒
        // A tapped hot word is put into the box and searched at once, which shows the results.
        assertEquals("香薰蜡烛礼盒", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.llyt_search_result).getVisibility());

        // Reopening reads the history from the preferences, newest first: the hot word before the
        // typed one.
        open();
        RecyclerView history = search.findViewById(R.id.rlv_history);
        assertEquals(Arrays.asList("香薰蜡烛礼盒", "番茄"), ((SearchHistoryAdapter) history.getAdapter()).getData());
        // Row 1 is the older word, and its delete button removes only that entry.
        click(row(history, 1).findViewById(R.id.iv_delete));
        assertEquals(Arrays.asList("香薰蜡烛礼盒"), ((SearchHistoryAdapter) history.getAdapter()).getData());
        click(search.findViewById(R.id.iv_clear_history));
        // Clearing everything hides the whole history section.
        assertEquals(View.GONE, search.findViewById(R.id.llyt_history).getVisibility());
    }

    /** Q2: videos whose name holds the word; a tap plays them in the search player. */
    @Test
    public void videosByNameOpenThePlayer() {
        open();
        searchFor("番茄");
        // The videos tab is the one shown after a search, and its list lives in the fragment's
        // view.
        RecyclerView list = fragment(search, SeekVideoListFragment.class).getView().findViewById(R.id.rlv_video_list);
        waitFor(() -> rows(list).size() == 1);
        assertEquals("十分钟番茄炒蛋", this.<VideoBean.LsListBean>rows(list).get(0).getVideoName());

        click(row(list, 0));
        // The player is started with the result list as a serializable extra.
        Intent player = waitForStart(SeekTiktokActivity.class);
        // The first video of that list is the tapped one, id 20002.
        assertEquals("20002", ((List<VideoBean.LsListBean>) player.getSerializableExtra("videolist")).get(0).getVideoId());
    }

    /** Q3: posts whose text holds the word, on the posts tab. */
    @Test
    public void postsByWords() {
        open();
        searchFor("抱枕");
        // Switching tabs keeps the word, and the posts tab searches it in turn.
        click(search.findViewById(R.id.tv_tab_dynamic));
        RecyclerView list = fragment(search, SeekDynamicFragment.class).getView().findViewById(R.id.rlv_recommment);
        waitFor(() -> rows(list).size() == 1);
        assertEquals("40001", this.<HotBean.LsListBean>rows(list).get(0).getForumId());
    }

    /** Q4: live rooms whose title holds the word; a tap on a live room fetches its stream and opens it. */
    @Test
    public void liveRoomsByTitleOpenTheRoom() {
        open();
        searchFor("家居");
        click(search.findViewById(R.id.tv_tab_live));
        // The live tab's list has the same id as the posts tab's list, so the fragment is found
        // first and the list looked up inside it.
        RecyclerView list = fragment(search, SeekLiveFragment.class).getView().findViewById(R.id.rlv_recommment);
        waitFor(() -> rows(list).size() == 1);
        assertEquals("家居好物直播", this.<MyLiveNoticeBean.LsListBean>rows(list).get(0).getName());

        // The tap goes to the row's image.
        click(row(list, 0).findViewById(R.id.riv_img));
        Intent room = waitForStart(LookLiveActivity.class);
        assertEquals("30001", room.getStringExtra("liveId"));
    }

    /** Q5: goods whose title holds the word; a tap records the browse and opens the goods page. */
    @Test
    public void goodsByTitleOpenTheGoodsPage() {
        // The user is signed in so the backend can record the browse for this account.
        Store.Account me = signedIn("13800000051");
        open();
        searchFor("炒锅");
        click(search.findViewById(R.id.tv_tab_goods));
        RecyclerView list = fragment(search, SeekCommodityFragment.class).getView().findViewById(R.id.rlv_recommment);
        waitFor(() -> rows(list).size() == 1);
        assertEquals("不粘炒锅 30cm", this.<ShopBean.ItemsBean>rows(list).get(0).getTitle());

        click(row(list, 0));
        assertEquals("https://shop.example/goods/103", waitForStart(WebActivity.class).getStringExtra("url"));
        // getOrDefault gives an empty list while nothing is recorded, so the wait keeps going
        // instead of failing on null.
        waitFor(() -> store.goodsBrowsed.getOrDefault(me.id, List.of()).contains(103));
    }

    /** An empty word is refused with a hint, and nothing is searched. */
    @Test
    public void emptyWordIsRefused() {
        open();
        // The word is only spaces, so it is empty once trimmed.
        searchFor("   ");
        // The refusal toast is shown during the tap, so no wait is needed.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.llyt_search_result).getVisibility());
        // Neither the results nor the history section is shown.
        assertEquals(View.GONE, search.findViewById(R.id.llyt_history).getVisibility());
    }

    /** A word nothing holds shows the tab's empty state. */
    @Test
    public void noMatchShowsTheEmptyState() {
        open();
        // No item in the backend holds this word.
        searchFor("潜水艇");
        click(search.findViewById(R.id.tv_tab_goods));
        View empty = fragment(search, SeekCommodityFragment.class).getView().findViewById(R.id.llyt_no_data);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The list under the empty state has no rows.
        assertTrue(rows(fragment(search, SeekCommodityFragment.class).getView().<RecyclerView>findViewById(R.id.rlv_recommment)).isEmpty());
    }
}
