/*
 * Builds a ranking popup from the one RankLiveBean passed to the constructor. The joined-user list
 * fills a RecyclerView, or a no-data view replaces the list when nobody has joined. If the
 * signed-in user's id is in the list, the popup shows their own row with their place counted from
 * 1. Their name and avatar come from the app's preference store, not from the bean. Two buttons
 * notify a listener set by the caller and then dismiss the popup. All views are filled once in
 * init.
 */
package com.ixvera.startmall.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.OnClickEventUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.RankLiveBean;
import com.ixvera.startmall.ui.live.adapter.RankLivePopAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @description : 直播间排名
 */
public class LiveRankingPopupWindow extends PopupWindow {

    private Activity mActivity;
    private OnButtonClickListener mOnButtonClickListener;
    private View mView;
    /**
     * Read only during init; later changes to this bean do not reach the views.
     */
    private RankLiveBean rankLiveBean;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    public LiveRankingPopupWindow(Activity activity, RankLiveBean rankLiveBean) {
        super(activity);
        mActivity = activity;
        this.rankLiveBean = rankLiveBean;
        init();
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.pop_live_rank, null);

        LinearLayout llytMy = mView.findViewById(R.id.llyt_my);
        TextView tvParticipate = mView.findViewById(R.id.tv_participate_in);
        TextView tvMyRank = mView.findViewById(R.id.tv_live_my_rank);
        RoundedImageView rdivMyPicture = mView.findViewById(R.id.rdiv_live_my_picture);
        TextView tvMyName = mView.findViewById(R.id.tv_live_my_name);
        RecyclerView rcvRank = mView.findViewById(R.id.rcv_live_rank);
        LinearLayout llytNoData = mView.findViewById(R.id.llyt_no_data);

        // Chooses between the list and the no-data view by whether anyone has joined;
        // getJoinUserList must not return null.
        if (rankLiveBean.getJoinUserList().size() > 0) {
            llytNoData.setVisibility(View.GONE);
            rcvRank.setVisibility(View.VISIBLE);
        } else {
            llytNoData.setVisibility(View.VISIBLE);
            rcvRank.setVisibility(View.GONE);
        }

        // Searches the list in order for the current user's id. On a match the own row is shown
        // and the loop stops; for example, a match at index 2 shows rank "3". Each entry that does
        // not match hides the row, so a user who is not in the list sees no own row. With an empty
        // list the loop does not run, and the row keeps its visibility from the layout.
        for (int i = 0; i < rankLiveBean.getJoinUserList().size(); i++) {
            if (MyApplication.mPreferenceProvider.getUId().equals(rankLiveBean.getJoinUserList().get(i).getUserId())) {
                llytMy.setVisibility(View.VISIBLE);
                tvMyRank.setText((i + 1) + "");
                break;
            } else {
                llytMy.setVisibility(View.GONE);
            }
        }

        // Avatar and name always show the signed-in user, even when that user is not in the
        // ranking.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(
                MyApplication.mPreferenceProvider.getHeadImage()), rdivMyPicture, mActivity, R.mipmap.banner_default);

        tvMyName.setText(MyApplication.mPreferenceProvider.getUserName());

        RankLivePopAdapter adapter = new RankLivePopAdapter(mActivity);
        rcvRank.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvRank.setAdapter(adapter);
        adapter.setNewInstance(rankLiveBean.getJoinUserList());

        // Both numbers in this line come from getJoinUserCount and are shown in red, with the rest
        // of the text in dark grey. For example, a count of 12 shows 12 in both places.
        tvParticipate.setText(Html.fromHtml("<font color=\"#F50903\">" + rankLiveBean.getJoinUserCount()
                + "</font>" + "<font color=\"#333333\">" + "人参与,总邀请" + "</font><font color=\"#F50903\">" + rankLiveBean.getJoinUserCount() + "</font>"
                + "<font color=\"#333333\">" + "人" + "</font>"));

        mView.findViewById(R.id.tv_playing_methods).setOnClickListener((View) -> {
            mOnButtonClickListener.OnClickMethods();
            dismiss();
        });

        mView.findViewById(R.id.tv_go_sawing).setOnClickListener((View) -> {
            // Only this button goes through the fast-click check. A tap that the check rejects
            // neither calls the listener nor dismisses the popup.
            if (!OnClickEventUtils.isFastClick()) {
                mOnButtonClickListener.OnClickSawing();
                dismiss();
            }
        });


        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is 70% of the activity's decor view at construction time; for example, 1920
        // px gives 1344. It is set here and not recalculated when the popup is shown.
        setHeight((int) (mActivity.getWindow().getDecorView().getHeight() * 0.7));
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 0.7f;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(params);
        }
    }

    public void dismiss() {
        super.dismiss();
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 1f;
            // Only alpha is restored; the dim flag stays set.
            mActivity.getWindow().setAttributes(params);
        }
    }

    /**
     * @description : 自定义点击事件
     */
    public interface OnButtonClickListener {

        /**
         * 点击玩法
         */
        void OnClickMethods();

        /**
         * 点击去砍价
         */
        void OnClickSawing();


    }
}
