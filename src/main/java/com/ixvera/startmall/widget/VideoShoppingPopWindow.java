/*
 * Shows a popup that lists the goods attached to one video, loaded from the server ten at a time
 * into a RecyclerView inside a pull-to-refresh layout. init builds the views, sizes the window and
 * sends the first request. A refresh resets the shared page field to 1 and a load-more raises it;
 * getDate reads it to decide whether a response replaces the list or is appended to it. Row
 * buttons either post a favourite toggle and flip the icon and isFav flag, or pass the item to the
 * caller's OnButtonClickListener. Showing dims the host activity window and dismissing restores
 * its alpha.
 */
package com.ixvera.startmall.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoShopBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.ui.live.adapter.ShoppingVideoPopAdapter;
import com.ixvera.startmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoShoppingPopWindow extends PopupWindow {
    Activity mActivity;

    private View mView;

    private TextView tvShopCount;
    private LinearLayout llytNoData;
    private SmartRefreshLayout sml;
    private List<VideoShopBean> liveGoodsList;
    ShoppingVideoPopAdapter adapter;
    private OnButtonClickListener mOnButtonClickListener;

    /**
     * Sent as the videoId query parameter of every page request; set once by the constructor.
     */
    private String videoId = "";
    /**
     * One-based index of the last requested page, shared by the refresh, load-more and failure
     * paths. For example, two load-mores after the first load make it 3, and a failure then steps
     * it back to 2.
     */
    private int page = 1;


    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * The id is stored before init because init already sends the first request with it.
     */
    public VideoShoppingPopWindow(Activity context, String id) {
        super(context);
        mActivity = context;
        videoId = id;
        init();
    }

    private void init() {
        liveGoodsList = new ArrayList<>();
        LayoutInflater mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the popup window becomes its container through
        // setContentView below.
        mView = mLayoutInflater.inflate(R.layout.pop_video_shopping, null);
        tvShopCount = mView.<TextView>findViewById(R.id.tv_live_shop_pop_count);
        llytNoData = mView.<LinearLayout>findViewById(R.id.llyt_no_data);
        sml = mView.<SmartRefreshLayout>findViewById(R.id.sml);
        RecyclerView rcvShop = mView.<RecyclerView>findViewById(R.id.rcv_live_shop);

        adapter = new ShoppingVideoPopAdapter(mActivity);
        rcvShop.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvShop.setAdapter(adapter);
        // Starts the adapter on the empty list so the RecyclerView has data before the first
        // response arrives.
        adapter.replaceData(liveGoodsList);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are split by view id: iv_collect toggles the favourite on the
                // server, tv_live_buy forwards the item to the listener, and any other id is
                // ignored.
                switch (view.getId()) {
                    case R.id.iv_collect:
                        // The same ADD_SHOP post is sent whether or not the goods is currently a
                        // favourite; the new state is decided locally from isFav once the server
                        // answers.
                        BaseOkHttpClient.newBuilder()
                                .url(NetUrlUtils.ADD_SHOP)
                                .addParam("goodsId", ((VideoShopBean) adapter.getData().get(position)).getId())
                                .post().json()
                                .build()
                                .enqueueNoDialog(mActivity, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        VideoShopBean item = (VideoShopBean) VideoShoppingPopWindow.this.adapter.getData().get(position);
                                        Integer isFav = item.getIsFav();
                                        // getViewByPosition returns null when the row is scrolled
                                        // off screen, and then only the state is updated.
                                        ImageView img = (ImageView) VideoShoppingPopWindow.this.adapter.getViewByPosition(position, R.id.iv_collect);
                                        // isFav is an Integer; a null value or a value other than 0
                                        // or 1 leaves both the icon and the state unchanged.
                                        if (isFav != null && isFav == 1) {
                                            // The star icon marks a goods that is not a favourite
                                            // and icon_star_red marks one that is. For example,
                                            // isFav 1 shows star and sets isFav to 0.
                                            if (img != null) img.setImageResource(R.mipmap.star);
                                            item.setIsFav(0);
                                            ToastUtils.show(mActivity, "取消成功");
                                        } else if (isFav != null && isFav == 0) {
                                            if (img != null) img.setImageResource(R.mipmap.icon_star_red);
                                            item.setIsFav(1);
                                            ToastUtils.show(mActivity, "收藏成功");
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        ToastUtil.show("" + msg);
                                    }

                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        ToastUtil.show("连接服务器失败");
                                    }
                                });
                        break;
                    case R.id.tv_live_buy:
                        // Requires setOnButtonClickListener to have been called before a buy
                        // button is tapped.
                        mOnButtonClickListener.OnClickBuy((VideoShopBean) adapter.getData().get(position));
                        break;
                    default:
                        break;
                }
            }
        });

        // Reports how many goods have been loaded so far, then closes the popup, which also
        // restores the activity's alpha through the overridden dismiss.
        mView.<TextView>findViewById(R.id.tv_live_shop_more).setOnClickListener(v -> {
            mOnButtonClickListener.OnClickMore(liveGoodsList.size());
            VideoShoppingPopWindow.this.dismiss();
        });

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Seventy percent of the activity's decor view height, read once here; for example, a
        // decor view 2000 pixels tall gives 1400.
        int h = (int) (mActivity.getWindow().getDecorView().getHeight() * 0.7);
        setHeight(h);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The first page is requested while page is still 1, so the response replaces the list.
        getDate();
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes getDate replace the list instead of appending to it.
                page = 1;
                getDate();
                sml.finishRefresh();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent; onLoadFailed lowers it again if
                // the request fails.
                page = page + 1;
                getDate();
                sml.autoLoadMore();
            }
        });
    }


    /**
     * Loads one page of goods for videoId at the current page value, ten per page, then updates
     * the list, the empty view and the count. Page 1 replaces the contents and shows the empty
     * view when nothing comes back. Later pages are appended, and an empty later page marks the
     * end of the data.
     */
    private void getDate() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRY_VIDEO_SHOP)
                .addParam("videoId", videoId)
                .addParam("type", 0)
                .addParam("pageIndex", page)
                .addParam("pageSize", 10)
                .get()
                .build()
                .enqueueNoDialog(mActivity, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        // A null parse result is handled the same as an empty list in both
                        // branches below.
                        List<VideoShopBean> shopBeanList = JSONUtils.jsonString2Beans(s, VideoShopBean.class);
                        if (page == 1) {
                            sml.finishRefresh();
                            if (shopBeanList == null || shopBeanList.size() == 0) {
                                // Clears the adapter's own list so rows from an earlier load don't
                                // stay after an empty refresh.
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                llytNoData.setVisibility(View.VISIBLE);
                            } else {
                                llytNoData.setVisibility(View.GONE);
                                // liveGoodsList holds the loaded items whose size is passed to
                                // OnClickMore.
                                liveGoodsList.clear();
                                liveGoodsList.addAll(shopBeanList);
                                adapter.replaceData(shopBeanList);
                            }
                        } else {
                            if (shopBeanList != null && shopBeanList.size() > 0) {
                                llytNoData.setVisibility(View.GONE);
                                sml.finishLoadMore();
                                liveGoodsList.addAll(shopBeanList);
                                adapter.addData(shopBeanList);
                            } else {
                                // No rows are added and page keeps its raised value; for example,
                                // an empty third request leaves page at 3.
                                sml.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The count comes from the adapter's data; for example, two full pages
                        // followed by a page of 4 show 24.
                        tvShopCount.setText("共" + adapter.getData().size() + "件商品");
                    }

                    // Errors and failures stop the refresh and load-more indicators and step page
                    // back so the same page is asked for again.
                    @Override
                    public void onError(int code, String msg) {
                        onLoadFailed();
                        ToastUtil.show("" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        onLoadFailed();
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    /**
     * Stops whichever indicator is running and marks it unsuccessful. Only pages above 1 are
     * stepped back, because 1 is the lowest page.
     */
    private void onLoadFailed() {
        if (page > 1) {
            page = page - 1;
            sml.finishLoadMore(false);
        } else {
            sml.finishRefresh(false);
        }
    }

    /**
     * Dims the host activity by lowering its window alpha to 0.7 after the popup is shown.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 0.7f;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(params);
        }
    }

    /**
     * Restores the activity window alpha to 1 after closing; the "more" button's dismissal also
     * goes through here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 1f;
            mActivity.getWindow().setAttributes(params);
        }
    }

    /**
     * Callbacks to the host: OnClickMore receives the number of goods loaded so far, and
     * OnClickBuy receives the tapped item.
     */
    public interface OnButtonClickListener {
        void OnClickMore(int count);

        void OnClickBuy(VideoShopBean bean);
    }
}
