/*
 * Message-centre requests: paged lists of fans, follows, likes and comment messages, plus
 * following a user, with view callbacks that default to no-ops.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.CommentMessageBean;
import com.ixvera.startmall.bean.FansBean;
import com.ixvera.startmall.bean.FollowBean;
import com.ixvera.startmall.bean.LikeBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

public interface MessageContract {
    interface View extends MVPContract.View {
        default void fansSuccess(FansBean data, String msg) {}

        default void attentionMessageSuccess(FollowBean data, String msg) {}

        default void praiseSuccess(LikeBean data, String msg) {}

        default void commentMessageSuccess(CommentMessageBean data, String msg) {}

        /**
         * The same attentionSuccess(String, String) default appears in other contracts' views; a
         * class implementing two of them must override it to resolve the clash.
         */
        default void attentionSuccess(String data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void fans(int pageIndex);

        void attentionMessage(int pageIndex);

        void praise(int pageIndex);

        void commentMessage(int pageIndex);

        void attention(String userId);
    }
}
