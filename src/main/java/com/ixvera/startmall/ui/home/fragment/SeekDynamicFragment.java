/*
 * Shows a paged list of posts returned by presenter.seekHot for the key taken from the arguments,
 * with pull-to-refresh and load-more, and lets the user like, save, follow, share, report and
 * comment on each post. Tapping a child view of a row records that row's forumId, addUserId and
 * position in fields, then calls a presenter action. The matching View callbacks (collectSuccess,
 * giveLikeSuccess, attentionSuccess, eventShare) read those same fields to patch that row.
 * Comments go through a CommentPop whose list, adapter, refresh layout and page counter this
 * fragment borrows, so showCommentPop must run before any comment callback arrives.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.DensityUtil;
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

public class SeekDynamicFragment extends MVPFragment<RecommendPresenter> implements RecommendContract.View {


    @BindView(R.id.rlv_recommment)
    RecyclerView rlvRecommment;
    private final static String TAG = "ServiceFragment";
    /**
     * Holds the same posts as fragmentAdapter's data: it is replaced on page 1 and appended to on
     * later pages in seekHotSuccess.
     */
    private List<HotBean.LsListBean> list = new ArrayList<>();


    /**
     * Page of posts to request next. It is reset to 1 by refresh, resume and closing the comment
     * panel, and incremented by load-more. seekHotSuccess uses it to choose between replacing and
     * appending.
     */
    private int page = 1;

    /**
     * Set from the tapped row on every child click. The comment, like, save and report flows use
     * it later, so these values belong to the most recently tapped post.
     */
    private String forumId = "";
    private String addUserId = "";

    private int type = 1;

    //点击的位置
    private int pos = -1;
    /**
     * These three references are copied from the current CommentPop in showCommentPop and are
     * filled by commentListSuccess.
     */
    private List<CommentListBean.LsListBean> mCommentList;
    private String shareTitle;
    private String shareDes, shareUrl;
    private VideoCommnetAdapter videoCommnetAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private EditText etInput;
    private ImageView ivDelete;
    private ImageView more;

    /**
     * Stores classId under the "classId" key. init reads it back into key, and key is the first
     * argument of every seekHot call.
     */
    public static SeekDynamicFragment newInstance(String classId) {
        SeekDynamicFragment fragment = new SeekDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RecommendFragmentAdapter fragmentAdapter;

    @Override
    public void initView() {
        rlvRecommment.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentAdapter = new RecommendFragmentAdapter();
        rlvRecommment.setAdapter(fragmentAdapter);


        fragmentAdapter.addChildClickViewIds(R.id.tv_comment);
        fragmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // Both ids and the position are captured before the switch, so every branch and
                // every later callback works on this row.
                forumId = fragmentAdapter.getData().get(position).getForumId();
                addUserId = fragmentAdapter.getData().get(position).getAddUserId();
                pos = position;
                switch (view.getId()) {
                    case R.id.iv_looke_more:
                        // The views of the row are reused as the user scrolls, so `position` is
                        // only a good index into getData() at the moment of the tap.
                        more = view.findViewById(R.id.iv_looke_more);
                        showReportPop(forumId);
                        break;
                    case R.id.tv_comment:
                        showCommentPop(forumId, addUserId);

                        break;
                    case R.id.tv_comment_count:
                        showCommentPop(forumId, addUserId);
                        break;
                    case R.id.tv_share:
                        // 点击分享时调用
                        presenter.eventShare(forumId);

                        break;
                    case R.id.et_input:
                        showCommentPop(forumId, addUserId);
                        break;
                    case R.id.tv_collect:
                        //收藏
                        presenter.collect(forumId);
                        break;
                    case R.id.tv_follow:
                        //关注
                        presenter.attention(addUserId);
                        break;
                    case R.id.tv_like:
                        //点赞
                        presenter.giveLike(forumId);
                        break;
                    case R.id.riv_header:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", addUserId);
                        MyApplication.openActivity(context, PersonalHomepageActivity.class, bundle1);
                        break;
                    case R.id.iv_video:
                        // Only a non-null, non-empty media URL opens the player, so posts without
                        // video ignore taps on iv_video.
                        if (fragmentAdapter.getData().get(position).getMediaUrl() != null && !fragmentAdapter.getData().get(position).getMediaUrl().isEmpty()) {
                            creatDialog(fragmentAdapter.getData().get(position).getMediaUrl() + "");
                        }
                        break;

                }
            }
        });

        fragmentAdapter.setPhotoAndVideoOnClicke(new RecommendFragmentAdapter.PhotoAndVideoOnClicke() {
            @Override
            public void photoOnClicke(HotBean.LsListBean item, int index, List<View> photoImagetList) {
                // pic is a comma-separated list of image names. For example, "a.jpg,b.jpg" yields
                // two preview entries, each with the on-screen bounds of its thumbnail so the
                // preview can start from that spot.
                String pic = item.getPic();
                ArrayList<UserViewInfo> datas = new ArrayList<>();
                if (pic != null && !pic.isEmpty()){


                    String[] split = pic.split(",");
                    for (int i = 0; i < split.length; i++) {
                        Rect bounds = new Rect();
                        UserViewInfo userViewInfo = new UserViewInfo(NetUrlUtils.createPhotoUrl(split[i]));
                        // This assumes photoImagetList has at least as many views as pic has
                        // comma-separated parts; otherwise get(i) throws.
                        photoImagetList.get(i).getGlobalVisibleRect(bounds);
                        userViewInfo.setBounds(bounds);
                        datas.add(userViewInfo);



                    }
                    // index picks which of the built entries the preview opens on. The preview
                    // starts only when pic had content.
                    GPreviewBuilder.from(getActivity())
                            .to(ImageLookActivity.class)
                            //设置数据
                            .setData(datas)
                            //设置默认展示的位置
                            .setCurrentIndex(index)
                            //开启上拉或下拉关闭
                            .setSingleFling(true)
                            //开启下拉退出功能
                            .setDrag(true)
                            //指示器显示当前第几页/总页数
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();//启动

                }

            }

            @Override
            public void videoOnClicke(HotBean.LsListBean item) {

            }
        });

        // 点击事件监听
        fragmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Records a browse of type 2 for the post before opening ParticularsActivity,
                // which receives the whole item under "bean".
                HotBean.LsListBean item = (HotBean.LsListBean) fragmentAdapter.getItem(position);
                // 调用浏览记录的接口
                presenter.addBrowse(2, item.getForumId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                MyApplication.openActivity(context, ParticularsActivity.class, bundle);
            }
        });


        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so that seekHotSuccess replaces the list instead of
                // appending. The spinner is stopped right away here and again in seekHotSuccess.
                page = 1;
                if (type == 1) {
                    presenter.seekHot(key, page);
                } else if (type == 2) {
                    presenter.seekHot(key, page);
                }
                sml.finishRefresh();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. seekHotSuccess then appends the reply,
                // or marks no more data when the reply is empty.
                page++;
                if (type == 1) {
                    presenter.seekHot(key, page);
                } else if (type == 2) {
                    presenter.seekHot(key, page);
                }
                sml.autoLoadMore();
            }
        });

    }

    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    /**
     * Anchors the report popup at the iv_looke_more id. Its single entry opens ReportActivity with
     * the post id and type 2, then dismisses the popup.
     */
    private void showReportPop(String forumId) {
        ReportPop reportPop = new ReportPop(context);
        reportPop.showPopupWindow(R.id.iv_looke_more);
        LinearLayout llytReport = reportPop.getContentView().findViewById(R.id.llyt_report);
        llytReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", forumId);
                bundle.putInt("type", 2);
                MyApplication.openActivity(getContext(), ReportActivity.class, bundle);
                reportPop.dismiss();
            }
        });
    }


    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(getActivity());
    }

    @Override
    protected int getLayoutView() {
        return R.layout.frag_service_seek;
    }

    private String key;

    /**
     * Reads the key from the arguments and loads page 1. This call needs newInstance (or
     * setArguments with "classId"), because getArguments() is used without a check.
     */
    @Override
    protected void init() {
        super.init();
        key = getArguments().getString("classId");
        initData(key);

    }

    /**
     * Does nothing while the presenter is still null, so an early call is silently skipped.
     */
    public void initData(String key) {
        if (presenter != null) {
            presenter.seekHot(key, page);
        }
    }

    private CommentPop commentPop;

    // 显示评论弹出框
    private void showCommentPop(String forumId, String addUserId) {
        // Page 1 of the comments is requested before the popup exists. commentListSuccess then
        // reads commentPop and the fields copied below, so they must be assigned before that reply
        // is handled.
        presenter.commentList(forumId, 1);
        // A new popup is built on each call, and the borrowed list, adapter and refresh layout are
        // switched to the new instance.
        commentPop = new CommentPop(getActivity(), presenter, forumId, addUserId);
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();
        mCommentList = commentPop.mCommentList;
        videoCommnetAdapter = commentPop.videoCommnetAdapter;
        smartRefreshLayout = commentPop.smartRefreshLayout;
        commentPop.setSetOnClick(new CommentPop.setOnClick() {
            @Override
            public void onClick(String id) {

                // Enlarges the popup's root to full width and half the screen height before liking
                // the comment. For example, a 2000 px screen gives a 1000 px tall panel.
                RelativeLayout view = commentPop.getContentView().findViewById(R.id.rl_parent);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ((int) (DensityUtil.getScreenHeight(context) * 0.5));
                view.setLayoutParams(layoutParams);

                // 点击点赞按钮的时候点赞
                presenter.commentGive(id);
            }
        });
        commentPop.setSetItemOnClick(new CommentPop.setItemOnClick() {
            @Override
            public void onItemClick(String id, String fid, String parentid, String friendUserId) {
                // Replying to a comment from the item click sends the text in the input box.
                // The flag is "1" here, against "0" for a top-level comment.
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtils.show(context, "评论内容不能为空");
                } else {
                    // parentid and fid come from the tapped comment, whereas the send button below
                    // uses an empty parent and the current post's forumId and addUserId.
                    presenter.comment(parentid, etInput.getText().toString(), fid, friendUserId, "1");
                }
            }
        });

        View view = commentPop.getContentView();
        etInput = view.findViewById(R.id.et_input_comment);
        ivDelete = view.findViewById(R.id.iv_delete);
        View tvSendComment = view.findViewById(R.id.tv_send);
        tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtils.show(context, "评论内容不能为空");
                } else {
                    String commentContent = etInput.getText().toString();
                    // Sends the untrimmed text; trimming is only used to reject input that is
                    // blank.
                    presenter.comment("", commentContent, forumId, addUserId, "0");
                }
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the comment panel reloads the posts from page 1 so that the comment
                // counts in the list reflect new comments.
                etInput.setHint("说说你的看法...");
                // Both branches below end with page at 1 and a page-1 request; the check only
                // skips a redundant assignment.
                commentPop.dismiss();
                if (page == 1) {
                    presenter.seekHot(key, page);
                } else {
                    page = 1;
                    presenter.seekHot(key, page);
                }
            }
        });

    }

    @Override
    public void seekHotSuccess(HotBean hotBean, String msg) {
        // On page 1 the reply replaces everything, and an empty reply clears the adapter and shows
        // the no-data view. On later pages a non-empty reply is appended, while an empty one tells
        // the refresh layout there is no more data.
        List<HotBean.LsListBean> lsList = hotBean.getLsList();
        if (page == 1) {
            sml.finishRefresh();
            if (lsList == null || lsList.size() == 0) {
                fragmentAdapter.getData().clear();
                fragmentAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                list.clear();
                // replaceData receives the list field itself, so list and the adapter's data are
                // kept in step through later addData calls.
                list.addAll(lsList);
                fragmentAdapter.replaceData(list);
            }
        } else {
            if (lsList != null && lsList.size() > 0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                list.addAll(lsList);
                fragmentAdapter.addData(lsList);
            } else {
                sml.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;

    // 获取评论列表
    @Override
    public void commentListSuccess(CommentListBean commentListBean, String og) {
        // It uses commentPop, mCommentList, smartRefreshLayout and videoCommnetAdapter without
        // null checks, so it relies on showCommentPop having set them.
        List<CommentListBean.LsListBean> lsList = commentListBean.getLsList();
        // The popup's page number decides whether the reply replaces the comments or is appended.
        // An empty later page steps the popup back one page.
        int i = commentPop.getNowPage();
        TextView tvComment = commentPop.tvComment;
        if (i == 1) {
            smartRefreshLayout.finishRefresh();
            mCommentList.clear();
            // On page 1 a null lsList leaves the comments empty.
            if (lsList != null) {
                mCommentList.addAll(lsList);
            }
            videoCommnetAdapter.replaceData(mCommentList);
        } else {
            if (lsList != null && lsList.size() > 0) {
                smartRefreshLayout.finishLoadMore();
                mCommentList.addAll(lsList);
                videoCommnetAdapter.addData(lsList);
            } else {
                // For example, if load-more moved the popup to page 3 and page 3 came back empty,
                // it drops back to 2, so the next load-more asks for page 3 again.
                commentPop.setNowPage(commentPop.getNowPage() - 1);
                smartRefreshLayout.finishLoadMore();
            }
        }
        // The label shows how many rows the adapter holds, not a total from the server. For
        // example, pages of 10 and 5 comments make it read 15.
        String count = videoCommnetAdapter.getItemCount() + "";

        tvComment.setText(count);

    }

    // 收藏成功
    @Override
    public void collectSuccess(String succmsg, String msg) {
        // Toggles the saved state of the row at pos. If isFav is 1 with favCount 5, it becomes 0
        // with 4; if isFav is 0 with 5, it becomes 1 with 6. Any other isFav value changes
        // nothing.
        HotBean.LsListBean item = fragmentAdapter.getData().get(pos);
        Integer isFav = item.getIsFav();
        Integer favCount = item.getFavCount();
        // getViewByPosition returns null when the row is scrolled off screen, and the setters
        // below are then skipped.
        TextView textView = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_collect);
        if (isFav == 1) { // 取消收藏
            Integer count = favCount - 1;
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.star);
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setTextColor(getContext().getResources().getColor(R.color.black));
                textView.setText(count + "");
            }
            // The model is updated whether or not the row is on screen, so a later rebind of the
            // row shows the new state.
            item.setIsFav(0);
            item.setFavCount(count);
            ToastUtils.show(getActivity(), "取消成功");
        } else if (isFav == 0) {
            Integer count = favCount + 1;
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_star_red);
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_red));
                textView.setText(count + "");
            }
            item.setIsFav(1);
            item.setFavCount(count);
            ToastUtils.show(getActivity(), "收藏成功");
        }
    }

    // 点赞成功
    @Override
    public void giveLikeSuccess(String succMsg, String msg) {
        // Follows the same toggle as collectSuccess for likes. For example, isLike 1 with
        // likeCount 12 becomes 0 with 11, and isLike 0 becomes 1 with 13.
        HotBean.LsListBean item = fragmentAdapter.getData().get(pos);
        Integer isLike = item.getIsLike();
        Integer likeCount = item.getLikeCount();
        TextView textView = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_like);
        if (isLike == 1) {
            // 取消点赞
            Integer cancleCount = likeCount - 1;

            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.dianzan_icon);
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setTextColor(getContext().getResources().getColor(R.color.black));
                textView.setText(cancleCount + "");
            }
            item.setIsLike(0);
            item.setLikeCount(cancleCount);
            ToastUtils.show(getActivity(), "取消成功");
        } else if (isLike == 0) {
            Integer count = likeCount + 1;
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_zan_red);
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_red));
                textView.setText(count + "");
            }
            item.setIsLike(1);
            item.setLikeCount(count);
            ToastUtils.show(getActivity(), "点赞成功");
        }

    }

    // 点赞评论成功
    @Override
    public void commentGiveSuccess(String succMsg, String msg) {
        // forumId is still the post whose comment panel is open, because opening the panel came
        // from a child click on that row.
        int nowPage = commentPop.getNowPage();
        if (nowPage == 1) {
            // After a like, the comments are reloaded so the like state shows. A sheet past page 1
            // is reset to page 1 first.
            presenter.commentList(forumId, nowPage);
        } else {
            nowPage = 1;
            commentPop.setNowPage(1);
            presenter.commentList(forumId, nowPage);
        }
    }

    // 评论成功
    @Override
    public void commentSuccess(String succMsg, String msg) {
        // 刷新界面
        etInput.setText("");
        // Clearing the text and reloading page 1 lets a new comment appear in a freshly replaced
        // list rather than being appended after older pages.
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

    // 关注成功
    @Override
    public void attentionSuccess(String succMsg, String msg) {

        List<HotBean.LsListBean> data = fragmentAdapter.getData();
        // The label and background are chosen from the old isFans value, and the flag is then
        // flipped between 1 and 0. A value other than 0 or 1 leaves the row unchanged.
        Integer isFans = data.get(pos).getIsFans();
        TextView textView = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_follow);
        if (isFans == 1) {
            // 已关注
            if (textView != null) {
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
                textView.setText("已关注");
            }
            data.get(pos).setIsFans(0);

        } else if (isFans == 0) {
            if (textView != null) {
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_follow));
                textView.setText("关注");
            }
            data.get(pos).setIsFans(1);

        }

        // notifyItemChanged rebinds the row from the updated model, which also covers rows whose
        // view was off screen.
        fragmentAdapter.notifyItemChanged(pos);

        // 同一用户的其他条目也切换关注状态

        for (int i = 0; i < data.size(); i++) {
            if (i != pos && addUserId.equals(data.get(i).getAddUserId())) {
                if (data.get(i).getIsFans() == 1) {
                    data.get(i).setIsFans(0);
                } else if (data.get(i).getIsFans() == 0) {
                    data.get(i).setIsFans(1);

                }

                fragmentAdapter.notifyItemChanged(i);

            }
        }
    }

    // 分享
    @Override
    public void eventShare(EventShareBean eventShareBean, String succMsg) {
        // The share texts are kept in fields because shareToPlatform reads them later, when the
        // user picks a platform in the popup.
        shareTitle = eventShareBean.getShareTitle();
        shareDes = eventShareBean.getShareDes();
        shareUrl = eventShareBean.getShareUrl();
        // 打开分享选择页
        openSelectSharePop();
    }

    // 点击分享弹出的分享
    private void openSelectSharePop() {
        SharePop sharePop = new SharePop(getActivity());
        sharePop.setOnButtonClickListener(new SharePop.OnButtonClickListener() {
            @Override
            public void OnClickWXchat() {
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void OnClickWXCircle() {
                // 朋友圈
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void OnClickQQ() {
                shareToPlatform(SHARE_MEDIA.QQ);

            }
        });
        // The share popup is shown at the bottom of the activity's decor view, so getActivity()
        // must be non-null when the share reply arrives.
        sharePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    // 分享到不同的平台
    private void shareToPlatform(SHARE_MEDIA paltform) {
        // 分享数加一
        Integer shareCount = fragmentAdapter.getData().get(pos).getShareCount();
        // The count is raised locally as soon as a platform is picked. For example, 7 becomes 8
        // before the share starts, and the empty callbacks below never roll it back.
        int count = shareCount + 1;
        TextView tvShare = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_share);
        if (tvShare != null) {
            tvShare.setText(count + "");
        }
        fragmentAdapter.getData().get(pos).setShareCount(count);
        fragmentAdapter.notifyItemChanged(pos);

        // 分享内容

        UMImage umImage = new UMImage(getActivity(), R.mipmap.ic_launcher_show);
        // The link uses the url, title and description saved by eventShare, with the launcher
        // image as the thumbnail.
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareTitle);
        umWeb.setThumb(umImage);
        umWeb.setDescription(shareDes);
        new ShareAction(getActivity())
                .setPlatform(paltform)
                .withMedia(umWeb)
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


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 of the posts, dropping any pages loaded earlier, and then
        // calls presenter.commentNew.
        if (page == 1) {
            presenter.seekHot(key, page);
        } else {
            page = 1;
            presenter.seekHot(key, page);
        }
        presenter.commentNew();
    }

    /**
     * Opens VideoActivity with the URL under the "vieopath" key.
     */
    public void creatDialog(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("vieopath", url);
        MyApplication.openActivity(context, VideoActivity.class, bundle);
    }


}
