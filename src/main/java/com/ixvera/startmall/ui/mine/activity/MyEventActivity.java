/*
 * Lists the events the user joined, loaded page by page from EventPresenter into a RecyclerView.
 * The activity keeps its own list of everything shown so far and hands that same list to the
 * adapter after each reply. The page field, changed by the refresh and load-more listeners, tells
 * queryMyEventSuccess whether a reply restarts the list or extends it.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.MyEventBean;
import com.ixvera.startmall.contract.EventContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.EventPresenter;
import com.ixvera.startmall.ui.mine.adapter.MyEventAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我参加的活动: the events the user joined (MY_EVENT), paged; pull-to-refresh goes back to page 1 and
 * load-more fetches the next page.
 */
public class MyEventActivity extends MVPActivity<EventPresenter> implements EventContract.View {
    @BindView(R.id.center_title)
    TextView centerTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rcv_my_event)
    RecyclerView rcvMyEvent;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;

    private int page = 1;
    private MyEventAdapter eventAdapter;
    /**
     * All rows shown so far, owned by the activity. A non-empty page 1 clears it, and later pages
     * add to it.
     */
    private ArrayList<MyEventBean.LsListBean> list;

    @Override
    protected void init() {
        super.init();
        centerTit.setText("我的活动");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = new ArrayList<>();
        rcvMyEvent.setLayoutManager(new LinearLayoutManager(mContext));
        eventAdapter = new MyEventAdapter();
        rcvMyEvent.setAdapter(eventAdapter);
        // Starts the adapter on the empty list before the first request returns.
        eventAdapter.replaceData(list);
        // The first request goes out before the listeners are attached, since they only matter
        // once the user pulls.
        presenter.queryMyEvent(page);

        //刷新
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.queryMyEvent(page);
            }
        });
        //加载
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so after page 1 a pull-up asks for page 2.
                page++;
                presenter.queryMyEvent(page);
            }
        });
    }

    @Override
    public void queryMyEventSuccess(MyEventBean data, String msg) {
        // A null lsList is handled the same as an empty one in both branches below.
        List<MyEventBean.LsListBean> lsList = data.getLsList();
        if (page == 1) {
            sml.finishRefresh();
            if (lsList == null || lsList.size() == 0) {
                eventAdapter.getData().clear();
                eventAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                list.clear();
                list.addAll(lsList);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();
            }
        } else {
            if (lsList != null && lsList.size() > 0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                // For example, page 1 returns 10 events and list holds 10. Page 2 then returns 5,
                // so list holds 15 and the adapter is given the same list again.
                list.addAll(lsList);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();
            } else {
                // An empty later page puts the layout into its no-more-data state, so further
                // pull-ups no longer trigger load-more.
                sml.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected EventPresenter initPresenter() {
        return new EventPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_event;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}
