/*
 * Shows a bottom sheet from a shared singleton, with a line stating the product count and a list
 * backed by mList. getShareDialog stores the activity, callback, id and count, resets the page
 * when isshow is false and shows the sheet; the sheet's onCreateView assigns the view fields and
 * the adapter. Opening the sheet sends no request. getData is reached only from the refresh and
 * load-more listeners, and initRefreshLayout switches both pull gestures off, so the list shows
 * what mList already holds.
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
import com.ixvera.startmall.ui.recomment.adapter.BottomProductAdapter;
import com.ixvera.startmall.utils.CommonUtil;
import com.ixvera.startmall.utils.DensityUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PopuLiveProductDialogUtils {
    private PopupYearWindowCallBack callBack;
    private Activity context;

    private TextView tvCount;
    private TextView tvAll;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout mLlytNoData;

    public interface PopupYearWindowCallBack {
        void doWork(int position);
        void doBack();
        void addComment();
    }
    private int type;
    private BottomProductAdapter adapter;
    /**
     * Single shared instance, so the list, page number and views persist between openings;
     * getInstance creates it lazily under the class lock.
     */
    private static PopuLiveProductDialogUtils popuCommonDialogUtils;

    public static synchronized PopuLiveProductDialogUtils getInstance() {
        if (popuCommonDialogUtils == null) {
            popuCommonDialogUtils = new PopuLiveProductDialogUtils();
        }
        return popuCommonDialogUtils;
    }

    /**
     * Backing list given to the adapter in onCreateView; changes to it are followed by adapter
     * notify calls.
     */
    private List<HomeVideoComment> mList = new ArrayList<>();
    /**
     * Copy of mList taken just before a later page is appended; only its size is used, to find
     * where the new rows start.
     */
    private List<HomeVideoComment> mListYuan = new ArrayList<>();
    // 默认从第一页开始
    private int mPage = 1;
    private String videoId = "";
    private RecyclerView recyclerPing;
    PopuLiveProductDialog dialog;
    /**
     * Count shown in the sheet's header text, taken only from the caller's number.
     */
    private int commentNum = 0;

    public void getShareDialog(final Activity mContext, boolean isshow , String videoids, int number,
                               PopupYearWindowCallBack callBack) {
        context = mContext;
        this.callBack = callBack;
        this.videoId = videoids;
        this.commentNum = number;
        // Only mPage returns to 1 here; the list itself is kept.
        if (!isshow) {
            // 重置为第一页
            mPage = 1;
        }
        dialog = new PopuLiveProductDialog(mContext);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // With retained rows the empty placeholder is hidden, since no response arrives to call
        // setDataChange.
        if (null != mLlytNoData && mList.size() > 0) {
            mLlytNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 获取视频ID
     *
     * @return
     */
    public String getVideoId() {
        return videoId;
    }

    /**
     * Below 10000 the count is printed as is, otherwise it is divided by 10000 and shown with one
     * decimal and a "w" suffix, e.g. 25000 gives "2.5w".
     */
    private String getValueNum(int valueNum) {
        if (valueNum < 10000) {
            return "" + valueNum;
        } else {
            return String.format("%.1f", valueNum / 10000f) + "w";
        }
    }
    /**
     * 初始化上拉刷新控件
     */
    private void initRefreshLayout() {
       // Both pull gestures are turned off, so the listeners below fire only if a gesture is
       // enabled again. Refresh restarts at page one, and load-more uses the page after the last
       // one parsed.
       smartRefreshLayout.setEnableRefresh(false);
       smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData(false, true);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false, true));
    }
    /**
     * 设置Dialog显示
     *
     * @param isDialogShow Dialog是否显示
     */
    private void setDialogShow(boolean isDialogShow) {
        if (isDialogShow) {
            StyledDialogUtils.getInstance().loading(context);
        }
    }

    /**
     * 设置Dialog隐藏 刷新控件结束刷新状态 设置列表为空布局显示
     *
     * @param isDialogShow Dialog是否显示
     * @param isRefresh    刷新控件是否显示
     * @param isEmpty      无数据布局是否显示
     */
    private void setDialogDismiss(boolean isDialogShow, boolean isRefresh, boolean isEmpty) {
        if (isDialogShow) {
            StyledDialogUtils.getInstance().dismissLoading();
        }
        if (isRefresh) {
            // mPage still holds the requested page here, since it only advances after a parsed
            // response, so page one ends the refresh animation and later pages end load-more.
            if (mPage == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if (isEmpty) {
            // A failed request shows the placeholder only for page one; a failed later page keeps
            // the rows already shown.
            if (mPage == 1) {
                mLlytNoData.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 数据有变时是否显示无数据 布局
     */
    private void setDataChange() {
        if (mList.size() > 0) {
            mLlytNoData.setVisibility(View.GONE);
        } else {
            mLlytNoData.setVisibility(View.VISIBLE);
        }
    }
    private void getData(boolean isDialogShow, boolean isRefresh) {
        setDialogShow(isDialogShow);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BASEURL)
                .addParam("video_id",videoId)
                .addParam("page","" + mPage)
                .addParam("page_size", "10")
                .post()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        setDialogDismiss(isDialogShow, isRefresh, true);
                        CommonUtil.showToask(context, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        setDialogDismiss(isDialogShow, isRefresh, true);
                        CommonUtil.showToask(context, "网络异常请稍后再试");
                    }

                    @Override
                    public void onSuccess(String json, String msg) {
                        try {
                            // The spinner and pull state end before parsing, so they are cleared
                            // even if parsing throws.
                            setDialogDismiss(isDialogShow, isRefresh, false);
                            List<HomeVideoComment> resultList = JSONUtils.parserArray(json, "list", HomeVideoComment.class);
                            // Fewer than 10 results mark the last page and stop load-more.
                            if (resultList != null && resultList.size() < 10) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (resultList != null && resultList.size() >= 0) {
                                // Page one replaces the list. A later page is appended, e.g. 10
                                // rows plus 4 new gives notifyItemRangeInserted(10, 4).
                                if (mPage == 1) {
                                    mList.clear();
                                    mList.addAll(resultList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    mListYuan.clear();
                                    mListYuan.addAll(mList);
                                    mList.addAll(resultList);
                                    adapter.notifyItemRangeInserted(mListYuan.size(),mList.size() - mListYuan.size());
                                }
                                // Advances only after a parsed response, so a failed page is
                                // requested again by the next load-more.
                                mPage++;
                            }
                            setDataChange();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    class PopuLiveProductDialog extends BaseDialog<PopuLiveProductDialog> {

        BottomProductAdapter.VideoDetailCommentListener listener = new BottomProductAdapter.VideoDetailCommentListener() {
            @Override
            public void firstComment(HomeVideoComment bean) {
            }
            @Override
            public void secondComment(HomeVideoComment bean,int position) {
            }

        };
        public PopuLiveProductDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.live_bottom_product, null);
            tvCount = inflate.findViewById(R.id.tv_count);
            tvCount.setText("共" + commentNum + "件商品");
            tvAll = inflate.findViewById(R.id.tv_all);
            smartRefreshLayout = inflate.findViewById(R.id.refresh_layout);
            mLlytNoData = inflate.findViewById(R.id.llyt_no_data);
            initRefreshLayout();
            // The cast requires the refresh layout's parent to be a LinearLayout. The list area
            // spans the screen width and three fifths of the height, e.g. 1152 pixels on a
            // 1920-pixel screen.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            DensityUtils density = new DensityUtils(context);
            lp.width = density.getScreenWidth();
            lp.height = (int) (density.getScreenHeight() / 5.0f * 3);
            smartRefreshLayout.setLayoutParams(lp);

            recyclerPing = inflate.findViewById(R.id.rlv_product);

            // The adapter is given mList, which getData edits before notifying.
            adapter = new BottomProductAdapter(R.layout.item_bottom_product, mList,listener);
            recyclerPing.setLayoutManager(new LinearLayoutManager(context));
            recyclerPing.setAdapter(adapter);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }
    }
