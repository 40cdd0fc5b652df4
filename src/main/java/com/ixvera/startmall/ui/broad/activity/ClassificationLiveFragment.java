/*
 * Shows one category tab of live broadcasts: a banner carousel on top and a paged list of live
 * notices below, which can be refreshed and extended. init reads the tab position and category
 * from the arguments, builds the adapter, then starts the notice request and the banner request,
 * whose callbacks fill the views. pageIndex, liveType and the studio adapters are shared between
 * the refresh listeners and the request callbacks. The callbacks drop replies that arrive after
 * the bound views are cleared. Tapping a card's image either asks the server about the live stream
 * and opens the live viewer, or opens the replay video.
 */
package com.ixvera.startmall.ui.broad.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.view.BaseFragment;
import com.ixvera.startmall.bean.ClassifyBean;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.pop.LivePopop;
import com.ixvera.startmall.ui.broad.adapter.LiveBroadcastFragmentAdapter;
import com.ixvera.startmall.ui.broad.adapter.LiveFragmentVriticalAdapter;
import com.ixvera.startmall.ui.live.LookLiveActivity;
import com.ixvera.startmall.ui.live.bean.LiveBannerBean;
import com.ixvera.startmall.ui.live.bean.LookLivePlayBean;
import com.ixvera.startmall.ui.mine.adapter.MyLiveStudioAcrossAdapter;
import com.ixvera.startmall.ui.mine.adapter.MyLiveStudioAdapter;
import com.ixvera.startmall.ui.recomment.activity.VideoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.AccordionTransformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 直播的分类类别fragment
 */
