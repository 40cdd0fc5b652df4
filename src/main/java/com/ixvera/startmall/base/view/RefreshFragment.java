/*
 * Fragment version of the same refresh flow: pull-down and load-more gestures call the presenter's
 * getListData. The three result callbacks map each request type to the empty, content, error or
 * no-network state and to the refresh layout's spinner and no-more-data flags, with the
 * presenter's current page as shared state. It starts the first load (type 1, page 1) itself once
 * its views are set up.
 */
package com.ixvera.startmall.base.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.contract.RefreshContract;
import com.ixvera.startmall.base.presenter.RefreshPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class RefreshFragment<P extends RefreshPresenter> extends MultiStateFragment<P> implements RefreshContract.View {
    /**
     * Assigned by RefreshFragment_ViewBinding from the fragment_refresh views and reset to null on
     * unbind.
     */
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.view_refresh)
    public SmartRefreshLayout viewRefresh;

    @Override
    public void initView() {
        // viewRefresh must already be bound here, or setting its listeners throws
        // NullPointerException.
        initRefreshLayout();
        presenter.getListData(1, 1);
    }

    /**
     * 初始化刷新组件
     */
    private void initRefreshLayout() {
        viewRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getListData(2, 1);
            }
        });
        viewRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A failed or empty load-more leaves the counter unchanged, so the next attempt
                // requests the same page again.
                presenter.getListData(3, presenter.getNowPage() + 1);
            }
        });
    }

    @Override
    public void refreshSuccess(int type, int size) {
        switch (type) {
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
                // Unlike the first load, a full page here clears no-more-data and re-enables
                // load-more, so paging resumes after an earlier end of list.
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
                // A short page advances the page and ends paging, while a full one only advances
                // it, for example from page 2 to 3.
                viewRefresh.finishLoadMore();//结束刷新状态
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
    public int getContentLayoutId() {
        return R.layout.fragment_refresh;
    }
}
