/*
 * Screen for publishing a VR entry with a title, a VR link, an optional single cover image and an
 * optional event. Tapping publish validates the text. If a picked image has not been uploaded yet,
 * it is uploaded through the presenter first, and the entry is then posted with addVR.
 * uploadingSuccess stores the returned image reference in imgs and carries on to the post, and
 * issueSuccess closes the screen. The event comes from the launch intent when type is 2, or
 * otherwise from SelectEventActivity through request 1001. The image comes from the EasyPhotos
 * album through request 256.
 */
package com.ixvera.startmall.ui.vr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.contract.IssueContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.IssuePresenter;
import com.ixvera.startmall.utils.ToastUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hyphenate.easeui.utils.GlideEngine;

import java.util.ArrayList;

public class IssueVRActivity extends MVPActivity<IssuePresenter> implements IssueContract.View {
   @BindView(R.id.rl_back)
    RelativeLayout rlBack;
   @BindView(R.id.center_title)
    TextView centerTitle;

    @BindView(R.id.tv_event)
    TextView tvEvent;
    @BindView(R.id.llyt_event)
    LinearLayout llytEvent;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;

   @BindView(R.id.btn_issue)
    Button btnIssue;
   @BindView(R.id.et_tit)
   EditText etTit;
    @BindView(R.id.et_vr)
    EditText etVr;
    /**
     * Image reference returned by the upload. It is empty while nothing has been uploaded for the
     * current pick, and it is sent as is when no image is picked.
     */
    private String imgs="";
    /**
     * Event id sent with the post; it stays empty until an event is chosen.
     */
    private String eventType="";
    /**
     * Photos picked in the album, at most one because the album is opened with a count of 1. The
     * list is also passed back to the album as its preselection.
     */
    private ArrayList<Photo> mSelected;
    private  String eventId;
    private  String eventName;
    /**
     * Launch mode read from the intent, -1 when absent. The value 2 means the caller fixes the
     * event and the user cannot change it.
     */
    private int type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_v_r;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        centerTitle.setText("发布VR");
        mSelected = new ArrayList<>();
        Intent intent = getIntent();
        type = intent.getIntExtra("type",-1);
        eventId = intent.getStringExtra("eventId");
        eventName = intent.getStringExtra("eventName");
        // With type 2, the passed eventId becomes the posted event and its name is shown.
        if(type ==2){
            eventType = eventId;
            tvEvent.setText(""+eventName);
        }
    }

    @OnClick({R.id.rl_back, R.id.llyt_event, R.id.iv_add_pic, R.id.btn_issue})
    public void onClick(View view) {
        clearFocus();
        switch (view.getId()) {
            case R.id.iv_add_pic:
                showDilogUpload();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.llyt_event:
                // When the event is fixed, taps on the event row do nothing.
                if(type == 2){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "-1");
                bundle.putString("name", "");
                bundle.putInt("eventType", 0);
                Intent selectIntent = new Intent(mContext, SelectEventActivity.class);
                selectIntent.putExtras(bundle);
                // Request code 1001 is matched in onActivityResult to read the chosen event.
                startActivityForResult(selectIntent, 1001);
                break;
            case R.id.btn_issue:
                uploudImg();
                break;
            default:
                break;
        }

    }

    //上传图片地址
    private void uploudImg(){
        String tit = etTit.getText().toString().trim();
        String vr = etVr.getText().toString().trim();
        if (tit.isEmpty()) {
            ToastUtils.show(this, "请输入标题");
            return;
        }

        if (vr.isEmpty()) {
            ToastUtils.show(this, "请输入VR链接");
            return;
        }

        // Once an upload has set imgs it is reused, so a retry after a failed post does not upload
        // again; a new pick clears it.
        if(mSelected !=null && mSelected.size()>0){
            if(imgs.isEmpty()){
                presenter.uploadingImage(mSelected);
            }else {
                setUploud();
            }
        }else {
            setUploud();
        }

    }

    /**
     * Checks the title and link again because this method is also entered from uploadingSuccess,
     * not only from uploudImg. It then posts with the current imgs and eventType.
     */
    private void setUploud(){
        String tit = etTit.getText().toString().trim();
        String vr = etVr.getText().toString().trim();
        if (tit.isEmpty()) {
            ToastUtils.show(this, "请输入标题");
            return;
        }

        if (vr.isEmpty()) {
            ToastUtils.show(this, "请输入VR链接");
            return;
        }
        presenter.addVR(tit,vr,imgs,eventType);
    }


    @Override
    public void uploadingSuccess(String message, String msg) {
        ToastUtil.show(msg);

        imgs = message;
        setUploud();
    }

    @Override
    public void issueSuccess(String message, String msg) {
        ToastUtil.show(msg);
        finish();
    }
    @Override
    protected IssuePresenter initPresenter() {
        return new IssuePresenter(mContext);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            // resultCode -1 is RESULT_OK, so this repeats the outer check. The picker returns the
            // event id under "type" and its name under "name".
            if(requestCode == 1001 && resultCode == -1){
                eventType = data.getStringExtra("type");
                String s = data.getStringExtra("name");
                tvEvent.setText(""+s);
            }

            // 256 is the request code passed to the album in showDilogUpload, and the picked
            // photos arrive under the key keyOfEasyPhotosResult.
            if (requestCode == 256 && resultCode == -1) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mSelected != null && mSelected.size() > 0) {
                    mSelected.clear();
                }
                mSelected.addAll(resultPhotos);
                // The new pick replaces the old one and imgs is cleared, so the next publish
                // uploads the new photo instead of reusing the old reference.
                imgs = "";

                if(mSelected !=null && mSelected.size()>0){
                    // The first picked photo is shown in the add-picture slot as a preview.
                    ImageUtils.getPic(mSelected.get(0).path, ivAddPic, mContext);
                }

            }
        }
    }
    /**
     * Opens a single-photo album with the puzzle menu off and the current pick preselected. The
     * result comes back in onActivityResult with request 256.
     */
    private  void showDilogUpload(){
        EasyPhotos.createAlbum(this, false,  GlideEngine.getInstance())
                .setPuzzleMenu(false)
                .setCount(1)
                .setSelectedPhotos(mSelected)
                .start(256);
    }

}
