/*
 * Requests and callbacks for the recommend feed and its detail screens: hot and searched content,
 * dynamics, comments and replies, likes, collections, shares, shops, events, user pages and video
 * actions. Every view callback is an empty default, so a screen overrides only the results it
 * renders, and the rest are dropped.
 */
package com.ixvera.startmall.contract;

import com.alibaba.fastjson.JSONArray;
import com.ixvera.startmall.bean.CollectBean;
import com.ixvera.startmall.bean.CommentListBean;
import com.ixvera.startmall.bean.CommentNewBean;
import com.ixvera.startmall.bean.EventShareBean;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.bean.LikeVideoBean;
import com.ixvera.startmall.bean.ShopBean;
import com.ixvera.startmall.bean.ShopCollectBean;
import com.ixvera.startmall.bean.ShopListBean;
import com.ixvera.startmall.bean.UserHomeBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.mvp.contract.MVPContract;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public interface RecommendContract {
    interface View extends MVPContract.View {
        /**
         * hotSuccess, seekHotSuccess and inquireDynamicSuccess all carry a HotBean, so the three
         * results share one bean type.
         */
        default void hotSuccess(HotBean data, String msg) {}

        default void seekHotSuccess(HotBean data, String msg) {}

        default void attentionSuccess(String data, String msg) {}

        default void inquireDynamicSuccess(HotBean data, String msg) {}

        default void commentNewSuccess(CommentNewBean data, String msg) {}

        /**
         * inquireVideo delivers a LikeVideoBean, while likeVideo delivers a VideoBean; the two
         * callbacks are not interchangeable.
         */
        default void inquireVideo(LikeVideoBean data, String msg) {}

        default void commentVideoSuccess(String data, String msg) {}

        default void videoLike(String data, String msg) {}

        default void commentListOne(VideoCommentBean data, String msg) {}

        default void giveLikeSuccess(String data, String msg) {}

        default void replyOne(VideoCommentBean data, String msg) {}

        default void collectVideo(String data, String msg) {}

        default void reportVideo(String data, String msg) {}

        default void delVideo(String data, String msg) {}

        default void topVideo(String data, String msg) {}

        default void inquireUserSuccess(UserHomeBean userHomeBean, String msg) {}

        default void commentTwoList(VideoChildBean data, String msg) {}

        default void commentGiveSuccess(String data, String msg) {}

        default void likeVideo(VideoBean data, String msg) {}

        default void commentListSuccess(CommentListBean data, String msg) {}

        default void commentSuccess(String data, String msg) {}

        default void uploadingSuccess(String data, String msg) {}

        default void collectSuccess(String data, String msg) {}

        default void shareSuccess(String data, String msg) {}

        default void delComment(String data, String msg) {}

        /**
         * queryShop yields a list of ShopListBean, while collectShop yields a list of
         * ShopCollectBean.
         */
        default void queryShop(List<ShopListBean> data, String msg) {}

        default void shop(ShopBean data, String msg) {}

        default void shopCollect(String data, String msg) {}

        default void collectShop(List<ShopCollectBean> data, String msg) {}

        default void collectEventSuccess(CollectBean data, String msg) {}

        default void deleteEvent(String data, String msg) {}

        default void eventShare(EventShareBean data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        /**
         * hot takes sort, liveType and page as ints; seekHot pages by name instead.
         */
        void hot(int sort, int liveType, int page);

        void seekHot(String name,int page);

        void attention(String userId);

        /**
         * classifyId is a String here, while UserHomeContract's inquireDynamic takes a String
         * pageIndex first, so argument order differs between the two contracts.
         */
        void inquireDynamic(String classifyId, int page, int comment, int sort);

        void  commentNew();

        void inquireVideo(String videoClass, int videoSort);

        void commentVideo(String videoId, String comment);

        void videoLike(String videoId);

        void giveLike(String contentId);

        void commentGive(String commentId);

        /**
         * commentList and commentVideoList share the (String, int page) shape, so the compiler
         * will not catch a call to the wrong one.
         */
        void commentList(String commentId, int page);

        /**
         * Takes a String and an int video id, the same shape as in MineContract.
         */
        void commentTwoList(String useS1, int videoId);

        void uploadingImage(ArrayList<Photo> imagePath);

        /**
         * images is a single String, not the Photo list that uploadingImage takes.
         */
        void comment(String content, String topic, String images, String addressName, String cityCode);

        void collect(String collectionId);

        void share(String forwardId);

        void delComment(String id);

        /**
         * Takes a fastjson JSONArray directly, so this contract depends on that library's type.
         */
        void queryShop(JSONArray key);

        void shop(String name, int type);

        /**
         * shopCollect, collectEvent and addBrowse take int ids, while collect, share and delete
         * take String ids.
         */
        void shopCollect(int id);

        void collectShop(int type);

        void collectEvent(int id);

        void collectVideo(String videoId);

        void delVideo(String videoId);

        void topVideo(String videoId);

        void inquireUser(String userId);

        void commentVideoList(String commentId, int page);

        void likeVideoList(int page);

        void reportVideo();

        void delete(String id);

        void eventShare(String eventNumber);

        void replyOne(String parentContent, String receiveUserId, String commentId);

        void addBrowse(int contentId,String type);
    }
}
