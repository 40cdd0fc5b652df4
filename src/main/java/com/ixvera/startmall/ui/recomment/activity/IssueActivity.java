/*
 * Screen for posting text with up to nine photos. Photos are picked through EasyPhotos under
 * request 256, kept in mSelected and shown in a three-column grid. Tapping publish first uploads
 * the photos through IssuePresenter.uploadingImage. Its uploadingSuccess stores the returned
 * string in imgs and calls setUploud, which sends the text and imgs to issueDynamic, and
 * issueSuccess then closes the screen. imgs works as a cache: it is reset whenever the selection
 * changes, so the next publish uploads again.
 */
package com.ixvera.startmall.ui.recomment.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.IssueInfoPictureAdapter;
import com.ixvera.startmall.base.AFinalRecyclerViewAdapter;
import com.ixvera.startmall.contract.IssueContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.IssuePresenter;
import com.ixvera.startmall.utils.ToastUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hyphenate.easeui.utils.GlideEngine;

import java.util.ArrayList;

/**
 * 发布动态
 */
public class IssueActivity extends MVPActivity<IssuePresenter> implements IssueContract.View {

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
    @BindView(R.id.et_cotent)
    EditText etCotent;
    @BindView(R.id.rl_price)
    RecyclerView rlPrice;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.llyt)
    LinearLayout llyt;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_delete_location)
    ImageView ivDeleteLocation;
    @BindView(R.id.btn_issue)
    Button btnIssue;
    @BindView(R.id.tv_number)
    TextView tvNum;
    /**
     * Created anew for each pick result. Its list holds the picked photos plus one extra trailing
     * entry, so it is one longer than mSelected.
     */
    private IssueInfoPictureAdapter pictureAdapter;
    /**
     * Photos to upload. They are passed back to the picker as the preselected set, so reopening
     * the picker starts from the current choice.
     */
    private ArrayList<Photo> mSelected;
    /**
     * Server result of the last photo upload, empty until uploadingSuccess. An empty value means
     * the current selection still needs uploading.
     */
    private String imgs = "";

    @Override
    protected void init() {
        super.init();
        centerTitle.setText("发布动态");
        rlPrice.setLayoutManager(new GridLayoutManager(this, 3));
        mSelected = new ArrayList<>();
        etCotent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    // Shows the length against 100; for example, typing "hello" shows 5/100.
                    tvNum.setText(s.length() + "/100");
                } else {
                    tvNum.setText("0/100");
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.btn_issue, R.id.iv_add_pic, R.id.iv_delete_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_issue:
                uploudImg();
                break;
            case R.id.iv_add_pic:
                showDilogUpload();
                break;
        }
    }

    /**
     * 先上传图片
     */
    private void uploudImg() {
        // Blank or whitespace-only text stops here before any upload, so photos are never uploaded
        // for a post that cannot be published.
        if (etCotent.getText().toString().trim().isEmpty()) {
            ToastUtils.show(this, "请输入内容");
            return;
        }
        // Images are uploaded only once; a later tap reuses imgs and publishes directly. A new
        // pick clears imgs.
        if (mSelected != null && mSelected.size() > 0) {
            if (imgs.isEmpty())
                presenter.uploadingImage(mSelected);//图片上传
            else
                setUploud();
        } else {
            setUploud();
        }
    }

    /**
     * 发布
     */
    private void setUploud() {
        // Checked again because uploadingSuccess calls this method directly, after the text may
        // have changed.
        String content = etCotent.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.show(this, "请输入内容");
            return;
        }
        // The first argument is always empty here, and imgs is empty when no photos were chosen.
        presenter.issueDynamic("", content, imgs);
    }


    /**
     * 选择图片
     */
    private void showDilogUpload() {
        // Allows at most nine photos and preselects the current mSelected; the result arrives in
        // onActivityResult under request code 256.
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .setPuzzleMenu(false)
                .setCount(9)
                .setSelectedPhotos(mSelected)
                .start(256);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the album request is handled; other request codes and
        // cancels are ignored.
        if (requestCode == 256 && resultCode == RESULT_OK) {

            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (mSelected != null && mSelected.size() > 0)
                mSelected.clear();
            // A new pick makes any earlier upload result stale, so the next publish uploads the
            // new set.
            imgs = "";
            rlPrice.setVisibility(View.VISIBLE);
            mSelected.addAll(resultPhotos);
            if (mSelected != null && mSelected.size() > 0) {
                rlPrice.setVisibility(View.VISIBLE);
                pictureAdapter = new IssueInfoPictureAdapter(this);
                // 末尾多放一项，供列表的最后一格使用
                resultPhotos.add(resultPhotos.get(0));
                // The adapter gets resultPhotos, which now has one more entry than mSelected. For
                // example, three picks give four list items, and the last one is a copy of the
                // first.
                rlPrice.setAdapter(pictureAdapter);
                pictureAdapter.appendToList(resultPhotos);
                // The standalone add button is hidden once photos are shown; further picks go
                // through the grid's picture cells.
                ivAddPic.setVisibility(View.GONE);
                Log.i("tag_img", resultPhotos.get(0).path);

                pictureAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<Photo>() {
                    @Override
                    public void onItemClick(View view, int position, Photo data) {
                        switch (view.getId()) {
                            // Tapping a picture reopens the album with the current selection.
                            case R.id.riv_picture:
                                showDilogUpload();
                                break;
                            case R.id.iv_delete_location:
                                // Removes the tapped entry from the adapter list, then rebuilds
                                // mSelected from every entry except the last, which skips the
                                // extra trailing item. For example, a list of four with one
                                // removed leaves three, so mSelected gets the first two.
                                pictureAdapter.getList().remove(position);//删除选择了的图片
                                pictureAdapter.notifyDataSetChanged();
                                mSelected.clear();
                                ArrayList<Photo> objects = new ArrayList<>();
                                for (int i = 0; i < pictureAdapter.getList().size() - 1; i++) {
                                    objects.add(pictureAdapter.getList().get(i));
                                }
                                mSelected.addAll(objects);
                                objects.clear();
                                // The selection changed, so the cached upload result is dropped.
                                imgs = "";
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position, Photo data) {
                    }
                });
            }

        }
    }

    @Override
    protected IssuePresenter initPresenter() {
        return new IssuePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue;
    }

    @Override
    public void uploadingSuccess(String data, String msg) {
        ToastUtil.show(msg);
        // Stores the upload result so that a later publish tap skips uploading the same photos
        // again.
        imgs = data;
        setUploud();
    }

    @Override
    public void issueSuccess(String data, String msg) {
        ToastUtil.show(msg);
        // The post went through, so the screen closes.
        finish();
    }
}
