/*
 * Shows the user's saved goods and saved dynamics in one RecyclerView, swapping its layout manager
 * and adapter between a two-column goods grid and a dynamics list. Taps on rows call
 * RecommendPresenter, and the results come back through the RecommendContract.View callbacks.
 * Those callbacks update the row whose index was stored in pos or pos1 when the request was made.
 * One page counter and the type flag are shared by both tabs, so refresh, load more and the result
 * callbacks read them to pick which list to request and whether to replace or append. The comment,
 * report and share pops are built on demand, and the comment pop's views and data are copied into
 * fields so later callbacks can update them.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.graphics.Rect;
import android.graphics.Typeface;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoCommnetAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.CollectBean;
import com.ixvera.startmall.bean.CommentListBean;
import com.ixvera.startmall.bean.EventShareBean;
import com.ixvera.startmall.bean.ShopCollectBean;
import com.ixvera.startmall.contract.RecommendContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.pop.CommentPop;
import com.ixvera.startmall.pop.ReportPop;
import com.ixvera.startmall.pop.SharePop;
import com.ixvera.startmall.presenter.RecommendPresenter;
import com.ixvera.startmall.ui.home.activity.ReportActivity;
import com.ixvera.startmall.ui.mine.adapter.MineCollectDynamicAdapter;
import com.ixvera.startmall.ui.mine.adapter.MyCollectGoodsAdapter;
import com.ixvera.startmall.ui.recomment.CollectParticularsActivity;
import com.ixvera.startmall.ui.recomment.activity.VideoActivity;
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
 * 我的收藏
 */
