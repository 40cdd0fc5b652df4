/*
 * VR evidence entries under MVP: listing, deleting, liking, comments and replies, messages,
 * relation lists and view records, with view callbacks that default to no-ops.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.RelationBean;
import com.ixvera.startmall.bean.VRMessageBean;
import com.ixvera.startmall.bean.VrBean;
import com.ixvera.startmall.bean.VrCommentBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

public interface VRContract {
    interface View extends MVPContract.View {
        default void vrList(VrBean data, String msg) {}

        default void delVRSuccess(String data, String msg) {}

        default void vrLike(String data, String msg) {}

        default void commentListOne(VrCommentBean data, String msg) {}

        default void vrMessage(VRMessageBean data, String msg) {}

        default void commentSuccess(String data, String msg) {}

        default void commentGiveSuccess(String data, String msg) {}

        default void relationListSuccess(RelationBean data, String msg) {}

        default void delComment(String data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        /**
         * vrList takes stage, eventId and dayTips as ints, while myVRList takes reviewId, a String
         * name and eventRank.
         */
        void vrList(int stage, int eventId, int dayTips);

        void delVR(String evidenceId);

        void vrLike(String eventId);

        void commentList(String eventId,int rootId);

        void vrMessage(String evidenceId);

        /**
         * All five arguments are Strings, so swapped ids are not caught at compile time.
         */
        void comment(String evidenceId,String comment ,String commentId,String replyId,String parentId);

        void commentGive(String commentId);

        void relationList(String userId,int conType);

        /**
         * contentId is an int, while evidenceId and commentId are Strings elsewhere in this
         * contract.
         */
        void addBrowse(int contentId,String type);

        void myVRList(int reviewId,String name,int eventRank);

        void delComment(String commentId);
    }
}
