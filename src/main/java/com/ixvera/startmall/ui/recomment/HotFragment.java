/*
 * Shows a pageable list of posts, fetched ten at a time through presenter.hot(2, page, 10).
 * Pull-to-refresh resets page to 1 and load-more increments it, and hotSuccess replaces the list
 * on page 1 and appends on later pages. A click on a row's child view stores that row's forumId,
 * addUserId and pos in fields and then calls a presenter method. The matching success callback
 * reads pos to update that row's bean and, if the row is laid out, its view. Comment callbacks
 * work on the CommentPop built by showCommentPop, and sharing fetches title, description and URL
 * before a platform chooser opens.
 */
package com.ixvera.startmall.ui.recomment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoCommnetAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.CommentListBean;
import com.ixvera.startmall.bean.EventShareBean;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.contract.RecommendContract;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.pop.CommentPop;
import com.ixvera.startmall.pop.ReportPop;
import com.ixvera.startmall.pop.SharePop;
import com.ixvera.startmall.presenter.RecommendPresenter;
import com.ixvera.startmall.ui.ImageLookActivity;
import com.ixvera.startmall.ui.home.activity.ReportActivity;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;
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

/**
 * Acts as the RecommendContract view; presenter results arrive through the overridden callbacks,
 * and each one works on fields set by the last click.
 */
public class HotFragment extends MVPFragment<RecommendPresenter> implements RecommendContract.View {
    @BindView(R.id.rlv_recommment)
    RecyclerView rlvRecommment;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    private RecommendFragmentAdapter fragmentAdapter;
    /**
     * Holds every post loaded so far: page 1 clears and refills it, later pages append to it, and
     * the whole list is then passed to replaceData.
     */
    private List<HotBean.LsListBean> list = new ArrayList<>();
    /**
     * The 1-based number of the last requested page of posts; refresh and each resume set it back
     * to 1.
     */
    private int page = 1;
    /**
     * 帖子id
     */
    private String forumId = "";
    /**
     * 用户id
     */
    private String addUserId = "";
    private int type = 0;
    /**
     * Replaced on each showCommentPop call and null until the first one, yet the comment callbacks
     * read it without a check.
     */
    private CommentPop commentPop;
    private ImageView ivDelete;
    private EditText etInput;
    private VideoCommnetAdapter videoCommnetAdapter;
    /**
     * These three fields alias the current pop's list, adapter and refresh layout, and each
     * showCommentPop call overwrites them.
     */
    private List<CommentListBean.LsListBean> mCommentList;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Filled by eventShare and read in shareToPlatform once a platform is chosen.
     */
    private String shareTitle;
    private String shareDes;
    private String shareUrl;
    /**
     * The adapter position of the row whose child was last clicked, -1 before any click; the row
     * callbacks index getData() with it.
     */
    private int pos = -1;
    private ImageView more;

