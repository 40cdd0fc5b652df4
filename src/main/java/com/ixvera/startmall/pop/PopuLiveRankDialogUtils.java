/*
 * Shows a ranking dialog for one video and pages its entries in from the server, ten per request,
 * into a list held by the singleton. getShareDialog records the video id and callback, optionally
 * resets paging, then builds and shows a new dialog whose onCreateView binds the outer view fields
 * and hands mList to the adapter. getData posts the video id and page number, replaces the list on
 * page 1 or appends later pages, advances mPage and toggles the empty-state view; the refresh
 * layout's listeners are what call it. The view fields always belong to the dialog shown last, and
 * its dismiss listener clears them.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.playling.bean.HomeVideoComment;
import com.ixvera.startmall.ui.recomment.adapter.BottomRankAdapter;
import com.ixvera.startmall.utils.CommonUtil;
import com.ixvera.startmall.utils.DensityUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Process-wide singleton that shows a ranking list dialog; the list and page counter live on the
 * instance, so they carry over from one dialog opening to the next. The activity and view
 * references are cleared when the dialog is dismissed.
 */
public class PopuLiveRankDialogUtils {

    private Activity context;
    private RecyclerView recyclerPing;
    private TextView tvCount,tvCountAll,tvAll;
    private int type;
    private PopupYearWindowCallBack callBack;
    /**
     * Rows shown by the adapter; getData mutates this list in place and then notifies the adapter.
     */
    private List<HomeVideoComment> mList = new ArrayList<>();
    /**
     * Copy of mList taken just before a later page is appended; its size is the position where the
     * new rows start.
     */
    private List<HomeVideoComment> mListYuan = new ArrayList<>();
    private BottomRankAdapter adapter;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout mLlytNoData;
    PopuLiveProductDialog dialog;
    /**
     * Next page to request, starting at 1; it only advances after a successful parse, so it still
     * names the page in flight when a response arrives.
     */
    private int mPage = 1;
    /**
     * Sent as video_id in every request; stays empty until getShareDialog is called.
     */
    private String videoId="";
    private int commentNum=0;

    //单例
    private static PopuLiveRankDialogUtils popuCommonDialogUtils;

    //获取单例
    public static synchronized PopuLiveRankDialogUtils getInstance() {
        // Lazily created on first use; synchronized so two threads cannot each build an instance.
        if (popuCommonDialogUtils == null) {
            popuCommonDialogUtils = new PopuLiveRankDialogUtils();
        }
        return popuCommonDialogUtils;
    }

    /**
     * isFresh false restarts paging at page 1, while true keeps mPage where the last opening left
     * it; mList is not cleared in either case, so earlier rows are still there when the new dialog
     * binds its adapter.
     */
    public void getShareDialog(final Activity context, boolean isFresh, String videoId, int total, PopupYearWindowCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        this.videoId = videoId;
        this.commentNum = total;
        if(!isFresh){
            mPage=1;
        }

        // A new dialog is built on every call, even if an earlier one is still showing; the fields
        // are then repointed at the new one.
        dialog = new PopuLiveProductDialog(context);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // Captured so the dismiss listener can tell whether the dismissed dialog is still the
        // current one.
        final PopuLiveProductDialog shown = dialog;
        dialog.setOnDismissListener(d -> {
            // An older dialog dismissed after a newer one opened must not wipe the newer dialog's
            // views and callback, so the fields are cleared only when no other dialog has replaced
            // this one.
            if (dialog == shown) {
                this.context = null;
                this.callBack = null;
                dialog = null;
                recyclerPing = null;
                tvCount = tvCountAll = tvAll = null;
                adapter = null;
                smartRefreshLayout = null;
                mLlytNoData = null;
            }
        });
        // show() has just built the new dialog, so the view fields point at its views here.
        if(mLlytNoData!=null){
            // Rows carried over from an earlier opening hide the no-data view straight away
            // instead of waiting for a request.
            if(mList.size()>0){
                mLlytNoData.setVisibility(View.GONE);
            }
        }
    }

    public String getVideoId(){
        return videoId;
    }

    /**
     * Counts below 10000 are shown as plain numbers; larger ones become tens of thousands with one
     * decimal and a "w" suffix, e.g. 12345 gives 1.2345 and formats as "1.2w", using the default
     * locale's decimal separator.
     */
    private String getValueNum(int num){
        if(num<10000){
            return num+"";
        }else if(num>=10000){
            return String.format("%.1f", ((float)num/10000)) + "w";
        }
        return num+"";
    }

