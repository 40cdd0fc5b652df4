/*
 * Shows one screen around a WebView and chooses its mode in init from the intent extras. In VR
 * mode VRPresenter answers through the VRContract.View callbacks. vrMessage fills the title, the
 * author and the page. commentListOne fills the open comment sheet. The send, like and delete
 * answers all call reloadComments. The sheet is kept in commentPop, so these callbacks can reach
 * its list, adapter, refresh layout and counter. In link mode, the page's own title fills the
 * title bar.
 */
package com.ixvera.startmall.ui;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.VRMessageBean;
import com.ixvera.startmall.bean.VrCommentBean;
import com.ixvera.startmall.contract.VRContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.pop.ContactPop;
import com.ixvera.startmall.pop.VRCommentPop;
import com.ixvera.startmall.presenter.VRPresenter;

import java.util.List;

/**
 * Web viewer with two callers. With the "id" extra it is the VR viewer: it loads the VR item's
 * details (VR_MESSAGE), shows its link, and offers the comment sheet (VRCommentPop: list, send,
 * reply, like, delete) and the visit booking form (ContactPop). With the "url" extra it opens a
 * link tapped in a post, and the VR bar stays hidden.
 */
public class BrowseActivity extends MVPActivity<VRPresenter> implements VRContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    /**
     * VR item id; empty when a plain link is shown.
     */
    private String vrId = "";
    /**
     * The VR item's author, known once VR_MESSAGE answers; the comment list marks the author's
     * comments with it.
     */
    private String authorId = "";
    /**
     * Null until the comment button is first tapped, and replaced by a new sheet on each tap; the
     * list callbacks do nothing while it is null.
     */
    private VRCommentPop commentPop;

    @Override
    protected VRPresenter initPresenter() {
        return new VRPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse;
    }

    @Override
    protected void init() {
        super.init();
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on for the loaded pages; the plain WebViewClient
        // keeps link taps inside this view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A VR item keeps its own title.
                if (vrId.isEmpty()) {
                    centerTitle.setText(title);
                }
            }
        });
        // A non-empty "id" wins over "url"; with both extras, the url is ignored.
        String id = getIntent().getStringExtra("id");
        if (id != null && !id.isEmpty()) {
            vrId = id;
            llytBottom.setVisibility(View.VISIBLE);
            // The page stays blank until vrMessage answers with the item's link.
            presenter.vrMessage(vrId);
        } else {
            llytBottom.setVisibility(View.GONE);
            String url = getIntent().getStringExtra("url");
            // With neither extra, the screen stays blank with the VR bar hidden.
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_comment, R.id.tv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_comment:
                showCommentPop();
                break;
            case R.id.tv_contact:
                // The booking form gets the current vrId; in link mode that id is the empty
                // string.
                ContactPop contactPop = new ContactPop(this, vrId);
                contactPop.setPopupGravity(Gravity.BOTTOM);
                contactPop.showPopupWindow();
                break;
        }
    }

    /**
     * Opens the comment sheet on page 1; the list lands in commentListOne.
     */
    private void showCommentPop() {
        // Passes authorId as it is now, so a tap before vrMessage has answered passes the empty
        // string.
        commentPop = new VRCommentPop(this, presenter, vrId, authorId);
        commentPop.setPopupGravity(Gravity.BOTTOM);
        // The sheet reports a comment id here, and it goes to commentGive; that answer comes back
        // in commentGiveSuccess, which reloads the list.
        commentPop.setSetOnClick(new VRCommentPop.setOnClick() {
            @Override
            public void onClick(String replyL1Id) {
                presenter.commentGive(replyL1Id);
            }
        });
        commentPop.showPopupWindow();
        // Asked after the sheet is shown, so the reply always finds commentPop set.
        presenter.commentList(vrId, 1);
    }

    /**
     * Reloads the sheet from page 1, after a send, a like or a delete.
     */
    private void reloadComments() {
        if (commentPop != null) {
            // Resetting the page first makes commentListOne take its replace branch instead of
            // appending to the old list.
            commentPop.setNowPage(1);
            presenter.commentList(vrId, 1);
        }
    }

    @Override
    public void vrMessage(VRMessageBean data, String msg) {
        if (data == null) {
            return;
        }
        // A null author keeps the earlier value instead of wiping it.
        if (data.getAddUserId() != null) {
            authorId = data.getAddUserId();
        }
        centerTitle.setText(data.getTitle() == null ? "" : data.getTitle());
        if (data.getVrUrl() != null && !data.getVrUrl().isEmpty()) {
            webView.loadUrl(data.getVrUrl());
        }
    }

    /**
     * Page 1 replaces the sheet's list; a later page is added to it, and an empty later page ends
     * the paging.
     */
    @Override
    public void commentListOne(VrCommentBean data, String msg) {
        if (commentPop == null || data == null) {
            return;
        }
        List<VrCommentBean.LsListBean> lsList = data.getLsList();
        // The branch is chosen by the sheet's current page, not by anything in the response.
        if (commentPop.getNowPage() == 1) {
            commentPop.smartRefreshLayout.finishRefresh();
            commentPop.mCommentList.clear();
            if (lsList != null) {
                commentPop.mCommentList.addAll(lsList);
            }
            commentPop.videoCommnetAdapter.setList(commentPop.mCommentList);
        } else if (lsList != null && lsList.size() > 0) {
            commentPop.smartRefreshLayout.finishLoadMore();
            commentPop.mCommentList.addAll(lsList);
            commentPop.videoCommnetAdapter.addData(lsList);
        } else {
            // An empty later page steps the counter back one, for example from 3 to 2, so the
            // counter names the last page that held data.
            commentPop.setNowPage(commentPop.getNowPage() - 1);
            commentPop.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The shown count is the adapter's item count, so it covers only the comments loaded so
        // far.
        commentPop.tvComment.setText(commentPop.videoCommnetAdapter.getItemCount() + "");
    }

    @Override
    public void commentSuccess(String data, String msg) {
        reloadComments();
    }

    @Override
    public void commentGiveSuccess(String data, String msg) {
        reloadComments();
    }

    @Override
    public void delComment(String data, String msg) {
        reloadComments();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the null check covers bindings that
        // were already cleared.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
