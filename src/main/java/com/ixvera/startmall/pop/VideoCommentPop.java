/*
 * Popup that lists a video's first-level comments, can expand or collapse each comment's
 * second-level replies, and sends new comments or replies. Posting does not go through the
 * presenter here: the send handler passes the text, target id, user id and type to the
 * setItemOnClick callback, then reloads page 1 with presenter.commentList. Both constructors
 * create the adapter before initView, so it exists by the time setLsList can be called. The type
 * flag moves to 1 on a row tap and back to 0 when the keyboard hides.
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
import com.ixvera.startmall.presenter.VideoPresenter;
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

public class VideoCommentPop extends BasePopupWindow {
    public static final int OPTION_FIRST_LOADING = 1;
    public static final int OPTION_LOADING = 3;
    public static final int OPTION_REFRESH = 2;
    public List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> mCommentList = new ArrayList<>();
    public int nowPage = 1;
    public EditText etInputComment;
    public TextView tvComment;
    public SmartRefreshLayout smartRefreshLayout;
    public VideoOneCommnetAdapter videoCommnetAdapter;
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
     * Second-level replies given through setLsList. It starts empty so initCommentRV can hand the
     * adapter a list before any data arrives.
     */
    private List<VideoChildBean.LsListBean> lsList = new ArrayList<>();
    private int pos = 0;
    private String replyId = "";//被回复的视频想评论id
    private String userId = "";//被回复的视频想评论用户id
    /**
     * 0 means a comment on the video, 1 a reply to the last tapped row.
     */
    private int type = 0;
    private VideoPresenter presenter;
    private String getUserId;
    /**
     * This constructor creates the adapter with an empty user id, as none is given.
     */
    public VideoCommentPop(Activity context) {
        super(context);
        this.context = context;
        videoCommnetAdapter = new VideoOneCommnetAdapter("");
        initView();
    }

    /**
     * The adapter is created with getUserId before initView, because initCommentRV attaches it to
     * the list and registers its listeners.
     */
    public VideoCommentPop(Activity context, VideoPresenter presenter, String videoId, String getUserId) {
        super(context);
        this.videoId = videoId;
        this.context = context;
        this.presenter = presenter;
        this.getUserId = getUserId;
        videoCommnetAdapter = new VideoOneCommnetAdapter(getUserId);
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

    public List<VideoChildBean.LsListBean> getLsList() {
        return lsList;
    }

    /**
     * Replaces the stored list and passes it to the adapter together with the row position.
     */
    public void setLsList(List<VideoChildBean.LsListBean> lsList, int pos) {
        this.lsList = lsList;
        if (videoCommnetAdapter!=null){
            videoCommnetAdapter.setLsList(lsList,pos);
        }
    }

    public void setSetOnClick(VideoCommentPop.setOnClick setOnClick) {
        this.setOnClick = setOnClick;
    }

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
     * Finds the views from pop_comment_list and wires refresh, load-more and the list. The close
     * icon then dismisses the popup when tapped.
     */
    private void initView() {
        View view = getContentView();
        ImageView view1 = view.findViewById(R.id.iv_delete);
        tvComment = view.findViewById(R.id.tv_comment_num);
        rvComment = view.findViewById(R.id.rv_comment);
        tvSend = view.findViewById(R.id.tv_send);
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
        // Load-more increments nowPage before requesting, while refresh sets it to 1, so
        // successive requests go 1, 2, 3 until the next refresh.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                nowPage++;
                presenter.commentList(videoId, nowPage);
            }
        });
        initCommentRV();
        view1.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initCommentRV() {
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(videoCommnetAdapter);
        // Gives the adapter the empty reply list at row 0, before any setLsList call.
        videoCommnetAdapter.setLsList(lsList, 0);
        videoCommnetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Looks up the row's ReplyL1Id and its unfold label and reply container. Unfold
                // hides the label, passes the id and position to setOnClick, records the position
                // in the adapter and shows the container. Pack only swaps those two visibilities
                // back.
                String forumId = videoCommnetAdapter.getData().get(position).getReplyL1Id();
                TextView tvUnfold = (TextView) videoCommnetAdapter.getViewByPosition(position, R.id.tv_unfold);
                LinearLayout llytTwo = (LinearLayout) videoCommnetAdapter.getViewByPosition(position, R.id.llyt_two);
                switch (view.getId()) {
                    case R.id.tv_unfold:
                        //展开回复
                        tvUnfold.setVisibility(View.GONE);
                        setOnClick.onClick(forumId,position);
                        videoCommnetAdapter.setPos(position);
                        llytTwo.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_pack:
                        //收起回复
                        tvUnfold.setVisibility(View.VISIBLE);
                        llytTwo.setVisibility(View.GONE);
                        break;
                }
            }
        });
        videoCommnetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A row tap stores the comment's ReplyL1Id and AddUserId for the send handler,
                // shows "回复 @name" as the hint, opens the keyboard and enters reply mode.
                replyId = videoCommnetAdapter.getData().get(position).getReplyL1Id();
                userId = videoCommnetAdapter.getData().get(position).getAddUserId();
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
                // Only IME_ACTION_SEND is consumed; any other action returns false.
                switch (i) {
                    case EditorInfo.IME_ACTION_SEND:
                        //发送
                        String text = etInputComment.getText().toString().trim();
                        // Trimmed text that is empty, including spaces only, shows a toast and
                        // sends nothing.
                        if (text.isEmpty()) {
                            ToastUtil.show("评论内容不能为空");
                            return true;
                        } else {

                            // Type 0 targets videoId with an empty user id; type 1 targets the
                            // stored ReplyL1Id and AddUserId. The type goes out as the int itself,
                            // for example 1 for a reply.
                            if (type == 0) {
                                setItemOnClick.onItemClick(text, videoId, "", type);
                            } else if (type == 1) {
                                setItemOnClick.onItemClick(text, replyId, userId, type);
                            }
                            // The draft is cleared right after the callback. type stays unchanged
                            // until the keyboard hides.
                            etInputComment.setText("");
                            // Reloads the first page at once; the host reloads it again once the
                            // post is answered (commentVideoSuccess), so the new comment shows.
                            nowPage = 1;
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
                // Keyboard hide restores the default hint, clears the draft and sets type to 0, so
                // the next send targets the video.
                etInputComment.setHint("说说你的看法...");
                etInputComment.setText("");
                type = 0;
            }
        });
    }

    //点击是否显示回复评论内容
    public interface setOnClick {
        /**
         * Receives the ReplyL1Id and row position of the comment whose replies were unfolded.
         */
        void onClick(String replyL1Id,int position);
    }

    //点击回复评论内容
    public interface setItemOnClick {
        /**
         * Called with the trimmed text, the target id, the target user id (empty for a comment on
         * the video) and type 0 or 1.
         */
        void onItemClick(String context, String pId, String fsUserId, int type);
    }
}
