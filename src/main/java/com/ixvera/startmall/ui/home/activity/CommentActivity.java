/*
 * Shows a paged, pull-to-refresh list of comment messages. init asks the presenter for page 1;
 * refresh asks for page 1 again, and load-more asks for the next page. Replies arrive in
 * commentMessageSuccess, which drops entries whose user id matches the signed-in user. It then
 * replaces the list on page 1 or appends to it on later pages, and shows the no-data layout when
 * the first page has nothing left. Tapping an entry's avatar opens that user's personal homepage.
 */
package com.ixvera.startmall.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.CommentMessageBean;
import com.ixvera.startmall.contract.MessageContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.MessagePresenter;
import com.ixvera.startmall.ui.home.adapter.CommentAdapter;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends MVPActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rlv_comment_list)
    RecyclerView rlvComment;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;

    private CommentAdapter commentAdapter;
    /**
     * Backing list handed to the adapter. Page-1 results replace its contents and later pages
     * append to it.
     */
    private List<CommentMessageBean.LsListBean> list = new ArrayList<>();
    /**
     * Number of the page last requested. commentMessageSuccess uses it alone to tell a first page
     * from a later one.
     */
    private int page = 1;

    @Override
    protected void init() {
        super.init();
        centerTitle.setText("评论");
        presenter.commentMessage(page);
        rlvComment.setLayoutManager(new LinearLayoutManager(mContext));
        commentAdapter = new CommentAdapter();
        rlvComment.setAdapter(commentAdapter);
        commentAdapter.setNewInstance(list);

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so the reply clears and replaces the list instead
                // of appending.
                page = 1;
                presenter.commentMessage(page);
                sml.finishRefresh();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the reply comes; an empty reply steps it back by one.
                page++;
                presenter.commentMessage(page);
                sml.autoLoadMore();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //头像的点击跳转
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which after filtering holds only
                // other users' entries.
                CommentMessageBean.LsListBean lsListBean = commentAdapter.getData().get(position);
                String user_id = lsListBean.getUserId();
                // Only the avatar view leads anywhere; other child clicks fall through the switch
                // with no effect.
                switch (view.getId()) {
                    case R.id.riv_like_header:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", user_id);
                        MyApplication.openActivity(mContext, PersonalHomepageActivity.class,bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void commentMessageSuccess(CommentMessageBean bean, String msg) {
        List<CommentMessageBean.LsListBean> lsList = bean.getLsList();
        // Taken before filtering, so the load-more branch can tell an empty reply apart from one
        // emptied only by removing the user's own entries.
        boolean pageEmpty = lsList.isEmpty();
        // Removes the user's own entries in place; i-- makes the loop recheck the index the next
        // item shifted into. Example: [me, me, other] removes index 0, rechecks index 0, removes
        // the second me and leaves [other].
        for (int i = 0; i < lsList.size(); i++) {
            if (MyApplication.mPreferenceProvider.getUId().equals(lsList.get(i).getUserId())) {
                lsList.remove(i);
                i--;
            }
        }

        // page 1 is a first load or refresh. An empty result clears the adapter and shows the
        // no-data layout; otherwise the whole list is replaced.
        if (page == 1) {
            sml.finishRefresh();
            if (lsList == null || lsList.size() == 0) {
                commentAdapter.getData().clear();
                commentAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
                return;
            } else {
                llytNo.setVisibility(View.GONE);
            }
            list.clear();
            list.addAll(lsList);
            commentAdapter.replaceData(list);

        } else {
            // A non-empty later page is appended, so earlier pages stay on screen.
            if (lsList != null && lsList.size() > 0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                list.addAll(lsList);
                commentAdapter.replaceData(list);
            } else {
                // An empty later page means no more data, so page steps back to the last page loaded;
                // a page that held only the user's own entries keeps its number.
                if (pageEmpty) page--;
                sml.finishLoadMore();
            }
        }
    }

    /**
     * The ids in this layout must match the ones CommentActivity_ViewBinding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }
}
