/*
 * Shows a two-column grid of VR entries that the presenter loads page by page, with
 * pull-to-refresh and load-more driving the page counter. Every load goes through
 * presenter.vrList(1, 0, page), and the shared page field decides, when the reply reaches vrList,
 * whether the grid is replaced (page 1) or extended. Tapping an item records a browse and opens
 * the viewer; tapping the like icon calls the presenter, whose vrLike callback reloads from page
 * 1; tapping the header opens the poster's homepage. The right title text opens the publishing
 * screen.
 */
package com.ixvera.startmall.ui.vr;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.VrBean;
import com.ixvera.startmall.contract.VRContract;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.presenter.VRPresenter;
import com.ixvera.startmall.ui.BrowseActivity;
import com.ixvera.startmall.ui.event.adapter.VrAdapter;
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

public class VRFragment extends MVPFragment<VRPresenter> implements VRContract.View {

    @BindView(R.id.view_height)
    View viewHeight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTit;
    @BindView(R.id.right_title)
    TextView rightTit;
    @BindView(R.id.rcv_vr)
    RecyclerView rcvVR;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    private VrAdapter eventAdapter;

    /**
     * Backing list handed to the adapter; vrList clears and refills it on page 1 and appends to it
     * on later pages.
     */
    private ArrayList<VrBean.LsListBean> list;
    /**
     * 1-based index of the last requested page: reset to 1 by refresh, resume and a successful
     * like, and incremented by load-more.
     */
    private int page = 1;
    private int pos = -1;

    @Override
    protected void init() {
        super.init();
        list = new ArrayList<>();
        // Two items per row.
        rcvVR.setLayoutManager(new GridLayoutManager(context, 2));
        eventAdapter = new VrAdapter();
        rcvVR.setAdapter(eventAdapter);
        // Starts the adapter with the empty backing list before any data arrives.
        eventAdapter.replaceData(list);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                VrBean.LsListBean item = eventAdapter.getItem(position);
                // The browse is recorded with type 1 and the entry's id, then the viewer opens
                // with the same id under the "id" key.
                presenter.addBrowse(1, item.getVrId());
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getVrId());
                MyApplication.openActivity(context, BrowseActivity.class, bundle);
            }
        });

        eventAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VrBean.LsListBean item = eventAdapter.getItem(position);
                String dynamicId = item.getVrId();
                String upUserId = item.getAddUserId();
                // The tapped position is stored before the switch on which child view was tapped.
                pos = position;
                // Child views other than the like icon and the header do nothing.
                switch (view.getId()) {
                    case R.id.iv_home_like:
                        presenter.vrLike(dynamicId);
                        break;
                    case R.id.riv_home_header:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", upUserId);
                        MyApplication.openActivity(context, PersonalHomepageActivity.class,bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void vrLike(String data, String msg) {
        // A null result leaves the grid as it is.
        if (null == data) {
            return;
        }
        // A successful like fetches the grid again from page 1, which drops any pages appended by
        // load-more.
        page = 1;
        presenter.vrList(1,0,page);
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so the title bar sits below the status
        // bar.
        viewHeight.getLayoutParams().height= StatusBarUtils.getStatusBarHeight(getContext());
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(),true);
        rlBack.setVisibility(View.GONE);
        centerTit.setText("VR");
        rightTit.setText("发布");
        rightTit.setTextColor(context.getResources().getColor(R.color.color_f5));
        rightTit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the publishing screen with type 1 in the bundle.
                bundle.putInt("type",1);
                MyApplication.openActivity(context, IssueVRActivity.class,bundle);
            }
        });
        // First load; onResume also requests page 1.
        presenter.vrList(1,0,page);

        //上拉加载下拉刷新
        sml.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        // Together with the next line, blocks taps on the list while a refresh or a load-more is
        // running.
        sml.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        sml.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.vrList(1,0,page);
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, and vrList reads it when the reply
                // arrives to choose the append branch.
                page++;
                presenter.vrList(1,0,page);
            }
        });
    }

    @Override
    public void vrList(VrBean data, String msg) {
        // The reply is applied according to the current page value: after one load-more, page is
        // 2, so the entries are appended instead of replacing the grid.
        List<VrBean.LsListBean> tempList = data.getLsList();
        if (page == 1) {
            sml.finishRefresh();//结束刷新
            // An empty first page clears the adapter and shows the no-data view.
            if (tempList == null || tempList.size() == 0) {
                eventAdapter.getData().clear();
                eventAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                // Clearing and refilling keeps the same list instance that the adapter was given.
                list.clear();
                list.addAll(tempList);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();
            }
        } else {
            // A non-empty later page is appended; an empty one ends loading. For example, if page
            // 3 returns nothing, finishLoadMoreWithNoMoreData is called and page stays at 3 until
            // the next refresh.
            if (tempList != null && tempList.size() > 0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                list.addAll(tempList);
                eventAdapter.replaceData(list);
                eventAdapter.notifyDataSetChanged();
            } else {
                sml.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_v_r;
    }

    @Override
    protected VRPresenter initPresenter() {
        return new VRPresenter(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the status bar setup from initView each time the fragment resumes, then reloads
        // from page 1.
        viewHeight.getLayoutParams().height=StatusBarUtils.getStatusBarHeight(getActivity());
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        page = 1;
        presenter.vrList(1,0,page);
    }
}
