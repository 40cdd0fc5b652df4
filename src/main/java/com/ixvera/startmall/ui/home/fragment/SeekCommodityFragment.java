/*
 * Shows a two-column grid of items searched by a key, taken from the classId argument, with
 * pull-to-refresh and load-more paging. Requests go through presenter.shop(key, page), and replies
 * come back in shop(). On page 1 it replaces the grid, or shows the no-data view when the reply is
 * empty; later pages are appended. page is shared by the listeners, onResume and shop(), so it
 * must already hold the requested page when the reply arrives. Tapping an item records a browse
 * and opens its detail URL in WebActivity. Tapping the star calls shopCollect, whose reply toggles
 * the favourite at the saved pos.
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

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.ShopBean;
import com.ixvera.startmall.contract.RecommendContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.presenter.RecommendPresenter;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.recomment.adapter.SeekCommodityAdapter;
import com.ixvera.startmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SeekCommodityFragment extends MVPFragment<RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.rlv_recommment)
    RecyclerView rlvRecommment;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;

    private static final String TAG = "ServiceFragment";

    private SeekCommodityAdapter fragmentAdapter;

    /**
     * Kept in step with the adapter: cleared and refilled on page 1, and appended to on later
     * pages.
     */
    private List<ShopBean.ItemsBean> list = new ArrayList<>();

    private ImageView ivDelete;
    private ImageView more;

    /**
     * The page last requested, starting at 1. Load more raises it, refresh and onResume reset it,
     * and an empty later page steps it back.
     */
    private int page = 1;

    private String forumId = "";
    private String addUserId = "";
    private int type = 1;
    /**
     * Position of the last star tap. shopCollect reads it when the reply arrives, because the
     * reply carries no position.
     */
    private int pos;
    private EditText etInput;
    private String key;

    /**
     * classID is stored under classId, and init reads it back as the search key.
     */
    public static SeekCommodityFragment newInstance(String classID) {
        SeekCommodityFragment musicListFragment = new SeekCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classID);
        musicListFragment.setArguments(bundle);
        return musicListFragment;
    }

    @Override
    public void initView() {
        // Two columns per row.
        rlvRecommment.setLayoutManager(new GridLayoutManager(context, 2));
        fragmentAdapter = new SeekCommodityAdapter();
        rlvRecommment.setAdapter(fragmentAdapter);
        fragmentAdapter.replaceData(list);
        fragmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //点击添加浏览记录
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", fragmentAdapter.getData().get(position).getItem_id())
                        .post()
                        .json()
                        .build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed browse record only shows a toast; the detail page opens anyway.
                        ToastUtil.show(msg + "");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }

                    @Override
                    public void onSuccess(String data, String msg) {

                    }
                });

                // The detail page opens right after the browse request is queued, without waiting
                // for its reply.
                String detail_url = fragmentAdapter.getData().get(position).getDetail_url();
                Bundle bundle = new Bundle();
                bundle.putString("url", detail_url);
                MyApplication.openActivity(context, WebActivity.class, bundle);
            }
        });
        fragmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                // The id is read for any child click, but only the star view leads to a request.
                Integer id = fragmentAdapter.getData().get(position).getItem_id();
                if (view.getId() == R.id.iv_collect) {
                    presenter.shopCollect(id);
                }
            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts again from page 1. finishRefresh runs at once here, and
                // shop() calls it again when page 1 arrives.
                page = 1;
                if (type == 1) {
                    presenter.shop(key, page);
                } else if (type == 2) {
                    presenter.shop(key, page);
                }
                sml.finishRefresh();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; an empty reply in shop() steps it back.
                page++;
                if (type == 1) {
                    presenter.shop(key, page);
                } else if (type == 2) {
                    presenter.shop(key, page);
                }
                sml.autoLoadMore();
            }
        });

    }

    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(getActivity());
    }


    @Override
    protected void init() {
        super.init();
        Bundle arguments = getArguments();
        // Expects the bundle set by newInstance. getString yields null if classId was never put.
        key = arguments.getString("classId");
        initData(key);
    }


    public void initData(String key) {
        // If there is no presenter yet, no request is sent here; onResume still asks for page 1
        // later.
        if (presenter != null) {
            presenter.shop(key, page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches request page 1, so returning to the screen always reloads the first page.
        // For example, with page at 3 it is reset to 1, and the reply then replaces all three
        // loaded pages.
        if (page == 1) {
            presenter.shop(key, page);
        } else {
            page = 1;
            presenter.shop(key, page);
        }
    }

    @Override
    public void shop(ShopBean bean, String msg) {
        final List<ShopBean.ItemsBean> items = bean.getItems();
        if (page == 1) {
            sml.finishRefresh();
            // An empty first page clears the grid and shows the no-data view; a non-empty one
            // hides it and replaces the data.
            if (items == null || items.size() == 0) {
                fragmentAdapter.getData().clear();
                fragmentAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                list.clear();
                list.addAll(items);
                fragmentAdapter.replaceData(list);
            }
        } else {
            // For example, after two load-mores page is 3. If page 3 comes back empty, page drops
            // to 2 and the grid keeps pages 1 and 2.
            if (items != null && items.size() > 0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                list.addAll(items);
                fragmentAdapter.addData(items);
            } else {
                // An empty later page means the end was reached. page steps back, so the next
                // load more asks for the same page again.
                page--;
                sml.finishLoadMore();
            }
        }
    }

    @Override
    public void shopCollect(String id, String msg) {
        // The item at the last tapped position is taken to be the one this reply is for.
        ShopBean.ItemsBean itemsBean = fragmentAdapter.getData().get(pos);
        Integer isFav = itemsBean.getIsFav();
        // getViewByPosition returns null when the row is off screen; the icon is then left to the
        // next bind.
        ImageView imageView = (ImageView) fragmentAdapter.getViewByPosition(pos, R.id.iv_collect);
        // isFav works as a flag: 1 turns into 0 and the plain star, 0 turns into 1 and the red
        // star, and any other value changes nothing.
        if (isFav == 1) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.star);
            }
            itemsBean.setIsFav(0);
            ToastUtils.show(getActivity(), "取消成功");
        } else if (isFav == 0) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.icon_star_red);
            }
            itemsBean.setIsFav(1);
            ToastUtils.show(getActivity(), "收藏成功");
        }
    }

    @Override
    protected int getLayoutView() {
        // Layout that holds the views bound by id: rlv_recommment, sml and llyt_no_data.
        return R.layout.frag_commodity_seek;
    }
}
