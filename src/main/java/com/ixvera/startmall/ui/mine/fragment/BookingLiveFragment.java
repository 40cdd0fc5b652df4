/*
 * Shows the user's live notices with status 0 for one day picked from a strip of 30 day tabs, ten
 * per page, with pull-to-refresh and load-more. getTime builds the tabs once the adapters are set
 * up. A tab click, a refresh or the page becoming visible sets pageIndex and the window
 * curBeforeTime–curEndTime (epoch seconds), and getLiveList sends these as request parameters. Its
 * callback replaces or extends the rows depending on pageIndex. The open-live button on a row asks
 * for that notice's live address, then opens OpenLiveActivity with the same id.
 */
package com.ixvera.startmall.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.view.BaseFragment;
import com.ixvera.startmall.bean.LiveTimeBean;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.ui.live.OpenLiveActivity;
import com.ixvera.startmall.ui.mine.adapter.LiveTimeAdapter;
import com.ixvera.startmall.ui.mine.adapter.MyLiveStudioAdapter;
import com.ixvera.startmall.utils.AppDate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class BookingLiveFragment extends BaseFragment {

    @BindView(R.id.rcv_view)
    RecyclerView rcvView;
    @BindView(R.id.rcv_view_time)
    RecyclerView rcvViewTime;
    @BindView(R.id.smv_view)
    SmartRefreshLayout smvView;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private MyLiveStudioAdapter liveStudioAdapter;
    private LiveTimeAdapter liveTimeAdapter;
    /**
     * 1-based page number sent with each request; set back to 1 when the day changes or the page
     * is shown, raised by load-more and lowered again by a failed load.
     */
    private int pageIndex = 1;
    /**
     * Start of the queried window in epoch seconds, sent as timeStart: midnight of today, plus
     * whole days for a later tab.
     */
    private long curBeforeTime;
    /**
     * End of the queried window in epoch seconds, sent as timeEnd: 23:59:59 of the chosen day.
     */
    private long curEndTime;
    private long curStartTime;
    /**
     * Day tabs for the horizontal strip; getTime appends to it and hands it to the time adapter.
     */
    private List<LiveTimeBean> timeList;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_booking_live;
    }

    @Override
    protected void init() {
        super.init();
        //预约直播-当天的0点时间戳
        curBeforeTime = getCurBeforeTime();
        // Must exist before initAdapter, because getTime, called from there, appends to it.
        timeList = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        Date date = new Date();
        //预约直播-当天的23:59:59时间戳
        curEndTime = BookingLiveFragment.getCurEndTime(date);

        rcvViewTime.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        liveTimeAdapter = new LiveTimeAdapter(getActivity());
        rcvViewTime.setAdapter(liveTimeAdapter);

        // Builds the 30 day tabs, today first and selected.
        getTime();

        rcvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The second argument 0 is the same value this fragment sends as status in getLiveList.
        liveStudioAdapter = new MyLiveStudioAdapter(getActivity(), 0);
        rcvView.setAdapter(liveStudioAdapter);

        liveTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            //预约直播-当天的0点时间戳
            curBeforeTime = getCurBeforeTime();
            Date date_ = new Date();
            //预约直播-当天的23:59:59时间戳
            curEndTime = getCurEndTime(date_);
            //选中了哪一个，就改变哪个的背景色
            for (int i = 0; i < liveTimeAdapter.getData().size(); i++) {
                if (position == i) {
                    liveTimeAdapter.getData().get(i).setSelect(true);
                    pageIndex = 1;
                    // The old day's rows are cleared at once so they don't show while the new day
                    // loads.
                    liveStudioAdapter.getData().clear();
                    liveStudioAdapter.notifyDataSetChanged();
                    if (position == 0) {
                        //预约直播-当天的0点时间戳
                        curBeforeTime = getCurBeforeTime();
                        //预约直播-当天的23:59:59时间戳
                        curEndTime = getCurEndTime(new Date());
                    } else {
                        // Shifts both bounds by whole days in seconds: tab 2 gives today's
                        // midnight + 172800 and today's 23:59:59 + 172800.
                        curBeforeTime = curBeforeTime + (3600 * 24 * i);
                        curEndTime += (3600 * 24 * i);
                    }
                    // Runs only for the matched position, so there is one request per click.
                    getLiveList();
                } else {
                    liveTimeAdapter.getData().get(i).setSelect(false);
                }
            }
            liveTimeAdapter.notifyDataSetChanged();
        });

        liveStudioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the open-live button reacts; the row's liveNoticeId is sent as liveId.
            if (view.getId() == R.id.rtly_open_live) {
                String liveNoticeId = liveStudioAdapter.getData().get(position).liveNoticeId;
                getLiveAddress(liveNoticeId);

            }
        });

        smvView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the chosen day's window and reloads from page 1.
                pageIndex = 1;
                getLiveList();
            }
        });

        smvView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises before the request; a failed request steps it back.
                pageIndex++;
                getLiveList();
            }
        });
    }

    /**
     * The returned data is not read; success only opens OpenLiveActivity with the same liveId in
     * the bundle.
     */
    private void getLiveAddress(String liveId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_LIVE_ADDRESS)
                .addParam("liveId", liveId).get().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("liveId", liveId);
                MyApplication.openActivity(getActivity(), OpenLiveActivity.class,bundle);
            }

            @Override
            public void onError(int code, String msg) {
                // A server error shows the server's message; a network failure shows a fixed text.
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "服务器异常");
            }
        });
    }

    /**
     * Builds 30 consecutive day tabs from now, each with an MM-dd label, a weekday text from
     * AppDate.weekZhou and a yyyy-MM-dd date. Each call appends 30 entries to timeList.
     */
    private void getTime() {
        Calendar calendar = Calendar.getInstance();
        String[] timeShow = new String[30]; //标题
        String[] timeStamp = new String[30];
        String[] YearMonthDay = new String[30];
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < 30; i++) {
            LiveTimeBean liveTimeBean = new LiveTimeBean();
            timeShow[i] = sdf1.format(new Date(calendar.getTimeInMillis()));
            timeStamp[i] = sdf2.format(new Date(calendar.getTimeInMillis()));
            YearMonthDay[i] = sdf3.format(new Date(calendar.getTimeInMillis()));
            //日期加1，用于下次循环
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            liveTimeBean.setLiveDay(timeShow[i]);
            // Only the first tab starts selected.
            if (i == 0) {
                liveTimeBean.setSelect(true);
            }
            liveTimeBean.setLiveTime("" + AppDate.weekZhou(timeStamp[i] + ""));
            liveTimeBean.setYearMonthDay(YearMonthDay[i]);
            timeList.add(liveTimeBean);
        }
        liveTimeAdapter.setNewInstance(timeList);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Triggers the visible-page load once the activity exists, so the list also loads when the
        // fragment is first created.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // While detached, getActivity is null and the load is skipped.
            if (getActivity() != null) {
                // Each time the page is shown it goes back to today, selects the first tab and
                // loads page 1; the old rows stay until the page-1 answer replaces them.
                curBeforeTime = getCurBeforeTime();
                Date date = new Date();
                curEndTime = getCurEndTime(date);
                pageIndex = 1;
                for (int i = 0; i < liveTimeAdapter.getData().size(); i++) {
                    liveTimeAdapter.getData().get(i).setSelect(i == 0);
                }
                liveTimeAdapter.notifyDataSetChanged();
                getLiveList();
            }
        }
    }

    /**
     * Requests one page of 10 notices with status 0 between curBeforeTime and curEndTime;
     * pageIndex then decides whether the answer replaces or extends the rows.
     */
    private void getLiveList() {
        // A countdown held by the adapter is stopped before the rows are reloaded.
        if (liveStudioAdapter.getCountDownTimer() != null) {
            liveStudioAdapter.getCountDownTimer().cancel();
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_MYLIVE_NOTICE)
                .addParam("status", 0)
                .addParam("timeStart", curBeforeTime)
                .addParam("timeEnd", curEndTime)
                .addParam("pageIndex", pageIndex)
                .addParam("pageSize", 10)
                .get().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                MyLiveNoticeBean liveNoticeBean = JSONUtils.jsonString2Bean(data, MyLiveNoticeBean.class);
                List<MyLiveNoticeBean.LsListBean> lsList = liveNoticeBean.getLsList();
                // A null list and an empty list are handled alike: page 1 shows the empty view, a
                // later page tells the layout there is no more data.
                if (lsList != null && lsList.size() > 0) {
                    if (pageIndex == 1) {
                        liveStudioAdapter.replaceData(lsList);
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
                // Both are called because the callback doesn't know whether a refresh or a
                // load-more started the request.
                smvView.finishRefresh();
                smvView.finishLoadMore();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getActivity(), msg);
                // A failed load-more steps the page back, so the next load-more asks for the same
                // page again; page 1 stays 1.
                if (pageIndex > 1) pageIndex--;
                // smvView is null once the view bindings are cleared, and the spinner calls are
                // skipped then.
                if (smvView == null) return;
                smvView.finishRefresh();
                smvView.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "服务器异常");
                if (pageIndex > 1) pageIndex--;
                if (smvView == null) return;
                smvView.finishRefresh();
                smvView.finishLoadMore();
            }
        });
    }

    /**
     * 直播预约-当天的0点时间戳
     */
    private long getCurBeforeTime() {
        // Results are in seconds, not milliseconds, to match the timeStart parameter.
        long A_DAY = 86400L;//一天的秒数
        long A_HOUR = 3600L;
        long currentTimeMillis = System.currentTimeMillis();//当前的时分秒
        long second = currentTimeMillis / 1000L;
        // Example: at 10:00 UTC+8 the UTC clock reads 02:00, so second % 86400 is 7200. Adding
        // 28800 gives 36000 seconds since local midnight, and subtracting that leaves midnight
        // UTC+8. The offset is fixed and does not follow the device's time zone.
        long curst = (second + (A_HOUR * 8)) % A_DAY;//第一个8小时是把零点从格林尼治改为北京,此时curst代表从北京时间零点到现在的秒数。
        long result = second - curst;
        return result;
    }

    /**
     * Gives 23:59:59 of the date's calendar day in the device's default time zone, in epoch
     * seconds. The day is formatted as yyyy-MM-dd, the time is appended and the text is parsed
     * back. If parsing fails, the input date's own seconds are returned.
     */
    public static long getCurEndTime(Date date) {
        String dateForm = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateForm);
        String format = sdf.format(date);
        String dateForm_ = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf_ = new SimpleDateFormat(dateForm_);
        String valueOf = format + " " + "23:59:59";
        Date d = date;
        try {
            d = sdf_.parse(valueOf);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division drops the milliseconds.
        return d.getTime() / 1000;
    }
}
