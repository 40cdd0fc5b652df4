package com.ixvera.startmall.playling.listener;

/**
 * Kept by the player screens for loading more videos.
 */
public interface onTiktoVideoDatasListener {
}
