/*
 * Shows a background image passed in the "img" intent extra and lets the user replace it. The
 * button opens an upload dialog. A returned photo pick is stored in mSelected and sent to
 * RecommendPresenter.uploadingImage. uploadingSuccess then redraws the view from the first picked
 * photo's local path.
 */
package com.ixvera.startmall.ui.recomment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.contract.RecommendContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.RecommendPresenter;
import com.ixvera.startmall.utils.DialogUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class ChangeBgActivity extends MVPActivity<RecommendPresenter> implements RecommendContract.View {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Photos from the latest pick result. Each result replaces the list rather than adding to it,
     * and uploadingSuccess reads index 0, so the list must be non-empty by then.
     */
    private ArrayList<Photo> mSelected = new ArrayList<>();

    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        setStatusBar();
        // The image source is the "img" extra from the starting intent, with banner_default passed
        // as the default image.
        ImageUtils.getPic(getIntent().getStringExtra("img"), ivBg, context, R.mipmap.banner_default);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showDialogUpload(mContext);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks return here, so the request-code checks below only see
        // RESULT_OK and data is read only on success.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Request codes 1 and 2 are handled the same way: the returned photo list replaces
        // mSelected and is uploaded at once.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            mSelected.clear();
            mSelected.addAll(resultPhotos);
            uploudImg();
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            mSelected.clear();
            mSelected.addAll(resultPhotos);
            uploudImg();
        }

    }
    private void uploudImg() {
        presenter.uploadingImage(mSelected);
    }

    @Override
    public void uploadingSuccess(String data, String msg) {
        // Shows the local file of the first picked photo, not the data string returned by the
        // upload.
        ImageUtils.getPic(mSelected.get(0).path, ivBg, mContext, R.mipmap.banner_default);
    }
}
