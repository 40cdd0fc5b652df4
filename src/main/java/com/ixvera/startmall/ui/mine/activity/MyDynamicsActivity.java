/*
 * Shows a paged list of posts fetched through the presenter's hot call and lets the user open,
 * delete, share, favorite, like and comment on each one, and follow its author. Pull-to-refresh,
 * load-more and every resume request pages of 10, and hotSuccess either replaces or appends the
 * rows. Each tap on a control inside a row first stores that row's index, post id and author id in
 * fields. The presenter success callbacks then read those fields to update that row's model and,
 * if the row is on screen, its view. The comment popup's list, adapter, refresh layout and input
 * are copied into fields when it opens, and the comment callbacks work through them while the
 * popup keeps the current comment page number.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoCommnetAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.CommentListBean;
import com.ixvera.startmall.bean.EventShareBean;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.contract.RecommendContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.pop.CommentPop;
import com.ixvera.startmall.pop.SharePop;
import com.ixvera.startmall.presenter.RecommendPresenter;
import com.ixvera.startmall.ui.mine.adapter.MyDynamicsAdapter;
import com.ixvera.startmall.ui.recomment.ParticularsActivity;
import com.ixvera.startmall.ui.recomment.activity.VideoActivity;
import com.ixvera.startmall.ui.recomment.adapter.RecommendFragmentAdapter;
import com.ixvera.startmall.widget.UserViewInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicsActivity extends MVPActivity<RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rlv_dynamics)
    RecyclerView rlvDynamics;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    /**
     * Backing list for the post rows: page 1 results replace its contents, later pages are
     * appended, and it is then pushed to the adapter with replaceData.
     */
    private List<HotBean.LsListBean> list = new ArrayList<>();
    /**
     * 1-based page index of posts: set to 1 by refresh, resume and closing the comment popup, and
     * raised by one on load-more; hotSuccess uses it to choose between replacing and appending.
     */
    private int page = 1;
    private int type = 1;
    private MyDynamicsAdapter dynamicsAdapter;


    private ImageView more;
    /**
     * 评论
     */
    private CommentPop commentPop;
    /**
     * Same list object as the open popup's comment list, rebound each time the popup is shown;
     * commentListSuccess clears and appends to it.
     */
    private List<CommentListBean.LsListBean> mCommentList;
    /**
     * Adapter index of the row whose child control was last tapped, or -1 before any tap; the
     * collect, like, follow, delete and share handlers all act on this row.
     */
    private int pos = -1;

    /**
     * Post id of the last tapped row; it is also used to send a top-level comment and to reload
     * comments after a like or a post.
     */
    private String forumId;
    private String addUserId;
    /**
     * 评论
     */
    private EditText etInput;
    private ImageView ivDelete;
    private VideoCommnetAdapter videoCommnetAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Filled by eventShare from the server response before the share popup opens, and read by
     * shareToPlatform when a platform is picked.
     */
    private String shareTitle;
    private String shareDes;
    private String shareUrl;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setStatusBarColor(mContext, R.color.ColorWhite);
        centerTitle.setText("我的动态");
        // Requests the first page of 10 posts; the result arrives in hotSuccess.
        presenter.hot(0, page, 10);
        rlvDynamics.setLayoutManager(new LinearLayoutManager(mContext));
        dynamicsAdapter = new MyDynamicsAdapter();
        rlvDynamics.setAdapter(dynamicsAdapter);
        // Gives the adapter the list field as its data, which hotSuccess later refills.
        dynamicsAdapter.setNewInstance(list);
        //刷新
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and ends the refresh animation at once; hotSuccess
                // also finishes it when the page-1 result arrives.
                page = 1;
                presenter.hot(0, page, 10);
                sml.finishRefresh();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so two load-mores after the first page
                // ask for page 3, the third group of 10.
                page ++;
                presenter.hot(0, page, 10);
                sml.autoLoadMore();
            }
        });
        dynamicsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                HotBean.LsListBean item = dynamicsAdapter.getItem(i);
                // Records a browse with type 2 for the post, then opens the detail screen with the
                // whole item passed as a serializable extra under "bean".
                presenter.addBrowse(2, item.getForumId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                MyApplication.openActivity(context, ParticularsActivity.class,bundle);
            }
        });
        dynamicsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle;
                // Every child tap stores the row's post id, author id and index first, so that the
                // asynchronous success callbacks later find the right row.
                forumId = dynamicsAdapter.getData().get(i).getForumId();
                addUserId = dynamicsAdapter.getData().get(i).getAddUserId();
                pos = i;
                switch (view.getId()) {
                    case R.id.riv_header:
                        bundle = new Bundle();
                        bundle.putString("id", addUserId);
                        MyApplication.openActivity(context, PersonalHomepageActivity.class, bundle);
                        break;
                    case R.id.tv_follow:
                        presenter.attention(addUserId);
                        break;
                    // This control goes through showReportPop, which sends a delete request for
                    // the post; deleteEvent then removes the row at pos.
                    case R.id.iv_looke_more:
                        showReportPop(forumId);
                        break;
                    case R.id.tv_share:
                        presenter.eventShare(forumId);
                        break;
                    case R.id.tv_collect:
                        presenter.collect(forumId);
                        break;
                    case R.id.tv_like:
                        presenter.giveLike(forumId);
                        break;
                    // The comment button, the count label and the row's input box all open the
                    // same comment popup.
                    case R.id.tv_comment:
                        showCommentPop(forumId, addUserId);
                        break;
                    case R.id.tv_comment_count:
                        showCommentPop(forumId, addUserId);
                        break;
                    case R.id.et_input:
                        showCommentPop(forumId, addUserId);
                        break;
                    case R.id.iv_video:
                        // The player opens only when the media URL is neither null nor empty.
                        if (dynamicsAdapter.getData().get(i).getMediaUrl() != null && !dynamicsAdapter.getData().get(i).getMediaUrl().isEmpty()) {
                            creatDialog(dynamicsAdapter.getData().get(i).getMediaUrl() + "");
                        }
                        break;
                }
            }
        });
        dynamicsAdapter.setPhotoAndVideoOnClicke(new RecommendFragmentAdapter.PhotoAndVideoOnClicke() {
            @Override
            public void photoOnClicke(HotBean.LsListBean ls, int foreach, List<View> views) {
                // Splits the comma-separated picture string into URLs and pairs each with the
                // on-screen bounds of the thumbnail view at the same index, so views must hold at
                // least one view per URL. For "a.jpg,b.jpg" with foreach 1, two entries are built
                // and the preview opens on the second.
                ArrayList<UserViewInfo> userViewInfos = new ArrayList<>();
                String picUrl = ls.getPic();
                if (picUrl!= null && !picUrl.isEmpty()) {
                    String[] urlStr = picUrl.split(",");
                    for (int i = 0; i < urlStr.length; i++) {
                        Rect bounds = new Rect();
                        UserViewInfo userViewInfo = new UserViewInfo(NetUrlUtils.createPhotoUrl(urlStr[i]));
                        views.get(i).getGlobalVisibleRect(bounds);
                        userViewInfo.setBounds(bounds);
                        userViewInfos.add(userViewInfo);
                    }
                    GPreviewBuilder.from(mContext)
                            .setData(userViewInfos)
                            .setCurrentIndex(foreach)//设置当前开始的位置
                            .setSingleFling(true)//是否在黑屏区域点击返回
                            .setDrag(true)
                            .setType(GPreviewBuilder.IndicatorType.Number)//设置指示器显示方式
                            .start();
                }
            }

            @Override
            public void videoOnClicke(HotBean.LsListBean ls) {

            }
        });
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground resets to page 1 and reloads the first 10 posts, which
        // replaces any rows added by earlier load-mores.
        page = 1;
        presenter.hot(0, page, 10);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dynamics;
    }

    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    public void eventShare(EventShareBean bean, String msg) {
        // The share count is not changed here; shareToPlatform raises it only after the user picks
        // a platform in the popup.
        shareTitle = bean.getShareTitle();
        shareDes = bean.getShareDes();
        shareUrl = bean.getShareUrl();
        openSelectSharePop();
    }

    @Override
    public void hotSuccess(HotBean bean, String msg) {
        // For page 1, an empty or null result clears the rows and shows the empty-state layout,
        // and any other result replaces the list. For a later page, a non-empty result is
        // appended, and an empty or null one ends load-more with the no-more-data state.
        List<HotBean.LsListBean> lsList = bean.getLsList();
        if (page == 1) {
            sml.finishRefresh();
            if (lsList == null || lsList.size() == 0) {
                dynamicsAdapter.getData().clear();
                dynamicsAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                list.clear();
                list.addAll(lsList);
                dynamicsAdapter.replaceData(list);
            }
        } else if (lsList != null && lsList.size() > 0) {
            llytNo.setVisibility(View.GONE);
            sml.finishLoadMore();
            list.addAll(lsList);
            dynamicsAdapter.replaceData(list);
        } else {
            // The page field keeps the value that was requested, so the footer's no-more-data
            // state is what stops further paging.
            sml.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 评论
     *
     * @param forumId
     */
    private void showCommentPop(String forumId, String addUserId) {
        // Asks for the first comment page before the popup exists; commentListSuccess reads
        // commentPop and the three fields assigned below.
        presenter.commentList(forumId, 1);

        // A new popup is built on every call, and the fields below are rebound to it.
        commentPop = new CommentPop(mContext, presenter, forumId, addUserId);
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();

        mCommentList = commentPop.mCommentList;
        videoCommnetAdapter = commentPop.videoCommnetAdapter;
        smartRefreshLayout = commentPop.smartRefreshLayout;

        // Liking a comment resizes the popup's rl_parent to full width and half the screen height
        // (1000 px on a 2000 px screen), then sends the like; commentGiveSuccess reloads the
        // comments.
        commentPop.setSetOnClick(new CommentPop.setOnClick() {
            @Override
            public void onClick(String commentId) {
                ViewGroup.LayoutParams layoutParams;

                RelativeLayout rlLayout = (RelativeLayout) commentPop.getContentView().findViewById(R.id.rl_parent);
                layoutParams = rlLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) (DensityUtil.getScreenHeight(context) * 0.5);
                rlLayout.setLayoutParams(layoutParams);
                presenter.commentGive(commentId);
            }
        });

        // A reply is sent with replyId first, the typed text, commentId and replyUserId, and type
        // "1". Text that is empty or only whitespace shows a toast and sends nothing.
        commentPop.setSetItemOnClick(new CommentPop.setItemOnClick() {
            @Override
            public void onItemClick(String commentUserId, String commentId, String replyId, String replyUserId) {
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    com.ixvera.commoncore.utils.ToastUtils.show(context, "评论内容不能为空");
                    return;
                }
                presenter.comment(replyId, etInput.getText().toString(), commentId, replyUserId, "1");
            }
        });


        // The input and delete icon are found inside this popup's content view, so later handlers
        // use the controls of the popup opened last.
        View popupView = commentPop.getContentView();
        etInput = popupView.findViewById(R.id.et_input_comment);
        ivDelete = popupView.findViewById(R.id.iv_delete);

        popupView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    com.ixvera.commoncore.utils.ToastUtils.show(context, "评论内容不能为空");
                    return;
                }
                String comment = etInput.getText().toString();
                // A top-level comment on the post uses an empty comment id, the stored post and
                // author ids, and type "0".
                String commentId = "";
                presenter.comment(commentId, comment, forumId, addUserId, "0");
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the comment popup reloads the posts from page 1 so their comment
                // counts are refreshed.
                etInput.setHint("说说你的看法...");
                commentPop.dismiss();
                if (page == 1) {
                    presenter.hot(0, page, 10);
                } else {
                    page = 1;
                    presenter.hot(0, page, 10);
                }

            }
        });


    }


    /**
     * Shows no popup: it sends a delete request for the given post straight away.
     */
    private void showReportPop(String forumId) {

        presenter.delete(forumId);
    }

    @Override
    public void deleteEvent(String msg, String tag) {
        com.ixvera.startmall.utils.ToastUtil.show("删除成功");
        dynamicsAdapter.getData().remove(pos);
        dynamicsAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the video player screen with the URL under the "vieopath" key; no dialog is involved.
     */
    public void creatDialog(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("vieopath", url);
        MyApplication.openActivity(context, VideoActivity.class, bundle);
    }

    @Override
    public void commentListSuccess(CommentListBean bean, String msg) {

        List<CommentListBean.LsListBean> ls = bean.getLsList();
        // The page number is held by the popup. The count label shows how many comments the
        // adapter holds after this page, so 10 on page 1 plus 4 on page 2 gives 14.
        int nowPage = commentPop.getNowPage();
        TextView tvComment = commentPop.tvComment;
        // Page 1 replaces the comment list, later pages append to it, and an empty later page
        // steps the popup's page back by one.
        if (nowPage == 1) {
            smartRefreshLayout.finishRefresh();
            mCommentList.clear();
            if (ls != null) {
                mCommentList.addAll(ls);
            }
            videoCommnetAdapter.replaceData(ls != null ? ls : new ArrayList<CommentListBean.LsListBean>());
        } else if (ls != null && ls.size() > 0) {
            smartRefreshLayout.finishLoadMore();
            mCommentList.addAll(ls);
            videoCommnetAdapter.addData(ls);
        } else {
            // When a later page comes back empty, the popup's page is stepped back by one, so the
            // next load-more asks for the same page again.
            commentPop.setNowPage(commentPop.getNowPage() - 1);
            smartRefreshLayout.finishLoadMore();
        }
        tvComment.setText(videoCommnetAdapter.getItemCount() + "");
    }

    @Override
    public void collectSuccess(String msg, String tag) {
        // Flips the favorite state of the row at pos in its model. The on-screen label is updated
        // only when getViewByPosition finds the row bound, and nothing changes for isFav values
        // other than 0 or 1.
        HotBean.LsListBean bean = dynamicsAdapter.getData().get(pos);

        // isFav and favCount are unboxed below, so both must be non-null. With isFav 1 and
        // favCount 5, the count becomes 4 and isFav becomes 0.
        Integer isFav = bean.getIsFav();
        Integer favCount = bean.getFavCount();
        TextView tvView = (TextView) dynamicsAdapter.getViewByPosition(pos, R.id.tv_collect);
        if (isFav == 1) {
            favCount = favCount - 1;
            if (tvView != null) {
                tvView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.star), null, null, null);
                tvView.setTextColor(getResources().getColor(R.color.black));
                tvView.setText(favCount + "");
            }
            bean.setIsFav(0);
            bean.setFavCount(favCount);
            ToastUtils.show(mContext, "取消成功");
        } else if (isFav == 0) {
            favCount = favCount + 1;
            if (tvView != null) {
                tvView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_star_red), null, null, null);
                tvView.setTextColor(getResources().getColor(R.color.color_red));
                tvView.setText(favCount + "");
            }
            bean.setIsFav(1);
            bean.setFavCount(favCount);
            ToastUtils.show(mContext, "收藏成功");
        }
    }

    @Override
    public void giveLikeSuccess(String msg, String tag) {
        // Mirrors collectSuccess for likes: with isLike 0 and likeCount 7, the count becomes 8,
        // the red icon is shown and isLike becomes 1.
        HotBean.LsListBean bean = dynamicsAdapter.getData().get(pos);

        Integer isLike = bean.getIsLike();
        Integer likeCount = bean.getLikeCount();
        TextView tvView = (TextView) dynamicsAdapter.getViewByPosition(pos, R.id.tv_like);
        if (isLike == 1) {
            likeCount = likeCount - 1;
            if (tvView != null) {
                tvView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.dianzan_icon), null, null, null);
                tvView.setTextColor(getResources().getColor(R.color.black));
                tvView.setText(likeCount + "");
            }
            bean.setIsLike(0);
            bean.setLikeCount(likeCount);
            ToastUtils.show(mContext, "取消成功");
        } else if (isLike == 0) {
            likeCount = likeCount + 1;
            if (tvView != null) {
                tvView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
                tvView.setTextColor(getResources().getColor(R.color.color_red));
                tvView.setText(likeCount + "");
            }
            bean.setIsLike(1);
            bean.setLikeCount(likeCount);
            ToastUtils.show(mContext, "点赞成功");
        }
    }


    @Override
    public void commentGiveSuccess(String msg, String tag) {
        // After a comment is liked, the popup is reloaded from page 1 so the like state
        // updates.
        int nowPage = commentPop.getNowPage();
        if (nowPage == 1) {
            presenter.commentList(forumId, nowPage);
        } else {
            nowPage = 1;
            commentPop.setNowPage(1);
            presenter.commentList(forumId, nowPage);
        }
    }

    @Override
    public void commentSuccess(String msg, String tag) {
        // The input is cleared and its hint reset once a comment is posted, then the comments
        // are reloaded from page 1 to show it.
        etInput.setText("");
        etInput.setHint("写评论...");
        int nowPage = commentPop.getNowPage();
        if (nowPage == 1) {
            presenter.commentList(forumId, nowPage);
        } else {
            nowPage = 1;
            commentPop.setNowPage(1);
            presenter.commentList(forumId, nowPage);
        }
    }

    @Override
    public void attentionSuccess(String msg, String tag) {

        List<HotBean.LsListBean> ls = dynamicsAdapter.getData();

        // The label and background are chosen from the isFans value before it is flipped, and then
        // the flipped value is stored on the row at pos.
        Integer isFans = ls.get(pos).getIsFans();
        TextView tvView = (TextView) dynamicsAdapter.getViewByPosition(pos, R.id.tv_follow);
        if (isFans == 1) {
            if (tvView != null) {
                tvView.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                tvView.setText("已关注");
            }
            ls.get(pos).setIsFans(0);

        } else if (isFans == 0) {
            if (tvView != null) {
                tvView.setBackground(getResources().getDrawable(R.drawable.shape_follow));
                tvView.setText("关注");
            }
            ls.get(pos).setIsFans(1);
        }
        dynamicsAdapter.notifyItemChanged(pos);
        // Flips isFans on every other row by the same author and refreshes it. If posts at indices
        // 0, 2 and 5 share an author and row 2 was tapped, all three flip.
        for (int i = 0; i < ls.size(); i++) {
            if (i != pos) {
                if (addUserId.equals(ls.get(i).getAddUserId())) {
                    if (ls.get(i).getIsFans() == 1) {
                        ls.get(i).setIsFans(0);
                    } else if (ls.get(i).getIsFans() == 0) {
                        ls.get(i).setIsFans(1);

                    }
                    dynamicsAdapter.notifyItemChanged(i);
                }
            }
        }
    }


    /**
     * 分享素材集至特定平台
     * 这是发分享的pop
     *
     */
    private void openSelectSharePop() {
        // Shows the share popup at the bottom of the window, and each of its three buttons passes
        // its platform constant to shareToPlatform.
        SharePop sharePop = new SharePop(mContext);
        sharePop.setOnButtonClickListener(new SharePop.OnButtonClickListener() {
            @Override
            public void OnClickWXchat() {
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void OnClickWXCircle() {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);

            }

            @Override
            public void OnClickQQ() {
                shareToPlatform(SHARE_MEDIA.QQ);
            }
        });
        sharePop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void shareToPlatform(SHARE_MEDIA shareMedia) {

        // The share count of the row at pos goes up by one (7 becomes 8) as soon as a platform is
        // picked, before the share is sent, and the share callbacks below do not touch it.
        Integer shareCount = dynamicsAdapter.getData().get(pos).getShareCount();
        shareCount = shareCount + 1;
        TextView tvView = (TextView) dynamicsAdapter.getViewByPosition(pos, R.id.tv_share);
        if (tvView != null) {
            tvView.setText(shareCount + "");
        }
        dynamicsAdapter.getData().get(pos).setShareCount(shareCount);
        dynamicsAdapter.notifyItemChanged(pos);

        // The share is a web link built from the stored URL, title and description, with the app
        // launcher image as its thumbnail.
        UMImage thumb = new UMImage(mContext, R.mipmap.ic_launcher_show);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareDes);//描述
        new ShareAction(mContext)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }
}
