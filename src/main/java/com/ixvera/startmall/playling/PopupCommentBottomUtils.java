/*
 * Shows a bottom-sheet dialog that lists one video's comments, loaded page by page from the
 * server, and lets the user post a top-level comment or reply to a comment or to one of its
 * replies. One shared instance holds the context, the video id, the comment list, the adapter, the
 * page counter and the current reply target, so all of these persist between openings.
 * getShareDialog must run first: it stores the context and the id, may start loading, and creates
 * the text-input dialog and the bottom dialog, whose onCreateView wires the refresh layout, the
 * list and the adapter. Choosing a target sets replyType, currentItem and currentPosition, then
 * opens the input dialog. onTextSend passes the text to publishComment or replyComment, which on
 * success insert a locally built entry instead of reloading.
 */
package com.ixvera.startmall.playling;

import android.app.Activity;
import android.content.Context;
import android.view.View;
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
import com.ixvera.startmall.playling.adapter.VideoDetailsPingAdapter;
import com.ixvera.startmall.playling.bean.HomeVideoComment;
import com.ixvera.startmall.pop.InputTextMsgDialog;
import com.ixvera.startmall.utils.CommonUtil;
import com.ixvera.startmall.utils.DensityUtils;
import com.ixvera.startmall.utils.TimeHelper;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PopupCommentBottomUtils implements InputTextMsgDialog.OnTextSendListener {
    private Activity context;
    private PopupYearWindowCallBack callBack;
    /**
     * Lazily created single instance returned by getInstance.
     */
    private static PopupCommentBottomUtils popupWindowPrivinceListUtils;
    private TextView tvTitle;
    private RecyclerView recyclerPing;
    private VideoDetailsPingAdapter adapter;
    /**
     * Backs the adapter directly, so any change here must be followed by a matching adapter notify
     * call.
     */
    private List<HomeVideoComment> mList = new ArrayList<>();
    /**
     * Used only during a load-more, as a copy of mList taken before appending, so its size marks
     * where the new rows start.
     */
    private List<HomeVideoComment> mListYuan = new ArrayList<>();
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout mLlytNoData;
    private InputTextMsgDialog mInputTextMsgDialog;

    /**
     * Next page to request. It moves forward only after a successful parse, so a failed page is
     * requested again on the next load.
     */
    private int mPage = 1;

    private String videoId = "";
    /**
     * Count shown in the title. It is taken from the caller and raised locally after each posted
     * top-level comment.
     */
    private int commentNum = 0;
    private int type;

    // 1-评论 2-一级评论 3-二级评论
    private int replyType = 1;
    /**
     * Comment being replied to, and for a reply to a reply the index in its replys list. The index
     * stays -1 until a reply is chosen.
     */
    private HomeVideoComment currentItem;
    private int currentPosition = -1;

    /**
     * Synchronized lazy creation, so callers share one instance and its loaded list across
     * openings.
     */
    public static synchronized PopupCommentBottomUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupCommentBottomUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * With isDismiss false the paging restarts and page 1 is fetched behind a loading dialog. With
     * true, no request is made and the earlier mList is shown again. Each call builds a new input
     * dialog and a new bottom dialog.
     */
    public void getShareDialog(Activity context, boolean isDismiss, String id, int commentNum, PopupYearWindowCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        this.videoId = id;
        this.commentNum = commentNum;
        if (!isDismiss) {
            mPage = 1;
            // The request is asynchronous; its callback uses smartRefreshLayout and adapter, which
            // are assigned when the dialog created below builds its view.
            getData(true, false);
        }

        mInputTextMsgDialog = new InputTextMsgDialog(context);
        mInputTextMsgDialog.onCreateView();
        mInputTextMsgDialog.setmOnTextSendListener(this);

        dialog = new CustomCommentDialog(context);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        // When entries from an earlier load are still held, the empty-state view is hidden.
        if (this.mLlytNoData != null && mList.size() > 0) {
            this.mLlytNoData.setVisibility(View.GONE);
        }
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Values below 10000 are shown as they are. Larger ones are divided by 10000 and given one
     * decimal and a "w" suffix, e.g. 12345 gives "1.2w" and 9999 stays "9999".
     */
    private String getValueNum(int value) {
        if (value < 10000) {
            return value + "";
        } else {
            return String.format("%.1f", ((float) value / 10000)) + "w";
        }

    }

    /**
     * 下拉加载初始化
     */
    private void initRefreshLayout() {
        // Pull-to-refresh restarts from page 1. Load-more keeps mPage, which already points at the
        // next page after the last success.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData(false, true);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false, true));
    }

    private void setDialogShow(boolean isDialogShow) {
        if (isDialogShow) {
            StyledDialogUtils.getInstance().loading(context);
        }
    }

    /**
     * Because refresh sets mPage to 1 and success raises it, mPage == 1 tells a refresh apart from
     * a load-more here. The empty-state view is forced on only when the first page fails.
     */
    private void setDialogDismiss(boolean isDialogShow, boolean isRefresh, boolean isNoData) {
        if (isDialogShow) {
            StyledDialogUtils.getInstance().dismissLoading();
        }
        if (isRefresh) {
            if (mPage == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if (isNoData && mPage == 1) {
            mLlytNoData.setVisibility(View.VISIBLE);
        }
    }

    private void setDataChange() {
        if (mList.size() > 0) {
            mLlytNoData.setVisibility(View.GONE);
        } else {
            mLlytNoData.setVisibility(View.VISIBLE);
        }
    }

    //请求接口返回数据
    private void getData(boolean isDialogShow, boolean isRefresh) {
        setDialogShow(isDialogShow);
        // Pages hold 10 rows. The response array is read from the "list" key of the returned data.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BASEURL)
                .addParam("video_id", videoId)
                .addParam("page", "" + mPage)
                .addParam("page_size", "10")
                .post()
                .build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                try {
                    // The loading and refresh indicators are closed before parsing, so they also
                    // close if parsing throws into the catch below.
                    setDialogDismiss(isDialogShow, isRefresh, false);
                    List<HomeVideoComment> rows = JSONUtils.parserArray(data, "list", HomeVideoComment.class);
                    if (rows != null) {
                        // A short page means the end, e.g. 7 rows stops further load-more.
                        if (rows.size() < 10) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    if (rows != null && rows.size() >= 0) {
                        // Page 1 replaces the whole list. Later pages are appended, e.g. 10 held
                        // plus 10 new notifies an insert of 10 rows at position 10.
                        if (mPage == 1) {
                            mList.clear();
                            mList.addAll(rows);
                            adapter.notifyDataSetChanged();
                        } else {
                            mListYuan.clear();
                            mListYuan.addAll(mList);
                            mList.addAll(rows);
                            adapter.notifyItemRangeInserted(mListYuan.size(), mList.size() - mListYuan.size());
                        }
                        mPage++;
                    }

                    // The empty-state view is shown or hidden from the final list size.
                    setDataChange();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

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
        });
    }



    /*
     * 显示键盘
     * */
    private void showInputMsgDialog() {
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }


    @Override
    public void onTextSend(String msg) {
        // Types 2 and 3 both go to replyComment, which tells them apart by replyType itself.
        if (replyType == 1) {
            publishComment(msg);
        } else if (replyType == 2) {
            replyComment(msg);
        } else {
            replyComment(msg);
        }

    }

    // 一级 二级评论
    private void replyComment(final String content) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BASEURL);
        // The parent id is the top-level comment's id for type 2, or the id of the reply at
        // currentPosition for type 3, so currentPosition must be a valid index in that list.
        if (replyType == 2) {
            builder.addParam("pid", currentItem.getId());
        } else {
            builder.addParam("pid", currentItem.getReplys().get(currentPosition).getId());
        }
        builder.addParam("content", content)
                .post()
                .build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();

                // The reply is built on the client from the input text, the user's stored profile
                // and the id returned by the server, so the row can show it without reloading.
                HomeVideoComment.ReplysBean item = new HomeVideoComment.ReplysBean();
                item.setAvatar(NetUrlUtils.createPhotoUrl(MyApplication.mPreferenceProvider.getPhoto()));
                item.setContent(content);
                item.setCreate_time(TimeHelper.getStringDate());
                item.setId(JSONUtils.getNoteJson(data, "id"));
                item.setLevel("2");
                item.setNickname(MyApplication.mPreferenceProvider.getUserName());
                // The parent avatar, nickname and pid come from the same target the request used.
                if (replyType == 2) {
                    item.setP_avatar(currentItem.getAvatar());
                    item.setP_nickname(currentItem.getNickname());
                    item.setPid(currentItem.getId());
                } else {
                    item.setP_avatar(currentItem.getReplys().get(currentPosition).getAvatar());
                    item.setP_nickname(currentItem.getReplys().get(currentPosition).getNickname());
                    item.setPid(currentItem.getReplys().get(currentPosition).getId());
                }
                item.setStatus("1");
                item.setUpdate_time(TimeHelper.getStringDate());
                item.setUser_id(MyApplication.mPreferenceProvider.getUId());
                item.setVideo_id(videoId);


                // The new reply goes right after the reply it answers; a first-level reply is
                // appended at the end.
                if (replyType == 2 || currentPosition == currentItem.getReplys().size() - 1) {

                    currentItem.getReplys().add(item);
                } else {
                    // E.g. with three replies and currentPosition 1, the new reply is inserted at
                    // index 2.
                    currentItem.getReplys().add(currentPosition + 1, item);
                }
                // The comment's position in mList is passed to the adapter's expand setter, and
                // only that row is redrawn.
                adapter.setIndexExpand(mList.indexOf(currentItem));
                adapter.notifyItemChanged(mList.indexOf(currentItem));
            }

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
        });
    }

    //首层评论
    private void publishComment(final String content) {

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BASEURL)
                .addParam("id", videoId)
                .addParam("content", content)
                .post()
                .build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The entry is built on the client and uses the server-returned id as both id and
                // pid.
                HomeVideoComment item = new HomeVideoComment();
                List<HomeVideoComment.ReplysBean> list = new ArrayList<>();

                item.setAvatar(NetUrlUtils.createPhotoUrl(MyApplication.mPreferenceProvider.getPhoto()));
                item.setContent(content);
                item.setPid(JSONUtils.getNoteJson(data, "id"));
                item.setCreate_time(TimeHelper.getStringDate());
                item.setNickname(MyApplication.mPreferenceProvider.getUserName());
                item.setId(JSONUtils.getNoteJson(data, "id"));
                item.setP_avatar("");
                item.setP_nickname("");
                item.setStatus("1");
                item.setUpdate_time(TimeHelper.getStringDate());
                item.setUser_id(MyApplication.mPreferenceProvider.getUId());
                item.setVideo_id(videoId);
                // A non-null, mutable reply list is needed because replyComment later adds to
                // getReplys() on this entry.
                item.setReplys(list);
                mList.add(0, item);
                // Inserting at the top shifts every position, so all rows are marked changed after
                // the insert.
                adapter.notifyItemInserted(0);
                adapter.notifyItemRangeChanged(0, mList.size());


                recyclerPing.scrollToPosition(0);
                // The local count and title are updated, and the host is told through addComment.
                commentNum += 1;
                tvTitle.setText(getValueNum(commentNum) + "条评论");

                callBack.addComment();
            }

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
        });
    }

    /**
     * Callbacks supplied through getShareDialog; addComment fires after each top-level comment is
     * posted.
     */
    public interface PopupYearWindowCallBack {
        void doWork(int pos);

        void addComment();


        void doBack();
    }


    CustomCommentDialog dialog;

    /**
     * Bottom sheet whose onCreateView builds the content and assigns the outer fields that the
     * loading and posting code use, while setUiBeforShow attaches the click handlers.
     */
    class CustomCommentDialog extends BottomBaseDialog<CustomCommentDialog> {
        TextView tvReply;
        ImageView imageViewDelete;

        public CustomCommentDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View view = View.inflate(context, R.layout.item_video_details_ping, null);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(getValueNum(commentNum) + "条评价");

            smartRefreshLayout = view.findViewById(R.id.refresh_layout);
            mLlytNoData = view.findViewById(R.id.llyt_no_data);
            initRefreshLayout();
            // The list area takes the full screen width and two fifths of the screen height, e.g.
            // 2000 px tall gives 800.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            DensityUtils densityUtils = new DensityUtils(context);
            params.width = densityUtils.getScreenWidth();
            params.height = (int) (densityUtils.getScreenHeight() / 5f * 2f);
            smartRefreshLayout.setLayoutParams(params);

            tvReply = view.findViewById(R.id.tv_reply);
            imageViewDelete = view.findViewById(R.id.iv_ping_delete);

            recyclerPing = view.findViewById(R.id.recycler_details_ping);
            // The adapter gets the shared mList itself, so a reopened dialog shows the entries
            // loaded before.
            adapter = new VideoDetailsPingAdapter(R.layout.adapter_video_details_ping, mList, listener);
            recyclerPing.setLayoutManager(new LinearLayoutManager(context));
            recyclerPing.setAdapter(adapter);

            return view;
        }

        @Override
        public void setUiBeforShow() {

            imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bottom reply field always starts a top-level comment.
                    replyType = 1;
                    mInputTextMsgDialog.setHint("请发表你的观点");
                    showInputMsgDialog();
                }
            });
        }

        /**
         * Adapter callbacks that record the reply target before opening the input. firstComment
         * leaves currentPosition unchanged because type 2 does not read it.
         */
        private VideoDetailsPingAdapter.VideoDetailCommentListener listener = new VideoDetailsPingAdapter.VideoDetailCommentListener() {
            @Override
            public void firstComment(HomeVideoComment item) {
                currentItem = item;
                replyType = 2;
                mInputTextMsgDialog.setHint("回复" + item.getNickname());
                showInputMsgDialog();
            }

            @Override
            public void secondComment(HomeVideoComment item, int pos) {
                currentItem = item;
                currentPosition = pos;
                // pos must be a valid index into item's replys list; both the hint and
                // replyComment read that entry.
                replyType = 3;
                mInputTextMsgDialog.setHint("回复" + item.getReplys().get(pos).getNickname());
                showInputMsgDialog();
            }
        };
    }
}
