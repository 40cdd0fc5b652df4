// Stand-in for the youth Banner 1.4 BannerConfig (not served here; 2.x has another API): banner styles.
package com.youth.banner;

public class BannerConfig {

    /**
     * A row of dots under the images, the current one marked.
     */
    public static final int CIRCLE_INDICATOR = 1;
}
