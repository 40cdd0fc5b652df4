/*
 * The video feed under MVP: querying videos and live videos, categories, comments and replies,
 * likes, follows, collecting, reporting, deleting, topping, themes, hot searches and view records.
 * Every view callback is an empty default, so a screen overrides only what it renders.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.ClassifyBean;
import com.ixvera.startmall.bean.LsListBean;
import com.ixvera.startmall.bean.ThemeBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.bean.VideoLiveBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

import java.util.List;

public interface VideoContract {
    interface View extends MVPContract.View {
        default void inquireVideo(VideoBean data, String msg) {}

        default void inquireClassify(ClassifyBean data, String msg) {}

        default void commentListOne(VideoCommentBean data, String msg) {}

        default void videoLike(String data, String msg) {}

        default void attentionSuccess(String data, String msg) {}

        default void collectVideo(String data, String msg) {}

        default void commentVideoSuccess(String data, String msg) {}

        default void reportVideo(String data, String msg) {}

        default void delVideo(String data, String msg) {}

        default void topVideo(String data, String msg) {}

        /**
         * inquireVideoLive has no matching request in this Presenter.
         */
        default void inquireVideoLive(VideoLiveBean data, String msg) {}

        default void commentTwoList(VideoChildBean data, String msg) {}

        /**
         * replyOne delivers an LsListBean here, not the VideoCommentBean used by the callback of
         * the same name in MineContract and RecommendContract.
         */
        default void replyOne(LsListBean data, String msg) {}

        default void theme(ThemeBean data, String msg) {}

        default void hotSelect(List<String> data, String msg) {}

    }

    interface Presenter extends MVPContract.Presenter<View> {
        void inquireVideo(int classifyId, String userId, int videoSort);

        void inquireClassify(int classifyId);

        /**
         * commentList and commentTwoList share the (String commentId, int videoId) shape, so the
         * compiler cannot catch a call to the wrong one.
         */
        void commentList(String commentId, int videoId);

        void videoLike(String videoId);

        void attention(String userId);

        void collectVideo(String videoId);

        void commentVideo(String videoId, String comment);

        void reportVideo();

        void delVideo(String videoId);

        void topVideo(String videoId);

        void commentTwoList(String commentId, int videoId);

        void replyOne(String parentContent, String receiveUserId, String commentId);

        void theme();

        void hotSelect();

        void addBrowse(int contentId,String type);

    }
}
