/*
 * Shows the goods of one video in a two-column grid, with tabs that re-request the list in another
 * sort order, a right-side category drawer, and a follow button for the video's author.
 * startWithData stores the update listener in a static field and packs the other arguments into
 * the Intent. init reads them back, fills the header and follow button, and builds both adapters.
 * It then asks SeekLivePresenter for the categories and the first goods page, which arrive later
 * through classificationLive and shopList. The follow button posts to the backend and flips
 * isFollow on success, and onPause reports the current isFollow to the stored listener.
 */
package com.ixvera.startmall.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.ClassifyAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.LiveClassificationBean;
import com.ixvera.startmall.bean.SeekShopBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.contract.SeekLiveContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.playling.listener.onIsfollowUpdateListener;
import com.ixvera.startmall.presenter.SeekLivePresenter;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.live.adapter.GoodsAdapter;
import com.ixvera.startmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Shop window of a video's author, opened from the goods sheet of the video players: lists the
 * goods of the video, offers sort tabs and a category drawer, and lets the viewer follow the
 * author.
 */
public class VideoDisplayWindowActivity extends MVPActivity<SeekLivePresenter> implements SeekLiveContract.View {

    /**
     * The video whose goods are shown.
     */
    private String liveId;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_hot)
    View viewHot;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.rcv_view)
    RecyclerView rcvView;
    @BindView(R.id.srf_view)
    SmartRefreshLayout srfView;
    @BindView(R.id.dl)
    DrawerLayout drawerLayout;
    @BindView(R.id.rcl_classify)
    RecyclerView rcl;
    @BindView(R.id.center_title)
    TextView cen;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    private ClassifyAdapter adapter;
    @BindView(R.id.civ_shop_head)
    CircleImageView civShopHead;
    @BindView(R.id.tv_display_all)
    TextView tvDisplayAll;
    @BindView(R.id.rlyt_all)
    RelativeLayout rlytAll;
    @BindView(R.id.tv_display_hot)
    TextView tvDisplayHot;
    @BindView(R.id.rlyt_hot)
    RelativeLayout rlytHot;
    @BindView(R.id.tv_display_price)
    TextView tvDisplayPrice;
    @BindView(R.id.rlyt_price)
    RelativeLayout rlytPrice;
    @BindView(R.id.rlyt_classification)
    RelativeLayout rlytClassification;
    @BindView(R.id.tv_top)
    ImageView tvTop;
    @BindView(R.id.tv_botton)
    ImageView tvBotton;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    /**
     * 1: the next price tap asks for sort 3, 2: for sort 2.
     */
    private int type = 1;
    private GoodsAdapter goodsAdapter;
    /**
     * 是否已关注作者 0/1
     */
    private int isFollow;
    private String userId;
    private VideoBean.LsListBean mVideoBean;

    /**
     * Told the follow state each time this screen is paused; the last caller of startWithData
     * sets it.
     */
    public static onIsfollowUpdateListener ulistener;

    /**
     * @param liveId       视频id
     * @param userId       作者id
     * @param anchorFollow 是否已经关注作者0/1
     * @param anchorBean   视频信息
     * @param shopCount    橱窗商品数量
     * @param ulistener    在橱窗里关注了作者后刷新播放页
     */
    public static void startWithData(Context mContext, String liveId, String userId, int anchorFollow, VideoBean.LsListBean anchorBean, int shopCount, onIsfollowUpdateListener ulistener) {
        // The static field keeps only the latest listener, so each call replaces the one from any
        // earlier call; it is set before the activity starts, so onPause always sees it.
        VideoDisplayWindowActivity.ulistener = ulistener;
        Intent intent = new Intent(mContext, VideoDisplayWindowActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("userId", userId);
        intent.putExtra("anchorFollow", anchorFollow);
        // The bean travels as a Serializable extra and is read back with getSerializableExtra in
        // init, so LsListBean must stay serializable.
        intent.putExtra("anchorBean", anchorBean);
        intent.putExtra("shopCount", shopCount);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setStatusBarColor(mContext, R.color.ColorWhite);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        cen.setText("橱窗");
        // A missing extra defaults to 0, which setAnchorFollow draws as not followed.
        isFollow = getIntent().getIntExtra("anchorFollow", 0);
        mVideoBean = (VideoBean.LsListBean) getIntent().getSerializableExtra("anchorBean");
        userId = getIntent().getStringExtra("userId");
        // With no extra the header reads "0件商品".
        int shopCount = getIntent().getIntExtra("shopCount", 0);
        liveId = getIntent().getStringExtra("liveId");
        // userId must already be read (line above), because setAnchorFollow calls equals on it and
        // a null userId would throw here.
        setAnchorFollow();
        setAnchorContent(shopCount);
        // initAdapter must run before initClick, because initClick registers its listener on
        // goodsAdapter, which is null until initAdapter creates it.
        initAdapter();
        initClick();
    }

    private void initClick() {
        rl_back.setOnClickListener(v -> finish());
        // Only taps on the tv_xiaoliang child react; position indexes the adapter's current data,
        // which shopList replaces after each sort change, so the URL always belongs to the row
        // that is shown.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_xiaoliang) {
                //点击去购买
                Bundle bundle = new Bundle();
                bundle.putString("url", goodsAdapter.getData().get(position).getGoodsURL());
                MyApplication.openActivity(context, WebActivity.class, bundle);
            }
        });
    }

    private void initAdapter() {
        rcl.setLayoutManager(new LinearLayoutManager(mContext));
        rcvView.setLayoutManager(new GridLayoutManager(mContext, 2));
        goodsAdapter = new GoodsAdapter();
        rcvView.setAdapter(goodsAdapter);
        adapter = new ClassifyAdapter();
        rcl.setAdapter(adapter);
        // Both requests return asynchronously through classificationLive and shopList, so the
        // adapters must already be attached to their lists here.
        presenter.classificationLive();
        // The first load uses sort 0 (all, per the comment in onViewClicked) and page 1, the same
        // request the All tab sends.
        presenter.videoShopList(liveId, 0, 1);
    }

    /**
     * 作者信息与橱窗商品数量
     */
    private void setAnchorContent(int shopCount) {
        if (mVideoBean != null) {
            tvUserNickname.setText(mVideoBean.getUserName());
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mVideoBean.getUserAvatar()), civShopHead, mContext);
        }
        tvOtherInfo.setText(shopCount + "件商品");
    }

    /**
     * The binding class wires these five ids to this method through a debounced listener, so each
     * id listed here must exist in the layout.
     */
    @OnClick({R.id.rlyt_all, R.id.rlyt_hot, R.id.rlyt_price, R.id.rlyt_classification, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_all:
                // The All tab does not reset type, so the price toggle keeps its state; for
                // example, price (sends 3) then All then price again sends 2.
                presenter.videoShopList(liveId, 0, 1);
                viewHot.setVisibility(View.INVISIBLE);
                viewAll.setVisibility(View.VISIBLE);
                tvDisplayHot.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayPrice.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayAll.setTextColor(getResources().getColor(R.color.ColorRed));
                break;
            case R.id.rlyt_classification:
                // Opens from the right edge, the same gravity classificationLive uses to close it.
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.rlyt_hot:
                //0代表所有，1代表最热
                presenter.videoShopList(liveId, 1, 1);
                viewAll.setVisibility(View.INVISIBLE);
                viewHot.setVisibility(View.VISIBLE);
                tvDisplayHot.setTextColor(getResources().getColor(R.color.ColorRed));
                tvDisplayAll.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayPrice.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                break;
            case R.id.rlyt_price:
                //价格排序，每次点击在3和2之间切换
                if (type == 1) {
                    // Worked trace: type starts at 1, so the first price tap sends 3 and sets type
                    // to 2; the next sends 2 and sets it back to 1.
                    presenter.videoShopList(liveId, 3, 1);
                    type = 2;
                } else {
                    presenter.videoShopList(liveId, 2, 1);
                    type = 1;
                }
                tvDisplayHot.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayAll.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayPrice.setTextColor(getResources().getColor(R.color.ColorRed));
                // Both underline views are hidden, so on the price tab only the red text marks the
                // active tab.
                viewAll.setVisibility(View.INVISIBLE);
                viewHot.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_guanzhu:
                getGuanZhu();
                break;
            default:
                break;
        }
    }

    /**
     * 点击了关注: the backend follows or unfollows; on success the button shows the other state.
     */
    private void getGuanZhu() {
        // The same endpoint handles both follow and unfollow; it only receives the author id, so
        // the local flip assumes the initial anchorFollow matched the server.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTENTION)
                .addParam("followUserId", userId)//被关注用户id
                .post()
                .json().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Flipped only on success, e.g. 0 becomes 1; on error or failure isFollow
                        // and the button stay as they were.
                        isFollow = isFollow == 1 ? 0 : 1;
                        setAnchorFollow();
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
    }

    /**
     * 设置关注按钮样式; hidden when the author is the signed-in user.
     */
    private void setAnchorFollow() {
        // The visibility check runs on every call, yet the style below is still applied to a
        // hidden button so it is correct if shown later.
        if (userId.equals(MyApplication.mPreferenceProvider.getId())) {
            tvGuanzhu.setVisibility(View.GONE);
        } else {
            tvGuanzhu.setVisibility(View.VISIBLE);
        }
        if (isFollow == 1) {
            tvGuanzhu.setBackgroundResource(R.drawable.shape_gray_15radis);
            tvGuanzhu.setText("已关注");
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            tvGuanzhu.setBackgroundResource(R.drawable.shape_red_radius14_f5);
            tvGuanzhu.setText("+关注");
            tvGuanzhu.setTextColor(getResources().getColor(R.color.text_white));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause also fires when WebActivity opens on top, so the listener can be told several
        // times, each time with the current value.
        if (ulistener != null) {
            ulistener.onUpdateIsfollow(isFollow);
        }
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_FFFFFF);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_display_window;
    }

    @Override
    protected SeekLivePresenter initPresenter() {
        return new SeekLivePresenter(this);
    }

    @Override
    public void classificationLive(List<LiveClassificationBean> list, String msg) {
        // A category tap closes the drawer.
        adapter.replaceData(list);
        // A new item listener is set each time the categories arrive; it only closes the drawer.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public void shopList(List<SeekShopBean> list, String msg) {
        // A null list is treated like an empty one.
        if (list != null && list.size() > 0) {
            llytNo.setVisibility(View.GONE);
            goodsAdapter.replaceData(list);
        } else {
            // Clearing the adapter's own list in place does not refresh the grid by itself, hence
            // the notifyDataSetChanged that follows.
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
            llytNo.setVisibility(View.VISIBLE);
        }
    }
}
