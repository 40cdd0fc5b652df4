/*
 * Presents a video's first-level comments in a pull-to-refresh list, pages them through
 * RecommendPresenter.commentVideoList, and lets the user send a comment on the video or a reply to
 * one comment. The input mode is held in type. A row tap sets reply mode with that row's ids, and
 * a keyboard hide returns to video mode. Sending forwards the text to setItemOnClick and requests
 * page 1 again, while an unfold tap forwards the row's reply id and position to setOnClick and
 * opens its second-level area. Request results are not handled here; the adapter, refresh layout
 * and page counter are public.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoOneCommnetAdapter;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.presenter.RecommendPresenter;
import com.ixvera.startmall.utils.SoftKeyBoardListener;
import com.ixvera.startmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 视频评论弹窗
 */
public class VideoCommentPop2 extends BasePopupWindow {
    /**
     * Passed to the adapter's constructor; null when the one-argument constructor is used.
     */
    private String getUserId;

    public static final int OPTION_FIRST_LOADING = 1, OPTION_REFRESH = 2, OPTION_LOADING = 3;
    private RecyclerView rvComment, rl;
    public TextView tvComment;
    private TextView tvSend;
    public EditText etInputComment;
    public VideoOneCommnetAdapter videoCommnetAdapter;
    public List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> mCommentList = new ArrayList<>();
    public SmartRefreshLayout smartRefreshLayout;
    private RecommendPresenter presenter;
    /**
     * Page last requested. Refresh and send reset it to 1, and each load-more adds 1 first, so two
     * load-mores after a refresh leave it at 3.
     */
    public int nowPage = 1;
    private String videoId;
    private String videoParentId = "";
    private String videoToUserId = "";
    private int commentNum = 0;
    /**
     * Rows given to the adapter through setLsList; empty until a caller supplies a list.
     */
    private List<VideoChildBean.LsListBean> lsList = new ArrayList<>();
    private int pos = 0;
    /**
     * Ids of the row last tapped; the send action uses them only in reply mode.
     */
    private String replyId = "";
    private String userId = "";
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * 0 targets the video and 1 replies to the row last tapped; a row tap sets 1, and a keyboard
     * hide sets 0.
     */
    private int type = 0;
    private String toUserId, parentId;
    /**
     * Used for the list's LinearLayoutManager.
     */
    private Activity context;
    private setOnClick setOnClick;
    private setItemOnClick setItemOnClick;

    public VideoCommentPop2(Activity activity) {
        // With this constructor presenter, videoId and getUserId stay null; initView still runs
        // right after the base constructor and reads getContentView.
        super(activity);
        this.context = activity;
        initView();
    }

    /**
     * Assigns videoId, presenter and getUserId before initView, which builds the adapter from
     * getUserId and installs listeners that read the other two.
     */
    public VideoCommentPop2(Activity activity, RecommendPresenter minePresenter, String videoId, String getUserId) {
        super(activity);
        this.videoId = videoId;
        this.context = activity;
        this.presenter = minePresenter;
        this.getUserId = getUserId;
        initView();
    }


    public com.ixvera.startmall.pop.VideoCommentPop2.setItemOnClick getSetItemOnClick() {
        return setItemOnClick;
    }

    public void setSetItemOnClick(com.ixvera.startmall.pop.VideoCommentPop2.setItemOnClick setItemOnClick) {
        this.setItemOnClick = setItemOnClick;
    }

    public com.ixvera.startmall.pop.VideoCommentPop2.setOnClick getSetOnClick() {
        return setOnClick;
    }

    public List<VideoChildBean.LsListBean> getLsList() {
        return lsList;
    }

    /**
     * Replaces the stored list and passes it with pos to the adapter if the adapter exists.
     */
    public void setLsList(List<VideoChildBean.LsListBean> lsList, int pos) {
        this.lsList = lsList;
        if (videoCommnetAdapter != null)
            videoCommnetAdapter.setLsList(lsList, pos);
    }

    public void setSetOnClick(com.ixvera.startmall.pop.VideoCommentPop2.setOnClick setOnClick) {
        this.setOnClick = setOnClick;
    }

    /**
     * Writes the same id to videoToUserId and toUserId; setParentId mirrors this for the parent
     * id.
     */
    public void setToUserId(String toUserId) {
        videoToUserId = toUserId;
        this.toUserId = toUserId;
    }

