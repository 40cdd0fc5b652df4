/*
 * Runs a pull-to-refresh list screen: gestures on the refresh layout ask the presenter for data,
 * and the presenter answers through refreshSuccess, refreshFail or refreshNetError with the same
 * type. Type 2 is a pull-down refresh, 3 is a load-more and 1 is a first load. The presenter's
 * current page is shared state: the success callback sets or advances it, and the load-more
 * listener reads it.
 */
package com.ixvera.startmall.base.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.contract.RefreshContract;
import com.ixvera.startmall.base.presenter.RefreshPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class RefreshActivity<P extends RefreshPresenter> extends MultiStateActivity<P> implements RefreshContract.View {
    public RecyclerView rv;
    public SmartRefreshLayout viewRefresh;

    @Override
    protected void init() {
        super.init();
        initView();
    }

    private void initView() {
        rv = findViewById(R.id.rv);
        viewRefresh = findViewById(R.id.view_refresh);
        // findViewById gives null if view_refresh is absent from the layout, and this line would
        // then throw NullPointerException.
        viewRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1.
                presenter.getListData(2, 1);
            }
        });
        viewRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the current one, but the counter advances only in
                // refreshSuccess, so a failed load-more retries the same page; from page 2 it asks
                // for page 3 again.
                presenter.getListData(3, presenter.getNowPage() + 1);
            }
        });
    }

    @Override
    public void refreshSuccess(int type, int size) {
        switch (type) {
            // First load has no spinner to stop, and a full page leaves the load-more flags
            // untouched.
            case 1:
                if (size == 0) {
                    showEmpty();
                    presenter.setNowPage(0);
                } else if (size > 0 && size < presenter.getMaxListSize()) {
                    presenter.setNowPage(1);
                    showContent();
                    viewRefresh.setNoMoreData(true);
                } else {
                    presenter.setNowPage(1);
                    showContent();
                }
                break;
            case 2:
                viewRefresh.finishRefresh();//结束刷新状态
                if (size == 0) {
                    presenter.setNowPage(0);
                    showEmpty();
                } else if (size > 0 && size < presenter.getMaxListSize()) {
                    presenter.setNowPage(1);
                    showContent();
                    viewRefresh.setNoMoreData(true);
                } else {
                    presenter.setNowPage(1);
                    showContent();
                    viewRefresh.setNoMoreData(false);
                    viewRefresh.setEnableLoadMore(true);
                }
                break;
            case 3:
                viewRefresh.finishLoadMore();//结束刷新状态
                // Zero items only show a no-more-data toast, leaving the page and the flags as
                // they were.
                if (size == 0) {
                    showToast("没有更多数据了");
                } else if (size > 0 && size < presenter.getMaxListSize()) {
                    presenter.setNowPage(presenter.getNowPage() + 1);
                    viewRefresh.setNoMoreData(true);
                } else {
                    presenter.setNowPage(presenter.getNowPage() + 1);
                }
                break;
        }
    }

    @Override
    public void refreshFail(int type) {
        switch (type) {
            case 1:
                showError();
                break;
            case 2:
                viewRefresh.finishRefresh();
                showToast("加载出错");
                break;
            case 3:
                viewRefresh.finishLoadMore();//结束刷新状态
                showToast("加载出错");
                break;
        }
    }

    @Override
    public void refreshNetError(int type) {
        switch (type) {
            case 1:
                showNoNetwork();
                break;
            case 2:
                viewRefresh.finishRefresh();
                showToast("请连接网络");
                break;
            case 3:
                viewRefresh.finishLoadMore();
                showToast("请连接网络");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh;
    }

    @Override
    protected void initMultiState() {

    }

    @Override
    public abstract void refreshAdapter();
}
