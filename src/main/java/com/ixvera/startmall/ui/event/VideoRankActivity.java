/*
 * Shows one event's short-video entries in a two-column grid with pull-to-refresh and load-more,
 * fetching pages through EventPresenter.queryEventRank with the event id from the intent.
 * queryEventRankSuccess replaces the rows for page 1 and appends them for later pages, guided by
 * the shared page counter. Tapping a tile opens VideoReceviceTiktokActivity for that item's video,
 * and tapping the avatar opens PersonalHomepageActivity for its user. The right title opens
 * EventExplainActivity for the event.
 */
package com.ixvera.startmall.ui.event;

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
import com.ixvera.startmall.bean.EventRankBean;
import com.ixvera.startmall.contract.EventContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.playling.VideoReceviceTiktokActivity;
import com.ixvera.startmall.presenter.EventPresenter;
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

public class VideoRankActivity extends MVPActivity<EventPresenter> implements EventContract.View {
    @BindView(R.id.rcv_vr_rank)
    RecyclerView rcvEvent;
    @BindView(R.id.center_title)
    TextView centerTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    @BindView(R.id.right_title)
    TextView rightTit;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    /**
     * 1-based page shared by the refresh and load-more listeners and read by
     * queryEventRankSuccess.
     */
    private int page = 1;
    private VrRankAdapter eventAdapter;
    private ArrayList<EventRankBean.LsListBean> list;
    /**
     * Starts as "-1", but init overwrites it with the "id" extra (null if absent) before any click
     * can happen, so the explanation screen receives the intent's value.
     */
    private String id="-1";

    @Override
    protected void init() {
        super.init();
        centerTit.setText("短视频");
        rightTit.setVisibility(View.VISIBLE);
        rightTit.setText("活动说明");
        rightTit.setTextColor(mContext.getResources().getColor(R.color.black));
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The listener reads id when clicked, after the assignment below, rather than the value it
        // holds when the listener is set.
        rightTit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                MyApplication.openActivity(mContext, EventExplainActivity.class, bundle);
            }
        });
        id = getIntent().getStringExtra("id");
        // Sent before list and eventAdapter exist; queryEventRankSuccess uses both, so the answer
        // must come after init returns.
        presenter.queryEventRank(page,id);
        list = new ArrayList<>();
        rcvEvent.setLayoutManager(new GridLayoutManager(mContext, 2));
        eventAdapter = new VrRankAdapter();
        rcvEvent.setAdapter(eventAdapter);
        eventAdapter.replaceData(list);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                EventRankBean.LsListBean item = eventAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // Fixed extras: index 0, islist false and cateId 0. Only videoId, taken from the
                // item's itemId, varies with the tapped tile.
                bundle.putInt("index", 0);
                bundle.putString("videoId", item.getItemId());
                bundle.putBoolean("islist", false);
                bundle.putInt("cateId", 0);
                MyApplication.openActivity(context, VideoReceviceTiktokActivity.class, bundle);
            }
        });
        eventAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EventRankBean.LsListBean item = eventAdapter.getItem(position);
                item.getItemId();
                String userId = item.getUserId();
                // Only the avatar view is handled; other child clicks fall to default and do
                // nothing.
                switch (view.getId()) {
                    //个人主页
                    case R.id.riv_home_header:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", userId);
                        MyApplication.openActivity(context, PersonalHomepageActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the success handler replaces the list.
                page = 1;
                presenter.queryEventRank(page,id);
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the response is treated as a later page and
                // appended.
                page++;
                presenter.queryEventRank(page,id);
            }
        });
    }


    /**
     * data must be non-null. Example: page 1 with 6 entries fills the grid with 6, and page 2 with
     * 6 more appends to 12. An empty page 3 keeps 12 and switches the footer to its no-more-data
     * state. An empty page 1 clears the adapter's data and shows the empty view.
     */
    @Override
    public void queryEventRankSuccess(EventRankBean data, String message) {
        List<EventRankBean.LsListBean> lsList = data.getLsList();
        if (page == 1) {
            sml.finishRefresh();//结束刷新
            if (lsList == null || lsList.size() == 0) {
                eventAdapter.getData().clear();
                eventAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                list.clear();//清空数据
                list.addAll(lsList);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();
            }
        } else {
            // Only a non-empty later page calls finishLoadMore; an empty one ends loading with
            // finishLoadMoreWithNoMoreData instead.
            if (null != lsList&&lsList.size()>0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                list.addAll(lsList);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();
            } else {
                sml.finishLoadMoreWithNoMoreData();//加载完数据，修改底部尾标示
            }
        }
    }

    @Override
    protected EventPresenter initPresenter() {
        return new EventPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_rank;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}
