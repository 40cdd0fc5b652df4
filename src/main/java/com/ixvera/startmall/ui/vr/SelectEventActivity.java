/*
 * Paged list of events for choosing one to attach to a post. init sends the first queryEvent for
 * page 1, sets up the list and its adapter, and wires pull-to-refresh (back to page 1) and
 * load-more (next page). queryEventSuccess merges each result into list according to the current
 * page. Tapping the participate button in a row returns that event's id under "type" and its name
 * under "name" with RESULT_OK; this is what IssueVRActivity reads for request 1001. page is the
 * state shared by the listeners and the callback.
 */
package com.ixvera.startmall.ui.vr;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.EventBean;
import com.ixvera.startmall.contract.EventContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.EventPresenter;
import com.ixvera.startmall.ui.event.adapter.SelectEventAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectEventActivity extends MVPActivity<EventPresenter> implements EventContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTit;

    @BindView(R.id.rcv_select_event)
    RecyclerView rcvEvent;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;

    /**
     * Backing list for the adapter: it is replaced on page 1 and appended to on later pages.
     */
    private ArrayList<EventBean.LsListBean> list;
    private SelectEventAdapter eventAdapter;
    /**
     * Page of the most recent request. Refresh resets it to 1, and load-more increments it before
     * querying.
     */
    private int page = 1;
    private int eventType;
    private String type;
    private String name = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_event;
    }

    @Override
    protected void init() {
        super.init();
        centerTit.setText("选择活动");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtils.setStatusBarColor(mContext, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        name = intent.getStringExtra("name");
        // Defaults to 1 when the extra is absent; IssueVRActivity passes 0.
        eventType = intent.getIntExtra("eventType", 1);
        // Every query passes 0 and an empty string as its last two arguments, so only page and
        // eventType vary.
        presenter.queryEvent(page, eventType, 0, "");
        list = new ArrayList<>();
        rcvEvent.setLayoutManager(new LinearLayoutManager(mContext));
        eventAdapter = new SelectEventAdapter();
        rcvEvent.setAdapter(eventAdapter);
        eventAdapter.replaceData(list);

        eventAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the tv_participation child return a result. For example, a row
                // with eventId "7" and name "Run" sends back type "7" and name "Run".
                EventBean.LsListBean bean = eventAdapter.getItem(position);
                String eventId = bean.getEventId();
                String eventName = bean.getEventName();
                if(view.getId() == R.id.tv_participation){
                    // The launching intent is reused as the result intent, so its other extras go
                    // back as well, while the incoming type and name are overwritten.
                    intent.putExtra("type",""+eventId);
                    intent.putExtra("name",""+eventName);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.queryEvent(page, eventType, 0, "");
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                presenter.queryEvent(page, eventType, 0, "");
            }
        });
    }


    @Override
    public void queryEventSuccess(EventBean bean, String msg) {
        List<EventBean.LsListBean> lsList = bean.getLsList();
        // page decides how the result is merged: page 1 replaces the list and later pages append
        // to it.
        if (page == 1) {
            sml.finishRefresh();
            // An empty first page clears the adapter's data and shows the no-data view.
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
            // A non-empty later page is appended and ends the load-more spinner. An empty one ends
            // it in the no-more-data state, which stops further load-more.
            if (lsList != null && lsList.size() > 0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                list.addAll(lsList);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();

            } else {
                sml.finishLoadMoreWithNoMoreData();
            }
        }

    }


    @Override
    protected EventPresenter initPresenter() {
        return new EventPresenter(mContext);
    }
}
