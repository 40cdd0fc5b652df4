/*
 * Shows one post's details and its paged comment list. The post arrives in the intent extra
 * "bean". User actions go to RecommendPresenter, whose results return through the
 * RecommendContract.View callbacks below; those either update the header views or reload the
 * comment list. The fields bean, nowPage and the reply target (type, forumId1, userId) are shared
 * between the click handlers and the callbacks. init must succeed first: when the extra is missing
 * it returns before the adapter and input listeners are created, and onViewClicked then ignores
 * every tap.
 */
package com.ixvera.startmall.ui.recomment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.ParticularsCommnetAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.CommentListBean;
import com.ixvera.startmall.bean.EventShareBean;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.contract.RecommendContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.pop.ReportPop;
import com.ixvera.startmall.pop.SharePop;
import com.ixvera.startmall.presenter.RecommendPresenter;
import com.ixvera.startmall.ui.BrowseActivity;
import com.ixvera.startmall.ui.ImageLookActivity;
import com.ixvera.startmall.ui.home.activity.ReportActivity;
import com.ixvera.startmall.ui.recomment.adapter.RecommendFragmentAdapter;
import com.ixvera.startmall.utils.SoftKeyBoardListener;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.NineGridTestLayout;
import com.ixvera.startmall.widget.UserViewInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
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

