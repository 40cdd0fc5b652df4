/*
 * A user's own video area under MVP: querying videos and categories, liking, collecting,
 * commenting, replying, deleting, topping and recording views. Each view callback has an empty
 * default, so a screen overrides only what it displays.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.ClassifyBean;
import com.ixvera.startmall.bean.LikeVideoBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

public interface MineContract {
    interface View extends MVPContract.View {
        default void attentionSuccess(String data, String msg) {}

        default void inquireVideo(LikeVideoBean data, String msg) {}

        default void inquireClassify(ClassifyBean data, String msg) {}

        default void commentListOne(VideoCommentBean data, String msg) {}

        default void videoLike(String data, String msg) {}

        default void collectVideo(String data, String msg) {}

        default void commentVideoSuccess(String data, String msg) {}

        default void reportVideo(String data, String msg) {}

        default void delVideo(String data, String msg) {}

        default void topVideo(String data, String msg) {}

        default void commentTwoList(VideoChildBean data, String msg) {}

        /**
         * replyOne delivers a VideoCommentBean here, while VideoContract's replyOne delivers an
         * LsListBean, so a view shared between contracts must not assume one type.
         */
        default void replyOne(VideoCommentBean data, String msg) {}
 
        default void likeVideo(VideoBean data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void attention(String userId);

        void inquireVideo(String title, int videoGroup);

        void inquireClassify(int classifyId);

        /**
         * Takes the video id as a String and a store id as an int, while commentTwoList below
         * takes the video id as an int.
         */
        void commentList(String videoId, int storeId);

        void videoLike(String videoId);

        void collectVideo(String videoId);

        void commentVideo(String videoId, String comment);

        void reportVideo();

        void delVideo(String videoId);

        void topVideo(String videoId);

        void commentTwoList(String useS1, int videoId);

        void replyOne(String parentContent, String receiveUserId, String commentId);

        void likeVideoList(int page);

        void addBrowse(int videoId,String type);
    }
}