    /**
     * The arguments bundle is empty, and the fragment reads no arguments.
     */
    public static HotFragment newInstance() {
        Bundle args = new Bundle();
        HotFragment fragment = new HotFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutView() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initView() {
        rlvRecommment.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentAdapter = new RecommendFragmentAdapter();
        rlvRecommment.setAdapter(fragmentAdapter);
        // Child clicks reach the listener only for view ids registered with addChildClickViewIds;
        // tv_comment is registered here.
        fragmentAdapter.addChildClickViewIds(R.id.tv_comment);
        fragmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // These are stored before the switch because the later callbacks read the fields
                // rather than receiving the row, so the next click on any row replaces them.
                forumId = fragmentAdapter.getData().get(position).getForumId();
                addUserId = fragmentAdapter.getData().get(position).getAddUserId();
                pos = position;
                switch (view.getId()) {
                    case R.id.tv_share:

                        // Only requests the share content; the chooser opens in eventShare once
                        // title, description and URL arrive.
                        presenter.eventShare(forumId);
                        break;
                    case R.id.tv_like:
                        //点赞
                        presenter.giveLike(forumId);
                        break;
                    case R.id.tv_collect:
                        //收藏
                        presenter.collect(forumId);
                        break;
                    case R.id.iv_looke_more:
                        more = view.findViewById(R.id.iv_looke_more);
                        // Anchors the report popup to the more icon of row pos.
                        showReportPop(forumId);
                        break;
                    case R.id.tv_follow:
                        //关注
                        presenter.attention(addUserId);
                        break;
                    case R.id.riv_header:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", addUserId);
                        // Opens the author's profile, passing the author id under the key "id".
                        MyApplication.openActivity(context, PersonalHomepageActivity.class, bundle);
                        break;
                    case R.id.tv_comment:
                        //评论列表
                        showCommentPop(forumId, addUserId);
                        break;
                    case R.id.et_input:
                        showCommentPop(forumId, addUserId);
                        break;
                    case R.id.iv_video:
                        // A null or empty mediaUrl ends the handler without opening the player.
                        if (fragmentAdapter.getData().get(position).getMediaUrl() == null || fragmentAdapter.getData().get(position).getMediaUrl().isEmpty()) {
                            return;
                        }
                        creatDialog("" + fragmentAdapter.getData().get(position).getMediaUrl());
                        break;
                    case R.id.tv_comment_count:
                        showCommentPop(forumId, addUserId);
                        break;
                    default:
                        break;
                }
            }
        });
        fragmentAdapter.setPhotoAndVideoOnClicke(new RecommendFragmentAdapter.PhotoAndVideoOnClicke() {
            @Override
            public void photoOnClicke(HotBean.LsListBean bean, int position, List<View> views) {
                // Builds one preview entry per comma-separated name in pic, and entry i takes the
                // on-screen bounds of views.get(i). For pic "a,b" the entries come from views 0
                // and 1, so views must hold at least as many items as there are names.
                ArrayList<UserViewInfo> longerImages = new ArrayList<>();
                if (bean.getPic() == null || bean.getPic().isEmpty()) {
                    return;
                } else {
                    String[] split = bean.getPic().split(",");
                    for (int i = 0; i < split.length; i++) {
                        Rect bounds = new Rect();
                        UserViewInfo photoInfo = new UserViewInfo(NetUrlUtils.createPhotoUrl(split[i]));
                        views.get(i).getGlobalVisibleRect(bounds);
                        photoInfo.setBounds(bounds);
                        longerImages.add(photoInfo);
                    }
                    GPreviewBuilder.from(getActivity())
                            .to(ImageLookActivity.class)
                            .setData(longerImages)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setDrag(true)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();//启动
                }

            }

            @Override
            public void videoOnClicke(HotBean.LsListBean bean) {
            }
        });
        fragmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Records a browse of type 2 for the post, then opens ParticularsActivity with the
                // whole bean serialized under "bean".
                HotBean.LsListBean lsListBean = fragmentAdapter.getItem(position);
                presenter.addBrowse(2, lsListBean.getForumId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", lsListBean);
                MyApplication.openActivity(context, ParticularsActivity.class, bundle);
            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes hotSuccess replace the list rather than append to it.
                page = 1;
                presenter.hot(2, page, 10);

            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request, so hotSuccess sees a value above 1 and
                // appends.
                page++;
                presenter.hot(2, page, 10);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load of page 1, made once the host activity exists.
        presenter.hot(2, page, 10);
    }

    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(getActivity());
    }

    /**
     * 显示评论
     *
     * @param forumId 帖子主键
     * @param userId  用户id
     */
    private void showCommentPop(String forumId, String userId) {
        // The comment request is sent first and the pop is created right after it;
        // commentListSuccess reads commentPop and the aliased fields when the result arrives.
        presenter.commentList(forumId, 1);
        commentPop = new CommentPop(getActivity(), presenter, forumId, userId);
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();
        mCommentList = commentPop.mCommentList;
        videoCommnetAdapter = commentPop.videoCommnetAdapter;
        smartRefreshLayout = commentPop.smartRefreshLayout;
        commentPop.setSetOnClick(new CommentPop.setOnClick() {
            @Override
            public void onClick(String comment) {
                // Submitted text goes to presenter.commentGive, whose success handler reloads
                // comment page 1.
                presenter.commentGive(comment);
            }
        });
        View contentView = commentPop.getContentView();
        etInput = contentView.findViewById(R.id.et_input_comment);
        ivDelete = contentView.findViewById(R.id.iv_delete);
        // Closing the pop writes the number of comments currently loaded in the pop's adapter into
        // the row's reply count, then redraws that row.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setHint("说说你的看法...");
                commentPop.dismiss();
                int itemCount = commentPop.videoCommnetAdapter.getItemCount();
                fragmentAdapter.getData().get(pos).setReplyCount(itemCount);
                fragmentAdapter.notifyItemChanged(pos);
            }
        });
    }


    private void showReportPop(String forumId) {
        // Returns null when row pos is not laid out.
        ImageView contentView1 = (ImageView) fragmentAdapter.getViewByPosition(pos, R.id.iv_looke_more);
        ReportPop reportPop = new ReportPop(context);
        reportPop.setPopupFadeEnable(true);
        reportPop.setBackgroundColor(getResources().getColor(R.color.transparent));
        reportPop.showPopupWindow(contentView1);
        View contentView = reportPop.getContentView();
        LinearLayout llytReport = contentView.findViewById(R.id.llyt_report);
        llytReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The report screen receives the post id and type 2.
                bundle.putString("id", forumId);
                bundle.putInt("type", 2);
                MyApplication.openActivity(getActivity(), ReportActivity.class, bundle);
                reportPop.dismiss();
            }
        });
    }

    /**
     * Opens VideoActivity with str under the key "vieopath"; no dialog is shown.
     */
    public void creatDialog(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("vieopath", str);
        MyApplication.openActivity(context, VideoActivity.class, bundle);
    }

    @Override
    public void hotSuccess(HotBean data, String message) {
        // An answer that lands after this page's view is gone (another page is shown) is dropped.
        if (sml == null) return;
        List<HotBean.LsListBean> lsList = data.getLsList();
        // Page 1 replaces everything; an empty or null page 1 clears the adapter and shows the
        // no-data layout.
        if (page == 1) {
            sml.finishRefresh();
            if (lsList == null || lsList.size() == 0) {
                fragmentAdapter.getData().clear();
                fragmentAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                // list is cleared and refilled before it goes to replaceData, so list and the
                // adapter data hold the same posts.
                list.clear();
                list.addAll(lsList);
                fragmentAdapter.replaceData(list);
                fragmentAdapter.notifyDataSetChanged();
            }

        } else {
            // An empty later page ends loading in the no-more-data state, and page keeps its
            // incremented value until a refresh or resume resets it.
            if (lsList == null || lsList.size() <= 0) {
                sml.finishLoadMoreWithNoMoreData();
            } else {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                // Appends to list and hands the whole list to replaceData, so the adapter shows
                // pages 1 through page in order.
                list.addAll(lsList);
                fragmentAdapter.replaceData(list);
                fragmentAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void commentListSuccess(CommentListBean data, String message) {
        List<CommentListBean.LsListBean> lsList = data.getLsList();

        // The pop's page number decides between replacing and appending. An empty page after the
        // first steps the pop back one page.
        int nowPage = commentPop.getNowPage();
        TextView tvComment = commentPop.tvComment;
        if (nowPage == 1) {
            smartRefreshLayout.finishRefresh();
            mCommentList.clear();
            // On page 1 a null lsList leaves the list empty.
            if (lsList != null) {
                mCommentList.addAll(lsList);
            }
            videoCommnetAdapter.replaceData(lsList != null ? lsList : new ArrayList<CommentListBean.LsListBean>());
        } else {
            if (lsList != null && lsList.size() > 0) {
                smartRefreshLayout.finishLoadMore();
                mCommentList.addAll(lsList);
                videoCommnetAdapter.addData(lsList);
            } else {
                commentPop.setNowPage(commentPop.getNowPage() - 1);
                smartRefreshLayout.finishLoadMore();
            }
        }
        // The counter shows the adapter's item count, meaning the comments loaded so far.
        tvComment.setText(videoCommnetAdapter.getItemCount() + "");
    }

    @Override
    public void collectSuccess(String data, String message) {
        // After the server confirms, the row's favourite state is toggled locally: isFav 1 becomes
        // 0 and favCount drops by one, 0 becomes 1 and it rises. For example, isFav 0 with
        // favCount 4 becomes isFav 1 with favCount 5, and any other isFav value changes nothing.
        HotBean.LsListBean lsListBean = fragmentAdapter.getData().get(pos);
        Integer isFav = lsListBean.getIsFav();
        Integer favCount = lsListBean.getFavCount();
        // Null if the row is not laid out; the Integer unboxing below throws if isFav or favCount
        // is null.
        TextView tvCollect = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_collect);
        if (isFav == 1) {
            isFav = 0;
            favCount -= 1;
            if (tvCollect != null) {
                tvCollect.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.star), null, null, null);
                tvCollect.setTextColor(getContext().getResources().getColor(R.color.black));
                tvCollect.setText("" + favCount);
            }
            // The bean is updated whether or not the row's view exists.
            lsListBean.setIsFav(isFav);
            lsListBean.setFavCount(favCount);
            ToastUtils.show(getActivity(), "取消成功");
        } else if (isFav == 0) {
            isFav = 1;
            favCount += 1;
            if (tvCollect != null) {
                tvCollect.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_star_red), null, null, null);
                tvCollect.setTextColor(getContext().getResources().getColor(R.color.color_red));
                tvCollect.setText("" + favCount);
            }
            lsListBean.setIsFav(isFav);
            lsListBean.setFavCount(favCount);
            ToastUtils.show(getActivity(), "收藏成功");
        }
    }

    @Override
    public void giveLikeSuccess(String data, String message) {
        // Uses the same toggle as collectSuccess, applied to likes: isLike 1 with likeCount 7
        // becomes 0 with 6, and an isLike of neither 0 nor 1 leaves the row as it is.
        HotBean.LsListBean lsListBean = fragmentAdapter.getData().get(pos);
        Integer isLike = lsListBean.getIsLike();
        Integer likeCount = lsListBean.getLikeCount();
        TextView tvLike = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_like);
        if (isLike == 1) {
            isLike = 0;
            likeCount -= 1;
            if (tvLike != null) {
                tvLike.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan_icon), null, null, null);
                tvLike.setTextColor(getContext().getResources().getColor(R.color.black));
                tvLike.setText("" + likeCount);
            }
            lsListBean.setIsLike(isLike);
            lsListBean.setLikeCount(likeCount);
            ToastUtils.show(getActivity(), "取消成功");
        } else if (isLike == 0) {
            isLike = 1;
            likeCount += 1;
            if (tvLike != null) {
                tvLike.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
                tvLike.setTextColor(getContext().getResources().getColor(R.color.color_red));
                tvLike.setText("" + likeCount);
            }
            lsListBean.setIsLike(isLike);
            lsListBean.setLikeCount(likeCount);
            ToastUtils.show(getActivity(), "点赞成功");
        }
    }

    @Override
    public void commentGiveSuccess(String data, String message) {
        // Both branches request page 1 and leave the pop's page at 1, so commentListSuccess
        // replaces the list and shows the new comment.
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
    public void commentSuccess(String data, String message) {
        // etInput exists only after showCommentPop has run at least once.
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
    public void attentionSuccess(String data, String mesage) {
        List<HotBean.LsListBean> data1 = fragmentAdapter.getData();
        // Flips isFans from 1 to 0 or from 0 to 1; any other value leaves the bean alone, though
        // the row is still redrawn.
        Integer isFans = data1.get(pos).getIsFans();
        TextView tvFollow = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_follow);
        if (isFans == 1) {
            if (tvFollow != null) {
                tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
                tvFollow.setText("已关注");
            }
            data1.get(pos).setIsFans(0);
        } else if (isFans == 0) {
            if (tvFollow != null) {
                tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_follow));
                tvFollow.setText("关注");
            }
            data1.get(pos).setIsFans(1);
        }
        fragmentAdapter.notifyItemChanged(pos);
        // Keep the follow state of other posts by the same user in sync
        for (int i = 0; i < data1.size(); i++) {
            if (i != pos) {
                // Matching uses addUserId from the last click, and each other post by that author
                // has its own isFans flipped. With three posts by the author, the two that were
                // not clicked are toggled too.
                if (addUserId.equals(data1.get(i).getAddUserId())) {
                    if (data1.get(i).getIsFans() == 1) {
                        data1.get(i).setIsFans(0);
                    } else if (data1.get(i).getIsFans() == 0) {
                        data1.get(i).setIsFans(1);
                    }
                    fragmentAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void eventShare(EventShareBean data, String message) {
        // Keeps the server's share content for shareToPlatform, then opens the chooser.
        shareTitle = data.getShareTitle();
        shareDes = data.getShareDes();
        shareUrl = data.getShareUrl();
        openSelectSharePop();
    }

    @Override
    public void delComment(String data, String message) {
        int nowPage = commentPop.getNowPage();
        if (nowPage == 1) {
            presenter.commentList(forumId, nowPage);
        } else {
            nowPage = 1;
            commentPop.setNowPage(1);
            presenter.commentList(forumId, nowPage);
        }
    }

    //分享
    private void openSelectSharePop() {
        SharePop sharePop = new SharePop(getActivity());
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
        // The chooser sits at the bottom of the activity's window.
        sharePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void shareToPlatform(SHARE_MEDIA platform) {
        // The share count is raised by one and stored before the share starts, so it grows
        // whatever the outcome; the share callbacks below do nothing.
        Integer shareCount = fragmentAdapter.getData().get(pos).getShareCount();
        shareCount = shareCount + 1;
        TextView textView = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_share);
        if (textView != null) {
            textView.setText("" + shareCount);
        }
        fragmentAdapter.getData().get(pos).setShareCount(shareCount);
        fragmentAdapter.notifyItemChanged(pos);
        // The link card uses the launcher icon as its thumbnail, with shareUrl, shareTitle and
        // shareDes.
        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher_show);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(image);
        web.setDescription(shareDes);
        new ShareAction(getActivity())
                .setPlatform(platform)//传入平台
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
                }).share();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both branches request page 1 and leave page at 1, so coming back to the fragment after
        // paging replaces the list with the first page.
        if (page == 1) {
            presenter.hot(2, 1, 10);
        } else {
            page = 1;
            presenter.hot(2, page, 10);
        }
    }

}
