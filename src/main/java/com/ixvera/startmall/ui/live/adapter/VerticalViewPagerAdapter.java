/*
 * Gives a pager one LookLiveFragment per entry in the room list, passing the entry's uid and live
 * id as the USER_ID and LIVE_ID arguments. setUrlList only stores the list and does not call
 * notifyDataSetChanged, so the caller has to tell the pager about any change. getCount reports the
 * size of whatever list is stored at that moment.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.startmall.ui.live.LookLiveFragment;
import com.ixvera.startmall.ui.live.bean.LiveRoomBean;

import java.util.List;

public class VerticalViewPagerAdapter extends FragmentPagerAdapter {
    private List<LiveRoomBean.JoinUserInfoBean> mLiveRoomBeanList;

    public VerticalViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setUrlList(List<LiveRoomBean.JoinUserInfoBean> liveRoomBeanList) {
        this.mLiveRoomBeanList = liveRoomBeanList;
    }


    @Override
    public Fragment getItem(int position) {
        LookLiveFragment horizontalFragment = new LookLiveFragment();
        // When the list is null or empty, the fragment is returned without arguments, so it gets
        // no USER_ID or LIVE_ID.
        if (mLiveRoomBeanList != null && mLiveRoomBeanList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID", mLiveRoomBeanList.get(position).getUid());
            bundle.putString("LIVE_ID", mLiveRoomBeanList.get(position).getLiveId());
            horizontalFragment.setArguments(bundle);
        }
        return horizontalFragment;
    }

    @Override
    public int getCount() {
        // Returns zero until setUrlList is given a list, so the pager creates no pages before
        // then.
        return mLiveRoomBeanList != null ? mLiveRoomBeanList.size() : 0;
    }

}
