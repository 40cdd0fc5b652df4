/*
 * Popup that lists the comments of one VR item and lets the user post a top-level comment or a
 * reply, both through the presenter. Pull-to-refresh resets nowPage and load-more advances it, and
 * each then asks the presenter for that page. Tapping a row stores which comment is targeted, and
 * the input's send action reads those stored ids to build the post. The type flag is shared by
 * these handlers: the item click sets it to 1 (reply) and the keyboard-hide listener sets it back
 * to 0 (new comment).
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VROneCommnetAdapter;
import com.ixvera.startmall.bean.VrCommentBean;
import com.ixvera.startmall.presenter.VRPresenter;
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

public class VRCommentPop extends BasePopupWindow {
    /**
     * Public, so code holding the popup can reach the list, input, adapter, count text and refresh
     * layout directly.
     */
    public List<VrCommentBean.LsListBean> mCommentList = new ArrayList<>();
    /**
     * Page index sent to presenter.commentList. It starts at 1, goes back to 1 on refresh and
     * rises by one per load-more, so two load-mores after a refresh request pages 2 and then 3.
     */
    public int nowPage = 1;
    public EditText etInputComment;
    public VROneCommnetAdapter videoCommnetAdapter;
    public TextView tvComment;
    public SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rvComment;
    private TextView tvSend;
    private SoftKeyBoardListener softKeyBoardListener;
    private Activity context;
    private String toUserId;
    private String parentId;
    private String videoParentId = "";
    private String videoToUserId = "";
    private setOnClick setOnClick;
    private setItemOnClick setItemOnClick;
    private String videoId;
    private int commentNum = 0;
    /**
     * 0 posts a new comment on videoId and 1 replies to the last tapped row. The item click sets
     * it and keyboard hide resets it.
     */
    private int type = 0;
    private String replyId;//被回复的视频想评论id
    private String userId;//被回复的视频想评论用户id
    private VRPresenter presenter;
    private String getUserId;
    private String forumId;

    public VRCommentPop(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * getUserId must be assigned before initView, because initCommentRV builds the adapter with
     * it.
     */
    public VRCommentPop(Activity context, VRPresenter presenter, String videoId, String getUserId) {
        super(context);
        this.videoId = videoId;
        this.context = context;
        this.presenter = presenter;
        this.getUserId = getUserId;
        initView();
    }

    public setItemOnClick getSetItemOnClick() {
        return setItemOnClick;
    }

    public void setSetItemOnClick(setItemOnClick setItemOnClick) {
        this.setItemOnClick = setItemOnClick;
    }

    public setOnClick getSetOnClick() {
        return setOnClick;
    }

    public void setSetOnClick(setOnClick setOnClick) {
        this.setOnClick = setOnClick;
    }

    /**
     * Both fields are given the same id.
     */
    public void setToUserId(String id) {
        this.toUserId = id;
        this.videoToUserId = id;
    }

    public void setParentId(String id) {
        this.videoParentId = id;
        this.parentId = id;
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
     * Finds the views in the layout from onCreateContentView, wires send, refresh and load-more,
     * then builds the comment list.
     */
    private void initView() {
        View view = getContentView();
        ImageView view1 = view.findViewById(R.id.iv_delete);
        tvComment = view.findViewById(R.id.tv_comment_num);
        rvComment = view.findViewById(R.id.rv_comment);
        tvSend = view.findViewById(R.id.tv_send);
        // The button fires IME_ACTION_SEND on the input, so a tap and the keyboard's send key run
        // the same editor-action handler. etInputComment is assigned just below but is only read
        // when the button is clicked.
        tvSend.setOnClickListener(v -> etInputComment.onEditorAction(EditorInfo.IME_ACTION_SEND));
        etInputComment = view.findViewById(R.id.et_input_comment);
        smartRefreshLayout = view.findViewById(R.id.refresh_layout);

        etInputComment.setHint("说说你的看法...");

        setSoftKeyBoardListener();//输入框

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                nowPage = 1;
                presenter.commentList(videoId, nowPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                nowPage++;
                presenter.commentList(videoId, nowPage);
            }
        });
        initCommentRV();
    }

    private void initCommentRV() {
        // Built here rather than in a constructor, so it gets whatever getUserId holds when
        // initView runs.
        videoCommnetAdapter = new VROneCommnetAdapter(getUserId);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(videoCommnetAdapter);
        videoCommnetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Both child views act on the row's VrReplyId: the like count hands it to the
                // setOnClick callback, and the delete icon sends it to presenter.delComment.
                forumId = videoCommnetAdapter.getData().get(position).getVrReplyId();
                userId = videoCommnetAdapter.getData().get(position).getUserId();
                switch (view.getId()) {
                    case R.id.tv_like_num:
                        //点赞或取消点赞
                        setOnClick.onClick(forumId);
                        break;
                    case R.id.iv_del:
                        //删除评论
                        presenter.delComment(forumId);
                        break;
                }
            }
        });
        videoCommnetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a row enters reply mode. It stores the row's VrId, VrReplyId and user id
                // for the send handler, focuses the input, shows "回复 @name" as the hint and opens
                // the soft keyboard.
                forumId = videoCommnetAdapter.getData().get(position).getVrId();
                replyId = videoCommnetAdapter.getData().get(position).getVrReplyId();
                userId = videoCommnetAdapter.getData().get(position).getUserId();
                videoCommnetAdapter.getData().get(position).getIsPrivate();
                etInputComment.requestFocus();
                etInputComment.setHint("回复 @" + videoCommnetAdapter.getData().get(position).getUserName());
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInputComment, 0);
                type = 1;
            }
        });
        etInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only IME_ACTION_SEND is consumed; any other action returns false so default
                // handling goes on.
                switch (i) {
                    case EditorInfo.IME_ACTION_SEND:
                        //发送
                        String text = etInputComment.getText().toString().trim();
                        // The text is trimmed first, so input made only of spaces counts as empty:
                        // a toast is shown and the input is left unchanged.
                        if (text.isEmpty()) {
                            ToastUtil.show("评论内容不能为空");
                            return true;
                        } else {
                            // Type 0 sends empty reply and user ids with videoId as the third
                            // argument. Type 1 sends the stored replyId, the row's VrId (forumId)
                            // and the row's user id.
                            if (type == 0) {
                                presenter.comment("", text, videoId, "", "0");
                            } else if (type == 1) {
                                // Reply: targets replyId, forumId and userId from the last item click.
                                presenter.comment(replyId, text, forumId, userId, "0");
                            }
                            etInputComment.setText("");
                            // Reloads the page held in nowPage rather than page 1, so after two
                            // load-mores it requests page 3.
                            presenter.commentList(videoId, nowPage);
                        }
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_comment_list);
    }

    //设置监听
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(getContext());
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard ends reply mode: the hint goes back to the default, the
                // draft is cleared and type returns to 0, so the next send is a top-level comment.
                etInputComment.setHint("说说你的看法...");
                etInputComment.setText("");
                type = 0;
            }
        });
    }

    //点击列表一级评论的点赞按钮
    public interface setOnClick {
        /**
         * Receives the VrReplyId of the row whose like count was tapped.
         */
        void onClick(String replyL1Id);
    }

    //点击回复评论内容
    public interface setItemOnClick {
        void onItemClick(String context, String pId, String fsUserId, String type);
    }
}
