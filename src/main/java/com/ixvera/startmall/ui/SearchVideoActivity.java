/*
 * Drives a search screen in two states. Before a search, it shows the saved history and the hot
 * words. After a search, it shows four result tabs as fragments in fl_search_result. Every search
 * path ends in search: typed text, the search button, a history item or a hot word. search records
 * the word, drops all old tab fragments and shows one tab. showTab then creates each tab's
 * fragment lazily for the current key. The history list in memory is the working copy. saveHistory
 * writes it to preferences and redraws it every time it changes.
 */
package com.ixvera.startmall.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.HotSearchAdapter;
import com.ixvera.startmall.adapter.SearchHistoryAdapter;
import com.ixvera.startmall.contract.VideoContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.VideoPresenter;
import com.ixvera.startmall.ui.home.fragment.SeekCommodityFragment;
import com.ixvera.startmall.ui.home.fragment.SeekDynamicFragment;
import com.ixvera.startmall.ui.home.fragment.SeekLiveFragment;
import com.ixvera.startmall.ui.home.fragment.SeekVideoListFragment;
import com.ixvera.startmall.utils.GsonUtils;
import com.ixvera.startmall.utils.SPStaticUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search hub opened from the video home and the live list. Before a search it shows the search history
 * (kept in the app's preferences, newest first) and the hot words (HOT_SELECT); a search, typed or tapped,
 * shows the four result tabs (videos, posts, live rooms, goods) for the word.
 */
public class SearchVideoActivity extends MVPActivity<VideoPresenter> implements VideoContract.View {
    /** Preference key of the search history: a JSON array of words, newest first. */
    public static final String SP_SEARCH_HISTORY = "sp_search_history";
    /**
     * Longest the history may grow; search drops the oldest words beyond it.
     */
    private static final int HISTORY_MAX = 10;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.llyt_search_start)
    LinearLayout llytSearchStart;
    @BindView(R.id.llyt_history)
    LinearLayout llytHistory;
    @BindView(R.id.rlv_history)
    RecyclerView rlvHistory;
    @BindView(R.id.rlv_hot)
    RecyclerView rlvHot;
    @BindView(R.id.llyt_search_result)
    LinearLayout llytSearchResult;
    @BindView(R.id.tv_tab_video)
    TextView tvTabVideo;
    @BindView(R.id.tv_tab_dynamic)
    TextView tvTabDynamic;
    @BindView(R.id.tv_tab_live)
    TextView tvTabLive;
    @BindView(R.id.tv_tab_goods)
    TextView tvTabGoods;
    @BindView(R.id.fl_search_result)
    FrameLayout flSearchResult;

    private SearchHistoryAdapter historyAdapter;
    private HotSearchAdapter hotSearchAdapter;
    private final List<String> history = new ArrayList<>();
    /**
     * Slot i holds the result fragment of tabs[i]: 0 videos, 1 posts, 2 live rooms, 3 goods; null
     * means not created for the current key.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * Index of the tab now shown; -1 means none, which also keeps showTab from returning early
     * right after a search.
     */
    private int current = -1;
    /**
     * The word the result fragments are created with; createTab reads it, so it must be set before
     * showTab.
     */
    private String key = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_video;
    }

    @Override
    protected VideoPresenter initPresenter() {
        return new VideoPresenter(mContext);
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void init() {
        super.init();
        // The order here must match the fragment slots and the indexes used in onViewClicked.
        tabs = new TextView[]{tvTabVideo, tvTabDynamic, tvTabLive, tvTabGoods};

        rlvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new SearchHistoryAdapter();
        rlvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Looked up in the adapter's own copy; removing it from history removes the first
            // equal word.
            String word = historyAdapter.getData().get(position);
            if (view.getId() == R.id.iv_delete) {
                history.remove(word);
                saveHistory();
            } else if (view.getId() == R.id.tv_key) {
                search(word);
            }
        });

        rlvHot.setLayoutManager(new LinearLayoutManager(mContext));
        hotSearchAdapter = new HotSearchAdapter();
        rlvHot.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener((adapter, view, position) ->
                search(hotSearchAdapter.getData().get(position)));

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the keyboard's search action and a hardware enter key; the key event is null
            // for plain keyboard actions.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(etSearch.getText().toString());
                return true;
            }
            return false;
        });

        // History is local and shown at once; the hot words arrive later through hotSelect.
        loadHistory();
        presenter.hotSelect();
    }

    @OnClick({R.id.rl_back, R.id.tv_search, R.id.iv_clear_history, R.id.tv_tab_video, R.id.tv_tab_dynamic,
            R.id.tv_tab_live, R.id.tv_tab_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_search:
                search(etSearch.getText().toString());
                break;
            case R.id.iv_clear_history:
                // Clearing writes the empty list to preferences, so the history block is hidden.
                history.clear();
                saveHistory();
                break;
            case R.id.tv_tab_video:
                showTab(0);
                break;
            case R.id.tv_tab_dynamic:
                showTab(1);
                break;
            case R.id.tv_tab_live:
                showTab(2);
                break;
            case R.id.tv_tab_goods:
                showTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * Searches the word on every tab: an empty word only asks for one; the word goes first into the
     * history, and the result tabs are made anew for it, the current one (videos at first) shown.
     */
    private void search(String word) {
        // A null word is treated like an empty one, and spaces around a word are dropped before
        // all checks.
        String input = word == null ? "" : word.trim();
        if (TextUtils.isEmpty(input)) {
            showToast(getString(R.string.mall_search_empty));
            return;
        }
        key = input;
        // The box is only rewritten when it differs, for example after a history or hot-word tap,
        // and the cursor is put at the end.
        if (!input.equals(etSearch.getText().toString())) {
            etSearch.setText(input);
            etSearch.setSelection(input.length());
        }
        clearFocus();
        // Removing before inserting keeps each word once: with [a, b, c], searching b gives [b, a,
        // c]; an 11th word drops the last one.
        history.remove(input);
        history.add(0, input);
        while (history.size() > HISTORY_MAX) {
            history.remove(history.size() - 1);
        }
        saveHistory();

        // Every old result fragment is removed, so each tab is rebuilt with the new key when it is
        // next shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                transaction.remove(fragments[i]);
                fragments[i] = null;
            }
        }
        transaction.commitNowAllowingStateLoss();
        // The tab that was open stays open for the new word: searching again from the live tab
        // shows live results; the first search opens videos.
        int tab = current < 0 ? 0 : current;
        current = -1;
        llytSearchStart.setVisibility(View.GONE);
        llytSearchResult.setVisibility(View.VISIBLE);
        showTab(tab);
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return SeekVideoListFragment.newInstance(key);
            case 1:
                return SeekDynamicFragment.newInstance(key);
            case 2:
                return SeekLiveFragment.newInstance(key);
            default:
                return SeekCommodityFragment.newInstance(key);
        }
    }

    private void showTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        // A tab's fragment is created on first show, and later only hidden and shown again, which
        // keeps its loaded results.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fl_search_result, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // Committed at once, so the fragment state matches current before the tab colours change.
        transaction.commitNowAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.theme : R.color.color_333));
        }
    }

    private void loadHistory() {
        history.clear();
        String json = SPStaticUtils.getString(SP_SEARCH_HISTORY);
        if (!TextUtils.isEmpty(json)) {
            // A null parse result leaves the history empty, and the history block stays hidden.
            String[] words = GsonUtils.fromJson(json, String[].class);
            if (words != null) {
                history.addAll(Arrays.asList(words));
            }
        }
        showHistory();
    }

    private void saveHistory() {
        // The whole list is written each time, as a JSON array in the same newest-first order.
        SPStaticUtils.put(SP_SEARCH_HISTORY, GsonUtils.toJson(history));
        showHistory();
    }

    private void showHistory() {
        // The adapter gets a copy, so later edits to history reach the screen only through this
        // method.
        historyAdapter.setList(new ArrayList<>(history));
        llytHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The hot search words (HOT_SELECT). */
    @Override
    public void hotSelect(List<String> data, String msg) {
        // A null answer clears the hot list instead of keeping the old words.
        hotSearchAdapter.setList(data == null ? new ArrayList<>() : data);
    }
}
