/*
 * Shows the current user's published VR items in a two-column grid, with pull-to-refresh and paged
 * load-more, through an MVP presenter. init wires the views and listeners and requests page 1. The
 * presenter answers through vrList, which replaces the rows when page is 1 and appends them
 * otherwise, and through delVRSuccess after a delete. The page field is shared by the refresh and
 * load listeners and by vrList, so it must be set before each request. The pos field carries the
 * tapped row index from the child-click listener to delVRSuccess.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.VrBean;
import com.ixvera.startmall.contract.VRContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.VRPresenter;
import com.ixvera.startmall.ui.BrowseActivity;
import com.ixvera.startmall.ui.event.adapter.MyVrAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyVrActivity extends MVPActivity<VRPresenter> implements VRContract.View {
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.center_title)
    TextView centerTit;
    @BindView(R.id.rcv_my_vr)
    RecyclerView rcvMyVR;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    private MyVrAdapter eventAdapter;
    /**
     * The activity's own copy of the loaded rows. vrList refills or extends it and hands it to the
     * adapter through replaceData.
     */
    private ArrayList<VrBean.LsListBean> list;
    /**
     * 1-based number of the most recently requested page. vrList compares it with 1 to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Stays -1 until a row's child view is tapped, then holds that row's adapter position for
     * delVRSuccess.
     */
    private int pos = -1;

    @Override
    protected void init() {
        super.init();
        centerTit.setText("我发布的VR");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Created before the first request because vrList writes into it.
        list = new ArrayList<>();
        //获取我的VR列表
        presenter.myVRList(2, MyApplication.mPreferenceProvider.getId(), page);

        // Two items per row.
        rcvMyVR.setLayoutManager(new GridLayoutManager(context, 2));
        eventAdapter = new MyVrAdapter();
        rcvMyVR.setAdapter(eventAdapter);

        // Starts the adapter on the still-empty list, so the grid stays blank until the first
        // response arrives.
        eventAdapter.replaceData(list);

        //点击跳转
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's vrId is passed to BrowseActivity under the key "id".
                VrBean.LsListBean bean = eventAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getVrId());
                MyApplication.openActivity(context, BrowseActivity.class, bundle);
            }
        });

        //点击删除或者关联
        eventAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VrBean.LsListBean item = eventAdapter.getItem(position);
                String vrId = item.getVrId();
                // Recorded for both buttons, but only the delete path reads it, in delVRSuccess.
                pos = position;
                switch (view.getId()) {
                    case R.id.iv_rank: //删除
                        // Only sends the request; the row is removed in delVRSuccess after the
                        // presenter reports success.
                        presenter.delVR(vrId);
                        break;
                    case R.id.tv_count: //关联
                        Bundle bundle = new Bundle();
                        // Same vrId as above, but this screen receives it under the key "vrId"
                        // rather than "id".
                        bundle.putString("vrId", vrId);
                        MyApplication.openActivity(mContext, RelationActivity.class, bundle);
                        break;

                }

            }
        });

        //刷新
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes vrList treat the response as a full replacement and end the
                // refresh animation.
                page = 1;
                presenter.myVRList(2, MyApplication.mPreferenceProvider.getId(), page);
            }
        });

        //加载
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so vrList sees page > 1 and appends. For example,
                // after pages 1 and 2 have loaded, the next pull asks for page 3.
                page++;
                presenter.myVRList(2, MyApplication.mPreferenceProvider.getId(), page);
            }
        });

    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected VRPresenter initPresenter() {
        return new VRPresenter(mContext);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vr;
    }

    @Override
    public void delVRSuccess(String msg, String data) {
        // Removes the row at pos from both collections: by object from list and by index from the
        // adapter.
        list.remove(eventAdapter.getItem(pos));
        eventAdapter.remove(pos);
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void vrList(VrBean vrdata, String msg) {
        // The row list may be null, so both branches test for null as well as for size 0.
        List<VrBean.LsListBean> data = vrdata.getLsList();

        if (page == 1) {
            // A page-1 response ends the refresh animation. An empty result clears the adapter and
            // shows the no-data layout instead of the grid.
            sml.finishRefresh();
            if (data == null || data.size() == 0) {
                eventAdapter.getData().clear();
                eventAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                // Cleared before copying so rows from earlier pages do not survive a refresh.
                list.clear();
                list.addAll(data);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();
            }
        } else {
            // A later page with rows is appended, so 10 loaded rows plus 10 new ones give 20. A
            // null or empty page marks load-more as exhausted and leaves the existing rows and the
            // page counter as they are.
            if (data != null && data.size() > 0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                list.addAll(data);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();
            } else {
                sml.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
