/*
 * Shows a paged feed of posts in a pull-to-refresh list and handles the per-post actions: opening
 * the author's page, following, liking, collecting, commenting, reporting, sharing, and viewing
 * photos or video. Requests go through the presenter, and its answers arrive in the success
 * callbacks. Those callbacks find the target row through pos, forumId and addUserId, which the
 * last child click stored, so a child click must come before them. Feed paging uses page, which is
 * reset to 1 on refresh and resume and raised by load-more; hotSuccess replaces the list on page 1
 * and appends otherwise. The comment sheet keeps its own page number, and its list, adapter and
 * refresh layout are held here so commentListSuccess can fill them.
 */
package com.ixvera.startmall.ui.recomment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Use the {@link AttentionDynamicFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AttentionDynamicFragment extends MVPFragment<RecommendPresenter> implements RecommendContract.View{

    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private CommentPop commentPop;
    private RecommendFragmentAdapter fragmentAdapter;
    @BindView(R.id.rlv_recommment)
    RecyclerView rlvRecommment;
    /**
     * Holds the rows of every page loaded since the last page-1 answer; hotSuccess clears it on
     * page 1, appends on later pages and hands it to the adapter after each change.
     */
    private List<HotBean.LsListBean> list = new ArrayList<>();
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    /**
     * Feed page last requested: 1 after a refresh or resume, raised by one on each load-more.
     * hotSuccess reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Together with the next two fields, these alias the comment sheet's list, adapter and refresh
     * layout and are taken in showCommentPop. They stay null until a sheet is first shown, so
     * commentListSuccess needs a sheet opened first.
     */
    private VideoCommnetAdapter videoCommnetAdapter;
    private List<CommentListBean.LsListBean> mCommentList;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Post id and author id of the row last child-clicked; the comment reloads and
     * attentionSuccess reuse them.
     */
    private String forumId = "";
    private String addUserId = "";
    private int type = 1;

    /**
     * Share texts from the last eventShare answer, read by shareToPlatform when a platform is
     * picked.
     */
    private String shareTitle;
    private String shareDes;
    private String shareUrl;
    /**
     * Adapter position of the row last child-clicked, -1 until then. collectSuccess,
     * giveLikeSuccess, attentionSuccess, shareToPlatform and the sheet's close button all index
     * the adapter data with it, so a click must come first.
     */
    private int pos = -1;
    private EditText etInput;
    private ImageView ivDelete;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    private ImageView more;

    public AttentionDynamicFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AttentionDynamicFragment.
     */
    public static AttentionDynamicFragment newInstance(String param1, String param2) {
        AttentionDynamicFragment fragment = new AttentionDynamicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the empty constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Wires the list, its click handlers and the two refresh listeners, then asks for page 1 of
     * the feed; the answer comes back through hotSuccess.
     */
    @Override
    protected void initView() {
        rlvRecommment.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentAdapter = new RecommendFragmentAdapter();
        rlvRecommment.setAdapter(fragmentAdapter);
        fragmentAdapter.addChildClickViewIds(R.id.tv_comment);
        fragmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Row data is stored in fields before the switch because the presenter answers
                // asynchronously, and the success callbacks locate the row through these fields.
                forumId = fragmentAdapter.getData().get(position).getForumId();
                addUserId = fragmentAdapter.getData().get(position).getAddUserId();
                pos = position;
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.riv_header:
                        bundle.putString("id",addUserId );
                        MyApplication.openActivity(context, PersonalHomepageActivity.class,bundle);
                        break;

                    case R.id.tv_follow:
                        presenter.attention(addUserId);
                        break;

                    // The comment count, the comment button and the input box all open the same
                    // comment sheet for this post.
                    case R.id.tv_comment_count:
                       showCommentPop(forumId, addUserId);
                        break;

                    case R.id.tv_comment:
                      showCommentPop(forumId, addUserId);
                        break;

                    case R.id.iv_looke_more:
                        more = view.findViewById(R.id.iv_looke_more);
                        // The popup is anchored to the more icon that showReportPop looks up again
                        // at pos.
                        showReportPop(forumId);
                        break;
                    case R.id.tv_like:
                        presenter.giveLike(forumId);
                        break;

                    case R.id.tv_collect:
                        presenter.collect(forumId);
                        break;

                    case R.id.iv_video:
                        // The player opens only for a non-null, non-empty media URL; otherwise the
                        // tap does nothing.
                        if(fragmentAdapter.getData().get(position).getMediaUrl() != null &&
                                !fragmentAdapter.getData().get(position).getMediaUrl().isEmpty()){
                            String vPath = fragmentAdapter.getData().get(position).getMediaUrl();
                            creatDialog(vPath + "");
                        }
                        break;
                    case R.id.tv_share:
                        // The share texts come back in eventShare, which then opens the platform
                        // picker.
                        presenter.eventShare(forumId);
                        break;

                    case R.id.et_input:
                          showCommentPop(forumId, addUserId);
                        break;
                }
            }
        });

        fragmentAdapter.setPhotoAndVideoOnClicke(new RecommendFragmentAdapter.PhotoAndVideoOnClicke() {
            @Override
            public void photoOnClicke(HotBean.LsListBean bean, int position, List<View> gvImage) {
                // Builds one preview entry per comma-separated URL, each carrying the on-screen
                // rectangle of the thumbnail at the same index. For example, "a.jpg,b.jpg" gives
                // two entries, and position picks the one shown first. gvImage must hold at least
                // as many views as there are URLs.
                ArrayList<UserViewInfo> datas = new ArrayList<UserViewInfo>();
                String picUrls = bean.getPic();
                if(picUrls != null && !picUrls.isEmpty()){
                    String[] splitImgUrl = picUrls.split(",");
                    for (int i = 0; i < splitImgUrl.length; i++) {
                        Rect bounds = new Rect();
                        UserViewInfo userSmallView = new UserViewInfo(NetUrlUtils.createPhotoUrl(splitImgUrl[i]));
                        gvImage.get(i).getGlobalVisibleRect(bounds);
                        userSmallView.setBounds(bounds);
                        datas.add(userSmallView);
                    }
                    GPreviewBuilder.from(getActivity())
                            .to(ImageLookActivity.class)
                            .setData(datas)
                            .setCurrentIndex(position)
                            .setSingleFling(true)//是否在黑屏区域点击返回
                            .setDrag(true)//是否禁用图片拖拽返回
                            .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                            .start();//启动
                }

            }

            @Override
            public void videoOnClicke(HotBean.LsListBean bean) {

            }
        });

        fragmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Records a browse of type 2 for the post, then opens the detail page with the
                // whole bean serialized under "bean".
                HotBean.LsListBean entity = (HotBean.LsListBean) fragmentAdapter.getItem(position);
                presenter.addBrowse(2,entity.getForumId());
                Bundle bundle  = new Bundle();
                bundle.putSerializable("bean", entity);
                MyApplication.openActivity(context,ParticularsActivity.class,bundle);
            }
        });

       // Initial load of page 1 with ten rows per page; the leading 1 is passed unchanged on every
       // feed request.
       presenter.hot(1, page, 10);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 so that hotSuccess replaces the list instead
                // of appending to it.
                page = 1;
                presenter.hot(1, page, 10);
            }
        });

        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the answer arrives. For example, after pages 1 and 2
                // are shown, load-more requests 3; if 3 comes back empty, the footer shows no more
                // data and page stays 3.
                page = page + 1;
                presenter.hot(1, page, 10);
            }
        });
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_attention_dynamic;
    }

    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(getActivity());
    }

    /**
     * The comment request is sent first, but its answer reaches the sheet later, in
     * commentListSuccess, through the fields set below from the sheet built here.
     */
    private void showCommentPop(String forumId, String addUserId) {
        presenter.commentList(forumId, 1);
        //弹出评论弹出框

        commentPop = new CommentPop(getActivity(), presenter, forumId, addUserId);
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();
        // Keeps references to the sheet's list, adapter and refresh layout so commentListSuccess
        // can refill the sheet directly.
        mCommentList = commentPop.mCommentList;
        videoCommnetAdapter = commentPop.videoCommnetAdapter;
        smartRefreshLayout = commentPop.smartRefreshLayout;
        // Comment likes inside the sheet go to commentGive, and commentGiveSuccess then reloads
        // the sheet.
        commentPop.setSetOnClick(new CommentPop.setOnClick() {
            @Override
            public void onClick(String id) {
                presenter.commentGive(id);
            }
        });
        View contentView = commentPop.getContentView();
        etInput = contentView.findViewById(R.id.et_input_comment);
        ivDelete = contentView.findViewById(R.id.iv_delete);
        // Closing the sheet writes the number of comments its adapter holds back to the feed row
        // at pos as the reply count, then redraws that row.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setHint("说说你的看法...");
                commentPop.dismiss();
                int size = commentPop.videoCommnetAdapter.getItemCount();
                HotBean.LsListBean lsListBean = fragmentAdapter.getData().get(pos);
                lsListBean.setReplyCount(size);
                fragmentAdapter.notifyItemChanged(pos);
            }
        });
    }


    private void showReportPop(String forumId) {
        // Anchors the popup to the row's more icon at pos. The report entry opens the report
        // screen with the post id and type 2, then closes the popup.
        ImageView imageView = (ImageView) fragmentAdapter.getViewByPosition(pos, R.id.iv_looke_more);
        ReportPop reportPop = new ReportPop(context);
        reportPop.setPopupFadeEnable(true);
        reportPop.setBackgroundColor(getResources().getColor(R.color.transparent));
        reportPop.showPopupWindow(imageView);
        View popupWindowContentView = reportPop.getContentView();
        LinearLayout llytReport = popupWindowContentView.findViewById(R.id.llyt_report);
        llytReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", forumId);
                bundle.putInt("type", 2);
                MyApplication.openActivity(getActivity(), ReportActivity.class, bundle);
                reportPop.dismiss();
            }
        });
    }


    public void creatDialog(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("vieopath", path);
        MyApplication.openActivity(context, VideoActivity.class, bundle);
    }

    @Override
    public void hotSuccess(HotBean bean, String msg) {
        // An answer that lands after this page's view is gone (another page is shown) is dropped.
        if (sml == null) return;
        List<HotBean.LsListBean> ls = bean.getLsList();
        // Page 1 ends the refresh and replaces the feed; an empty or null first page instead
        // clears the adapter and shows the no-data view.
        if (page == 1) {
            sml.finishRefresh();
            if (ls == null || ls.size() == 0) {
                fragmentAdapter.getData().clear();
                fragmentAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
                return;
            }
            llytNo.setVisibility(View.GONE);
            list.clear();
            list.addAll(ls);
            fragmentAdapter.replaceData(list);
            fragmentAdapter.notifyDataSetChanged();
        } else {
            // Later pages append to list, while an empty or null page ends load-more with the
            // no-more-data footer and leaves the rows unchanged.
            if (ls != null && ls.size() > 0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                list.addAll(ls);
                fragmentAdapter.replaceData(list);
                fragmentAdapter.notifyDataSetChanged();
            } else {
                sml.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Fills the open sheet according to the sheet's own page number: page 1 replaces its list, and
     * later pages append to both the list and the adapter.
     */
    @Override
    public void commentListSuccess(CommentListBean bean, String msg) {
        List<CommentListBean.LsListBean> lsList = bean.getLsList();
        int nowPage = commentPop.getNowPage();
        TextView tvComment = commentPop.tvComment;
        if (nowPage == 1) {
            smartRefreshLayout.finishRefresh();
            mCommentList.clear();
            // A null list on the first page leaves the sheet empty.
            if (lsList != null) {
                mCommentList.addAll(lsList);
            }
            videoCommnetAdapter.replaceData(mCommentList);
        } else {
            if (lsList != null && lsList.size() > 0) {
                //请求获取更多数据
                smartRefreshLayout.finishLoadMore();
                mCommentList.addAll(lsList);
                videoCommnetAdapter.addData(lsList);
            } else {
                //没有更多数据了
                commentPop.setNowPage(commentPop.getNowPage() - 1);
                smartRefreshLayout.finishLoadMore();
            }
        }

        // The label shows how many comments the adapter holds, which is those loaded so far.
        int size = videoCommnetAdapter.getItemCount();
        tvComment.setText(size + "");

    }


    /**
     * Flips the collected state of the row at pos and moves its count by one. For example, isFav 1
     * with favCount 5 becomes 0 and 4, and isFav 0 with 5 becomes 1 and 6; any other status
     * changes nothing. The comparison unboxes the Integer status, so it must be non-null.
     */
    @Override
    public void collectSuccess(String msg, String data) {
        HotBean.LsListBean lsListBean = fragmentAdapter.getData().get(pos);
        Integer status = lsListBean.getIsFav();
        Integer count = lsListBean.getFavCount();
        TextView textView = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_collect);
        if (status == 1) {
            Integer counts = count - 1;
            Drawable leftDrawable = getContext().getResources().getDrawable(R.mipmap.star);
            // The row's view can be null; the bean is updated either way, while the icon, colour
            // and text change only when the view exists.
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                textView.setTextColor(getContext().getResources().getColor(R.color.black));
                textView.setText(counts + "");
            }
            lsListBean.setIsFav(0);
            lsListBean.setFavCount(counts);
            ToastUtils.show(getActivity(), "取消成功");
        } else if (status == 0) {
            Integer counts = count + 1;
            Drawable leftDrawable = getContext().getResources().getDrawable(R.mipmap.icon_star_red);
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_red));
                textView.setText(counts + "");
            }
            lsListBean.setIsFav(1);
            lsListBean.setFavCount(counts);
            ToastUtils.show(getActivity(), "收藏成功");

        }
    }

    /**
     * Applies the same toggle as collectSuccess to the like flag and likeCount of the row at pos;
     * for example, isLike 0 with 9 likes becomes 1 with 10.
     */
    @Override
    public void giveLikeSuccess(String msg, String data) {

        HotBean.LsListBean lsListBean = fragmentAdapter.getData().get(pos);
        Integer status = lsListBean.getIsLike();
        Integer count = lsListBean.getLikeCount();
        TextView textView = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_like);
        if (status == 1) {
            Integer counts = count - 1;
            Drawable leftDrawable = getContext().getResources().getDrawable(R.mipmap.dianzan_icon);
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                textView.setTextColor(getContext().getResources().getColor(R.color.black));
                textView.setText(counts + "");
            }
            lsListBean.setIsLike(0);
            lsListBean.setLikeCount(counts);
            ToastUtils.show(getActivity(), "取消成功");
        } else if (status == 0) {
            Integer counts = count + 1;
            Drawable leftDrawable = getContext().getResources().getDrawable(R.mipmap.icon_zan_red);
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_red));
                textView.setText(counts + "");
            }
            lsListBean.setIsLike(1);
            lsListBean.setLikeCount(counts);
            ToastUtils.show(getActivity(), "点赞成功");

        }

    }


    @Override
    public void commentGiveSuccess(String msg, String data) {
        // A sheet past page 1 is reset to page 1, so the list is reloaded from the top.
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
    public void commentSuccess(String msg, String data) {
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

    /**
     * Flips the follow flag of the row at pos and updates its button, then flips the flag of every
     * other loaded row with the same author id. For example, if rows 0, 2 and 5 share one author
     * and pos is 2, all three change, and each is redrawn.
     */
    @Override
    public void attentionSuccess(String msg, String data) {
        List<HotBean.LsListBean> listBeans = fragmentAdapter.getData();
        Integer status = listBeans.get(pos).getIsFans();
        TextView tvAttention = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_follow);
        if (status == 1) {
            if (tvAttention != null) {
                tvAttention.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
                tvAttention.setText("已关注");
            }
            listBeans.get(pos).setIsFans(0);
        } else if (status == 0) {
            if (tvAttention != null) {
                tvAttention.setBackground(getContext().getResources().getDrawable(R.drawable.shape_follow));
                tvAttention.setText("关注");
            }
            listBeans.get(pos).setIsFans(1);
        }
        fragmentAdapter.notifyItemChanged(pos);
        // 同一发布者的其他动态同步关注状态
        for (int i = 0; i < listBeans.size(); i++) {
            // The clicked row was already flipped above and is skipped here; every other matching
            // row is flipped from its own current value.
            if (i != pos) {
                if (addUserId.equals(listBeans.get(i).getAddUserId())) {
                    if (listBeans.get(i).getIsFans() == 1) {
                        listBeans.get(i).setIsFans(0);
                    } else if (listBeans.get(i).getIsFans() == 0) {
                        listBeans.get(i).setIsFans(1);
                    }
                    fragmentAdapter.notifyItemChanged(i);
                }
            }

        }
    }

    @Override
    public void eventShare(EventShareBean bean, String msg) {
        // Stores the title, description and URL that shareToPlatform uses, then lets the user pick
        // a platform.
        shareTitle = bean.getShareTitle();
        shareDes = bean.getShareDes();
        shareUrl = bean.getShareUrl();
        openSelectSharePop();
    }

    @Override
    public void delComment(String msg, String data) {
        int nowPage = commentPop.getNowPage();
        if (nowPage == 1) {
            presenter.commentList(forumId, nowPage);
        } else {
            nowPage = 1;
            commentPop.setNowPage(1);
            presenter.commentList(forumId, nowPage);
        }
    }

    private void openSelectSharePop() {
        // Each button shares the stored link to its platform: WeChat chat, WeChat moments or QQ.
        SharePop pop = new SharePop(getActivity());
        pop.setOnButtonClickListener(new SharePop.OnButtonClickListener() {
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
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void shareToPlatform(SHARE_MEDIA platForm) {
        // The row's share count is raised by one and shown before the share starts, so it rises
        // whether or not the share then completes.
        int count = fragmentAdapter.getData().get(pos).getShareCount() +1;
        TextView tvShare = (TextView) fragmentAdapter.getViewByPosition(pos, R.id.tv_share);
        if (tvShare != null) {
            tvShare.setText(count+"");
        }
        fragmentAdapter.getData().get(pos).setShareCount(count);
        fragmentAdapter.notifyItemChanged(pos);
        // Builds a web link with the stored title and description and the app icon as its
        // thumbnail, then hands it to the share library for the chosen platform.
        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher_show);//资源文件
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareDes);//描述
        new ShareAction(getActivity())
                .setPlatform(platForm)//传入平台
                .withMedia(web)//分享内容
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA shareMedia) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {

                    }
                })//回调监听器
                .share();

    }

    /**
     * Each return to the fragment reloads the feed from page 1. Both branches send the same
     * request; the second first resets page so that hotSuccess replaces the rows rather than
     * appending.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (page == 1) {
            presenter.hot(1, page, 10);
        } else {
            page = 1;
            presenter.hot(1, page, 10);
        }

    }
}
