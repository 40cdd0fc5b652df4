/*
 * Shows an anchor's shop window: a header with the anchor's name, avatar, goods count and follow
 * button, a two-column goods grid, tabs that re-request the goods list in other sort orders, and a
 * category drawer on the right. init reads the extras written by startWithData, draws the header,
 * then builds the adapters and asks the presenter for categories and the default goods list. The
 * presenter's answers come back through classificationLive and shopList. Follow state is kept in
 * isFollow, which setAnchorFollow flips on start and after each successful follow request, and
 * onPause reports it to the static listener.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.ixvera.startmall.bean.LikeVideoBean;
import com.ixvera.startmall.bean.LiveClassificationBean;
import com.ixvera.startmall.bean.SeekShopBean;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

//视频橱窗
public class MyVideoDisplayWindowActivity extends MVPActivity<SeekLivePresenter> implements SeekLiveContract.View {
    @BindView(R.id.tv_top)
    ImageView tvTop;
    @BindView(R.id.tv_botton)
    ImageView tvBotton;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.civ_shop_head)
    CircleImageView civShopHead;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_display_all)
    TextView tvDisplayAll;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.rlyt_all)
    RelativeLayout rlytAll;
    @BindView(R.id.tv_display_hot)
    TextView tvDisplayHot;
    @BindView(R.id.view_hot)
    View viewHot;
    @BindView(R.id.rlyt_hot)
    RelativeLayout rlytHot;
    @BindView(R.id.tv_display_price)
    TextView tvDisplayPrice;
    @BindView(R.id.rlyt_price)
    RelativeLayout rlytPrice;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.rlyt_classification)
    RelativeLayout rlytClassification;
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

    /**
     * Price tab toggle: 1 means the next price click requests sort code 3, and 2 means it requests
     * sort code 2. The other tabs never reset it, so the alternation carries on where it stopped.
     */
    private int type = 1;  //价格排序的切换状态

    private String liveId;
    /**
     * After init this is 1 when the button shows "已关注" and 0 when it shows "+关注". It is the value
     * onPause passes to ulistener.
     */
    private int isFollow;
    private String userId;
    private LikeVideoBean.LsListBean mLiveRoomBean;//主播基本信息
    private ClassifyAdapter adapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Static, so startWithData can set it before the activity exists. onPause reads it, and a
     * later startWithData call replaces it.
     */
    public static onIsfollowUpdateListener ulistener;

    /**
     * Saves the listener statically, then puts the arguments into extras under the keys init reads
     * back. anchorBean goes in as a Serializable extra and is cast back to LsListBean in init.
     */
    public static void startWithData(Context context, String liveId, String userId, int is_follow, LikeVideoBean.LsListBean anchorBean, int count, onIsfollowUpdateListener listener) {
        ulistener = listener;
        Intent intent = new Intent(context, MyVideoDisplayWindowActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("userId", userId);
        intent.putExtra("anchorFollow", is_follow);
        intent.putExtra("anchorBean", anchorBean);
        intent.putExtra("shopCount", count);
        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_FFFFFF);
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        // Sets a white bar and dark status-bar icons directly, on top of the getStatusBarColor and
        // needStatusBarDarkText overrides.
        StatusBarUtils.setStatusBarColor(mContext, R.color.ColorWhite);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        cen.setText("橱窗");
        // -1 when the extra is missing and treated as "not followed". Stored inverted, because
        // setAnchorFollow draws from the inverse and then flips it to the real state.
        isFollow = getIntent().getIntExtra("anchorFollow", -1) == 1 ? 0 : 1;
        mLiveRoomBean = (LikeVideoBean.LsListBean) getIntent().getSerializableExtra("anchorBean");
        userId = getIntent().getStringExtra("userId");
        // Defaults to 0 when the extra is absent, so the header then reads "0件商品".
        int shopCount = getIntent().getIntExtra("shopCount", 0);
        liveId = getIntent().getStringExtra("liveId");
        // setAnchorFollow inverts isFollow each time it runs. After this first call the field
        // holds the extra: an extra of 1 leaves 1, and 0 or -1 leaves 0.
        setAnchorFollow();
        setAnchorContent(shopCount);
        // Must run before initClick, which registers a listener on the goodsAdapter created here.
        initAdapter();
        initClick();
    }

    private void initClick() {
        rl_back.setOnClickListener(v -> finish());
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the tv_xiaoliang child open a page. The row's goodsURL is passed as
                // "url" to WebActivity.
                if (view.getId() == R.id.tv_xiaoliang) {
                    SeekShopBean bean = goodsAdapter.getData().get(position);
                    String goodsURL = bean.getGoodsURL();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsURL);
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                }
            }
        });
    }

    private void initAdapter() {
        rcl.setLayoutManager(new LinearLayoutManager(mContext));
        // The goods grid has two columns, and the category drawer is a vertical list.
        rcvView.setLayoutManager(new GridLayoutManager(mContext, 2));
        goodsAdapter = new GoodsAdapter();
        rcvView.setAdapter(goodsAdapter);

        adapter = new ClassifyAdapter();
        rcl.setAdapter(adapter);

        // Both requests are asynchronous. Their results reach classificationLive and shopList,
        // which fill the adapters created above.
        presenter.classificationLive();
        presenter.videoShopList(liveId, 0, 1);
    }

    private void setAnchorContent(int shopCount) {
        // When there is no anchorBean extra, the name and avatar stay as the layout draws them,
        // but the goods count is still written.
        if (null != mLiveRoomBean) {
            tvUserNickname.setText(mLiveRoomBean.getUserName());
            // NetUrlUtils turns the avatar path into a full URL before it is loaded into the
            // circle image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mLiveRoomBean.getUserAvatar()), civShopHead, mContext);
        }
        // For example, shopCount 12 gives "12件商品".
        tvOtherInfo.setText(shopCount + "件商品");
    }

    /**
     * Each tab re-requests the goods list with a sort code as the second argument. The selected
     * tab is marked by red text and by the underline views viewAll and viewHot.
     */
    @OnClick({R.id.rlyt_all, R.id.rlyt_classification, R.id.rlyt_hot, R.id.rlyt_price, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_all:   //全部
                presenter.videoShopList(liveId, 0, 1);
                viewHot.setVisibility(View.INVISIBLE);
                viewAll.setVisibility(View.VISIBLE);
                tvDisplayHot.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayPrice.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayAll.setTextColor(getResources().getColor(R.color.ColorRed));
                break;
            case R.id.rlyt_hot:  //最热
                presenter.videoShopList(liveId, 1, 1);
                viewAll.setVisibility(View.INVISIBLE);
                viewHot.setVisibility(View.VISIBLE);
                tvDisplayHot.setTextColor(getResources().getColor(R.color.ColorRed));
                tvDisplayAll.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayPrice.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                break;
            case R.id.rlyt_price:   //价格排序，每次点击切换
                // Trace from the initial type 1: the first click requests code 3 and sets 2, the
                // second requests code 2 and sets 1, and the third requests code 3 again. Any
                // value other than 1 or 2 sends no request.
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
                // The price tab has no underline of its own here, so both underlines are hidden.
                viewAll.setVisibility(View.INVISIBLE);
                viewHot.setVisibility(View.INVISIBLE);
                break;
            case R.id.rlyt_classification: //分类商品
                // Opens the category drawer from the right edge. A tap on a category closes it
                // again.
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_guanzhu:    //关注
                getGuanZhu();
                break;
        }
    }

    private void getGuanZhu() {
        // Posts followUserId as JSON without a progress dialog, and shows the server's message on
        // success or error.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTENTION).addParam("followUserId", userId).post().json().build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        ToastUtil.show(message);
                        // A success flips the button and isFollow locally, so repeated successful
                        // taps toggle between "+关注" and "已关注".
                        setAnchorFollow();
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.show("" + message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    private void setAnchorFollow() {
        // Each call both redraws the button and inverts isFollow, so after a call the field holds
        // the state the button shows.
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
        // Runs each time the activity leaves the foreground, not only on finish, so the caller
        // sees the current value even if the user comes back.
        if (ulistener != null)
            ulistener.onUpdateIsfollow(isFollow);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_display_window;
    }

    @Override
    protected SeekLivePresenter initPresenter() {
        // Builds the presenter with this activity as its view, which is how classificationLive and
        // shopList are called back.
        return new SeekLivePresenter(this);
    }

    @Override
    public void classificationLive(List<LiveClassificationBean> data, String msg) {
        // Each response replaces the whole category list.
        adapter.replaceData(data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on a category only closes the drawer and does not request the goods list
                // again.
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public void shopList(List<SeekShopBean> data, String msg) {
        // Clears goodsAdapter's list. The goods list is then replaced wholesale with the new data.
        goodsAdapter.getData().clear();
        goodsAdapter.replaceData(data);
    }
}
