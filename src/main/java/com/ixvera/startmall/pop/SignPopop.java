/*
 * A full-width bottom popup for daily sign-in that lists sign-in days in a horizontal
 * RecyclerView. Its confirm button asks the supplied PointsPresenter to perform the sign-in, and
 * the close icon dismisses the popup. As in the share popup, showing it through showAtLocation
 * dims the host activity to 70% opacity and dismiss restores it.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.startmall.R;
import com.ixvera.startmall.presenter.PointsPresenter;
import com.ixvera.startmall.ui.mine.adapter.SignPopuAdapeter;

import java.util.ArrayList;
import java.util.List;

public class SignPopop extends PopupWindow {

    private Activity mContext;
    /**
     * Fields filled by ButterKnife.bind in initView; they are null before that call.
     */
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rlv_jifen)
    RecyclerView rlvJifen;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private SignPopuAdapeter signPopuAdapeter;
    private List<String> strings;
    /**
     * Receives the sign-in request when confirm is tapped.
     */
    private PointsPresenter presenter;

    public SignPopop(Activity context, PointsPresenter presenter) {
        mContext = context;
        this.presenter=presenter;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.item_popu_sign, null);
        setContentView(view);
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this,view);
        setAnimationStyle(R.style.popwindow_anim_style);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        strings=new ArrayList<>();

        // Days are laid out left to right in a single scrolling row.
        rlvJifen.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));

        for (int i = 0; i < 10; i++) {
            strings.add("");
        }
        // Rows of sign-in days; none is drawn as signed.
        signPopuAdapeter = new SignPopuAdapeter(mContext, 0);
        rlvJifen.setAdapter(signPopuAdapeter);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm leaves the popup open; closing it is left to the close icon or the
                // caller.
                presenter.userIntegral();
            }
        });
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1f;
        mContext.getWindow().setAttributes(params);
    }




    public interface onClickListener {
        void onClicks(View view);
    }

}