public class MyCollectActivity extends MVPActivity<RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_goods_layout)
    LinearLayout llGoodsLayout;
    @BindView(R.id.view_goods_layout)
    View viewGoodsLayout;
    @BindView(R.id.tv_goods_layout)
    TextView tvGoodsLayout;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.view_dynamic)
    View viewDynamic;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rlv_mine_collect)
    RecyclerView rlvMineCollect;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Both adapters live for the whole activity; switching tabs only changes which one is attached
     * to rlvMineCollect.
     */
    private MineCollectDynamicAdapter collectDynamicAdapter;
    private MyCollectGoodsAdapter collectGoodsAdapter;
    /**
     * Goods rows, handed to the goods adapter with setNewInstance; the goods tab clears it on
     * switch, and collectShop replaces or extends it page by page.
     */
    private List<ShopCollectBean> videoList= new ArrayList<>();
    /**
     * Dynamics rows, filled the same way by collectEventSuccess and cleared when the dynamics tab
     * is chosen.
     */
    private List<CollectBean.LsListBean> list = new ArrayList<>();
    /**
     * Page of the current tab, starting at 1. Refresh resets it to 1, load more adds 1, and an
     * empty later page steps it back by 1.
     */
    private int page = 1;
    /**
     * Active tab: 1 for goods, 2 for dynamics. Refresh and load more send a request only for these
     * two values.
     */
    private int type = 1;
    private String forumId = "";    //评论圈子id
    /**
     * Author id of the last tapped dynamic; attentionSuccess uses it to find every other row by
     * the same author, and the send button passes it with forumId.
     */
    private String addUserId = "";
    /**
     * Index of the last tapped dynamic row. Like, follow and share results update the row at this
     * index, so they rely on the list not having shifted since the tap.
     */
    private int pos = -1;
    /**
     * Index of the last tapped goods row, read by shopCollect to flip or remove that item.
     */
    private int pos1 = -1;
    private CommentPop commentPop;// 评论
    /**
     * These four are taken from the current CommentPop in showCommentPop and replaced each time a
     * new pop opens; the comment callbacks write through them.
     */
    private List<CommentListBean.LsListBean> mCommentList;
    private SmartRefreshLayout smartRefreshLayout;
    private VideoCommnetAdapter videoCommnetAdapter;
    private EditText etInput;
    private ImageView ivDelete;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;  //无数据时布局
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    private ImageView more;
    /**
     * Filled by eventShare and read by shareToPlatform, so a platform share needs a share response
     * first.
     */
    private String shareTitle;
    private String shareDes;
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setStatusBarColor(mContext, R.color.ColorWhite);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext,true);

        centerTitle.setText("我的收藏");
        // Both adapters are set up here. inigoods runs second, so its grid layout and goods
        // adapter are what is shown first, matching the collectShop request for page 1.
        initDynamics();
        inigoods();
        presenter.collectShop(page);
        tvNoDataTip.setText("暂无数据~");
    }

    private void inigoods() {
        rlvMineCollect.setLayoutManager(new GridLayoutManager(mContext,2));
        collectGoodsAdapter = new MyCollectGoodsAdapter();
        rlvMineCollect.setAdapter(collectGoodsAdapter);
        collectGoodsAdapter.setNewInstance(videoList);
        collectGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The item id goes to shopCollect; pos1 keeps the index so the result can find the
                // row again.
                Integer id = collectGoodsAdapter.getData().get(position).getId();
                pos1 = position;
                switch (view.getId()) {
                    case R.id.iv_collect:
                        //商品收藏
                        presenter.shopCollect(id);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Called after a goods favourite toggle succeeds; it flips isFav on the row at pos1. A 1
     * becomes 0, shows the plain star and removes the row from the list. A 0 becomes 1 and shows
     * the red star. Any other value leaves the row unchanged, and notifyDataSetChanged redraws the
     * grid in every case.
     */
    @Override
    public void shopCollect(String msg, String data) {
        ShopCollectBean shopCollectBean = collectGoodsAdapter.getData().get(pos1);
        Integer  isFav= shopCollectBean.getIsFav();
        //收藏
        ImageView ivCollect = (ImageView) collectGoodsAdapter.getViewByPosition(pos1, R.id.iv_collect);

        if(isFav == 1){
            if (ivCollect != null) {
                ivCollect.setImageResource(R.mipmap.star);
            }
            shopCollectBean.setIsFav(0);
            ToastUtils.show(mContext,"取消成功");
            // Removing shifts every later row up by one, so pos1 no longer points at the same item
            // afterwards.
            collectGoodsAdapter.getData().remove(pos1);
        }else if(isFav ==0){
            if (ivCollect != null) {
                ivCollect.setImageResource(R.mipmap.icon_star_red);
            }
            shopCollectBean.setIsFav(1);
            ToastUtils.show(mContext,"收藏成功");
        }
        collectGoodsAdapter.notifyDataSetChanged();
    }
    /**
     * Sets up the dynamics adapter and its listeners, plus the refresh and load-more listeners
     * that serve both tabs.
     */
    private void initDynamics() {
        rlvMineCollect.setLayoutManager(new LinearLayoutManager(mContext));
        collectDynamicAdapter = new MineCollectDynamicAdapter();
        rlvMineCollect.setAdapter(collectDynamicAdapter);
        collectDynamicAdapter.setNewInstance(list);
        collectDynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CollectBean.LsListBean lsListBean = (CollectBean.LsListBean) collectDynamicAdapter.getItem(position);
                // Records a view of the post before opening the detail screen, with the whole row
                // passed as a Serializable.
                presenter.addBrowse(2, lsListBean.getForumId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", lsListBean);
                MyApplication.openActivity(context, CollectParticularsActivity.class, bundle);
            }
        });
        collectDynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // forumId, addUserId and pos are stored before the switch so the result callbacks
                // and the comment pop act on this row.
                forumId = collectDynamicAdapter.getData().get(position).getForumId();
                addUserId = collectDynamicAdapter.getData().get(position).getAddUserId();
                pos = position;

                switch (view.getId()) {
                    //关注
                    case R.id.tv_follow:
                        // The result arrives in attentionSuccess.
                        presenter.attention(addUserId);
                        break;
                    //举报
                    case R.id.iv_looke_more:
                        more = view.findViewById(R.id.iv_looke_more);
                        showReportPop(forumId);
                        break;
                    //点赞
                    case R.id.tv_like:
                        // The result arrives in giveLikeSuccess, which updates the row at pos.
                        presenter.giveLike(forumId);
                        break;
                    //分享
                    case R.id.tv_share:
                        // The share data arrives in eventShare, which opens the platform picker;
                        // pos tells shareToPlatform which row's count to raise.
                        presenter.share(forumId);
                        break;
                    //评论
                    case R.id.et_input:
                        showCommentPop(forumId, addUserId);
                        break;
                    case R.id.tv_comment_count:
                        showCommentPop(forumId, addUserId);
                        break;
                    case R.id.tv_comment:
                        showCommentPop(forumId, addUserId);
                        break;
                    //视频
                    case R.id.iv_video:
                        // Only a non-null, non-empty media URL opens the video screen; otherwise
                        // the tap does nothing.
                        if(collectDynamicAdapter.getData().get(position).getMediaUrl()!=null&&!collectDynamicAdapter.getData().get(position).getMediaUrl().isEmpty()){
                            creatDialog(collectDynamicAdapter.getData().get(position).getMediaUrl()+"");
                        }
                        break;
                    //取消收藏
                    case R.id.tv_collect:
                        // The result arrives in collectSuccess, which reloads the dynamics list.
                        presenter.collect(forumId);
                        break;
                    //跳转其他人的首页
                    case R.id.riv_header:
                        Bundle bundle = new Bundle();
                        // Opens the author's home page with their user id.
                        bundle.putString("id", (addUserId));
                        MyApplication.openActivity(context, PersonalHomepageActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        collectDynamicAdapter.setPhotoAndVideoOnClicke(new MineCollectDynamicAdapter.PhotoAndVideoOnClicke() {
            @Override
            public void photoOnClicke(CollectBean.LsListBean b, int pos, List<View> viewList) {
                List<UserViewInfo> aa=new ArrayList<UserViewInfo>();
                String pic=b.getPic();
                if(pic!=null&&!pic.isEmpty()) {
                    String[] split = pic.split(",");

                    for (int i = 0; i < split.length; i++) {
                        Rect rect = new Rect();

                        UserViewInfo in = new UserViewInfo(NetUrlUtils.createPhotoUrl(split[i]));
                        viewList.get(i).getGlobalVisibleRect(rect);
                        in.setBounds(rect);
                        aa.add(in);

                    }

                    GPreviewBuilder.from(context)
                            .setData(aa)
                            .setCurrentIndex(pos)
                            .setSingleFling(true)
                            .setDrag(true)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            }

            // No action here; the iv_video child-click case is what opens videos.
            @Override
            public void videoOnClicke(CollectBean.LsListBean b) {

            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts the current tab at page 1, and the result callback then
                // replaces the list. finishRefresh is called right away instead of waiting for the
                // response.
                page = 1;
                if(type==1){
                    presenter.collectShop(page);

                }else if(type==2) {

                    presenter.collectEvent(page);
                }
                sml.finishRefresh();

            }
        });
        // Asks for the next page of the current tab. The result callbacks append the page or, when
        // it is empty, step page back by one.
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                if(type==1){

                    presenter.collectShop(page);
                }else if(type==2) {
                    presenter.collectEvent(page);

                }
                sml.autoLoadMore();
            }
        });
    }


    /**
     * Handles the back button and the two tab headers. Choosing a tab resets page to 1, sets type,
     * restyles both headers, swaps the layout manager and adapter, requests page 1 and empties
     * that tab's list.
     */
    @OnClick({R.id.img_back, R.id.ll_goods_layout, R.id.ll_dynamic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                //返回
                finish();
                break;
            case R.id.ll_goods_layout:
                clearState();
                rlvMineCollect.setLayoutManager(new GridLayoutManager(mContext,2));
                rlvMineCollect.setAdapter(collectGoodsAdapter);
                page = 1;
                type = 1;
                tvGoodsLayout.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewGoodsLayout.setVisibility(View.VISIBLE);
                tvGoodsLayout.setTextColor(getResources().getColor(R.color.ColorRed));
                tvDynamic.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                presenter.collectShop(page);
                // Clearing the list and re-binding it shows an empty grid until collectShop
                // delivers page 1.
                videoList.clear();
                collectGoodsAdapter.setNewInstance(videoList);
                collectGoodsAdapter.notifyDataSetChanged();

                break;
            case R.id.ll_dynamic:
                clearState();
                rlvMineCollect.setLayoutManager(new LinearLayoutManager(mContext));
                rlvMineCollect.setAdapter(collectDynamicAdapter);
                page = 1;
                type = 2;
                tvDynamic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewDynamic.setVisibility(View.VISIBLE);
                tvDynamic.setTextColor(getResources().getColor(R.color.ColorRed));
                tvGoodsLayout.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                presenter.collectEvent(page);
                // Empties the dynamics list the same way until collectEventSuccess delivers page
                // 1.
                list.clear();
                collectDynamicAdapter.setNewInstance(list);
                collectDynamicAdapter.notifyDataSetChanged();

                break;

            default:
                break;
        }
    }

    /**
     * Resets both headers to normal weight and hides both underlines; the tab handlers then
     * highlight the chosen one.
     */
    private void clearState() {
        tvGoodsLayout.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewGoodsLayout.setVisibility(View.INVISIBLE);
        tvDynamic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewDynamic.setVisibility(View.INVISIBLE);
    }

    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(this);
    }


    /**
     * Fills the comment pop's list, using the pop's own page rather than the activity's. Page 1
     * replaces the rows, and a later page appends them. It reads commentPop and the copied fields,
     * so it depends on showCommentPop having set them for the current pop.
     */
    @Override
    public void commentListSuccess(CommentListBean data, String msg) {
        List<CommentListBean.LsListBean> lsList = data.getLsList();

        // 评论列表
        int nowPage = commentPop.getNowPage();
        TextView tvComment = commentPop.tvComment;
        // A null list on page 1 leaves the comment list empty.
        if (nowPage == 1) {
            smartRefreshLayout.finishRefresh();
            mCommentList.clear();
            if (lsList != null) {
                mCommentList.addAll(lsList);
            }
            videoCommnetAdapter.replaceData(mCommentList);
        } else {
            // A later page that comes back empty steps the pop's page back by one.
            if (lsList != null && lsList.size() > 0) {
                smartRefreshLayout.finishLoadMore();
                mCommentList.addAll(lsList);
                videoCommnetAdapter.replaceData(mCommentList);

            } else {
                commentPop.setNowPage(commentPop.getNowPage() - 1);
                smartRefreshLayout.finishLoadMore();
            }

        }
        int itemCount = videoCommnetAdapter.getItemCount();
        // Shows the adapter's item count after the update, so each appended page raises the
        // number.
        tvComment.setText("" + itemCount);
    }

    //商品收藏
    @Override
    public void collectShop(List<ShopCollectBean> data, String msg) {
        // Goods page results. Page 1 either clears the grid and shows the empty layout, or
        // replaces all rows. A later page is appended. Example: if page 2 comes back empty, page
        // goes back to 1, and the next load more asks for page 2 again.
        if(page == 1){
            sml.finishRefresh();
            if(data == null || data.size() == 0){
                collectGoodsAdapter.getData().clear();
                collectGoodsAdapter.notifyDataSetChanged();

                llytNo.setVisibility(View.VISIBLE);
            }else {
                llytNo.setVisibility(View.GONE);
                videoList.clear();
                videoList.addAll(data);
                collectGoodsAdapter.replaceData(videoList);
            }

        } else {

            if(data  !=null && data.size()>0){
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                // videoList is the adapter's own data list
                videoList.addAll(data);
                collectGoodsAdapter.notifyDataSetChanged();
            } else{
                page -= 1;
                sml.finishLoadMore();
            }
        }

    }


    /**
     * Runs after a dynamic is removed from favourites, and reloads the dynamics list. On tab 2, a
     * page above 1 is first reset to 1 so collectEventSuccess replaces the list. On tab 1, the
     * request uses page as it stands.
     */
    @Override
    public void collectSuccess(String msg, String data) {
        ToastUtils.show(mContext, "取消成功");

        switch (type) {
            case 1:
                if (page == 1) {
                    presenter.collectEvent(page);
                } else {
                    presenter.collectEvent(page);
                }
                break;
            case 2:
                if (page == 1) presenter.collectEvent(page);
                else {
                    page = 1;
                    presenter.collectEvent(page);
                }
                break;
        }
    }


    /**
     * Flips the like state of the row at pos: 1 becomes 0 with the count lowered, and 0 becomes 1
     * with the count raised. Example: isLike 0 with likeCount 5 shows 6 and the red icon. The
     * label is changed only when visible, but the bean is changed in both cases, so a later rebind
     * shows the same values.
     */
    @Override
    public void giveLikeSuccess(String msg, String data) {
        CollectBean.LsListBean bean = collectDynamicAdapter.getData().get(pos);
        Integer isLike = bean.getIsLike();
        Integer likeCount = bean.getLikeCount();
        TextView tvLike = (TextView) collectDynamicAdapter.getViewByPosition(pos, R.id.tv_like);

        if (isLike == 1) {
            Integer number = likeCount - 1;
            if (tvLike != null) {
                tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.dianzan_icon), null, null, null);
                tvLike.setTextColor(getResources().getColor(R.color.black));
                tvLike.setText(number + "");
            }
            bean.setIsLike(0);
            bean.setLikeCount(number);
            ToastUtils.show(mContext, "取消成功");

        } else if (isLike == 0) {
            Integer number = likeCount + 1;
            if (tvLike != null) {
                tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
                tvLike.setTextColor(getResources().getColor(R.color.color_red));
                tvLike.setText(number + "");
            }
            bean.setIsLike(1);
            bean.setLikeCount(number);

            ToastUtils.show(mContext, "点赞成功");

        }

    }

    /**
     * After a comment like succeeds, the pop's page is reset to 1 and the comments for forumId are
     * reloaded, so commentListSuccess replaces the list.
     */
    @Override
    public void commentGiveSuccess(String msg, String data) {
        int mPage = commentPop.getNowPage();
        if (mPage == 1) {
            presenter.commentList(forumId, mPage);
        } else {
            mPage = 1;
            commentPop.setNowPage(1);
            presenter.commentList(forumId, mPage);
        }
    }

    /**
     * After a comment is posted, the input is cleared and given its hint. The list then reloads
     * from page 1 in the same way.
     */
    @Override
    public void commentSuccess(String msg, String data) {
        etInput.setText("");
        etInput.setHint("写评论...");
        int mPage = commentPop.getNowPage();
        if (mPage == 1) {
            presenter.commentList(forumId, mPage);
        } else {
            mPage = 1;
            commentPop.setNowPage(1);
            presenter.commentList(forumId, mPage);
        }

    }

    /**
     * Toggles the follow state of the author at pos and mirrors it on every other row with the
     * same addUserId, since one author can appear in several rows. A flag of 1 gives the tapped
     * row the 已关注 look and stores 0; a flag of 0 gives the 关注 look and stores 1. Other rows only
     * get the flag flipped plus notifyItemChanged, so their button look comes from the adapter's
     * binding.
     */
    @Override
    public void attentionSuccess(String msg, String data) {
        List<CollectBean.LsListBean> datas = collectDynamicAdapter.getData();
        Integer isFans = datas.get(pos).getIsFans();
        TextView follow = (TextView) collectDynamicAdapter.getViewByPosition(pos, R.id.tv_follow);
        if (isFans == 1) {
            if (follow != null) {
                follow.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                follow.setText("已关注");
            }
            datas.get(pos).setIsFans(0);
        } else if (isFans == 0) {
            if (follow != null) {
                follow.setBackground(getResources().getDrawable(R.drawable.shape_follow));
                follow.setText("关注");
            }
            datas.get(pos).setIsFans(1);
        }
        collectDynamicAdapter.notifyItemChanged(pos);
        for (int i = 0; i < datas.size(); i++) {
            if (i == pos) continue;
            if (addUserId.equals(datas.get(i).getAddUserId())) {
                if (datas.get(i).getIsFans() == 1) {
                    datas.get(i).setIsFans(0);
                } else if (datas.get(i).getIsFans() == 0) {
                    datas.get(i).setIsFans(1);
                }
                collectDynamicAdapter.notifyItemChanged(i);
            }
        }

    }

    /**
     * Opens a fresh CommentPop for one post, requests its first comment page, and wires the pop's
     * send, reply, like and close actions to the presenter. The pop's list, adapter and refresh
     * layout are copied into fields that commentListSuccess updates.
     */
    private void showCommentPop(String forumId, String addUserId) {
        presenter.commentList(forumId, 1);
        commentPop = new CommentPop(context, presenter, forumId, addUserId);
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();
        //初始化控件
        mCommentList = commentPop.mCommentList;
        videoCommnetAdapter = commentPop.videoCommnetAdapter;
        smartRefreshLayout = commentPop.smartRefreshLayout;
        commentPop.setSetOnClick(new CommentPop.setOnClick() {
            @Override
            public void onClick(String isAddUserId) {
                // Before a comment like is sent, rl_parent is resized to full width and half the
                // screen height; for example, a 2160 px screen gives 1080 px.
                RelativeLayout child = (RelativeLayout) commentPop.getContentView().findViewById(R.id.rl_parent);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) (DensityUtil.getScreenHeight(context) * 0.5);
                child.setLayoutParams(params);
                presenter.commentGive(isAddUserId);

            }
        });
        commentPop.setSetItemOnClick(new CommentPop.setItemOnClick() {
            @Override
            public void onItemClick(String isCommentID, String isForumComment, String isForumID, String isToUserID) {
                // Reply path: passes the tapped comment's forum and target ids with the current
                // input text and the flag "1". The send button instead uses the flag "0" with this
                // post's ids.
                presenter.comment(isForumID, etInput.getText().toString(), isForumComment, isToUserID, "1");


            }
        });
        View contentView = commentPop.getContentView();
        etInput = contentView.findViewById(R.id.et_input_comment);
        ivDelete = contentView.findViewById(R.id.iv_delete);
        contentView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input that is empty after trimming is rejected with a toast; otherwise the
                // untrimmed text is sent.
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtils.show(context, "评论内容不能为空");
                    return;
                }
                String content = etInput.getText().toString();
                presenter.comment("",content, forumId,addUserId,"0");
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the pop reloads the dynamics list from page 1.
                etInput.setHint("说说你的看法...");
                commentPop.dismiss();
                if(page == 1){
                    presenter.collectEvent(page);
                }else {
                    page = 1;
                    presenter.collectEvent(page);
                }


            }
        });
    }

    /**
     * Shows the report pop anchored on iv_looke_more. Its report entry opens ReportActivity with
     * this post's id and type 2, then closes the pop.
     */
    private void showReportPop(String forumId) {

        ReportPop reportPop = new ReportPop(context);
        reportPop.showPopupWindow(R.id.iv_looke_more);
        LinearLayout llytReport = reportPop.getContentView().findViewById(R.id.llyt_report);
        //举报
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



    /**
     * Opens VideoActivity with the given URL under the "vieopath" key.
     */
    public void creatDialog(String video){
        Bundle bundle = new Bundle();
        bundle.putString("vieopath", video);
        MyApplication.openActivity(MyCollectActivity.this.context, VideoActivity.class, bundle);
    }


    /**
     * Dynamics page results, handled like collectShop: page 1 replaces the list or shows the empty
     * layout. A later page appends its rows, or steps page back by one when empty.
     */
    @Override
    public void collectEventSuccess(CollectBean data, String msg) {
        List<CollectBean.LsListBean> lsList = data.getLsList();

        if(page == 1){
            sml.finishRefresh();
            if(lsList == null || lsList.size() == 0){
                collectDynamicAdapter.getData().clear();
                collectDynamicAdapter.notifyDataSetChanged();

                llytNo.setVisibility(View.VISIBLE);
            }else {
                llytNo.setVisibility(View.GONE);
                list.clear();
                list.addAll(lsList);
                // setNewInstance re-attaches list as the adapter's data after it is refilled.
                collectDynamicAdapter.setNewInstance(list);
                collectDynamicAdapter.notifyDataSetChanged();

            }

        } else {
            if(lsList !=null && lsList.size()>0){
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                // list is the adapter's own data list
                list.addAll(lsList);
                collectDynamicAdapter.notifyDataSetChanged();

            }else{
                page -= 1;
                sml.finishLoadMore();


            }
        }
    }
    /**
     * Keeps the share title, description and link for shareToPlatform, then opens the platform
     * picker.
     */
    @Override
    public void eventShare(EventShareBean data, String msg) {
        shareTitle = data.getShareTitle();
        shareDes = data.getShareDes();
        shareUrl = data.getShareUrl();

        openSelectSharePop();
    }


    /**
     * Each of the three buttons shares the same stored link to a different platform.
     */
    private void openSelectSharePop() {

        SharePop pop = new SharePop(mContext);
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
        pop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Raises the share count of the row at pos by one as soon as a platform is picked, before the
     * share result is known. For example, 3 becomes 4 in both the label and the bean. It then
     * builds a web-link share with the stored title and description and the app icon as thumbnail;
     * the share callbacks do nothing.
     */
    private void shareToPlatform(SHARE_MEDIA type) {
        Integer shareCount = collectDynamicAdapter.getData().get(pos).getShareCount();
        shareCount += 1;
        TextView tvShare = (TextView) collectDynamicAdapter.getViewByPosition(pos, R.id.tv_share);
        if (tvShare != null) {
            tvShare.setText(shareCount+"");
        }
        collectDynamicAdapter.getData().get(pos).setShareCount(shareCount);

        collectDynamicAdapter.notifyItemChanged(pos);

        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher_show);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(image);
        web.setDescription(shareDes);
        ShareAction shareAction = new ShareAction(mContext).setPlatform(type).withMedia(web).setCallback(new UMShareListener() {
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
        });
        shareAction.share();
    }
}