public class ParticularsActivity extends MVPActivity<RecommendPresenter> implements RecommendContract.View {
    @BindView(R.id.ninegridview)
    NineGridTestLayout ninegridview;
    @BindView(R.id.tv_title_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.riv_header)
    RoundedImageView ivHead;
    @BindView(R.id.iv_looke_more)
    ImageView ivLookerMore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_video)
    RoundedImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.sml)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rcv_comment)
    RecyclerView rcvComment;
    //软键盘显示监听类
    private SoftKeyBoardListener softKeyBoardListener;

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.center_title)
    TextView centerTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * The post being shown. Its like, favourite, follow and share flags and counts are changed
     * locally by the success callbacks and by shareToPlatform, so it tracks what the header
     * currently shows.
     */
    private HotBean.LsListBean bean;
    //视频评论列表
    private ParticularsCommnetAdapter videoCommnetAdapter;
    /**
     * Page of comments last requested, starting at 1. commentListSuccess reads it to choose
     * between replacing and appending, so it must be set before each request.
     */
    private int nowPage = 1;
    /**
     * Mirrors the adapter's data: it is replaced on page 1 and appended on later pages in
     * commentListSuccess.
     */
    public List<CommentListBean.LsListBean> mCommentList;
    /**
     * Send mode for the input box: 0 comments on the post itself, 1 replies to the comment picked
     * with the reply button.
     */
    private int type = 0;
    /**
     * forumId is the post's id. forumId1 holds either the tapped comment's reply id (for delete or
     * like) or, in reply mode, that comment's forum id. userId is the tapped comment's author.
     */
    private String forumId, forumId1, replyId, userId;

    private Integer integer;
    private String addUserId;
    /**
     * Filled by eventShare before the share sheet opens, then read by shareToPlatform.
     */
    private String shareTitle, shareDes, shareUrl;
    private RecommendFragmentAdapter.PhotoAndVideoOnClicke photoAndVideoOnClicke;

    @Override
    protected void init() {
        super.init();
        centerTit.setText("详情");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //输入法的显示与隐藏
        setSoftKeyBoardListener();
        mCommentList = new ArrayList<>();
        // Without this extra nothing below runs, so the adapter and refresh, send and reply
        // listeners stay unset.
        bean = (HotBean.LsListBean) getIntent().getSerializableExtra("bean");

        if (bean == null) {
            return;
        }
        forumId = bean.getForumId();
        // The first page request starts here, before the header views are filled. Its result
        // arrives later in commentListSuccess.
        presenter.commentList(forumId, nowPage);
        ImageUtils.getPic("" + NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivHead, mContext, R.mipmap.ic_default_header);
        tvContent.setText("" + bean.getForumContent());
        tvCollect.setText(bean.getFavCount() + "");
        tvLike.setText(bean.getLikeCount() + "");
        tvShare.setText(bean.getShareCount() + "");
        tvTime.setText("" + bean.getAddTime());
        tvName.setText("" + bean.getUserName());
        Integer isFans = bean.getIsFans();
        Integer isFav = bean.getIsFav();
        Integer isLike = bean.getIsLike();
        bean.getIsOwn();
        bean.getIsShare();
        // A flag of 1 means the viewer already follows the author; any other value shows the plain
        // follow button.
        if (isFans == 1) {
            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg));
            tvFollow.setText("已关注");
        } else {
            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_follow));
            tvFollow.setText("关注");
        }
        // The follow button is hidden when the signed-in user id equals the post author's id, so
        // nobody can follow themselves.
        if (MyApplication.mPreferenceProvider.getUId().equals(bean.getAddUserId())) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);

        }

        //收藏
        if (isFav == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_star_red);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.color_red));
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.star);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        //点赞
        if (isLike == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_zan_red);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.color_red));

        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dianzan_icon);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        String pic = bean.getPic();
        // Posts with pictures show the nine-grid and hide the video block. Posts without pictures
        // show the video block only when a media URL exists.
        if (pic != null && !pic.isEmpty()) {
            ninegridview.setVisibility(View.VISIBLE);
            // Pictures are stored as one comma-separated string, and each name is turned into a
            // full URL. A string of only commas splits into zero entries, which the size check
            // below turns into a hidden grid.
            String[] split = pic.split(",");
            List<String> pictureList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                pictureList.add(NetUrlUtils.createPhotoUrl(split[i]));
            }
            ninegridview.setUrlList(pictureList);
            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                @Override
                public void onLoadImgList(int num, List<String> list, List<View> list1) {
                    // The tapped picture opens in the previewer. For each picture the bounds of
                    // its on-screen view are measured, so the preview can animate from the
                    // thumbnail; this relies on list1 holding a view for every picture.
                    ArrayList<UserViewInfo> views = new ArrayList<>();
                    if (pic != null && !pic.isEmpty()) {
                        String[] split = pic.split(",");
                        for (int i = 0; i < split.length; i++) {
                            Rect bounds = new Rect();
                            UserViewInfo lookeBean = new UserViewInfo(NetUrlUtils.createPhotoUrl(split[i]));
                            list1.get(i).getGlobalVisibleRect(bounds);
                            lookeBean.setBounds(bounds);
                            views.add(lookeBean);
                        }
                        // num is the tapped index. For example, tapping the second of three
                        // pictures opens the preview at index 1 with a numeric indicator.
                        GPreviewBuilder.from(mContext)
                                .to(ImageLookActivity.class)
                                .setData(views)
                                .setCurrentIndex(num)
                                .setSingleFling(true)
                                .setDrag(true)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start(); // 启动
                    }
                }
            });
            rlVideo.setVisibility(View.GONE);
            if (pictureList.size() > 0) {
                ninegridview.setVisibility(View.VISIBLE);
            } else {
                ninegridview.setVisibility(View.GONE);
            }
        } else {
            ninegridview.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            if (bean.getMediaUrl() != null && !bean.getMediaUrl().isEmpty()) {
                ImageUtils.getPic(bean.getCoverUrl() + "", ivVideo, mContext, R.mipmap.banner_default);
            } else {
                rlVideo.setVisibility(View.GONE);
            }
        }

        // This block only runs when the TextView returns Spannable text. The copy has all spans
        // removed, and each URLSpan's range is then re-covered by a MyURLSpan, so tapping a link
        // opens the in-app browser.
        CharSequence text = tvContent.getText();
        if (text instanceof Spannable) {
            int end = text.length();

            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);

            style.clearSpans();//should clear old spans

            for (URLSpan url : urls) {

                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());

                new ForegroundColorSpan(Color.parseColor("#0089ed"));

                // The new span keeps the exact start and end of the original link.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            }

            tvContent.setText(style);
        }

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1, so the result replaces the list.
                nowPage = 1;
                presenter.commentList(forumId, nowPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so commentListSuccess sees a page above 1
                // and appends. For example, after page 1 the next pull asks for page 2.
                nowPage++;
                presenter.commentList(forumId, nowPage);
            }
        });

        // The adapter is given the post author's id.
        videoCommnetAdapter = new ParticularsCommnetAdapter(bean.getAddUserId());
        rcvComment.setLayoutManager(new LinearLayoutManager(context));
        rcvComment.setAdapter(videoCommnetAdapter);
        videoCommnetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click first records the tapped comment's reply id and author. Delete
                // and like send that reply id to the presenter.
                forumId1 = videoCommnetAdapter.getData().get(position).getfReplyId();
                // 被回复人id
                userId = videoCommnetAdapter.getData().get(position).getUserId();
                switch (view.getId()) {
                    case R.id.iv_del:
                        presenter.delComment(forumId1);
                        break;
                    case R.id.tv_like_num:
                        presenter.commentGive(forumId1);
                        break;
                    case R.id.tv_revert:
                        // 获取资讯id
                        forumId1 = videoCommnetAdapter.getData().get(position).getForumId();
                        replyId = videoCommnetAdapter.getData().get(position).getfReplyId();
                        userId = videoCommnetAdapter.getData().get(position).getUserId();
                        integer = videoCommnetAdapter.getData().get(position).getfReplyPrivate();
                        etInput.requestFocus();
                        etInput.setHint("回复 " + "@" + videoCommnetAdapter.getData().get(position).getUserName());
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etInput, 0);
                        type = 1;
                        break;
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled. Returning true consumes it, even when the
                // empty-text toast is shown.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String trim = etInput.getText().toString().trim();
                    if (trim.isEmpty()) {
                        ToastUtil.show("评论内容不能为空");
                        return true;
                    } else {
                        // type chooses the target: 0 posts under forumId, 1 replies using forumId1
                        // and the replied-to userId.
                        if (type == 0) {
                            presenter.comment("", trim, forumId, "", "0");
                        } else if (type == 1) {
                            presenter.comment("", trim, forumId1, userId, "0");
                        }
                    }
                    etInput.setText("");
                    // The list is requested again at the current page right away. commentSuccess
                    // later reloads page 1 as well.
                    presenter.commentList(forumId, nowPage);
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.iv_looke_more, R.id.tv_collect, R.id.tv_follow, R.id.tv_like, R.id.tv_share})
    public void onViewClicked(View view) {
        if (bean == null) {
            return;
        }
        // The ids are read again from bean on every tap, so forumId always matches the shown post
        // here.
        forumId = bean.getForumId();
        addUserId = bean.getAddUserId();
        switch (view.getId()) {
            case R.id.iv_looke_more:
                showReportPop(forumId);
                break;
            case R.id.tv_collect:
                presenter.collect(forumId);
                break;
            case R.id.tv_follow:
                presenter.attention(addUserId);
                break;
            case R.id.tv_like:
                presenter.giveLike(forumId);
                break;
            case R.id.tv_share:
                presenter.eventShare(forumId);
                break;
        }
    }

    @Override
    public void delComment(String data, String msg) {
        // Both branches request page 1. The else branch also resets nowPage, so the result
        // replaces the list instead of being appended after later pages.
        if (nowPage == 1) {
            presenter.commentList(forumId, nowPage);
        } else {
            nowPage = 1;
            presenter.commentList(forumId, nowPage);
        }
    }

    @Override
    public void commentSuccess(String data, String msg) {
        // After a successful post the box is cleared and its hint restored, then the list reloads
        // from page 1 so the new comment appears.
        etInput.setText("");
        etInput.setHint("写评论...");
        if (nowPage == 1) {
            presenter.commentList(forumId, nowPage);
        } else {
            nowPage = 1;
            presenter.commentList(forumId, nowPage);
        }
    }

    @Override
    public void commentGiveSuccess(String data, String msg) {
        // A comment like only changes one row, but the whole list reloads from page 1 to pick up
        // the new count.
        if (nowPage == 1) {
            presenter.commentList(forumId, nowPage);
        } else {
            nowPage = 1;
            presenter.commentList(forumId, nowPage);
        }
    }

    //评论列表
    @Override
    public void commentListSuccess(CommentListBean bean, String msg) {
        // On page 1 the list and adapter are replaced outright, and a null lsList is treated as
        // an empty list. On later pages only non-empty results are appended. The
        // load-more or refresh spinner is finished in every branch that matches the current mode.
        List<CommentListBean.LsListBean> lsList = bean.getLsList();
        if (lsList == null) {
            lsList = new ArrayList<>();
        }
        if (nowPage == 1) {
            smartRefreshLayout.finishRefresh();
            mCommentList.clear();
            mCommentList.addAll(lsList);
            videoCommnetAdapter.replaceData(lsList);
        } else {
            if (lsList != null && lsList.size() > 0) {
                smartRefreshLayout.finishLoadMore();
                mCommentList.addAll(lsList);
                videoCommnetAdapter.addData(lsList);
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // The header shows the server's total, not the number of rows loaded. For example, 25 rows
        // in total with 10 loaded still shows 评论（25）.
        int totalRows = bean.getTotalRows();
        tvCount.setText("评论（" + totalRows + "）");
    }

    //分享信息
    @Override
    public void eventShare(EventShareBean bean, String msg) {
        // The share texts are kept so the platform chosen in the share sheet can build the web
        // link later.
        shareTitle = bean.getShareTitle();
        shareDes = bean.getShareDes();
        shareUrl = bean.getShareUrl();
        openSelectSharePop();
    }


    @Override
    public void giveLikeSuccess(String data, String msg) {
        //点赞 取消
        Integer isLike = bean.getIsLike();
        Integer like = bean.getLikeCount();
        if (isLike == 1) {
            Integer i = like - 1;
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dianzan_icon);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.black));
            tvLike.setText(i + "");
            bean.setIsLike(0);
            bean.setLikeCount(i);
            ToastUtils.show(mContext, "取消成功");
        } else if (isLike == 0) {
            Integer i = like + 1;
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_zan_red);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.color_red));
            tvLike.setText(i + "");
            bean.setIsLike(1);
            bean.setLikeCount(i);
            ToastUtils.show(mContext, "点赞成功");
        }
    }


    @Override
    public void collectSuccess(String data, String msg) {
        // Works like the like toggle. For example, isFav 0 with 3 favourites shows 4, turns the
        // star red and sets the flag to 1.
        Integer isFav = bean.getIsFav();
        Integer favCount = bean.getFavCount();

        if (isFav == 1) {
            Integer i = favCount - 1;
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.star);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCollect.setText(i + "");
            bean.setIsFav(0);
            bean.setFavCount(i);
            ToastUtils.show(mContext, "取消成功");
        } else if (isFav == 0) {
            Integer i = favCount + 1;
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_star_red);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.color_red));
            tvCollect.setText(i + "");
            bean.setIsFav(1);
            bean.setFavCount(i);
            ToastUtils.show(mContext, "收藏成功");
        }
    }

    @Override
    public void attentionSuccess(String data, String msg) {
        // Only the follow label, background and flag change, since no follower count is shown
        // here. A flag outside 0 and 1 leaves the button as it is.
        Integer isFans = bean.getIsFans();
        if (isFans == 0) {
            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
            tvFollow.setText("已关注");
            bean.setIsFans(1);
        } else if (isFans == 1) {
            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_follow));
            tvFollow.setText("关注");
            bean.setIsFans(0);

        }
    }


    /**
     * Opens the overflow menu anchored to the more icon. Its report row opens ReportActivity with
     * the post id and type 2, then closes the menu.
     */
    private void showReportPop(String forumId) {
        ReportPop reportPop = new ReportPop(context);
        reportPop.setPopupFadeEnable(true);
        reportPop.setBackgroundColor(getResources().getColor(R.color.transparent));
        reportPop.showPopupWindow(ivLookerMore);
        LinearLayout llytReport = reportPop.getContentView().findViewById(R.id.llyt_report);
        llytReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", forumId);
                bundle.putInt("type", 2);
                MyApplication.openActivity(mContext, ReportActivity.class, bundle);
                reportPop.dismiss();
            }
        });
    }

    //打开选择分享方式pop
    private void openSelectSharePop() {
        // The pop's buttons map to WeChat chat, WeChat moments and QQ, and each calls
        // shareToPlatform. The pop is shown at the bottom of the window.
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

    //分享到微信/qq
    private void shareToPlatform(SHARE_MEDIA share_media) {
        // The share count is raised locally as soon as a platform is picked, before the share
        // runs. The empty callbacks leave it as is whatever the outcome.
        Integer shareCount = bean.getShareCount();
        Integer i = shareCount + 1;
        tvShare.setText(i + "");
        bean.setShareCount(i);
        // The thumbnail is the app's launcher image. The link, title and description come from the
        // last eventShare result.
        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher_show);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareDes);//描述
        new ShareAction(mContext).setPlatform(share_media)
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


    /**
     * Stores a click callback for photos and videos, using the adapter's interface type.
     */
    public void setPhotoAndVideoOnClicke(RecommendFragmentAdapter.PhotoAndVideoOnClicke photoAndVideoOnClicke) {
        this.photoAndVideoOnClicke = photoAndVideoOnClicke;

    }

    /**
     * Callback shape for a photo tap (the post, the tapped index and the picture views) and for a
     * video tap (the post only).
     */
    public interface PhotoAndVideoOnClicke {
        void photoOnClicke(HotBean.LsListBean bean, int i, List<View> list);

        void videoOnClicke(HotBean.LsListBean bean);
    }

    /**
     * A link span that opens its URL in BrowseActivity, passed as the "url" extra, instead of the
     * default link handling.
     */
    private class MyURLSpan extends ClickableSpan {

        private String url;

        public MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // 在内置浏览页打开链接
            Intent intent = new Intent(mContext, BrowseActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);

        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity.
        return R.layout.activity_particulars;
    }

    @Override
    protected RecommendPresenter initPresenter() {
        // Called by the base activity to create the presenter behind the presenter field used
        // throughout this class.
        return new RecommendPresenter(mContext);
    }

    //键盘监听
    private void setSoftKeyBoardListener() {
        // When the keyboard hides, any unsent text is discarded, the hint is reset and type
        // returns to 0. A reply target therefore only lasts while the keyboard is up.
        softKeyBoardListener = new SoftKeyBoardListener(mContext);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                etInput.setHint("说说你的看法...");
                etInput.setText("");
                type = 0;
            }
        });

    }

}
