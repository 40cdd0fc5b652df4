/*
 * Static holder whose cache-clearing call does nothing; the private constructor keeps it from
 * being instantiated.
 */
package com.ixvera.tiktok.tiktok;

import android.content.Context;

/**
 * The video cache behind {@link PreloadManager#getPlayUrl}. Videos are not cached here: the player
 * streams each URL as given, so there is no cached data to clear.
 */
public final class ProxyVideoCacheManager {

    private ProxyVideoCacheManager() {
    }

    /**
     * Clears the cached videos; with nothing cached this has nothing to do.
     */
    public static void clearAllCache(Context context) {
    }
}
