/*
 * Shows the ranking for the event whose id arrives in the launching intent, driven by
 * EventPresenter callbacks. init sets the header, fires the page-1 query, builds the grid adapter
 * and installs the click, refresh and load-more listeners. The listeners and vrLike write the
 * shared page counter before each queryEventRank call, and queryEventRankSuccess reads it to
 * choose between replacing and appending rows. A like always triggers a fresh page-1 query rather
 * than editing a row locally.
 */
package com.ixvera.startmall.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.EventRankBean;
import com.ixvera.startmall.contract.EventContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.EventPresenter;
import com.ixvera.startmall.ui.BrowseActivity;
import com.ixvera.startmall.ui.event.adapter.VrRankAdapter;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged ranking list for one event in a two-column grid; page 1 replaces the list, later pages
 * append, and liking refetches page 1.
 */
public class VrRankingActivity extends MVPActivity<EventPresenter> implements EventContract.View {

    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rcv_vr_rank)
    RecyclerView rcvEvent;
    @BindView(R.id.center_title)
    TextView centerTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_title)
    TextView rightTit;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    private VrRankAdapter eventAdapter;
    /**
     * Page of the most recent request: 1 after a refresh or a like, plus one per load-more, and
     * left as it is after an empty later page.
     */
    private int page = 1;
    /**
     * Event id read from the "id" extra; sent with every rank query and handed to the explanation
     * screen.
     */
    private String id = "-1";
    private int pos = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vr_ranking;
    }

    @Override
    protected void init() {
        super.init();
        centerTit.setText("VR");
        rightTit.setVisibility(View.VISIBLE);
        rightTit.setText("活动说明");
        rightTit.setTextColor(mContext.getResources().getColor(R.color.black));
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read before the first query so that request carries the event id.
        id = getIntent().getStringExtra("id");
        presenter.queryEventRank(page, id);
        list = new ArrayList<>();
        rcvEvent.setLayoutManager(new GridLayoutManager(mContext, 2));
        eventAdapter = new VrRankAdapter();
        rcvEvent.setAdapter(eventAdapter);
        eventAdapter.replaceData(list);
        // A row tap opens BrowseActivity with the row's item id under "id".
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EventRankBean.LsListBean lsListBean = eventAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", lsListBean.getItemId());
                MyApplication.openActivity(mContext, BrowseActivity.class, bundle);
            }
        });

        eventAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                EventRankBean.LsListBean lsListBean1 = eventAdapter.getItem(position);
                String itemId = lsListBean1.getItemId();
                String userId = lsListBean1.getUserId();
                // The position is recorded before the switch, even for view ids the switch does
                // not match.
                pos = position;
                switch (view.getId()) {
                    case R.id.iv_home_like://点赞/取消点赞
                        presenter.vrLike(itemId);
                        break;
                    case R.id.riv_home_header://个人主页
                        Bundle bundle = new Bundle();
                        bundle.putString("id", userId);
                        MyApplication.openActivity(context, PersonalHomepageActivity.class, bundle);
                        break;
                }
            }
        });

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Setting page to 1 first makes the response replace the list instead of appending
                // to it.
                page = 1;
                presenter.queryEventRank(page, id);

            }
        });

        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the response sees page greater than 1 and
                // appends; e.g. after pages 1 and 2, the next pull asks for page 3.
                page++;
                presenter.queryEventRank(page, id);

            }
        });

        rightTit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                MyApplication.openActivity(mContext, EventExplainActivity.class, bundle);
            }
        });


    }


    /**
     * Rows of all pages loaded so far; the adapter is refilled from it on each non-empty result.
     */
    private ArrayList<EventRankBean.LsListBean> list;

    @Override
    public void vrLike(String msg, String code) {
        // msg and code are not checked; any like response reloads page 1 so like counts and states
        // come from the server, which drops the rows of later pages.
        page = 1;
        presenter.queryEventRank(page, id);
    }

    @Override
    public void queryEventRankSuccess(EventRankBean eventRankBean, String msg) {
        List<EventRankBean.LsListBean> lsList2 = eventRankBean.getLsList();
        if (page == 1) {
            sml.finishRefresh();
            // An empty or null first page clears the adapter's data directly and shows the no-data
            // view.
            if (lsList2 == null || lsList2.size() == 0) {
                eventAdapter.getData().clear();
                eventAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);

            } else {
                llytNo.setVisibility(View.GONE);
                list.clear();
                list.addAll(lsList2);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();
            }


        } else {
            if (lsList2 != null && lsList2.size() > 0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                // Appends to the accumulated list, then replaces the adapter data with it; e.g. 10
                // rows from page 1 and 8 from page 2 give 18 rows.
                list.addAll(lsList2);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();
            } else {
                // An empty later page ends load-more with the no-more-data state.
                sml.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }


    @Override
    protected EventPresenter initPresenter() {
        return new EventPresenter(mContext);
    }
}
