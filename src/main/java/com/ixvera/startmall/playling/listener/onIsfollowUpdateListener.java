/*
 * Single-method callback; any int is accepted, with no check that it is 0 or 1.
 */
package com.ixvera.startmall.playling.listener;

/**
 * Told the follow state a user home or goods window ended with (1 followed, 0 not).
 */
public interface onIsfollowUpdateListener {

    void onUpdateIsfollow(int isFollow);
}
