/*
 * Complaint screen that lets the user pick photos into a three-column grid. Tapping the add cell
 * opens the picker with the current selection. The picker's result comes back through
 * onActivityResult, which replaces the selection and redraws the grid.
 */
package com.ixvera.startmall.ui.broad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.ui.broad.adapter.GridImageAdapter;
import com.ixvera.startmall.utils.PhotoSelectSingleUtile;
import com.ixvera.startmall.widget.CustomRecyclerView;
import com.ixvera.startmall.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉界面
 */
public class ComplainActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    /**
     * Current selection; each picker result replaces it as a whole, and both the adapter and the
     * add listener read it.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private GridImageAdapter mPhotoAdapter;
    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initData() {
       initTitle("投诉");

        // Three columns, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext , 3 , GridLayoutManager.VERTICAL ,false);
        rlvPhoto.setLayoutManager(manager);
        // onAddPicClickListener is a field initialiser, so it is already set when initData runs,
        // even though it is declared below.
        mPhotoAdapter = new GridImageAdapter(mContext ,onAddPicClickListener);
        mPhotoAdapter.setList(mSelectList);
        // Caps how many photos the grid accepts, using the limit from the picker helper.
        mPhotoAdapter.setSelectMax(PhotoSelectSingleUtile.mMaxSelectNum);
        rlvPhoto.setAdapter(mPhotoAdapter);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Reads mSelectList at tap time, so the picker receives the latest result rather than
            // the list that existed when initData ran.
            PhotoSelectSingleUtile.selectPhoto(mContext ,  mSelectList ,  PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, which keeps the current selection.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            // The new list must be handed to the adapter again, because the adapter still holds
            // the old one.
            mSelectList =PictureSelector.obtainMultipleResult(data);
            mPhotoAdapter.setList(mSelectList);
            mPhotoAdapter.notifyDataSetChanged();
        }
    }
}
