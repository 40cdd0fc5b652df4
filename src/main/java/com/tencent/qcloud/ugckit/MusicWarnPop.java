/*
 * Shows a centered confirmation popup for deleting music. The cancel button only closes it, while
 * the sure button closes it and then notifies the registered DeleteMusicListener.
 */
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class MusicWarnPop extends BasePopupWindow {
    private DeleteMusicListener deleteMusicListener;


    public MusicWarnPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        mInitView();
    }

    private void mInitView() {
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getContentView().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs. A listener must already be set
                // through setDeleteMusicListener, since it is called here without a null check.
                dismiss();
                deleteMusicListener.deleteMusic();
            }
        });
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_music_warn);
    }


    public void setDeleteMusicListener(DeleteMusicListener deleteMusicListener) {
        this.deleteMusicListener = deleteMusicListener;
    }

    public interface DeleteMusicListener{
        void deleteMusic();
    }
}
