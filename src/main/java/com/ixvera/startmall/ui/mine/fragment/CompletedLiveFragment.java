/*
 * Lists the user's live notices with status 3, ten per page, with pull-to-refresh and load-more
 * but no date window. Becoming visible or refreshing reloads page 1, and load-more raises the page
 * first. The callback replaces the rows on page 1 and appends them on later pages. Tapping a row's
 * look-data view opens LiveDataActivity with that notice's id as liveId.
 */
package com.ixvera.startmall.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.view.BaseFragment;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.ui.live.activity.LiveDataActivity;
import com.ixvera.startmall.ui.mine.adapter.MyLiveStudioAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class CompletedLiveFragment extends BaseFragment {
    @BindView(R.id.rcv_view)
    RecyclerView rcvView;
    @BindView(R.id.smv_view)
    SmartRefreshLayout smvView;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private MyLiveStudioAdapter liveStudioAdapter;
    /**
     * 1-based page number shared by the refresh, load-more and visibility paths and read by the
     * request callback.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_completed_live;
    }

    @Override
    protected void init() {
        super.init();
        rcvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The second argument 3 is the same value sent as status in getLiveList.
        liveStudioAdapter = new MyLiveStudioAdapter(getActivity(), 3);
        rcvView.setAdapter(liveStudioAdapter);

        smvView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts again from page 1.
                pageIndex = 1;
                getLiveList();
            }
        });

        smvView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; onError and onFailure lower it again when it is above
                // 1.
                pageIndex++;
                getLiveList();
            }
        });

        liveStudioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The bundle is built for any child click, but only the look-data view opens
            // LiveDataActivity.
            Bundle bundle = new Bundle();
            String liveNoticeId = liveStudioAdapter.getData().get(position).liveNoticeId;
            bundle.putString("liveId", liveNoticeId);
            if (view.getId() == R.id.tv_look_data) {
                MyApplication.openActivity(getActivity(), LiveDataActivity.class, bundle);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Triggers the visible-page load once the activity exists, so the list also loads on first
        // creation.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // While detached, getActivity is null and the load is skipped; otherwise each showing
            // reloads page 1.
            if (getActivity() != null) {
                pageIndex = 1;
                getLiveList();
            }
        }
    }

    private void getLiveList() {
        // Sends only status 3 and paging, with no timeStart or timeEnd.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_MYLIVE_NOTICE)
                .addParam("status", 3)
                .addParam("pageIndex", pageIndex)
                .addParam("pageSize", 10)
                .get().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An answer that lands after this page's view is gone (another page is shown) is dropped.
                if (smvView == null) return;
                MyLiveNoticeBean liveNoticeBean = JSONUtils.jsonString2Bean(data, MyLiveNoticeBean.class);
                List<MyLiveNoticeBean.LsListBean> lsList = liveNoticeBean.getLsList();
                if (lsList != null && lsList.size() > 0) {
                    if (pageIndex == 1) {
                        // Page 1 replaces the adapter's rows; later pages append to them.
                        liveStudioAdapter.setNewInstance(lsList);
                    } else {
                        liveStudioAdapter.addData(lsList);
                    }
                    llytNoData.setVisibility(View.GONE);
                    rcvView.setVisibility(View.VISIBLE);
                } else {
                    // An empty page 1 shows the empty view; an empty later page tells the layout
                    // there is no more data.
                    if (pageIndex == 1) {
                        llytNoData.setVisibility(View.VISIBLE);
                        rcvView.setVisibility(View.GONE);
                    } else {
                        smvView.setNoMoreData(true);
                    }
                }
                // Both spinners are stopped here, and also on error or failure.
                smvView.finishRefresh();
                smvView.finishLoadMore();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getActivity(), msg);
                // A failed load-more steps the page back so the next one retries that page; page 1
                // stays 1.
                if (pageIndex > 1) pageIndex--;
                // smvView is null after the bindings are cleared, so the spinner calls are skipped
                // then.
                if (smvView == null) return;
                smvView.finishRefresh();
                smvView.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "服务器异常");
                if (pageIndex > 1) pageIndex--;
                if (smvView == null) return;
                smvView.finishRefresh();
                smvView.finishLoadMore();
            }
        });
    }
}
