/*
 * Lists events in a paged list with pull-to-refresh and load-more, asking
 * EventPresenter.queryEvent for a page with the fixed arguments 2 and 2 and the id from the
 * intent. Answers come back in queryEventSuccess, which uses the shared page counter to decide
 * whether to replace or append rows. Taps route by the item's eventType to VrRankingActivity or
 * VideoRankActivity. The participation button opens an upload popup for unexpired events, and
 * every onResume starts again from page 1.
 */
package com.ixvera.startmall.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.EventBean;
import com.ixvera.startmall.contract.EventContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.pop.PopUploading;
import com.ixvera.startmall.presenter.EventPresenter;
import com.ixvera.startmall.ui.event.adapter.EventAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EventActivity extends MVPActivity<EventPresenter> implements EventContract.View {
    @BindView(R.id.rcv_event)
    RecyclerView rcvEvent;
    @BindView(R.id.center_title)
    TextView centerTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;

    /**
     * 1-based page number shared by the refresh, load-more and onResume requests.
     * queryEventSuccess reads it to choose between replacing and appending.
     */
    private int page = 1;
    private EventAdapter eventAdapter;
    /**
     * Rows collected across pages; each response is copied in here and the whole list is handed to
     * the adapter.
     */
    private ArrayList<EventBean.LsListBean> list;
    /**
     * Replaced in init by the "id" extra, which is null when the intent lacks it; every query
     * passes it on.
     */
    private String id="";

    @Override
    protected void init() {
        super.init();
        centerTit.setText("活动");
        id = getIntent().getStringExtra("id");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The request goes out before list and eventAdapter are created a few lines down.
        // queryEventSuccess uses both, so the answer must not be delivered during this call.
        presenter.queryEvent(page,2,2,id);
        list = new ArrayList<>();
        rcvEvent.setLayoutManager(new LinearLayoutManager(mContext));
        eventAdapter = new EventAdapter();
        rcvEvent.setAdapter(eventAdapter);
        eventAdapter.replaceData(list);
        eventAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EventBean.LsListBean item = eventAdapter.getItem(position);
                // eventType and isExpired are Integer objects, and comparing them with 0 unboxes
                // them, so each item needs both values set.
                Integer eventType = item.getEventType();
                Integer isExpired = item.getIsExpired();
                String eventId = item.getEventId();
                String eventName = item.getEventName();
                switch (view.getId()) {
                    //排行区域
                    case R.id.llyt_ranking:
                        // Type 0 opens VrRankingActivity and type 1 opens VideoRankActivity, both
                        // with the event id as "id"; any other type does nothing.
                        if (eventType == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getEventId() + "");
                            MyApplication.openActivity(mContext, VrRankingActivity.class, bundle);
                        } else if (eventType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getEventId() + "");
                            MyApplication.openActivity(mContext, VideoRankActivity.class, bundle);
                        }
                        break;
                    //参与
                    case R.id.tv_participation:
                        // Only unexpired events open the upload popup. The mode passed to
                        // PopUploading equals eventType: 0 for 图文 and 1 for 视频.
                        if (isExpired == 0) {//未过期
                            if (eventType == 0) {//图文
                                PopUploading order = new PopUploading(mContext, 0, eventId, eventName);
                                order.showPopupWindow();
                            } else if (eventType == 1) {//视频
                                PopUploading order = new PopUploading(mContext, 1, eventId, eventName);
                                order.showPopupWindow();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // A tap anywhere on the row opens the same ranking screen as a tap on the ranking area.
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                EventBean.LsListBean item = eventAdapter.getItem(position);
                Integer eventType = item.getEventType();
                if (eventType == 0) {//图文
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getEventId() + "");
                    MyApplication.openActivity(mContext, VrRankingActivity.class, bundle);
                } else if (eventType == 1) {//视频
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getEventId() + "");
                    MyApplication.openActivity(mContext, VideoRankActivity.class, bundle);
                }
            }
        });

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.queryEvent(page,2,2,id);
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so queryEventSuccess sees the new
                // number and appends.
                page++;
                presenter.queryEvent(page,2,2,id);
            }
        });

    }

    /**
     * data must be non-null. Example: page 1 with 10 rows replaces the list with those 10, and
     * page 2 with 10 more grows it to 20. An empty page 3 leaves it at 20 and marks the footer as
     * having no more data. An empty page 1 clears the adapter and shows the empty view.
     */
    @Override
    public void queryEventSuccess(EventBean data, String message) {
        List<EventBean.LsListBean> lsList = data.getLsList();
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
            if (null != lsList&&lsList.size()>0) {
                llytNo.setVisibility(View.GONE);
                // finishLoadMore runs only when rows arrived; an empty later page ends loading
                // through the no-more-data call instead.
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
    protected void onResume() {
        super.onResume();
        // Reloads from the first page, replacing the list.
        page = 1;
        presenter.queryEvent(page,2,2,id);
    }

    @Override
    protected EventPresenter initPresenter() {
        return new EventPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}
