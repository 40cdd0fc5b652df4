/*
 * Lists blocked users page by page and lets each one be removed. init sets up the list and asks
 * for page 1. blackList replaces the rows for page 1, appends rows for later pages and turns
 * load-more off on the last page. Tapping a row's remove button records that user's id and calls
 * cancelBlack, and the callback drops the row with that id. Pull-to-refresh is off, so paging only
 * moves forward.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.BlackListBean;
import com.ixvera.startmall.contract.SettingContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.SettingPresenter;
import com.ixvera.startmall.ui.mine.adapter.BlackListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * My blacklist (BLACK_LIST, 20 a page; pulling up loads the next page); "移除" takes a user off it
 * (ADD_BLACK) and drops the row.
 */
public class BlackListActivity extends MVPActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.center_title)
    TextView cenTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.srlt_view)
    SmartRefreshLayout srltView;
    @BindView(R.id.rcv_view)
    RecyclerView rcvView;

    private BlackListAdapter adapter;
    /**
     * The page number the last reply carried; load-more asks for the page after it.
     */
    private int pageIndex = 1;
    /** The user whose removal was asked for last. */
    private String removingUserId;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void init() {
        super.init();
        cenTit.setText("黑名单");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new BlackListAdapter(mContext);
        rcvView.setLayoutManager(new LinearLayoutManager(mContext));
        rcvView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tv_black_remove) {
                // Kept in a field because the callback receives only data and msg, not the row. A
                // second tap before the first reply overwrites it.
                removingUserId = adapter.getData().get(position).getUserId();
                presenter.cancelBlack(removingUserId);
            }
        });
        // Refresh is disabled, so the list reloads from page 1 only when the screen opens.
        srltView.setEnableRefresh(false);
        // Asks for pageIndex + 1. pageIndex changes only when a reply arrives, so after page 2 the
        // next pull asks for 3.
        srltView.setOnLoadMoreListener(refreshLayout -> presenter.blackList(pageIndex + 1));
        presenter.blackList(1);
    }

    @Override
    public void blackList(BlackListBean data, String msg) {
        srltView.finishLoadMore();
        // The page number is taken from the reply, not from the request.
        pageIndex = data.getPageIndex();
        if (pageIndex <= 1) {
            // Page 1 (or lower) replaces every row, with an empty list when the server sends none.
            adapter.setNewInstance(data.getLsList() == null ? new ArrayList<>() : data.getLsList());
        } else if (data.getLsList() != null) {
            adapter.addData(data.getLsList());
        }
        // Page 3 of 3 turns load-more off; page 2 of 3 leaves it on.
        srltView.setEnableLoadMore(pageIndex < data.getPageCount());
    }

    @Override
    public void cancelBlack(String data, String msg) {
        // Matching is by user id rather than by the tapped position, because rows may have moved
        // since the tap. Each row's user id must be non-null for equals to be called on it.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getUserId().equals(removingUserId)) {
                adapter.removeAt(i);
                // Returns at the first match, so only one row is removed.
                return;
            }
        }
    }
}
