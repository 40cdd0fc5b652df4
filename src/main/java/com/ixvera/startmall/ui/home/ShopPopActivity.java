/*
 * Shows a two-column grid of ShopListBean entries whose ids arrive in the launching intent, and
 * lets the user toggle each entry's favourite state. The ids go to RecommendPresenter.queryShop,
 * whose reply lands in queryShop and either fills the adapter or shows the no-data layout. A tap
 * on a row's collect icon stores that row's index in pos1 and asks the presenter to toggle it. The
 * reply then arrives in shopCollect, which reads pos1 to find and update the same row, so each
 * request must be paired with the click that set pos1.
 */
package com.ixvera.startmall.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.ShopListBean;
import com.ixvera.startmall.contract.RecommendContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.RecommendPresenter;
import com.ixvera.startmall.ui.mine.adapter.ShopGoodsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopPopActivity extends MVPActivity<RecommendPresenter> implements RecommendContract.View {
    @BindView(R.id.rcl)
    RecyclerView rcl;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    private ShopGoodsAdapter collectGoodsAdapter;
    private ArrayList<ShopListBean> list;
    /**
     * Row index of the last child click, -1 until the first click; shopCollect indexes the adapter
     * data with it.
     */
    private int pos1 = -1;

    @Override
    protected void init() {
        super.init();
        centerTitle.setText("推荐商品");
        // The ids extra is copied element by element into a fastjson array, the form queryShop
        // takes; for example [12, 40] becomes the JSON array [12,40].
        ArrayList<Integer> integerArrayListExtra = getIntent().getIntegerArrayListExtra("ids");
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < integerArrayListExtra.size(); i++) {
            jsonArray.add(integerArrayListExtra.get(i));
        }
        list = new ArrayList<>();
        rcl.setLayoutManager(new GridLayoutManager(mContext, 2));
        collectGoodsAdapter = new ShopGoodsAdapter();
        rcl.setAdapter(collectGoodsAdapter);

        // The adapter starts on the empty list, so the grid has data to bind before the first
        // reply arrives.
        collectGoodsAdapter.setNewInstance(list);
        collectGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Integer id = collectGoodsAdapter.getData().get(position).getId();
                // The position is saved before the request so the asynchronous shopCollect reply
                // can find the row; it is stored for any child view, but only the collect icon
                // sends a request.
                pos1 = position;
                if (view.getId() == R.id.iv_collect) {
                    presenter.shopCollect(id);
                }
            }
        });
        presenter.queryShop(jsonArray);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_pop;
    }

    @Override
    public void queryShop(List<ShopListBean> data, String message) {
        // A null or empty reply clears whatever the grid showed and shows the no-data layout
        // instead.
        if (data != null && data.size() > 0) {
            llytNo.setVisibility(View.GONE);
            collectGoodsAdapter.replaceData(data);
        } else {
            collectGoodsAdapter.getData().clear();
            collectGoodsAdapter.notifyDataSetChanged();
            llytNo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void shopCollect(String result, String message) {
        ShopListBean newsBean = collectGoodsAdapter.getData().get(pos1);
        Integer isFav = newsBean.getIsFav();
        // The row's icon view can be null when the row is not on screen; the bean is updated
        // either way, and the final notify redraws the bound rows.
        ImageView view = (ImageView) collectGoodsAdapter.getViewByPosition(pos1, R.id.iv_collect);
        // isFav 1 means favourited: it is cleared, and the row is removed from this list; 0 sets
        // it to 1; any other value changes nothing except the refresh.
        if (isFav == 1) {
            if (view != null) {
                view.setImageResource(R.mipmap.star);
            }
            newsBean.setIsFav(0);
            ToastUtils.show(mContext, "取消成功");
            collectGoodsAdapter.getData().remove(pos1);
        } else if (isFav == 0) {
            if (view != null) {
                view.setImageResource(R.mipmap.icon_star_red);
            }
            newsBean.setIsFav(1);
            ToastUtils.show(mContext, "收藏成功");
        }

        // A full refresh is needed because removing a row shifts every later position.
        collectGoodsAdapter.notifyDataSetChanged();

    }
}
