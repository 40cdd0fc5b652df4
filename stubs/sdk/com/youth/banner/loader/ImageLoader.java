// Stand-in for the youth Banner 1.4 ImageLoader (not served here; 2.x has another API): puts one banner item into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Shows one item given to Banner.setImages in the banner's ImageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

}
