/*
 * Bottom popup offering camera, album or cancel for picking a photo. The three text views all
 * route to onClick, which forwards camera and album choices to an optional SelectPhotoListener and
 * then dismisses in every case. The caller registers the listener before show and handles the
 * actual capture or gallery work itself.
 */
package com.ixvera.startmall.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.startmall.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择图片
 */

public class PopSelectPhoto extends BasePopupWindow implements View.OnClickListener {

    public PopSelectPhoto(Context context) {
        super(context);

        myInitView();

    }


    private void myInitView() {

        TextView tv_photo_camera = (TextView) findViewById(R.id.tv_photo_camera);
        TextView tv_photo_album = (TextView) findViewById(R.id.tv_photo_album);
        TextView tv_photo_cancel = (TextView) findViewById(R.id.tv_photo_cancel);

        tv_photo_camera.setOnClickListener(this);
        tv_photo_album.setOnClickListener(this);
        tv_photo_cancel.setOnClickListener(this);

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_select_photo);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_photo_camera:
                if (selectPhotoListener != null) {
                    selectPhotoListener.selectCamera();
                }
                break;
            case R.id.tv_photo_album:
                if (selectPhotoListener != null) {
                    selectPhotoListener.selectAlbum();
                }
                break;
        }
        // Runs after the switch for every click, so cancel, and camera or album with no listener
        // set, still close the popup.
        dismiss();
    }

    public void show() {
        // Gravity is set on each show, anchoring the popup to the bottom of the screen.
        setPopupGravity(Gravity.BOTTOM);
        showPopupWindow();
    }

    private SelectPhotoListener selectPhotoListener;

    public interface SelectPhotoListener {
        void selectCamera();

        void selectAlbum();
    }

    public void setSelectPhotoListener(SelectPhotoListener selectPhotoListener) {
        this.selectPhotoListener = selectPhotoListener;
    }

}