    /**
     * Both gestures are turned off, yet the listeners stay registered; pull-to-refresh restarts at
     * page 1, while load-more asks for the current mPage, which already points at the next page.
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData(false,true);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false,true));
    }

    private void setDialogShow(boolean isShow){
        if(isShow){
            StyledDialogUtils.getInstance().loading(context);
        }
    }
    /**
     * mPage has not been advanced yet when this runs, so mPage 1 means the first page's refresh
     * ends and any other value ends a load-more. isHint is set only on failure, and then only an
     * empty first page shows the no-data view.
     */
    private void setDialogDismiss(boolean isShow,boolean isRefresh,boolean isHint){
        if(isShow){
            StyledDialogUtils.getInstance().dismissLoading();
        }
        if(isRefresh){
            if(mPage==1){
                smartRefreshLayout.finishRefresh();
            }else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if(isHint){
            if(mPage==1){
                mLlytNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the no-data view exactly when the list is empty after a response has been applied.
     */
    private void setDataChange(){
        if(mList.size()>0){
            mLlytNoData.setVisibility(View.GONE);
        }else {
            mLlytNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests page mPage of size 10 for videoId; isDialogShow controls the loading overlay and
     * isRefresh whether the refresh layout's spinner is stopped.
     */
    private void getData(boolean isDialogShow,boolean isRefresh) {
        setDialogShow(isDialogShow);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BASEURL)
                .addParam("video_id" ,videoId)
                .addParam("page", "" + mPage)
                .addParam("page_size", ""+10)
                .post()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        try {
                            // Indicators are stopped before parsing so they end even if parsing
                            // throws into the catch below.
                            setDialogDismiss(isDialogShow,isRefresh,false);
                            List<HomeVideoComment> baseModels = JSONUtils.parserArray(data,
                                    "list", HomeVideoComment.class);
                            if(baseModels!=null){
                                // A page shorter than 10 is taken as the last one and turns off
                                // further load-more.
                                if(baseModels.size()<10){
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            if (baseModels != null) {
                                if (baseModels.size() >= 0) {
                                    // Page 1 replaces the whole list; later pages are appended.
                                    // Example: 10 existing rows and 7 new ones snapshot 10 into
                                    // mListYuan, grow mList to 17 and notify an insert of 7 rows
                                    // at position 10.
                                    if(mPage==1){
                                        mList.clear();
                                        mList.addAll(baseModels);
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        mListYuan.clear();
                                        mListYuan.addAll(mList);
                                        mList.addAll(baseModels);
                                        adapter.notifyItemRangeInserted(mListYuan.size(),(mList.size()-mListYuan.size()));
                                    }
                                    // Advanced after every parsed page, including an empty one.
                                    mPage++;
                                }
                            }
                            setDataChange();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Failures leave mList and mPage unchanged, so the same page is asked for
                        // again next time.
                        setDialogDismiss(isDialogShow,isRefresh,true);
                        CommonUtil.showToask(context,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        setDialogDismiss(isDialogShow,isRefresh,true);
                        CommonUtil.showToask(context,"网络异常请稍后再试");}
                });
    }

    /**
     * Builds the dialog's content and stores its views in the outer singleton's fields, which
     * getData and the dismiss listener then use.
     */
    class PopuLiveProductDialog extends BaseDialog<PopuLiveProductDialog> {
        public PopuLiveProductDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View view = View.inflate(mContext, R.layout.live_bottom_rank, null);
            tvCount = view.findViewById(R.id.tv_count);
            tvCountAll = view.findViewById(R.id.tv_count_all);
            tvAll = view.findViewById(R.id.tv_all);
            smartRefreshLayout=view.findViewById(R.id.refresh_layout);
            mLlytNoData=view.findViewById(R.id.llyt_no_data);
            initRefreshLayout();
            // The list area is sized to the full screen width and three fifths of the screen
            // height, e.g. 1920 px high gives (1920/5)*3 = 1152 px; the cast requires the refresh
            // layout's parent in the layout file to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            DensityUtils densityUtils=new DensityUtils(context);
            layoutParams.width= densityUtils.getScreenWidth();
            layoutParams.height= (int) ((densityUtils.getScreenHeight()/5f)*3);
            smartRefreshLayout.setLayoutParams(layoutParams);
            recyclerPing = view.findViewById(R.id.rlv_rank);
            // The adapter is given mList itself, which getData later changes before calling the
            // adapter's notify methods.
            adapter = new BottomRankAdapter(R.layout.item_rank_invite, mList,listener);
            recyclerPing.setLayoutManager(new LinearLayoutManager(context));
            recyclerPing.setAdapter(adapter);
            return view;
        }

        @Override
        public void setUiBeforShow() {
            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        BottomRankAdapter.VideoDetailCommentListener listener=new BottomRankAdapter.VideoDetailCommentListener() {
            @Override
            public void secondComment(HomeVideoComment item, int position) {
            }

            @Override
            public void goRank(HomeVideoComment baseModel) {
            }
        };
    }

    /**
     * Callback stored by getShareDialog and cleared when the current dialog is dismissed.
     */
    public interface PopupYearWindowCallBack {
        void doWork(int position);

        void addComment();

        void doBack();
    }
}
