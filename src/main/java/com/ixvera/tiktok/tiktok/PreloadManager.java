/*
 * Singleton for the players' preload calls: every task method returns at once without effect, and
 * getPlayUrl hands the URL back unchanged, so the calls may come in any order and any number of
 * times.
 */
package com.ixvera.tiktok.tiktok;

import android.content.Context;

/**
 * Told by the pager adapters which video URLs their pages hold and by the players when the pager
 * moves; hands back the URL to play. Nothing is fetched ahead and nothing is cached (see
 * {@link ProxyVideoCacheManager}), so the tasks have no work to do and the URL to play is the URL
 * given: the player streams it.
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;

    private PreloadManager() {
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager();
                }
            }
        }
        return sPreloadManager;
    }

    /**
     * A page for position was made with this URL.
     */
    public void addPreloadTask(String rawUrl, int position) {
    }

    /**
     * The page with this URL was destroyed.
     */
    public void removePreloadTask(String rawUrl) {
    }

    /**
     * Called when all pages are dropped; it has no effect.
     */
    public void removeAllPreloadTask() {
    }

    /**
     * The pager is dragged or settling, away from the playing position.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
    }

    /**
     * The pager is idle again at the playing position.
     */
    public void resumePreload(int position, boolean isReverseScroll) {
    }

    /**
     * The URL the player should open for the given video URL: the same URL.
     */
    public String getPlayUrl(String rawUrl) {
        // A null URL comes back as null.
        return rawUrl;
    }
}
