/*
 * Shows a video's first-level comments in a pull-to-refresh list, pages them through
 * MinePresenter.commentList, and lets the user post either a comment on the video or a reply to
 * one comment. Tapping a row puts the input into reply mode with that row's reply and user ids.
 * Hiding the soft keyboard puts it back into video mode. The send action passes the text to the
 * setItemOnClick callback and then asks for page 1 again. Tapping a row's unfold control passes
 * its reply id and position to the setOnClick callback and reveals that row's second-level area.
 * No request result is handled in this class; the adapter, refresh layout and page counter are
 * public fields.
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
import com.ixvera.startmall.presenter.MinePresenter;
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
public class VideoCommentPop1 extends BasePopupWindow {
    /**
     * User id given to the comment adapter's constructor; it stays null when the one-argument
     * constructor is used.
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
    private MinePresenter presenter;
    /**
     * Page last requested: refresh and send set it to 1, and load more adds 1 before requesting,
     * so after one refresh and two load-mores it is 3.
     */
    public int nowPage = 1;
    private String videoId;
    private String videoParentId = "";
    private String videoToUserId = "";
    private int commentNum = 0;
    /**
     * Second-level rows handed to the adapter; it starts empty and setLsList replaces the
     * reference with the caller's list.
     */
    private List<VideoChildBean.LsListBean> lsList = new ArrayList<>();
    private int pos = 0;
    /**
     * Reply id and author id of the row last tapped; the send action reads them only when type is
     * 1.
     */
    private String replyId = "";
    private String userId = "";
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Input mode: 0 sends a comment on the video and 1 a reply to the row last tapped. A row tap
     * sets it to 1, and a keyboard hide sets it back to 0.
     */
    private int type = 0;
    private String toUserId, parentId;
    /**
     * Activity used to build the list's layout manager.
     */
    private Activity context;
    private setOnClick setOnClick;
    private setItemOnClick setItemOnClick;

    /**
     * This constructor leaves presenter and videoId null, so pulling to refresh, loading more and
     * reloading the list after sending a comment do nothing.
     */
    public VideoCommentPop1(Activity activity) {
        // initView reads getContentView right after the base constructor, so the view from
        // onCreateContentView must already exist at that point.
        super(activity);
        this.context = activity;
        initView();
    }

    /**
     * The fields are set before initView, because initView hands getUserId to the new adapter and
     * the listeners it installs read presenter and videoId.
     */
    public VideoCommentPop1(Activity activity, MinePresenter minePresenter, String videoId, String getUserId) {
        super(activity);
        this.videoId = videoId;
        this.context = activity;
        this.presenter = minePresenter;
        this.getUserId = getUserId;
        initView();
    }


    public com.ixvera.startmall.pop.VideoCommentPop1.setItemOnClick getSetItemOnClick() {
        return setItemOnClick;
    }

    public void setSetItemOnClick(com.ixvera.startmall.pop.VideoCommentPop1.setItemOnClick setItemOnClick) {
        this.setItemOnClick = setItemOnClick;
    }

    public com.ixvera.startmall.pop.VideoCommentPop1.setOnClick getSetOnClick() {
        return setOnClick;
    }

    public List<VideoChildBean.LsListBean> getLsList() {
        return lsList;
    }

    /**
     * Keeps the list and, when the adapter has been built, forwards it together with pos.
     */
    public void setLsList(List<VideoChildBean.LsListBean> lsList, int pos) {
        this.lsList = lsList;
        if (videoCommnetAdapter != null)
            videoCommnetAdapter.setLsList(lsList, pos);
    }

    public void setSetOnClick(com.ixvera.startmall.pop.VideoCommentPop1.setOnClick setOnClick) {
        this.setOnClick = setOnClick;
    }

    /**
     * Stores the id in both videoToUserId and toUserId; setParentId does the same for the parent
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
     * Binds the layout's views, sets the default hint and installs the keyboard, refresh and
     * load-more listeners before building the comment list; the close icon dismisses the popup.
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
                if (presenter == null) {
                    // finishRefresh is called because no request is made on this path.
                    refreshLayout.finishRefresh();
                    return;
                }
                nowPage = 1;
                presenter.commentList(videoId, nowPage);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (presenter == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Increments before the request, so from page 1 the first load-more asks for page
                // 2.
                nowPage++;
                presenter.commentList(videoId, nowPage);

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
        // The adapter receives getUserId at construction and starts with the empty second-level
        // list at position 0.
        videoCommnetAdapter = new VideoOneCommnetAdapter(getUserId);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(videoCommnetAdapter);
        videoCommnetAdapter.setLsList(lsList, 0);
        videoCommnetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reads the clicked row's reply id, and finds its unfold view and second-level
                // view, by adapter position.
                String replyL1Id = (String) videoCommnetAdapter.getData().get(position).getReplyL1Id();
                TextView tvUnfold = (TextView) videoCommnetAdapter.getViewByPosition(position, R.id.tv_unfold);
                LinearLayout lyllytTwo = (LinearLayout) videoCommnetAdapter.getViewByPosition(position, R.id.llyt_two);


                rl = view.findViewById(R.id.rl_two);


                // Only a click on the unfold control acts. It hides that control, passes the row's
                // reply id and position to setOnClick, records the position in the adapter and
                // shows the row's second-level area.
                if (view.getId() == R.id.tv_unfold) {
                    tvUnfold.setVisibility(View.GONE);
                    setOnClick.onClick(replyL1Id, position);
                    videoCommnetAdapter.setPos(position);
                    lyllytTwo.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping a row switches to reply mode: it saves the row's reply and author ids and puts
        // the row's user name in the hint.
        videoCommnetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                replyId = videoCommnetAdapter.getData().get(position).getReplyL1Id();
                userId = videoCommnetAdapter.getData().get(position).getAddUserId();
                // Focus is requested before showSoftInput because the input method opens only for
                // the focused view.
                etInputComment.requestFocus();
                etInputComment.setHint("回复 @" + videoCommnetAdapter.getData().get(position).getUserName());
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//弹出键盘
                inputManager.showSoftInput(etInputComment, 0);
                type = 1;
            }
        });
        // Handles only the IME send action; other actions return false so the EditText's default
        // handling goes on.
        etInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String comment = etInputComment.getText().toString().trim();
                    // The trimmed text is checked, so input of only spaces shows the toast.
                    // Returning true consumes the action.
                    if (comment.isEmpty()) {
                        ToastUtil.show("评论内容不能为空");
                        return true;
                    }
                    // The mode picks the target. Type 0 passes videoId with an empty user id, and
                    // type 1 passes the saved reply and author ids; the callback also receives the
                    // type.
                    if (type == 0) {
                        setItemOnClick.onItemClick(comment, videoId, "", type);
                    } else if (type == 1) {
                        setItemOnClick.onItemClick(comment, replyId, userId, type);
                    }
                    // Clearing the text leaves type unchanged, so a second reply goes to the same
                    // row until the keyboard hides.
                    etInputComment.setText("");
                    // Reloads the first page of the video's comments, as refresh does.
                    nowPage = 1;
                    if (presenter != null)
                        presenter.commentList(videoId, nowPage);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Inflates the comment list layout whose views initView looks up by id.
        return createPopupById(R.layout.pop_comment_list);
    }

    /**
     * On keyboard hide the draft, reply hint and reply mode are all dropped, so an unsent reply is
     * lost and the next send goes to the video.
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
     * Called with the row's reply id and position when its unfold control is tapped.
     */
    public interface setOnClick {
        void onClick(String replyL1Id, int position);
    }

    /**
     * Called on send with the text, the target id (videoId or the row's reply id), the author id
     * (empty for type 0) and the type.
     */
    public interface setItemOnClick {
        void onItemClick(String contents, String replyL1Id, String addUserId, int type);
    }

}
