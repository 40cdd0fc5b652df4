/*
 * Four hooks, one per item list type, each with an empty default body.
 */
package com.ixvera.startmall.playling.listener;

import com.ixvera.startmall.bean.LikeVideoBean;
import com.ixvera.startmall.bean.UserHomeBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoLiveBean;

import java.util.List;

/**
 * Hands the list a player screen ended with back to the list screen that opened it, with the page
 * it reached. Each list screen overrides the one method for its own item type.
 */
public interface onTiktokUpdateListener {

    /**
     * Empty defaults let an implementor override only its own hook; a call to any other hook is
     * silently ignored.
     */
    default void onUpdateVideo(List<VideoBean.LsListBean> data, int page) {
    }

    default void onUpdateVideo1(List<LikeVideoBean.LsListBean> data, int page) {
    }

    default void onUpdateVideo2(List<UserHomeBean.TopVideosBean> data, int page) {
    }

    default void onUpdateVideo3(List<VideoLiveBean.LsListBean> data, int page) {
    }
}
