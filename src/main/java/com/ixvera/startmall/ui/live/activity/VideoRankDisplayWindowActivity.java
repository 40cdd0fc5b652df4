/*
 * Shows one anchor's showcase of goods: a header with the anchor's name, avatar, goods count and
 * follow button, a two-column goods grid with sort tabs, and a right-side drawer of
 * classifications. startWithData packs the launch values into the Intent and keeps the follow
 * listener in a static field. init reads them back, draws the header, creates both adapters and
 * then asks the presenter for classifications and goods. The presenter answers through
 * classificationLive and shopList. The follow button posts to the attention endpoint and flips the
 * button on success, and onPause reports the current follow state to the static listener.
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
import com.ixvera.startmall.bean.VideoRankBean;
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

public class VideoRankDisplayWindowActivity extends MVPActivity<SeekLivePresenter> implements SeekLiveContract.View {

    /**
     * Passed unchanged to every videoShopList request; it is null if the launching Intent had no
     * "liveId" extra.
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
     * Price-sort toggle read only by the price tab: 1 means the next price click requests sort 3,
     * 2 means it requests sort 2.
     */
    private int type = 1;
    private GoodsAdapter goodsAdapter;
    /**
     * 关注状态，每次刷新按钮样式后切换
     */
    private int isFollow;
    /**
     * Anchor's user id, sent as followUserId and compared with the logged-in id; it must be
     * non-null because setAnchorFollow calls equals on it.
     */
    private String userId;
    /**
     * Null when no "anchorBean" extra was given, in which case setAnchorContent leaves the name
     * and avatar untouched.
     */
    private VideoRankBean.LsListBean mLiveRoomBean;

    /**
     * Static, so one listener is shared by all instances; each startWithData call replaces it, and
     * onPause reads it.
     */
    public static onIsfollowUpdateListener ulistener;

    /**
     * @param anchorBean  主播信息
     * @param anchorFollow 是否已经关注主播0/1
     * @param shopCount    橱窗商品数量
     * @param ulistener    直播过程中关注了主播刷新关注列表
     */
    public static void startWithData(Context mContext, String liveId, String userId, int anchorFollow, VideoRankBean.LsListBean anchorBean, int shopCount, onIsfollowUpdateListener ulistener) {

        // The listener is not put in the Intent; the static field is how it reaches the new
        // activity instance.
        VideoRankDisplayWindowActivity.ulistener = ulistener;

        Intent intent = new Intent(mContext, VideoRankDisplayWindowActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("userId", userId);
        intent.putExtra("anchorFollow", anchorFollow);
        // Read back with getSerializableExtra and cast to LsListBean, so the bean travels as a
        // Serializable extra.
        intent.putExtra("anchorBean", anchorBean);
        intent.putExtra("shopCount", shopCount);
        mContext.startActivity(intent);
    }


    @Override
    protected void init() {
        super.init();
        //设置状态栏
        StatusBarUtils.setStatusBarColor(mContext, R.color.ColorWhite);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        cen.setText("橱窗");

        // -1 when the extra is missing and treated as "not followed". Stored inverted, because
        // setAnchorFollow draws from the inverse and then flips it to the real state.
        isFollow = getIntent().getIntExtra("anchorFollow", -1) == 1 ? 0 : 1;
        // Missing extras give null here and for userId and liveId; shopCount falls back to 0,
        // shown as "0件商品".
        mLiveRoomBean = (VideoRankBean.LsListBean) getIntent().getSerializableExtra("anchorBean");
        userId = getIntent().getStringExtra("userId");
        int shopCount = getIntent().getIntExtra("shopCount", 0);
        liveId = getIntent().getStringExtra("liveId");
        // Order matters: userId and isFollow must be set before this call, and mLiveRoomBean
        // before setAnchorContent.
        setAnchorFollow();
        setAnchorContent(shopCount);
        initAdapter();
        // Must run after initAdapter, because it attaches a listener to goodsAdapter, which
        // initAdapter creates.
        initClick();
    }

    private void initClick() {
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the tv_xiaoliang child of a goods item reacts; other child clicks fall through with
        // no effect.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_xiaoliang) {
                //点击去购买
                String goodsURL = goodsAdapter.getData().get(position).getGoodsURL();
                // The goods URL is passed to WebActivity under the key "url".
                Bundle bundle = new Bundle();
                bundle.putString("url", goodsURL);
                MyApplication.openActivity(context, WebActivity.class, bundle);
            }
        });
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        rcl.setLayoutManager(new LinearLayoutManager(mContext));
        // Classifications are listed vertically in the drawer, and goods fill a two-column grid.
        rcvView.setLayoutManager(new GridLayoutManager(mContext, 2));
        goodsAdapter = new GoodsAdapter();
        rcvView.setAdapter(goodsAdapter);
        adapter = new ClassifyAdapter();
        rcl.setAdapter(adapter);
        // Both requests run asynchronously; their results arrive later through classificationLive
        // and shopList.
        presenter.classificationLive();
        // Same request the "all" tab sends, so the screen opens on the all sort, matching that
        // tab's default styling.
        presenter.videoShopList(liveId, 0, 1);
    }

    /**
     * 设置主播基本信息
     *
     * @param shopCount 橱窗商品数量
     */
    private void setAnchorContent(int shopCount) {
        if (mLiveRoomBean != null) {
            tvUserNickname.setText(mLiveRoomBean.getUserName());
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mLiveRoomBean.getUserAvatar()), civShopHead, mContext);
        }
        tvOtherInfo.setText(shopCount + "件商品");
    }

    /**
     * Each of these five ids gets a debouncing click listener from the binding class, all routed
     * here.
     */
    @OnClick({R.id.rlyt_all, R.id.rlyt_hot, R.id.rlyt_price, R.id.rlyt_classification, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_all:
                // Only the all and hot tabs have an underline view; each tab shows its own
                // underline and hides the other.
                presenter.videoShopList(liveId, 0, 1);
                viewHot.setVisibility(View.INVISIBLE);
                viewAll.setVisibility(View.VISIBLE);
                tvDisplayHot.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayPrice.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayAll.setTextColor(getResources().getColor(R.color.ColorRed));
                break;
            case R.id.rlyt_classification:
                // Opens the classification drawer from the right edge.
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
                    presenter.videoShopList(liveId, 3, 1);
                    type = 2;
                } else if (type == 2) {
                    presenter.videoShopList(liveId, 2, 1);
                    type = 1;
                }
                tvDisplayHot.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayAll.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayPrice.setTextColor(getResources().getColor(R.color.ColorRed));
                // Price has no underline of its own, so both underlines are hidden.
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
     * 点击了关注
     */
    private void getGuanZhu() {
        // The same request is sent whether or not the anchor is already followed; the response
        // data is ignored.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTENTION)
                .addParam("followUserId", userId)//被关注用户id
                .post()
                .json().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Each success inverts the button and isFollow, so the shown state follows
                        // every tap that reached the server.
                        setAnchorFollow();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of passing null.
                        ToastUtil.show("" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failure leaves the button and isFollow unchanged.
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    /**
     * 设置关注按钮样式
     */
    private void setAnchorFollow() {
        //判断当前主播是否是自己
        if (userId.equals(MyApplication.mPreferenceProvider.getId())) {
            // Hidden when the anchor is the logged-in user, so users cannot follow themselves from
            // here.
            tvGuanzhu.setVisibility(View.GONE);
        } else {
            tvGuanzhu.setVisibility(View.VISIBLE);
        }
        // isFollow is inverted after each call: 1 draws "+关注" and stores 0, and 0 draws "已关注"
        // and stores 1, so after a call it holds the state shown, which onPause reports.
        if (isFollow == 1) {
            tvGuanzhu.setBackgroundResource(R.drawable.shape_red_radius14_f5);
            tvGuanzhu.setText("+关注");
            tvGuanzhu.setTextColor(getResources().getColor(R.color.text_white));
            isFollow = 0;
        } else {
            tvGuanzhu.setBackgroundResource(R.drawable.shape_gray_15radis);
            tvGuanzhu.setText("已关注");
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_666));
            isFollow = 1;
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ulistener!=null) {
            // Runs on every pause, not only when finishing, so the listener may receive the same
            // value more than once.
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
        // The layout must contain every id bound by the binding class, or binding throws.
        return R.layout.activity_display_window;
    }

    @Override
    protected SeekLivePresenter initPresenter() {
        // The presenter keeps this activity as its view and calls back into it.
        return new SeekLivePresenter(this);
    }

    @Override
    public void classificationLive(List<LiveClassificationBean> list, String msg) {
        // The item click listener is set again on every result; a tap only closes the drawer and
        // does not reload the goods.
        adapter.replaceData(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public void shopList(List<SeekShopBean> list, String msg) {
        // This clears the goods list; replaceData or the notify below redraws the grid.
        goodsAdapter.getData().clear();
        // When the result is empty, the cleared grid sits behind the no-data view.
        if (list != null && list.size() > 0) {
            llytNo.setVisibility(View.GONE);
            // replaceData puts the new list in the adapter and redraws the grid.
            goodsAdapter.replaceData(list);
        } else {
            llytNo.setVisibility(View.VISIBLE);
            // With no data to add, the explicit notify is what redraws the grid as empty.
            goodsAdapter.notifyDataSetChanged();
        }
    }

}