    public void setParentId(String parentId) {
        videoParentId = parentId;
        this.parentId = parentId;
    }


    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Finds the views, sets the default hint, registers the keyboard, refresh and load-more
     * listeners, builds the list, and makes the close icon dismiss the popup.
     */
    private void initView() {
        View contentView = getContentView();
        ImageView ivDelete = contentView.findViewById(R.id.iv_delete);
        tvComment = contentView.findViewById(R.id.tv_comment_num);
        rvComment = contentView.findViewById(R.id.rv_comment);
        tvSend = contentView.findViewById(R.id.tv_send);
        etInputComment = contentView.findViewById(R.id.et_input_comment);
        smartRefreshLayout = contentView.findViewById(R.id.refresh_layout);
        etInputComment.setHint("说说你的看法...");
        setSoftKeyBoardListener();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging at page 1 before calling the presenter.
                nowPage = 1;
                presenter.commentVideoList(videoId, nowPage);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter rises before the call, so the first load-more after page 1 asks for
                // page 2.
                nowPage++;
                presenter.commentVideoList(videoId, nowPage);

            }
        });
        initCommentRV();
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 评论列表
     */
    private void initCommentRV() {
        // Built with getUserId, then given the empty second-level list at position 0.
        videoCommnetAdapter = new VideoOneCommnetAdapter(getUserId);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(videoCommnetAdapter);
        videoCommnetAdapter.setLsList(lsList, 0);
        videoCommnetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                rl = view.findViewById(R.id.rl_two);
                // The row's reply id and its unfold and second-level views are looked up by
                // adapter position.
                String replyL1Id = (String) videoCommnetAdapter.getData().get(position).getReplyL1Id();
                TextView tvUnfold = (TextView) videoCommnetAdapter.getViewByPosition(position, R.id.tv_unfold);
                LinearLayout lyllytTwo = (LinearLayout) videoCommnetAdapter.getViewByPosition(position, R.id.llyt_two);


                // Acts only when the unfold control was clicked: that control is hidden,
                // setOnClick gets the reply id and position, the adapter records the position and
                // the second-level area becomes visible.
                if (view.getId() == R.id.tv_unfold) {
                    tvUnfold.setVisibility(View.GONE);
                    setOnClick.onClick(replyL1Id, position);
                    videoCommnetAdapter.setPos(position);
                    lyllytTwo.setVisibility(View.VISIBLE);
                }
            }
        });
        // A row tap stores the row's reply and author ids, names its user in the hint and opens
        // the keyboard.
        videoCommnetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                replyId = videoCommnetAdapter.getData().get(position).getReplyL1Id();
                userId = videoCommnetAdapter.getData().get(position).getAddUserId();
                // The field is focused first because showSoftInput opens the input method only for
                // a focused view.
                etInputComment.requestFocus();
                etInputComment.setHint("回复 @" + videoCommnetAdapter.getData().get(position).getUserName());
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//弹出键盘
                inputManager.showSoftInput(etInputComment, 0);
                type = 1;
            }
        });
        // Only IME_ACTION_SEND is handled; returning false for other actions leaves them to the
        // default handling.
        etInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String comment = etInputComment.getText().toString().trim();
                    // Whitespace-only input is trimmed to empty and rejected with a toast, and the
                    // action is still consumed.
                    if (comment.isEmpty()) {
                        ToastUtil.show("评论内容不能为空");
                        return true;
                    }
                    // Type 0 sends videoId with an empty author id, and type 1 sends the saved
                    // reply and author ids.
                    if (type == 0) {
                        setItemOnClick.onItemClick(comment, videoId, "", type);
                    } else if (type == 1) {
                        setItemOnClick.onItemClick(comment, replyId, userId, type);
                    }
                    // The text is cleared, but type keeps its value until the keyboard hides.
                    etInputComment.setText("");
                    // Reloads the first page of the video's comments, as refresh does.
                    nowPage = 1;
                    presenter.commentVideoList(videoId, nowPage);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Inflates the comment list layout whose ids initView looks up.
        return createPopupById(R.layout.pop_comment_list);
    }

    /**
     * Hiding the keyboard discards the draft, restores the default hint and returns to type 0, so
     * the next send targets the video.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(getContext());
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                etInputComment.setHint("说说你的看法...");
                etInputComment.setText("");
                type = 0;
            }
        });
    }


    /**
     * Receives a row's reply id and position when its unfold control is tapped.
     */
    public interface setOnClick {
        void onClick(String replyL1Id, int position);
    }

    /**
     * Receives the sent text, the target id, the author id (empty in type 0) and the type.
     */
    public interface setItemOnClick {
        void onItemClick(String contents, String replyL1Id, String addUserId, int type);
    }

}