public class ClassificationLiveFragment extends BaseFragment {
    @BindView(R.id.live_banner)
    Banner banner;
    @BindView(R.id.cv_live)
    CardView cvLive;
    @BindView(R.id.rlv_live)
    RecyclerView rlvLive;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.srlt_view)
    SmartRefreshLayout smvView;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private LiveBroadcastFragmentAdapter fragmentAdapter;
    private LiveFragmentVriticalAdapter vriticalAdapter;
    /**
     * Placeholder rows shared by both setState layouts; it is never cleared, so each call adds ten
     * more entries (ten after the first call, twenty after the second).
     */
    private List<String> strings = new ArrayList<>();
    /**
     * 0 means setState last showed the list layout and 1 the grid; each setState call flips it.
     */
    private int isSwitch = 0;
    /**
     * Tab position from the arguments: 0 and 1 are sent to the server as the request type itself,
     * and 2 and above mean a category tab.
     */
    private int curItemPosition;
    //分类的bean
    private ClassifyBean.LsListBean classificationBean;
    /**
     * Only one of these two adapters is created, chosen by liveType in initAdapter; the other
     * stays null.
     */
    private MyLiveStudioAcrossAdapter liveStudioAdapter1;
    private MyLiveStudioAdapter liveStudioAdapter;
    /**
     * Read once in initAdapter; getLiveClassification checks the same value to pick the adapter,
     * so it must not change after the adapters are built.
     */
    private int liveType;
    /**
     * 1-based page of notices; pull-to-refresh resets it to 1 and load-more raises it.
     */
    private int pageIndex = 1;
    /**
     * Banner image URLs, cleared and refilled on each banner reply.
     */
    private List<String> imgBannerUrl = new ArrayList<>();

    /**
     * Stores an empty string under "bean"; init only reads that key for positions 2 and up, so
     * with position 0 or 1 the value is never read.
     */
    public static ClassificationLiveFragment getInstance(int ceshi) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", "");
        bundle.putInt("position", ceshi);
        ClassificationLiveFragment fragment = new ClassificationLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Packs the category and tab position into the arguments that init reads back; for positions 2
     * and up the bean must be non-null, since getLiveClassification calls getId on it.
     */
    public static ClassificationLiveFragment getInstance(ClassifyBean.LsListBean bean, int ceshi) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("position", ceshi);
        ClassificationLiveFragment fragment = new ClassificationLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.frag_classification_live;
    }

    @Override
    public void init() {
        // Defaults to 0 when the argument is missing, which selects type 0 and leaves
        // classificationBean null.
        curItemPosition = getArguments().getInt("position", 0);
        if (curItemPosition >= 2) {
            classificationBean = (ClassifyBean.LsListBean) getArguments().getSerializable("bean");
        }
        // The adapters must exist before the first request, because its success callback writes
        // into whichever adapter liveType selected.
        initAdapter();
        //初始化直播信息
        getLiveClassification(classificationBean, curItemPosition);
        //初始化轮播图
        qryLiveAd();
    }

    /**
     * 初始化适配器信息
     */
    public void initAdapter() {
        // 0 picks a one-column list; any other value picks a two-column grid.
        liveType = MyApplication.mPreferenceProvider.getLiveType();
        if (liveType == 0) {
            rlvLive.setLayoutManager(new LinearLayoutManager(context));
            liveStudioAdapter = new MyLiveStudioAdapter(getActivity(), 1);
            rlvLive.setAdapter(liveStudioAdapter);
            // Only taps on the image view act: a notice with isHaveReplay 0 goes to the live
            // viewer through qryPlayUrl, and any other value opens the replay video by its path.
            liveStudioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.riv_img) {
                    if (liveStudioAdapter.getData().get(position).getIsHaveReplay() == 0) {
                        qryPlayUrl(liveStudioAdapter.getData().get(position).getLiveNoticeId(), liveStudioAdapter.getData().get(position).getUserId());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("vieopath", liveStudioAdapter.getData().get(position).getReplayPath());
                        MyApplication.openActivity(context, VideoActivity.class, bundle);
                    }
                }
            });

        } else {
            rlvLive.setLayoutManager(new GridLayoutManager(context, 2));
            liveStudioAdapter1 = new MyLiveStudioAcrossAdapter(getActivity(), 1);
            rlvLive.setAdapter(liveStudioAdapter1);
            liveStudioAdapter1.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.riv_img) {
                    if (liveStudioAdapter1.getData().get(position).getIsHaveReplay() == 0) {
                        qryPlayUrl(liveStudioAdapter1.getData().get(position).getLiveNoticeId(), liveStudioAdapter1.getData().get(position).getUserId());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("vieopath", liveStudioAdapter1.getData().get(position).getReplayPath());
                        MyApplication.openActivity(context, VideoActivity.class, bundle);
                    }
                }
            });

        }

        // Refresh always restarts from page 1, so the success callback replaces the adapter data
        // instead of appending to it.
        smvView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getLiveClassification(classificationBean, curItemPosition);

            }
        });

        smvView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request; a failed request steps it back.
                pageIndex = pageIndex + 1;
                getLiveClassification(classificationBean, curItemPosition);
            }
        });


    }

    /**
     * 获取播放地址
     */
    private void qryPlayUrl(String liveId, String userId) {
        // The live viewer opens only after the server answers; it gets the liveId and userId
        // captured from this call's arguments, not values from the reply.
        String url = NetUrlUtils.QRY_PLAY_URL;
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("liveId", liveId)
                .get()
                .build()
                .enqueue(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        LookLivePlayBean livePlayBean = JSONUtils.jsonString2Bean(json, LookLivePlayBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("liveId", liveId);
                        bundle.putString("userId", userId);


                        MyApplication.openActivity(getActivity(), LookLiveActivity.class, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(getActivity(), msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                        ToastUtils.show(getActivity(), "服务器异常");
                    }
                });
    }

    /**
     * 查所有直播的广告轮播图
     */
    private void qryLiveAd() {
        String url = NetUrlUtils.QRY_LIVE_AD;
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Asks for the first page of four ads.
        builder.addParam("pageIndex", 1);
        builder.addParam("pageSize", 4);
        builder.url(url).get().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                // An answer that lands after this page's view is gone (another page is shown) is dropped.
                if (banner == null) return;
                List<LiveBannerBean> livePlayBean = JSONUtils.parserArray(json, "lsList", LiveBannerBean.class);
                // Cleared first so a later reply replaces the images rather than adding to them.
                imgBannerUrl.clear();
                for (int i = 0; i < livePlayBean.size(); i++) {
                    // createPhotoUrl turns each ad's picture path into a full URL.
                    imgBannerUrl.add(NetUrlUtils.createPhotoUrl(livePlayBean.get(i).getLivePic()));
                }
                showBanner(imgBannerUrl);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "服务器异常");
            }
        });

    }

    /**
     * 展示轮播图片
     */
    private void showBanner(List<String> imgBannerUrl) {
        // Called only from the banner reply. Images, loader and style are all set before start, so
        // the first slide already uses them. The delay is in milliseconds, so slides change every
        // five seconds.
        banner.setImages(imgBannerUrl);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(AccordionTransformer.class);    //设置切换动画
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);    //这里是指示器的模式，具体值可以点进去看:CIRCLE_INDICATOR,一般默认即可
        banner.setDelayTime(5000);    //轮播时间
        banner.start();
    }

    /**
     * Draws each banner URL into its ImageView with a corner radius of 12 and banner_live_show as
     * the fallback image.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //这里可以设置图片的缩放方式

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The cast holds because showBanner only passes the String list built in qryLiveAd.
            String url = (String) path;
            ImageUtils.loadRoundImage(getActivity(), 12, url, R.mipmap.banner_live_show, imageView);

        }
    }

    /**
     * 获取直播系列信息
     */
    private void getLiveClassification(ClassifyBean.LsListBean classificationBean, int curItemPosition) {
        String url = NetUrlUtils.QRYLIVENOTICEAPP;
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Position 0 or 1 is sent as the type itself. Every position of 2 or above sends type 2
        // plus the category id, so position 4 sends type=2 with the bean's id. A negative position
        // sends no type.
        if (curItemPosition == 0 || curItemPosition == 1) {
            builder.addParam("type", curItemPosition);
        } else if (curItemPosition >= 2) {
            builder.addParam("type", 2);
        }
        if (curItemPosition >= 2) {
            builder.addParam("classId", classificationBean.getId());
        }
        // Reads the field, so the request asks for the page that load-more raised or refresh
        // reset. Pages hold ten notices, and status is fixed at 7.
        builder.addParam("pageIndex", pageIndex);
        builder.addParam("pageSize", 10);
        builder.addParam("status", 7);
        builder.url(url).get().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                // An answer that lands after this page's view is gone (another page is shown) is dropped.
                if (smvView == null) return;
                MyLiveNoticeBean myLiveNoticeBean = JSONUtils.jsonString2Bean(json, MyLiveNoticeBean.class);
                List<MyLiveNoticeBean.LsListBean> data = myLiveNoticeBean.getLsList();
                // A non-empty page 1 replaces the adapter's data, later pages append, and the list
                // is shown in place of the empty view.
                if (data != null && data.size() > 0) {
                    if (pageIndex == 1) {

                        if (liveType == 0) {//列表
                            liveStudioAdapter.setNewInstance(data);

                        } else {//宫格
                            liveStudioAdapter1.setNewInstance(data);
                        }
                    } else {
                        if (liveType == 0) {//列表
                            liveStudioAdapter.addData(data);
                        } else {//宫格
                            liveStudioAdapter1.addData(data);
                        }
                    }
                    llytNoData.setVisibility(View.GONE);
                    rlvLive.setVisibility(View.VISIBLE);
                } else {
                    // With an empty reply, page 1 swaps the list for the empty view; on a later
                    // page the layout is told there is nothing more to load.
                    if (pageIndex == 1) {
                        llytNoData.setVisibility(View.VISIBLE);
                        rlvLive.setVisibility(View.GONE);
                    } else {
                        smvView.setNoMoreData(true);
                    }
                }
                // Both finish calls run after any reply, successful or not, so whichever
                // indicator is active stops.
                smvView.finishRefresh();
                smvView.finishLoadMore();

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getActivity(), msg);
                // Steps back the page that load-more raised, so the next try asks for the same
                // page: a failed page 3 leaves pageIndex at 2, and it never drops below 1. This
                // runs before the view check, so the count stays right even after the views are
                // cleared.
                if (pageIndex > 1) pageIndex--;
                if (smvView == null) return;
                smvView.finishRefresh();
                smvView.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "服务器异常");
                // Same rollback and view check as onError, applied to network failures.
                if (pageIndex > 1) pageIndex--;
                if (smvView == null) return;
                smvView.finishRefresh();
                smvView.finishLoadMore();
            }
        });

    }

    /**
     * 在列表与宫格布局之间切换
     */
    private void setState() {
        // Swaps between a two-column grid backed by LiveFragmentVriticalAdapter and a list backed
        // by LiveBroadcastFragmentAdapter. Both are filled with the shared placeholder strings,
        // and a new adapter is made on every call.
        if (isSwitch == 0) {
            isSwitch = 1;
            rlvLive.setLayoutManager(new GridLayoutManager(context, 2));
            vriticalAdapter = new LiveFragmentVriticalAdapter();
            rlvLive.setAdapter(vriticalAdapter);
            for (int i = 0; i < 10; i++) {
                strings.add("");
            }
            vriticalAdapter.setNewInstance(strings);
        } else {
            isSwitch = 0;
            rlvLive.setLayoutManager(new LinearLayoutManager(context));
            fragmentAdapter = new LiveBroadcastFragmentAdapter();
            rlvLive.setAdapter(fragmentAdapter);
            for (int i = 0; i < 10; i++) {
                strings.add("");
            }
            fragmentAdapter.setNewInstance(strings);
            // Only the list mode has this: tapping rl_hori_yout shows a LivePopop centred over
            // llLayout.
            fragmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.rl_hori_yout) {
                        LivePopop popWinShare = new LivePopop(getActivity());
                        popWinShare.showAtLocation(llLayout, Gravity.CENTER, 0, 0);
                    }
                }
            });

        }
    }


}
