/*
 * Shows the detail screen for one forum post, which arrives as a serialized CollectBean.LsListBean
 * under the Intent extra "bean". The screen shows the author, the text with its links re-routed,
 * an image grid or a video cover, the collect, like and share counters, and a paged comment list.
 * Every user action is sent to RecommendPresenter, and the results come back through the
 * RecommendContract.View callbacks. The callbacks for the post-level toggles flip flags and counts
 * on the local bean and redraw the matching view. Callbacks that change comments reset nowPage to
 * 1 and reload the list.
 */
package com.ixvera.startmall.ui.recomment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.ixvera.startmall.bean.CollectBean;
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

public class CollectParticularsActivity extends MVPActivity<RecommendPresenter> implements RecommendContract.View{

    @BindView(R.id.tv_title_name)
    TextView tvName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.center_title)
    TextView centerTit;
    @BindView(R.id.riv_header)
    RoundedImageView ivHead;
    @BindView(R.id.iv_looke_more)
    ImageView ivLookerMore;
    @BindView(R.id.iv_video)
    RoundedImageView ivVideo;
    @BindView(R.id.rcv_comment)
    RecyclerView rcvComment;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ninegridview)
    NineGridTestLayout ninegridview;

    @BindView(R.id.sml)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_input)
    EditText etInput;
    private RecommendFragmentAdapter.PhotoAndVideoOnClicke photoAndVideoOnClicke;


    /**
     * 1-based page index passed to commentList. Pull-to-refresh and every comment-changing
     * callback set it back to 1, and load-more increments it before requesting.
     */
    private int nowPage = 1;
    private ParticularsCommnetAdapter videoCommnetAdapter;
    /**
     * Reply mode for the send action. 0 posts a top-level comment on the shown post, and 1 replies
     * to the comment chosen through tv_revert. Hiding the keyboard puts it back to 0.
     */
    private  int type = 0;
    /**
     * Mirrors the adapter's data. Page 1 replaces its contents, and later non-empty pages are
     * appended.
     */
    public List<CommentListBean.LsListBean> mCommentList;

    /**
     * Both fields are overwritten on every comment child click. For like and delete, forumId1
     * holds the tapped comment's fReplyId. For reply, it is reassigned to that comment's forum id,
     * which the send action then uses.
     */
    private String forumId1,userId;
    /**
     * forumId is the shown post's id, taken from bean in init and again on each header button
     * click. addUserId is the post author's id, used for follow.
     */
    private String forumId,addUserId;
    private String replyId;
    private  Integer integer;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Filled by the eventShare callback just before the share popup opens, and read later by
     * shareToPlatform.
     */
    private String shareTitle,shareDes,shareUrl;
    /**
     * The only holder of the post's state. The like, collect, follow and share handlers read and
     * then update its flags and counts, so each toggle knows the current state without refetching.
     */
    private CollectBean.LsListBean bean;

    @Override
    protected void init() {
        super.init();
        centerTit.setText("详情");

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The keyboard listener is set up before the bean check. Because of that, it is registered
        // even when the screen returns early without content.
        setSoftKeyBoardListener();
        mCommentList = new ArrayList<>();
        // Without a "bean" extra, init stops here. The title and back button still work, but no
        // content, adapter or input listeners are set up, and onViewClicked also returns at once
        // on a null bean.
        bean = (CollectBean.LsListBean) getIntent().getSerializableExtra("bean");
        if (bean==null){
            return;
        }
        forumId = bean.getForumId();
        presenter.commentList(forumId,nowPage);
        String pic = bean.getPic();

        // The stored avatar value is turned into a full URL by NetUrlUtils, with ic_default_header
        // as the placeholder image.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar())+"",ivHead,mContext,R.mipmap.ic_default_header);
        tvContent.setText(bean.getForumContent()+"");
        // The counts are Integers. Concatenating "" makes them text, because TextView.setText with
        // an int would be read as a string resource id.
        tvCollect.setText(bean.getFavCount()+"");
        tvLike.setText(bean.getLikeCount()+"");
        tvShare.setText(bean.getShareCount()+"");
        tvTime.setText(bean.getAddTime()+"");
        tvName.setText(bean.getUserName()+"");

        Integer isFans = bean.getIsFans();
        Integer isFav = bean.getIsFav();
        Integer isLike = bean.getIsLike();
        bean.getIsOwn();
        bean.getIsShare();

        // The flags use 1 for the "on" state. Any other value, including 0, draws the "off" style.
        if (isFans==1){ //已关注
            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg));
            tvFollow.setText("已关注");
        }else {
            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_follow));
            tvFollow.setText("关注");
        }
        // The follow button is hidden when the stored user id equals the post author's id, so
        // users cannot follow themselves.
        if (MyApplication.mPreferenceProvider.getUId().equals(bean.getAddUserId())){
            tvFollow.setVisibility(View.GONE);
        }else {
            tvFollow.setVisibility(View.VISIBLE);

        }
        if (isFav==1) {
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_star_red);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.color_red));

        }else {
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.star);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if (isLike==1){
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_zan_red);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.color_red));
        }else {
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.dianzan_icon);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // A post with no pic shows the video block instead of the grid, but only when mediaUrl is
        // non-empty; the block then displays coverUrl as its image. With no pic and no mediaUrl,
        // both blocks are hidden.
        if (pic==null || pic.isEmpty()){
            ninegridview.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            if (bean.getMediaUrl()==null || bean.getMediaUrl().isEmpty()){
                rlVideo.setVisibility(View.GONE);
            }else {
                ImageUtils.getPic(bean.getCoverUrl() + "", ivVideo, mContext, R.mipmap.banner_default);
            }
        }else {
            rlVideo.setVisibility(View.GONE);
            ninegridview.setVisibility(View.VISIBLE);
            // The pic value is a comma-separated list of paths. For example, "a.jpg,b.jpg" gives
            // two full URLs in the grid.
            String[] split = pic.split(",");
            List<String> test = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                test.add(NetUrlUtils.createPhotoUrl(split[i]));
            }
            ninegridview.setUrlList(test);
            // On an image tap, the preview list is rebuilt from pic. Each entry is paired with the
            // on-screen rectangle of the container view at the same index, so the grid must hold
            // at least as many image views as there are entries. The index argument chooses which
            // image the viewer opens on.
            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                @Override
                public void onLoadImgList(int index, List<String> urlList, List<View> imgContainer) {
                    List<UserViewInfo> microBlogViewInfos = new ArrayList<>();
                    if (pic!=null && !pic.isEmpty()){
                        String[] meituan = pic.split(",");
                        for (int i = 0; i < meituan.length; i++) {
                            Rect bounds = new Rect();
                            UserViewInfo blogViewInfo = new UserViewInfo(NetUrlUtils.createPhotoUrl(meituan[i]));
                            imgContainer.get(i).getGlobalVisibleRect(bounds);
                            blogViewInfo.setBounds(bounds);
                            microBlogViewInfos.add(blogViewInfo);
                        }

                        GPreviewBuilder.from(mContext)
                                .to(ImageLookActivity.class)
                                .setData(microBlogViewInfos)
                                .setCurrentIndex(index)
                                .setSingleFling(true)
                                .setDrag(true)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                    }
                }
            });
            // String.split drops trailing empty strings, so a pic of only "," yields zero entries,
            // and this branch then hides the grid.
            if (test.size()>0){  //图片
                ninegridview.setVisibility(View.VISIBLE);
            }else {
                ninegridview.setVisibility(View.GONE);
            }
        }


        // This runs only when the TextView holds Spannable text. It copies the text, clears every
        // span, and then puts a MyURLSpan over the exact range of each original URLSpan, so link
        // taps open BrowseActivity. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at a span's end
        // join that span.
        CharSequence text = tvContent.getText();
        if(text instanceof Spannable) {
            int end=text.length();
            Spannable sp = (Spannable)tvContent.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            //创建一个 SpannableStringBuilder 对象, 并将文本内容填充到该对象中
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            //清除原文本中的所有超链接
            style.clearSpans();
            //遍历 URLSpan 数组
            for(URLSpan url : urls) {
                //实例化自定义 URLSpan 对象
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());

                new ForegroundColorSpan(Color.parseColor("#0089ed"));
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(style);
        }

        // A refresh always reloads from page 1; commentListSuccess then replaces the list and
        // stops the refresh animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                nowPage =1;
                presenter.commentList(forumId,nowPage);
            }
        });
        // The page is advanced before the request, so the response is handled as an append in
        // commentListSuccess.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nowPage++;
                presenter.commentList(forumId,nowPage);
            }
        });

        // The adapter is given the post author's id, alongside the comment data it displays.
        videoCommnetAdapter = new ParticularsCommnetAdapter(bean.getAddUserId());
        rcvComment.setLayoutManager(new LinearLayoutManager(context));
        rcvComment.setAdapter(videoCommnetAdapter);
        videoCommnetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by adapter position in getData, so position must index the
                // adapter's current data list.
                forumId1 = videoCommnetAdapter.getData().get(position).getfReplyId();
                userId = videoCommnetAdapter.getData().get(position).getUserId();
                switch (view.getId()){
                    // Like, delete and reply each act on the tapped comment. Like and delete pass
                    // its fReplyId to the presenter. Reply only stores the target and opens the
                    // keyboard, and sending happens in the editor action below.
                    case R.id.tv_like_num:  //点赞
                        presenter.commentGive(forumId1);
                        break;
                    case R.id.iv_del:   //删除
                        presenter.delComment(forumId1);
                        break;
                    case R.id.tv_revert:    //回复
                        forumId1 = videoCommnetAdapter.getData().get(position).getForumId();
                        replyId = videoCommnetAdapter.getData().get(position).getfReplyId();
                        userId = videoCommnetAdapter.getData().get(position).getUserId();
                        integer = videoCommnetAdapter.getData().get(position).getfReplyPrivate();
                        // Reply mode focuses the input, sets the hint to the target user's name,
                        // and shows the soft keyboard. Setting type to 1 makes the next send go to
                        // forumId1 with userId.
                        etInput.requestFocus();
                        etInput.setHint("回复 @"+videoCommnetAdapter.getData().get(position).getUserName());
                        InputMethodManager inMa = (InputMethodManager)mContext.getSystemService(INPUT_METHOD_SERVICE);
                        inMa.showSoftInput(etInput,0);
                        type = 1;
                        break;
                }

            }
        });

        // Only the IME send action is handled here; returning false for any other action leaves
        // default handling in place. Trimmed empty text shows a toast and consumes the event.
        // Otherwise the comment goes to forumId in mode 0, or to forumId1 with userId in mode 1.
        // The input is then cleared and the current page is requested again.
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEND){
                    String trim = etInput.getText().toString().trim();
                    if (trim.isEmpty()) {
                        ToastUtil.show("评论内容不能为空");
                        return true;
                    }else {
                        if (type==0){
                            presenter.comment("",trim,forumId,"","0");
                        }else if (type==1){
                            presenter.comment("",trim,forumId1,userId,"0");
                        }
                        etInput.setText("");
                        presenter.commentList(forumId,nowPage);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * All five header buttons re-read forumId and addUserId from bean first, so each request uses
     * the shown post's current ids.
     */
    @OnClick({R.id.tv_follow, R.id.tv_collect, R.id.tv_like,R.id.tv_share,R.id.iv_looke_more})
    public void onViewClicked(View view) {
        if (bean==null){
            return;
        }
        forumId = bean.getForumId();
        addUserId = bean.getAddUserId();
        switch (view.getId()) {
            case R.id.tv_follow:    //关注
                presenter.attention(addUserId);
                break;
            case R.id.tv_collect:   //收藏
                presenter.collect(forumId);
                break;
            case R.id.tv_like:  //点赞
                presenter.giveLike(forumId);
                break;
            case R.id.tv_share: //分享
                presenter.eventShare(forumId);
                break;
            case R.id.iv_looke_more:
                // The report popup is anchored to the more-options icon itself.
                showReportPop(forumId);
                break;
        }
    }


    //删除评论
    @Override
    public void delComment(String msg, String code) {
        // Both branches end by loading page 1. Resetting nowPage first makes commentListSuccess
        // replace the list instead of appending to it.
        if (nowPage==1){
            presenter.commentList(forumId,nowPage);
        }else {
            nowPage = 1;
            presenter.commentList(forumId,nowPage);
        }
    }

    //评论
    @Override
    public void commentSuccess(String msg, String code) {
        // After a successful post, the input is emptied and the default hint restored, and the
        // list is reloaded from page 1 as in delComment.
        etInput.setText("");
        etInput.setHint("写评论...");
        if (nowPage==1){
            presenter.commentList(forumId,nowPage);
        }else {
            nowPage = 1;
            presenter.commentList(forumId,nowPage);
        }
    }


    //评论点赞/取消
    @Override
    public void commentGiveSuccess(String msg, String code) {
        // A comment like or unlike reloads the list from page 1 to show the new counts, instead of
        // patching the single row.
        if (nowPage==1){
            presenter.commentList(forumId,nowPage);
        }else {
            nowPage = 1;
            presenter.commentList(forumId,nowPage);
        }

    }

    //评论列表
    @Override
    public void commentListSuccess(CommentListBean bean, String msg) {
        // Page 1 replaces the list, and a null lsList is treated as an empty list. Later pages only
        // append when the list is non-empty, but finishLoadMore is called either way to stop the
        // spinner.
        List<CommentListBean.LsListBean> lsList = bean.getLsList();
        if (lsList == null) {
            lsList = new ArrayList<>();
        }
        if (nowPage==1){
            smartRefreshLayout.finishRefresh();
            mCommentList.clear();
            mCommentList.addAll(lsList);
            videoCommnetAdapter.replaceData(lsList);
        }else {
            if (lsList!=null && lsList.size()>0){
                smartRefreshLayout.finishLoadMore();
                mCommentList.addAll(lsList);
                videoCommnetAdapter.addData(lsList);
            }else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // The header count comes from the server's totalRows, not from the size of the loaded
        // list, so it stays correct while only some pages are loaded.
        Integer totalRows = bean.getTotalRows();
        tvCount.setText("评论（"+totalRows+"）");
    }

    //分享
    @Override
    public void eventShare(EventShareBean bean, String msg) {
        // The three share fields must be set before the popup opens, because shareToPlatform reads
        // them when a platform is picked.
        shareTitle = bean.getShareTitle();
        shareDes = bean.getShareDes();
        shareUrl = bean.getShareUrl();
        openSelectSharePop();
    }

    //点赞
    @Override
    public void giveLikeSuccess(String msg, String code) {
        // The toggle goes by the local flag, not the server reply. For example, with isLike 1 and
        // likeCount 5, the label becomes 4 and the flag 0; with isLike 0 the label becomes 6 and
        // the flag 1. A flag value other than 0 or 1 leaves everything unchanged.
        Integer isLike = bean.getIsLike();
        Integer likeCount = bean.getLikeCount();
        if (isLike==1){     //已点赞
            Integer likenum = likeCount - 1;
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.dianzan_icon);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.black));
            tvLike.setText(likenum+"");
            bean.setIsLike(0);
            bean.setLikeCount(likenum);
            ToastUtils.show(mContext,"取消成功");
        }else if (isLike==0){
            Integer likenum = likeCount + 1;
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_zan_red);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.color_red));
            tvLike.setText(likenum+"");
            bean.setIsLike(1);
            bean.setLikeCount(likenum);
            ToastUtils.show(mContext,"点赞成功");
        }
    }

    //收藏
    @Override
    public void collectSuccess(String msg, String code) {

        // Mirrors the like toggle. For example, with isFav 0 and favCount 3, the star turns red,
        // the label shows 4, and the bean stores 1 and 4.
        Integer isFav = bean.getIsFav();
        Integer favCount = bean.getFavCount();
        if (isFav==1){      //已收藏
            Integer count = favCount - 1;
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.star);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCollect.setText(count+"");
            bean.setIsFav(0);
            bean.setFavCount(count);
            ToastUtils.show(mContext,"取消成功");
        }else if (isFav==0){
            Integer count = favCount + 1;
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_star_red);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.color_red));
            tvCollect.setText(count+"");
            bean.setIsFav(1);
            bean.setFavCount(count);
            ToastUtils.show(mContext,"收藏成功");
        }
    }

    //关注
    @Override
    public void attentionSuccess(String msg, String code) {
        // Only the button's background and text change here; there is no counter. bean.isFans is
        // flipped so that the next tap shows the opposite state.
        Integer isFans = bean.getIsFans();
        if (isFans==0){
            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
            tvFollow.setText("已关注");
            bean.setIsFans(1);
        }else if (isFans==1){
            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_follow));
            tvFollow.setText("关注");
            bean.setIsFans(0);
        }

    }

    /**
     * The popup is shown under the more-options icon. Tapping its report row opens ReportActivity
     * with the post id under "id" and type 2, then dismisses the popup.
     */
    private void showReportPop(String forumId){
        ReportPop reportPop = new ReportPop(context);
        reportPop.setPopupFadeEnable(true);
        //设置背景颜色
        reportPop.setBackgroundColor(getResources().getColor(R.color.transparent));
        //设置弹框显示位置
        reportPop.showPopupWindow(ivLookerMore);
        LinearLayout llyt_report = reportPop.getContentView().findViewById(R.id.llyt_report);
        llyt_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id",forumId);
                bundle.putInt("type",2);
                MyApplication.openActivity(mContext,ReportActivity.class,bundle);
                reportPop.dismiss();
            }
        });

    }

    /**
     * Each of the three buttons maps to a Umeng SHARE_MEDIA constant and goes through
     * shareToPlatform. The popup is placed at the bottom of the activity's decor view.
     */
    private void openSelectSharePop(){
        SharePop mSharePop = new SharePop(mContext);
        mSharePop.setOnButtonClickListener(new SharePop.OnButtonClickListener() {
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
        mSharePop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

//友盟分享
    private void shareToPlatform(SHARE_MEDIA platform) {
        //更改分享数加1
        Integer integer = bean.getShareCount()+1;
        // The share count goes up on screen and in bean as soon as a platform is picked, before
        // share() runs. None of the callbacks below change it, so a count of 7 shows 8 whatever
        // the outcome.
        tvShare.setText(integer+"");
        bean.setShareCount(integer);

        UMImage thumb = new UMImage(mContext, R.mipmap.ic_launcher_show);
        // The shared link is a Umeng web card built from the values fetched by eventShare, with
        // the launcher image as its thumbnail.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareDes);
        new ShareAction(mContext).setPlatform(platform)
                .withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
            @Override
            public void onResult(SHARE_MEDIA platform) {
            }
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }
            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).share();
    }

    /**
     * Replaces a plain URLSpan in the post text. A tap opens BrowseActivity with the link passed
     * as the "url" extra, instead of the default link handling.
     */
    private class  MyURLSpan extends ClickableSpan {
        private String url;

        public MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mContext, BrowseActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);
        }
    }

    /**
     * Stores the callback supplied by a caller. Nothing else in this class reads the field.
     */
    public void setPhotoAndVideoOnClicke(RecommendFragmentAdapter.PhotoAndVideoOnClicke photoAndVideoOnClicke) {
        this.photoAndVideoOnClicke = photoAndVideoOnClicke;
    }

    @Override
    protected RecommendPresenter initPresenter() {
        // The presenter is built with the activity context; its results come back through the
        // RecommendContract.View methods implemented here.
        return new RecommendPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id bound by the @BindView fields above.
        return R.layout.activity_particulars;
    }

    /**
     * A callback contract for taps on a HotBean item, with one method for images, which also
     * passes the tapped position and image views, and one for video.
     */
    public interface PhotoAndVideoOnClicke{
        void photoOnClicke(HotBean.LsListBean ls_list, int position, List<View> imgContainer1);
        void videoOnClicke(HotBean.LsListBean ls_list);
    }

    //监测键盘高度监听
    private void setSoftKeyBoardListener() {
        // Hiding the keyboard drops any draft and reply target. The hint is reset, the text
        // cleared, and type set back to 0, so the next send becomes a top-level comment again.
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
