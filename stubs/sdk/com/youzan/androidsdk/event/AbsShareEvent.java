// Stand-in for the Youzan shop SDK (not served here): the event a shop page raises when the user shares goods.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent {
    public abstract void call(Context context, GoodsShareModel shareData);
}
