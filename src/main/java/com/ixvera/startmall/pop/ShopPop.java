/*
 * A popup that shows one product's image and title from a ShopPopBean and opens either a web page
 * or a product list when confirm is tapped. The constructor stores the bean and then looks up
 * views in the pop_shop layout that onCreateContentView supplies. The goods list in the bean
 * decides what confirm does: one entry opens the product's URL in WebActivity, several open
 * ShopPopActivity with their ids.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.ShopPopBean;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.home.ShopPopActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class ShopPop extends BasePopupWindow {
    public ShopPopBean bean;
    private TextView tv_title, tv_confirm;
    private RoundedImageView iv_img;
    private ImageView iv_close;

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    public onClick onClick;

    public ShopPop(Activity context, ShopPopBean bean) {
        super(context);
        this.bean = bean;
        // initView reads bean, so the field is set before it runs.
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_img = findViewById(R.id.iv_img);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With no product info, only the close button is wired: the title keeps its layout text
        // and tapping confirm does nothing.
        if (bean.getGoodInfo() == null) {
            return;
        }

        // Image loading is skipped for an empty URL; otherwise no_banner is passed as the default
        // image.
        if (!bean.getGoodInfo().getImage_url().isEmpty()) {
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getGoodInfo().getImage_url()), iv_img, getContext(), R.drawable.no_banner);
        }
        tv_title.setText("" + bean.getGoodInfo().getTitle());

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods count picks the target: 1 opens the product's URL in WebActivity; more
                // than 1 opens ShopPopActivity; 0 does nothing and leaves the popup open.
                if (bean.getGoods().size() == 1) {
                    String url = bean.getGoodInfo().getGoodsURL();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    MyApplication.openActivity(getContext(), WebActivity.class, bundle);
                    dismiss();
                } else if (bean.getGoods().size() > 1) {
                    // The list must be an ArrayList for the cast and for putIntegerArrayList.
                    // Example: goods [5, 8, 13] fill ids with {5, 8, 13} and send the same list
                    // under "ids".
                    ArrayList<Integer> ids = (ArrayList<Integer>) bean.getGoods();
                    if (ids != null) {
                        int len = ids.size();
                        ShopPop.this.ids = new int[len];
                        for (int i = 0; i < ids.size(); i++) {
                            ShopPop.this.ids[i] = ids.get(i);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putIntegerArrayList("ids", ids);
                        MyApplication.openActivity(getContext(), ShopPopActivity.class, bundle);
                    }
                    dismiss();
                }


            }
        });


    }

    /**
     * Set to the goods ids on each confirm tap with more than one entry; null until then.
     */
    public int[] ids;



    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_shop);
    }

    public interface onClick {
        void onItemClick(int position, String goodsTitle);
    }
}
