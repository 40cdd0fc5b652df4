/*
 * Shows browsing history from BrowsePresenter in a RecyclerView, with SmartRefreshLayout driving
 * the paging. The page field is shared. The refresh and load-more listeners set it before asking
 * the presenter, and browseSuccess reads it afterwards to decide whether the reply replaces or
 * extends the list. A reply is therefore read against whatever page is stored when it arrives.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.BrowseBean;
import com.ixvera.startmall.contract.BrowseContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.BrowsePresenter;
import com.ixvera.startmall.ui.mine.adapter.MyBrowsingAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * My goods browsing history (SHOP_BROWSE), page by page: groups of goods under a time label, each good
 * opening its page. Pull down reloads the first page; pull up asks for the next one.
 */
public class MyBrowsingActivity extends MVPActivity<BrowsePresenter> implements BrowseContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rlv_browsing)
    RecyclerView rlvBrowsing;

    private MyBrowsingAdapter browsingAdapter;
    /**
     * Starts at 1, so the first request sent from init is handled as a page-1 reply.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_browsing;
    }

    @Override
    protected BrowsePresenter initPresenter() {
        return new BrowsePresenter(mContext);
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
        // The layout manager and adapter are set before any request, so every reply finds an
        // adapter in place.
        rlvBrowsing.setLayoutManager(new LinearLayoutManager(mContext));
        browsingAdapter = new MyBrowsingAdapter();
        rlvBrowsing.setAdapter(browsingAdapter);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.browse(page);
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before asking, so after pages 1 and 2 a pull-up requests page 3.
                page++;
                presenter.browse(page);
            }
        });
        // The first load goes out only after both listeners are attached.
        presenter.browse(page);
    }

    /**
     * Page 1 replaces the list (an empty one shows the no-data view); a later page is appended, and an
     * empty later page ends the loading.
     */
    @Override
    public void browseSuccess(List<BrowseBean> data, String msg) {
        // A null list is handled the same as an empty one.
        boolean empty = data == null || data.isEmpty();
        if (page == 1) {
            // Closes the pull-down state. It also runs for the initial load from init, since that
            // load uses page 1 as well.
            sml.finishRefresh();
            if (empty) {
                browsingAdapter.getData().clear();
                browsingAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                browsingAdapter.setList(data);
            }
        } else if (empty) {
            // Rolls page back to the last page that had data. After pages 1 and 2, an empty page 3
            // leaves page at 2 and puts the layout into its no-more-data state.
            page--;
            sml.finishLoadMoreWithNoMoreData();
        } else {
            sml.finishLoadMore();
            browsingAdapter.addData(data);
        }
    }
}
