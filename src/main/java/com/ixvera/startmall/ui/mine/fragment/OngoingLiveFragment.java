/*
 * Shows the live notices that QRY_MYLIVE_NOTICE returns for status 1, ten per page, in a
 * pull-to-refresh list. When an item's open button is tapped, it opens OpenLiveActivity once
 * GET_LIVE_ADDRESS answers with success. The field pageIndex is shared by every path: refresh and
 * becoming visible set it to 1, load-more raises it, a failed page request lowers it, and the
 * success callback reads it to decide whether to replace or append. Each list callback stops both
 * spinners and skips view work once smvView has been cleared.
 */
package com.ixvera.startmall.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.ixvera.startmall.ui.live.OpenLiveActivity;
import com.ixvera.startmall.ui.mine.adapter.MyLiveStudioAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class OngoingLiveFragment extends BaseFragment {
    /**
     * Filled by the view binding and set back to null when it is unbound. The list callbacks test
     * smvView alone to tell whether these views still exist.
     */
    @BindView(R.id.rcv_view)
    RecyclerView rcvView;
    @BindView(R.id.smv_view)
    SmartRefreshLayout smvView;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private MyLiveStudioAdapter liveStudioAdapter;
    /**
     * 1-based page number sent with each list request. The response callback reads its current
     * value, not the value that was sent, to choose between replacing and appending.
     */
    private int pageIndex = 1;

    @Override
    protected void init() {
        super.init();
        rcvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveStudioAdapter = new MyLiveStudioAdapter(getActivity(), 1);
        rcvView.setAdapter(liveStudioAdapter);
        // Only taps on the rtly_open_live child act. The item is looked up by position in the
        // adapter's current data, and only its liveNoticeId is passed on.
        liveStudioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rtly_open_live) {
                MyLiveNoticeBean.LsListBean lsListBean = liveStudioAdapter.getData().get(position);
                getLiveAddress(lsListBean.liveNoticeId);
            }
        });
        smvView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the success callback replace the list rather than append to it.
                pageIndex = 1;
                getLiveList();
            }
        });
        smvView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before the request; a failed load steps pageIndex back so the page
                // is requested again on the next load-more.
                pageIndex++;
                getLiveList();
            }
        });

    }

    /**
     * Asks the server for the live address of liveId. On success it opens OpenLiveActivity with
     * liveId in its bundle; on an error it shows the server's message; on a network failure it
     * shows a fixed message.
     */
    private void getLiveAddress(String liveId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_LIVE_ADDRESS)
                .addParam("liveId", liveId).get().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("liveId", liveId);
                MyApplication.openActivity(getActivity(), OpenLiveActivity.class, bundle);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "服务器异常");
            }
        });
    }

    /**
     * Forces a first load once the activity exists, because a visibility hint set earlier, while
     * getActivity() was null, skipped its request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUserVisibleHint(true);
    }

    /**
     * Reloads from page 1 each time the fragment turns visible, resetting pageIndex to 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity() is null before the fragment is attached, so the request is skipped then
        // and the call from onActivityCreated makes up for it.
        if (isVisibleToUser && getActivity() != null) {
            pageIndex = 1;
            getLiveList();
        }
    }

    /**
     * Requests page pageIndex with 10 items and status 1. The result fills the adapter, shows the
     * empty view, or sets the footer to no more data.
     */
    private void getLiveList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_MYLIVE_NOTICE)
                .addParam("status", 1)
                .addParam("pageIndex", pageIndex)
                .addParam("pageSize", 10).get().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An answer that lands after this page's view is gone (another page is shown) is dropped.
                if (smvView == null) return;
                MyLiveNoticeBean myLiveNoticeBean = JSONUtils.jsonString2Bean(data, MyLiveNoticeBean.class);
                List<MyLiveNoticeBean.LsListBean> lsList = myLiveNoticeBean.getLsList();
                // Worked cases: page 1 with 3 items replaces the list and hides the empty view,
                // and page 3 with items appends them. Page 1 with an empty or missing list shows
                // the empty view, while page 2 with none marks the footer as having no more data.
                if (lsList != null && lsList.size() > 0) {
                    if (pageIndex == 1) {
                        liveStudioAdapter.setNewInstance(lsList);
                    } else {
                        liveStudioAdapter.addData(lsList);
                    }
                    llytNoData.setVisibility(View.GONE);
                    rcvView.setVisibility(View.VISIBLE);
                } else {
                    if (pageIndex == 1) {
                        llytNoData.setVisibility(View.VISIBLE);
                        rcvView.setVisibility(View.GONE);
                    } else {
                        smvView.setNoMoreData(true);
                    }
                }
                // Both spinners are stopped whichever action started the request, on success,
                // error and failure alike.
                smvView.finishRefresh();
                smvView.finishLoadMore();


            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getActivity(), msg);
                // Lowered before the view check, so the counter is corrected even when the views
                // are gone. Page 1 is never lowered, so a failed refresh leaves pageIndex at 1.
                if (pageIndex > 1) pageIndex--;
                if (smvView == null) return;
                smvView.finishRefresh();
                smvView.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "服务器异常");
                // Same recovery as onError, with a fixed message in place of the server's.
                if (pageIndex > 1) pageIndex--;
                if (smvView == null) return;
                smvView.finishRefresh();
                smvView.finishLoadMore();
            }
        });
    }

    /**
     * Layout these views come from; it must contain rcv_view, smv_view and llyt_no_data, since the
     * binding requires all three.
     */
    @Override
    protected int getLayoutView() {
        return R.layout.fragment_ongoing_live;
    }
}
