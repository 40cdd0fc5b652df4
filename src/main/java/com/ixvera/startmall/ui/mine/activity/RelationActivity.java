/*
 * Shows, with pull-to-refresh and load-more paging, the rows that VRPresenter.relationList returns
 * for the vrId passed in, and lets a row's message button start a text message. init wires the
 * views and listeners and asks for page 1. Every later request goes through the page field, and
 * relationListSuccess reads that same field to tell a fresh first page (replace the rows or show
 * the empty view) from a further page (append, or mark that no more data exists). The list field
 * is the one store of rows, and it is handed back to the adapter on every update.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.RelationBean;
import com.ixvera.startmall.contract.VRContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.VRPresenter;
import com.ixvera.startmall.ui.mine.adapter.MyRelationAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联: the reservations users left on one of my VR posts (the "vrId" extra from MyVrActivity), paged
 * (VR_SUBSCRIBE). The message button of a row opens a text message to the phone number that row left.
 */
public class RelationActivity extends MVPActivity<VRPresenter> implements VRContract.View {
    @BindView(R.id.center_title)
    TextView centerTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rcv_relation)
    RecyclerView rcvRelation;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;

    /**
     * Replaced in init by the intent extra, and sent unchanged with every page request.
     */
    private String vrId = "";
    /**
     * Page of the latest request, starting at 1. Refresh sets it back to 1 and load-more raises it
     * before asking; relationListSuccess compares it with 1 to choose between replacing and
     * appending.
     */
    private int page = 1;
    private MyRelationAdapter relationAdapter;
    /**
     * Rows shown so far across all loaded pages: a first page clears and refills it, and later
     * pages append to it.
     */
    private ArrayList<RelationBean.LsListBean> list;

    @Override
    protected void init() {
        super.init();
        centerTit.setText("预约信息");
        vrId = getIntent().getStringExtra("vrId");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = new ArrayList<>();
        rcvRelation.setLayoutManager(new LinearLayoutManager(mContext));
        relationAdapter = new MyRelationAdapter();
        rcvRelation.setAdapter(relationAdapter);
        relationAdapter.replaceData(list);
        // Asks for the first page at once; the reply arrives in relationListSuccess while page is
        // still 1.
        presenter.relationList(vrId, page);

        //留言
        relationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_message child reacts; any other child click is ignored.
                if (view.getId() == R.id.tv_message) {
                    RelationBean.LsListBean item = relationAdapter.getItem(position);
                    // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the
                    // row's phone number, with no text filled in.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getTelPhone()));
                    startActivity(intent);
                }
            }
        });

        //刷新
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting over from 1 makes relationListSuccess replace the rows instead of
                // appending to them.
                page = 1;
                presenter.relationList(vrId, page);
            }
        });
        //加载
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so that the reply, seen with page above 1, is
                // appended. For example, after pages 1 and 2 the next swipe asks for page 3.
                page++;
                presenter.relationList(vrId, page);
            }
        });
    }

    /**
     * Relies on page still holding the number that was requested, so that the reply is placed
     * correctly.
     */
    @Override
    public void relationListSuccess(RelationBean data, String msg) {
        List<RelationBean.LsListBean> lsList = data.getLsList();
        if (page == 1) {
            sml.finishRefresh();
            // An empty first page clears the adapter's own data and shows the no-data view in
            // place of the list.
            if (lsList == null || lsList.size() == 0) {
                relationAdapter.getData().clear();
                relationAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                list.clear();
                list.addAll(lsList);
                relationAdapter.replaceData(list);
                relationAdapter.notifyDataSetChanged();
            }
        } else {
            // A later page that has rows ends the load and gives the whole grown list back to the
            // adapter. An empty later page ends loading in the no-more-data state, so load-more is
            // no longer offered.
            if (lsList != null && lsList.size() > 0) {
                sml.finishLoadMore();
                list.addAll(lsList);
                relationAdapter.replaceData(list);
                relationAdapter.notifyDataSetChanged();
            } else {
                sml.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected VRPresenter initPresenter() {
        return new VRPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}
