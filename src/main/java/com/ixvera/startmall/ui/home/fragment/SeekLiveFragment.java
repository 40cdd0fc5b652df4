/*
 * Shows one category's live notices as a paged two-column grid, and opens either the live room or
 * a replay video when an item's image is tapped. The category id comes from the arguments set by
 * newInstance. init, onResume and the pull listeners send page requests through the presenter,
 * whose reply comes back in getLiveClassification. The page field is the state they share: refresh
 * and resume set it to 1, load-more raises it, and the reply handler reads it to choose between
 * replacing and appending items.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoCommnetAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.CommentListBean;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.contract.SeekLiveContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.pop.CommentPop;
import com.ixvera.startmall.presenter.SeekLivePresenter;
import com.ixvera.startmall.ui.live.LookLiveActivity;
import com.ixvera.startmall.ui.live.bean.LookLivePlayBean;
import com.ixvera.startmall.ui.recomment.activity.VideoActivity;
import com.ixvera.startmall.ui.recomment.adapter.SeekLikeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 内容 直播
 */
public class SeekLiveFragment extends MVPFragment<SeekLivePresenter> implements SeekLiveContract.View {
    private static final String TAG = "ServiceFragment";
    @BindView(R.id.rlv_recommment)
    RecyclerView rlvRecommment;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    private CommentPop commentPop;
    /**
     * Items currently shown; replaced on a first page and extended on later pages.
     */
    private List<MyLiveNoticeBean.LsListBean> list = new ArrayList<>();
    private SeekLikeAdapter fragmentAdapter;
    private String key; //分类id
    private EditText etInput;
    private SmartRefreshLayout smartRefreshLayout;
    private ImageView ivDelete;
    /**
     * One-based index of the last page requested; getLiveClassification reads it to tell a first
     * page from a later one.
     */
    private int page = 1;
    private ImageView more;
    private VideoCommnetAdapter videoCommnetAdapter;
    private String forumId = "";
    private String addUserId = "";
    private List<CommentListBean.LsListBean> mCommentList;
    private int type = 1;


    /**
     * Stores the category id under "classId", which init reads back with getArguments(), so a
     * fragment created without this factory would have no arguments to read.
     */
    public static SeekLiveFragment newInstance(String classId) {
        SeekLiveFragment fragment = new SeekLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化RecyclerView
     */
    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rlvRecommment.setLayoutManager(gridLayoutManager);
        fragmentAdapter = new SeekLikeAdapter(1);
        rlvRecommment.setAdapter(fragmentAdapter);
        fragmentAdapter.replaceData(list);
        fragmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the image view act. A zero isHaveReplay goes through the play-url query
            // to the live room; any other value opens the replay path in VideoActivity under the
            // key "vieopath".
            if (view.getId() == R.id.riv_img) {
                if (fragmentAdapter.getData().get(position).getIsHaveReplay()==0){
                    qryPlayUrl(fragmentAdapter.getData().get(position).liveNoticeId,fragmentAdapter.getData().get(position).getUserId());
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("vieopath",fragmentAdapter.getData().get(position).getReplayPath());
                    MyApplication.openActivity(context, VideoActivity.class,bundle);
                }
            }
        });
        //下拉刷新
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.getLiveClassification(page, key);
                // The refresh indicator is closed right after the request is sent, without waiting
                // for the reply.
                sml.finishRefresh();
            }
        });
        //上拉加载
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, a pull asks for page 3.
                page = page + 1;
                presenter.getLiveClassification(page, key);
                sml.autoLoadMore();
            }
        });
    }
    /**
     * Sends a GET with the live id and, on success, opens LookLiveActivity with only the live id
     * and the tapped item's user id. A server error shows its message; a transport failure shows a
     * fixed toast.
     */
    private void qryPlayUrl(String liveId,String userId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_PLAY_URL)
                .addParam("liveId", liveId)
                .get().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LookLivePlayBean lookLivePlayBean = JSONUtils.jsonString2Bean(result,  LookLivePlayBean.class);
                Bundle bundle = new Bundle();
                bundle.putString("liveId",liveId);
                bundle.putString("userId",userId);
                MyApplication.openActivity(getActivity(), LookLiveActivity.class,bundle);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getActivity(),msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(),"服务器异常");
            }
        });
    }

    @Override
    protected SeekLivePresenter initPresenter() {
        return new SeekLivePresenter(getActivity());
    }

    @Override
    protected void init() {
        super.init();
        key = getArguments().getString("classId");
        initData(key);
    }

    /*
     * 网络请求
     * */
    public void initData(String classId) {
        // Requests are skipped while no presenter exists; the current page is sent, which is 1
        // unless load-more has raised it.
        if (presenter != null) {
            presenter.getLiveClassification(page,classId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches end with a request for page 1, so each return to the fragment reloads from
        // the start. The else branch resets page first so that the reply replaces the list instead
        // of being appended.
        if (page == 1) {
            presenter.getLiveClassification(page,key);

        }else{
            page = 1;
            presenter.getLiveClassification(page, key);

        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.frag_commodity_seek;
    }


    @Override
    public void getLiveClassification(MyLiveNoticeBean reservationBean,String category) {
        // A null list is handled the same as an empty one in both branches below.
        List<MyLiveNoticeBean.LsListBean> lsList = reservationBean.getLsList();
        if (page == 1) {
            sml.finishRefresh();
            // An empty first page clears the adapter and shows the no-data layout, returning
            // before list is cleared.
            if (lsList==null || lsList.size()==0){
                fragmentAdapter.getData().clear();
                fragmentAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
                return;
            }
            llytNo.setVisibility(View.GONE);
            list.clear();
            list.addAll(lsList);
            fragmentAdapter.replaceData(list);

        } else {
            // A non-empty later page is appended to both the local list and the adapter.
            if (lsList!=null && lsList.size()>0){
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                list.addAll(lsList);
                fragmentAdapter.addData(lsList);
            }else{
                // An empty later page steps paging back, so the next load asks for the same page
                // again.
                page = page - 1;
                sml.finishLoadMore();
            }
        }
    }

}
