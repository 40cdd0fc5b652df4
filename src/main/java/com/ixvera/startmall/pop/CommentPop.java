/*
 * Shows a video's comment list in a popup with paging, deleting, liking and replying.
 * Pull-to-refresh and load-more ask the presenter for a page of comments for videoId, and the page
 * number is kept in nowPage. Tapping a comment stores its ids and sets type to 1, which puts the
 * input into reply mode. Sending then posts either a top-level comment on the video or a reply,
 * and reloads page one. Hiding the soft keyboard resets the input to top-level mode, and likes are
 * handed to the setOnClick callback.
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
import com.ixvera.startmall.adapter.VideoCommnetAdapter;
import com.ixvera.startmall.bean.CommentListBean;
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

public class CommentPop extends BasePopupWindow {


    private Activity context;
    public List<CommentListBean.LsListBean> mCommentList = new ArrayList<>();

    private String videoParentId = "";
    private String videoToUserId = "";

    /**
     * 视频id
     */
    private String videoId;
    private RecommendPresenter presenter;
    public VideoCommnetAdapter videoCommnetAdapter;
    private SoftKeyBoardListener softKeyBoardListener;

    public TextView tvComment;
    public SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rvComment;
    private TextView tvSend;
    public EditText etInputComment;
    private String getUserId;

    /**
     * One-based page number of the last list request. Refresh and sending reset it to 1, and
     * load-more advances it.
     */
    public int nowPage = 1;
    /**
     * Receives the reply id of a comment whose like count was tapped. It must be set before that
     * tap, since it is called directly.
     */
    private setOnClick setOnClick;
    private setItemOnClick setItemOnClick;
    private int commentNum = 0;

    private String toUserId;
    private String parentId;
    private String replyId;
    private String forumId;
    private String userId;
    /**
     * 0 sends a top-level comment on the video, and 1 sends a reply using forumId and userId. Item
     * taps set it to 1, and hiding the keyboard sets it back to 0.
     */
    private int type = 0;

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

    public void setToUserId(String videoToUserId) {
        this.toUserId = videoToUserId;
        this.videoToUserId = videoToUserId;
    }

    public void setParentId(String videoParentId) {
        this.parentId = videoParentId;
        this.videoParentId = videoParentId;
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

    public CommentPop(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The refresh, load-more, delete and send paths all call presenter, so this constructor
     * supplies it. getUserId is passed on to the comment adapter.
     */
    public CommentPop(Activity context, RecommendPresenter presenter, String videoId, String getUserId) {
        super(context);
        this.videoId = videoId;
        this.context = context;
        this.presenter = presenter;
        this.getUserId = getUserId;
        initView();
    }


    private void initView() {
        // These views come from pop_comment_list, inflated by onCreateContentView.
        View contentView = getContentView();
        ImageView ivClose = contentView.findViewById(R.id.iv_delete);
        tvComment = contentView.findViewById(R.id.tv_comment_num);
        rvComment = contentView.findViewById(R.id.rv_comment);
        tvSend = contentView.findViewById(R.id.tv_send);
        etInputComment = contentView.findViewById(R.id.et_input_comment);
        smartRefreshLayout = contentView.findViewById(R.id.refresh_layout);
        // This is the same default hint that keyBoardHide restores when leaving reply mode.
        etInputComment.setHint("说说你的看法...");

        setSoftKeyBoardListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nowPage = 1;
                presenter.commentList(videoId, nowPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after the first page a load-more
                // asks for page 2.
                nowPage++;
                presenter.commentList(videoId, nowPage);
            }
        });
        initCommentRV();
    }

    private void initCommentRV() {
        videoCommnetAdapter = new VideoCommnetAdapter(getUserId);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(videoCommnetAdapter);
        videoCommnetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {


                // Both click handlers write forumId and userId, and the send action reads whatever
                // was written last. Here forumId takes the comment's fReplyId, which delete and
                // like pass on.
                forumId = videoCommnetAdapter.getData().get(i).getfReplyId();
                userId = videoCommnetAdapter.getData().get(i).getUserId();

                switch (view.getId()) {
                    case R.id.iv_del:
                        //删除评论
                        presenter.delComment(forumId);
                        break;
                    case R.id.tv_like_num:
                        //点赞
                        setOnClick.onClick(forumId);

                        break;

                }

            }
        });
        videoCommnetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //回复item
                forumId = videoCommnetAdapter.getData().get(position).getForumId();
                // Unlike the child-click handler, forumId here comes from getForumId, and the
                // comment's own reply id is kept separately in replyId.
                replyId = videoCommnetAdapter.getData().get(position).getfReplyId();
                userId = videoCommnetAdapter.getData().get(position).getUserId();

                videoCommnetAdapter.getData().get(position).getfReplyPrivate();
                // Focusing the field and then asking InputMethodManager to show the keyboard opens
                // it straight away. The hint names the user being replied to.
                etInputComment.requestFocus();
                etInputComment.setHint("回复 @" + videoCommnetAdapter.getData().get(position).getUserName());

                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etInputComment, 0);

                type = 1;


            }
        });


        etInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled. Returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String s = etInputComment.getText().toString().trim();
                    // Whitespace-only input counts as empty: the toast shows and the action is
                    // consumed without a request.
                    if (s.isEmpty()) {
                        ToastUtil.show("评论内容不能为空");
                        return true;
                    }
                    if (type == 0) {
                        // Top-level comment: the target is videoId and the user argument is empty.
                        presenter.comment("", s, videoId, "", "0");

                    } else if (type == 1) {
                        // Reply: the target is the stored forumId, and the user is the tapped
                        // comment's author.
                        presenter.comment("", s, forumId, userId, "0");

                    }
                    // Clearing the text leaves type unchanged, so a further send still replies to
                    // the same comment until the keyboard hides.
                    etInputComment.setText("");
                    // Reloads the first page, where the new comment shows at the top.
                    nowPage = 1;
                    presenter.commentList(videoId, nowPage);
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


    /**
     * Hiding the keyboard abandons any reply and unsent text, because hint, text and type all
     * return to the top-level state. Showing the keyboard changes nothing.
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
     * Like callback, which receives the fReplyId of the comment whose like count was tapped.
     */
    public interface setOnClick {

        void onClick(String fReplyId);


    }


    public interface setItemOnClick {
        void onItemClick(String forumId, String replyId, String userId, String toUserId);
    }

}
