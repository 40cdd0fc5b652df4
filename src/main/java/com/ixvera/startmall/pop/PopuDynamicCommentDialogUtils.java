/*
 * Shows a bottom comment sheet for one video from a shared singleton, loads comments ten per page
 * and lets the user post new ones. getShareDialog stores the activity, callback, video id and
 * comment count, optionally starts the first-page request, then builds the input dialog and the
 * comment sheet. The sheet's onCreateView fills the view and adapter fields that the request
 * callbacks later use. getData and the pull listeners share mPage and mList, and the adapter reads
 * mList directly. Text sent from the input dialog reaches onTextSend, which posts the comment and
 * puts a locally built entry at the top.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.playling.bean.HomeVideoComment;
import com.ixvera.startmall.ui.recomment.adapter.DynamicCommentAdapter;
import com.ixvera.startmall.utils.CommonUtil;
import com.ixvera.startmall.utils.DensityUtils;
import com.ixvera.startmall.utils.TimeHelper;
import com.flyco.dialog.widget.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PopuDynamicCommentDialogUtils implements InputTextMsgDialog.OnTextSendListener {
    private PopupYearWindowCallBack callBack;
    private Activity context;
    private RecyclerView recyclerPing;
    SmartRefreshLayout smartRefreshLayout;
    private TextView tvTitle;
    LinearLayout mLlytNoData;

    public interface PopupYearWindowCallBack {
        void doWork(int position);
        void doBack();
        void addComment();
    }
    private int type;
    private DynamicCommentAdapter adapter;
    /**
     * Single shared instance, so the list, page number and views persist between openings of the
     * sheet; getInstance creates it lazily under the class lock.
     */
    private static PopuDynamicCommentDialogUtils popuCommonDialogUtils;

    public static synchronized PopuDynamicCommentDialogUtils getInstance() {
        if (popuCommonDialogUtils == null) {
            popuCommonDialogUtils = new PopuDynamicCommentDialogUtils();
        }
        return popuCommonDialogUtils;
    }

    /**
     * Backing list given to the adapter in onCreateView; each change to it is followed by an
     * adapter notify call.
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
    private InputTextMsgDialog mInputTextMsgDialog;
   CustomDynamicCommentDialog dialog;
    /**
     * Count shown in the title; set from the caller's number and raised by one after each accepted
     * post.
     */
    private int commentNum = 0;

    /**
     * With isshow false the page is reset and page one is requested with the loading spinner; with
     * isshow true the previous list and page are kept and nothing is fetched. The request is
     * enqueued before the sheet is built, and its callback uses the adapter, refresh layout and
     * placeholder that the sheet's onCreateView assigns.
     */
    public void getShareDialog(final Activity mContext, boolean isshow ,String videoids,int number,
                               PopupYearWindowCallBack callBack) {
        context = mContext;
        this.callBack = callBack;
        this.videoId = videoids;
        this.commentNum = number;
        if (!isshow) {
            // 获取第一页数据
            mPage = 1;
            getData(true, false);
        }
        // A new input dialog is made on each call, with this object as its send listener.
        mInputTextMsgDialog = new InputTextMsgDialog(mContext);
        mInputTextMsgDialog.onCreateView();
        mInputTextMsgDialog.setmOnTextSendListener(this);
        dialog = new CustomDynamicCommentDialog(mContext);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // On a reopen with isshow true no response arrives to call setDataChange, so the retained
        // list decides here whether the placeholder is hidden.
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
     * Formats a count for the title: below 10000 it is printed as is, otherwise it is divided by
     * 10000 and shown with one decimal and a "w" suffix, e.g. 9999 gives "9999" and 12345 gives
     * "1.2w".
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
        // Pull-to-refresh restarts from page one. Load-more requests the current mPage, which
        // already points past the last loaded page because each parsed response increments it.
        // Neither gesture shows the loading spinner.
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
        // A failed request shows the empty placeholder only for page one; a failed later page
        // leaves the rows already shown.
        if (isEmpty) {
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
                            // A page shorter than 10 is treated as the last one and stops further
                            // load-more, e.g. 7 results.
                            if (resultList != null && resultList.size() < 10) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (resultList != null && resultList.size() >= 0) {
                                // Page one replaces the list. A later page is appended and only
                                // the new range is announced, e.g. 10 existing rows plus 7 new
                                // gives notifyItemRangeInserted(10, 7).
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
                                // Advances only after a parsed response, so a page that failed is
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

    /**
     * The visible soft-input state makes the keyboard open together with the input dialog.
     */
    private void showInputMsgDialog() {
        mInputTextMsgDialog.setCancelable(true);
        Window window = mInputTextMsgDialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(String msg) {
        publishComment(msg);
    }

    /**
     * 发表评论
     */
    private void publishComment(String content) {
        // On success nothing is fetched again; a local entry is built and shown instead.
        StyledDialogUtils.getInstance().loading(context);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BASEURL)
                .addParam("id",videoId)
                .addParam("content",content)
                .post()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        CommonUtil.showToask(context, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        CommonUtil.showToask(context, "网络异常请稍后再试");
                    }

                    @Override
                    public void onSuccess(String json, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The entry is filled from the stored user profile, the current time and
                        // the id from the response, which is used as both id and pid; its reply
                        // list starts empty.
                        HomeVideoComment comment = new HomeVideoComment();
                        ArrayList<HomeVideoComment.ReplysBean> beans = new ArrayList<>();
                        comment.setAvatar(NetUrlUtils.createPhotoUrl(MyApplication.mPreferenceProvider.getPhoto()));
                        comment.setContent(content);
                        comment.setPid(JSONUtils.getNoteJson(json,"id"));
                        comment.setCreate_time(TimeHelper.getStringDate());
                        comment.setNickname(MyApplication.mPreferenceProvider.getUserName());
                        comment.setId(JSONUtils.getNoteJson(json,"id"));
                        comment.setP_avatar("");
                        comment.setP_nickname("");
                        comment.setStatus("1");
                        comment.setUpdate_time(TimeHelper.getStringDate());
                        comment.setUser_id(MyApplication.mPreferenceProvider.getUId());
                        comment.setVideo_id(videoId);
                        comment.setReplys(beans);
                        // 最前面插入
                        mList.add(0, comment);
                        // Inserting at 0 shifts every other row, so the whole range is also marked
                        // changed to rebind them.
                        adapter.notifyItemInserted(0);
                        adapter.notifyItemRangeChanged(0, mList.size());
                        // 滑动到第0项
                        recyclerPing.scrollToPosition(0);
                        // The title count and the caller are updated only after the server accepts
                        // the comment.
                        commentNum++;
                        tvTitle.setText("评价（" + getValueNum(commentNum) + "）");
                        callBack.addComment();
                    }
                });
    }


    /**
     * Comment sheet whose onCreateView assigns the outer class's view fields and adapter, which
     * the outer methods depend on.
     */
    class CustomDynamicCommentDialog extends BaseDialog<CustomDynamicCommentDialog> {
        ImageView imageViewDelete;
        TextView tvReply;

        DynamicCommentAdapter.VideoDetailCommentListener listener = new DynamicCommentAdapter.VideoDetailCommentListener() {
            @Override
            public void firstComment(HomeVideoComment bean) {
            }
            @Override
            public void secondComment(HomeVideoComment bean,int position) {
            }

        };
        public CustomDynamicCommentDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.dynamic_details_ping, null);
            tvTitle = inflate.findViewById(R.id.tv_title);
            tvTitle.setText("评价（" + getValueNum(commentNum) + "）");
            smartRefreshLayout = inflate.findViewById(R.id.refresh_layout);
            mLlytNoData = inflate.findViewById(R.id.llyt_no_data);
            initRefreshLayout();

            // The cast requires the refresh layout's parent to be a LinearLayout. The list area
            // spans the screen width and two fifths of the screen height, e.g. 768 pixels on a
            // 1920-pixel screen.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            DensityUtils density = new DensityUtils(context);
            lp.width = density.getScreenWidth();
            lp.height = (int) (density.getScreenHeight() / 5.0f * 2);
            smartRefreshLayout.setLayoutParams(lp);

            tvReply = inflate.findViewById(R.id.tv_reply);
            imageViewDelete = inflate.findViewById(R.id.iv_ping_delete);
            recyclerPing = inflate.findViewById(R.id.recycler_details_ping);

            // The adapter is given mList, which the outer code edits and then notifies about.
            adapter = new DynamicCommentAdapter(R.layout.item_dynamic_comment, mList,listener);
            recyclerPing.setLayoutManager(new LinearLayoutManager(context));
            recyclerPing.setAdapter(adapter);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // The close icon dismisses the sheet. The reply text opens the input dialog with its
            // hint set, and text sent there reaches publishComment.
            imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInputTextMsgDialog.setHint("请发表你的观点");
                    showInputMsgDialog();

                }
            });
        }
    }
    }
