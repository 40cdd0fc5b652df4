/*
 * Shows an anchor's product showcase: a header with the anchor's name, avatar and product count, a
 * follow button, a two-column goods grid sorted by tabs, and a right-side drawer of categories.
 * init reads the intent extras and stores the follow state in preferences. It then builds the
 * adapters and asks the presenter for categories and the default goods list, which come back
 * through classificationLive and shopList. Tapping a goods star saves the row in pos and calls
 * presenter.shopCollect, whose callback flips that row's isFav and icon. Following is toggled by a
 * direct HTTP post rather than through the presenter.
 */
package com.ixvera.startmall.ui.live.activity;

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
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.ClassifyAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.LiveClassificationBean;
import com.ixvera.startmall.bean.SeekShopBean;
import com.ixvera.startmall.contract.SeekLiveContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.SeekLivePresenter;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.live.adapter.GoodsAdapter;
import com.ixvera.startmall.ui.live.bean.LookLiveBean;
import com.ixvera.startmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * des 橱窗
 */
public class DisplayWindowActivity extends MVPActivity<SeekLivePresenter>implements SeekLiveContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.center_title)
    TextView cen;
    @BindView(R.id.dl)
    DrawerLayout drawerLayout;
    @BindView(R.id.rcl_classify)
    RecyclerView rcl;
    @BindView(R.id.rcv_view)
    RecyclerView rcvView;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.civ_shop_head)
    CircleImageView civShopHead;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    /**
     * Chooses the next price-sort request: when it is 1 the price tab sends 3 and sets 2, and when
     * it is 2 the tab sends 2 and sets 1.
     */
    private int type = 1;
    @BindView(R.id.tv_display_hot)
    TextView tvDisplayHot;
    @BindView(R.id.tv_display_price)
    TextView tvDisplayPrice;
    @BindView(R.id.tv_display_all)
    TextView tvDisplayAll;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_hot)
    View viewHot;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    @BindView(R.id.srf_view)
    SmartRefreshLayout srfView;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.rlyt_classification)
    RelativeLayout rlytClassification;
    @BindView(R.id.rlyt_hot)
    RelativeLayout rlytHot;
    @BindView(R.id.rlyt_price)
    RelativeLayout rlytPrice;
    @BindView(R.id.rlyt_all)
    RelativeLayout rlytAll;
    @BindView(R.id.tv_top)
    ImageView tvTop;
    @BindView(R.id.tv_botton)
    ImageView tvBotton;
    private ClassifyAdapter adapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Starts from the intent extra and is inverted after each successful follow request; it is
     * never read back from the server.
     */
    private boolean isFollow;
    private LookLiveBean mLiveRoomBean;
    private String userId;
    private String liveId;
    /**
     * Row of the last star tap; shopCollect applies its result to whichever row this holds when
     * the response arrives.
     */
    private int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_display_window;
    }


    /**
     * Order matters: userId must be read before setAnchorFollow, which calls userId.equals, so a
     * missing userId extra throws a NullPointerException. initAdapter must also run before
     * initClick, which registers a listener on goodsAdapter.
     */
    protected void init() {
        super.init();
        StatusBarUtils.setStatusBarColor(mContext, R.color.ColorWhite);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        cen.setText("橱窗");
        // Missing extras default to false, null and 0.
        isFollow = getIntent().getBooleanExtra("anchorFollow", false);
        mLiveRoomBean = (LookLiveBean) getIntent().getSerializableExtra("anchorBean");
        userId = getIntent().getStringExtra("userId");
        int shopCount = getIntent().getIntExtra("shopCount",0);
        liveId = getIntent().getStringExtra("liveId");
        // Saves the intent's follow state under userId so that other screens reading the
        // preferences see the same value.
        MyApplication.mPreferenceProvider.setAnchorState(userId, isFollow);
        setAnchorFollow();
        setAnchorContent(shopCount);
        initAdapter();
        initClick();

    }

    private void initClick() {
        rl_back.setOnClickListener(view -> finish());
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The goods id is taken from the adapter data at the tapped position before the
                // view id is checked.
                Integer id = goodsAdapter.getData().get(position).getId();
                pos = position;
                switch (view.getId()) {
                    case R.id.iv_collect:
                        presenter.shopCollect(id);
                        break;
                    case R.id.tv_xiaoliang:
                        // The sales text opens WebActivity with the goods URL under the key url.
                        String url = goodsAdapter.getData().get(position).getGoodsURL();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        MyApplication.openActivity(context, WebActivity.class, bundle);

                    default:
                        break;
                }
            }
        });

    }

    private void initAdapter() {
        rcl.setLayoutManager(new LinearLayoutManager(mContext));
        // Goods are laid out in a grid of two columns.
        rcvView.setLayoutManager(new GridLayoutManager(mContext, 2));
        goodsAdapter = new GoodsAdapter();
        rcvView.setAdapter(goodsAdapter);
        adapter = new ClassifyAdapter();
        rcl.setAdapter(adapter);
        // Both requests start at once and return through the classificationLive and shopList
        // callbacks. The first list uses sort 0, the same value the all tab sends.
        presenter.classificationLive();
        presenter.shopList(liveId, 0, 1);

    }

    private void setAnchorContent(int shopCount) {
        if (mLiveRoomBean != null) {
            tvUserNickname.setText(mLiveRoomBean.getName());
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mLiveRoomBean.getAvatar()), civShopHead, mContext);
        }
        // The count is shown even when mLiveRoomBean is null; for example, shopCount 5 shows 5件商品.
        tvOtherInfo.setText(shopCount + "件商品");
    }

    @OnClick({R.id.rlyt_hot, R.id.rlyt_price, R.id.rlyt_all, R.id.tv_guanzhu, R.id.rlyt_classification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_hot:
                // The hot tab sends sort 1 and moves the underline from the all tab to the hot
                // tab.
                presenter.shopList(liveId, 1, 1);
                viewAll.setVisibility(View.INVISIBLE);
                viewHot.setVisibility(View.VISIBLE);
                tvDisplayHot.setTextColor(getResources().getColor(R.color.ColorRed));
                tvDisplayAll.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayPrice.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                //热度
                break;
            case R.id.rlyt_price:
                // Taps alternate: the first sends 3 and sets type to 2, the second sends 2 and
                // sets it back to 1, and the third sends 3 again. The other tabs never reset type,
                // so returning to price continues the cycle.
                if (type == 1) {
                    presenter.shopList(liveId, 3, 1);
                    type = 2;
                } else if (type == 2) {
                    presenter.shopList(liveId, 2, 1);
                    type = 1;
                }
                tvDisplayHot.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayAll.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayPrice.setTextColor(getResources().getColor(R.color.ColorRed));
                viewAll.setVisibility(View.INVISIBLE);
                // The price tab hides both underline views; only its red text marks it as
                // selected.
                viewHot.setVisibility(View.INVISIBLE);
                //价格
                break;
            case R.id.rlyt_all:
                presenter.shopList(liveId, 0, 1);
                viewHot.setVisibility(View.INVISIBLE);
                viewAll.setVisibility(View.VISIBLE);
                tvDisplayHot.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayPrice.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                tvDisplayAll.setTextColor(getResources().getColor(R.color.ColorRed));
                //综合
                break;
            case R.id.tv_guanzhu:
                getGuanZhu();
                break;
            case R.id.rlyt_classification:
                // Opens the category drawer from the right edge.
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }

    }

    private void getGuanZhu() {
        // Posts followUserId as JSON. On success the local flag is simply inverted, so the button
        // and the preferences follow that toggled flag rather than any value from the server.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTENTION)
                .addParam("followUserId", userId)
                .post()
                .json()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtil.show(msg);
                        isFollow = !isFollow;
                        setAnchorFollow();
                        MyApplication.mPreferenceProvider.setAnchorState(userId, isFollow);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The empty-string concatenation makes a null msg display as the text
                        // null.
                        ToastUtil.show("" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    private void setAnchorFollow() {
        // Hides the button when userId equals the id stored in preferences. The styling below is
        // applied either way.
        if (userId.equals(MyApplication.mPreferenceProvider.getId())) {
            tvGuanzhu.setVisibility(View.GONE);
        } else {
            tvGuanzhu.setVisibility(View.VISIBLE);
        }

        if (!isFollow) {
            tvGuanzhu.setBackgroundResource(R.drawable.shape_red_radius14_f5);
            tvGuanzhu.setText("+关注");
            tvGuanzhu.setTextColor(getResources().getColor(R.color.text_white));
        } else {
            tvGuanzhu.setBackgroundResource(R.drawable.shape_gray_15radis);
            tvGuanzhu.setText("已关注");
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_666));
        }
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
    protected SeekLivePresenter initPresenter() {
        return new SeekLivePresenter(this);
    }

    @Override
    public void classificationLive(List<LiveClassificationBean> data, String msg) {
        adapter.replaceData(data);
        // The listener is registered again on every categories result; a click only closes the
        // drawer.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public void shopList(List<SeekShopBean> data, String msg) {
        goodsAdapter.getData().clear();
        goodsAdapter.replaceData(data);
        goodsAdapter.getData().clear();
        // If data is null or empty, the list is left cleared and the no-data layout is shown
        // instead.
        if (data != null && data.size() > 0) {
            llytNo.setVisibility(View.GONE);
            goodsAdapter.replaceData(data);
        } else {
            llytNo.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void shopCollect(String data, String msg) {
        // Relies on pos from the last star tap.
        SeekShopBean seekShopBean = goodsAdapter.getData().get(pos);

        Integer isFav = seekShopBean.getIsFav();
        // getViewByPosition returns null for rows not currently shown; in that case only the
        // model's isFav changes.
        ImageView viewById = (ImageView) goodsAdapter.getViewByPosition(pos, R.id.iv_collect);
        // Only isFav values 1 and 0 are handled; any other value leaves both the icon and the
        // model unchanged and shows no toast.
        if (isFav == 1) {
            //取消收藏
            if (viewById != null) {
                viewById.setImageResource(R.mipmap.star);
            }
            seekShopBean.setIsFav(0);
            ToastUtils.show(context, "取消成功");
        } else if (isFav == 0) {
            //收藏
            if (viewById != null) {
                viewById.setImageResource(R.mipmap.icon_star_red);
            }
            seekShopBean.setIsFav(1);
            ToastUtils.show(context, "收藏成功");
        }

    }
}
