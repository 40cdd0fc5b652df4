/*
 * Loads three things when the screen starts: the user's point total, the row of sign-in days and
 * the first page of the points record. Each presenter request answers through one of the matching
 * *Success callbacks, or through onError or onFailure. The page field is shared by the refresh and
 * load-more listeners, the sign-in handler and inquireIntegralRecordSuccess. That last method
 * reads it to decide whether a reply replaces the list or is appended to it, so page must still
 * hold the requested number when the reply arrives. onError and onFailure stop both pull states,
 * so the layout never stays stuck spinning.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.IntegralBean;
import com.ixvera.startmall.bean.SignDayBean;
import com.ixvera.startmall.contract.PointsContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.pop.SignPopop;
import com.ixvera.startmall.presenter.PointsPresenter;
import com.ixvera.startmall.ui.mine.adapter.MyPointsAdapter;
import com.ixvera.startmall.ui.mine.adapter.SignPopuAdapeter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分: the user's points (INQUIRE_USER_INTEGRAL), the seven-day sign-in rule (SIGN_DAY), the paged points
 * record (INQUIRE_INTEGRAL) and the daily sign-in button (SIGN), which opens the sign-in popup on success.
 */
public class MyPointsActivity extends MVPActivity<PointsPresenter> implements PointsContract.View {
    @BindView(R.id.center_title)
    TextView centerTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rcv_sign_day)
    RecyclerView rcvSignDay;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rcv_points)
    RecyclerView rcvPoints;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;

    /**
     * One-based number of the record page last requested. Refresh and a successful sign-in set it
     * back to 1, and load-more raises it before asking. The reply handler compares it with 1, so
     * page 1 replaces the rows and any other page appends to them.
     */
    private int page = 1;
    /**
     * Created once in init and reused for every page; each reply goes into it through replaceData
     * on the shared list below.
     */
    private MyPointsAdapter pointsAdapter;
    /**
     * Holds every record row loaded so far across pages, and is the list handed to the adapter. It
     * is cleared only when a non-empty first page arrives.
     */
    private ArrayList<IntegralBean.DetailDtosBean> list;
    /**
     * The popup from the latest successful sign-in. It is kept so userIntegralSuccess can close it
     * if it is still open when a new point total arrives.
     */
    private SignPopop signPopop;

    @Override
    protected void init() {
        super.init();
        centerTit.setText("我的积分");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = new ArrayList<>();
        // The sign-in days scroll sideways in a single row, while the points record below is a
        // normal vertical list.
        rcvSignDay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rcvPoints.setLayoutManager(new LinearLayoutManager(mContext));
        pointsAdapter = new MyPointsAdapter();
        rcvPoints.setAdapter(pointsAdapter);
        // The adapter starts on the empty shared list, so the record area has no rows until the
        // first page arrives.
        pointsAdapter.replaceData(list);

        // The three requests are sent together and do not wait for each other, so their callbacks
        // can arrive in any order.
        presenter.userIntegral();
        presenter.signDay();
        presenter.inquireIntegralRecord(page);

        //刷新
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts again from page 1, so the reply goes through the
                // replace branch of inquireIntegralRecordSuccess.
                page = 1;
                presenter.inquireIntegralRecord(page);
            }
        });
        //加载
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent: after pages 1 and 2 have loaded,
                // a pull asks for page 3, and the reply is appended because page is no longer 1.
                page++;
                presenter.inquireIntegralRecord(page);
            }
        });
    }

    @OnClick(R.id.tv_sign)
    public void onViewClicked(View view) {
        //签到
        presenter.sign();
    }

    @Override
    public void signSuccess(String data, String msg) {
        showToast(msg);
        // A new popup is built on every successful sign-in and given the presenter, which lets the
        // popup use it.
        signPopop = new SignPopop(mContext, presenter);
        signPopop.showAtLocation(rcvPoints, Gravity.CENTER, 0, 0);
        // Reloads the record from page 1 so the reply replaces the rows instead of being added
        // after the pages already shown.
        page = 1;
        presenter.inquireIntegralRecord(page);
    }

    @Override
    public void signDaySuccess(SignDayBean data, String msg) {
        // A reply with no page info leaves the sign-in strip as it was.
        if (data.getPageInfo() == null) {
            return;
        }
        // A fresh adapter is attached for every reply, replacing whatever the strip showed before.
        SignPopuAdapeter signAdapter = new SignPopuAdapeter(mContext, 0);
        rcvSignDay.setAdapter(signAdapter);
        signAdapter.refreshList(data.getPageInfo().getLsList());
    }

    @Override
    public void userIntegralSuccess(String data, String msg) {
        tvPoints.setText(data);
        // The check on isShowing means a popup the user has already closed is left alone.
        if (signPopop != null && signPopop.isShowing()) {
            signPopop.dismiss();
        }
    }

    @Override
    public void inquireIntegralRecordSuccess(IntegralBean data, String msg) {
        List<IntegralBean.DetailDtosBean> detailDtos = data.getDetailDtos();
        // This branch handles the first page, which comes from the first load, a refresh or a
        // sign-in, and ends the refresh spinner in every case.
        if (page == 1) {
            sml.finishRefresh();
            // An empty or missing first page clears the adapter's rows and shows the no-data view
            // in place of the list.
            if (detailDtos == null || detailDtos.size() == 0) {
                pointsAdapter.getData().clear();
                pointsAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                // Clearing before addAll stops a refresh from stacking the new first page on top
                // of the rows already loaded.
                list.clear();
                list.addAll(detailDtos);
                pointsAdapter.replaceData(list);
                pointsAdapter.notifyDataSetChanged();
            }
        } else {
            // For a later page, rows are appended and load-more ends normally. An empty or missing
            // page instead puts the footer into its no-more-data state.
            if (detailDtos != null && detailDtos.size() > 0) {
                sml.finishLoadMore();
                list.addAll(detailDtos);
                pointsAdapter.replaceData(list);
                pointsAdapter.notifyDataSetChanged();
            } else {
                sml.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onError(String msg) {
        // The callback does not say which request failed, so both the refresh and the load-more
        // states are ended.
        sml.finishRefresh();
        sml.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void onFailure(String msg) {
        sml.finishRefresh();
        sml.finishLoadMore();
        // The server's message is not used here; the user always sees the fixed connection-failure
        // text.
        showToast("连接服务器失败");
    }

    @Override
    protected PointsPresenter initPresenter() {
        // Called by MVPActivity to create the presenter this screen uses; it is given the context.
        return new PointsPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_points;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}
