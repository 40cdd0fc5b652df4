/*
 * Screen that takes a video already on the device, collects a description, a category, an optional
 * event and an optional cover image, then uploads the video and registers it with the server.
 * Tapping publish runs uploadVideo, which checks the inputs, shows a progress dialog and asks the
 * presenter for an upload signature for the chosen category. The reply reaches
 * getSignatureSuccess, which builds the publish parameters and starts the TXUGCPublish upload. On
 * completion the returned video id and eventType go back to the presenter, and isVideoSuccess
 * closes the screen. The category list comes in through inquireClassify, while cover and event
 * picks come back through onActivityResult; all of them are kept in fields that the upload reads
 * later.
 */
package com.ixvera.startmall.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.ClassifyBean;
import com.ixvera.startmall.contract.UploadVideoContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.pop.ClassifyPop;
import com.ixvera.startmall.pop.PopSelectPhoto;
import com.ixvera.startmall.presenter.UploadVideoPresenter;
import com.ixvera.startmall.ui.vr.SelectEventActivity;
import com.ixvera.startmall.utils.DialogUtils;
import com.ixvera.startmall.utils.MediaUtils;
import com.ixvera.startmall.utils.PhotoSelectSingleUtile;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.LoadProgressDialog;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.demo.beauty.view.ProgressDialog;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadVideoActivity extends MVPActivity<UploadVideoPresenter> implements UploadVideoContract.View {

    /**
     * These views are bound in onCreate by findViewById and are null before that runs.
     */
    ImageView ivCover;
    TextView etTag;
    ImageView ivAddCover;
    TextView tvClass;
    TextView tvPublish;
    EditText etDesc;
    TextView tvSize;
    ImageView ivDelete;

    /**
     * A new publisher is created for each signature reply, and its listener dismisses the dialog
     * and reports the result.
     */
    TXUGCPublish mVideoPublish;
    ProgressDialog progressDialog;
    /**
     * Local path of the picked cover. An empty value means no cover was picked, and
     * getSignatureSuccess then falls back to a video frame.
     */
    String videoCover = "";
    /**
     * Taken from the "video_path" extra and passed unchanged as the upload file.
     */
    String videoPath;
    /**
     * Trimmed description captured in uploadVideo, later sent as the upload fileName.
     */
    private String desc;
    /**
     * Set only by the category popup and passed to getSignature.
     */
    private int classId;

    /**
     * Read from the "type" extra, -1 when the extra is absent. The value 2 means the caller fixed
     * the event.
     */
    private int type;

    private List<LocalMedia> mSelectList;
    /**
     * Category entries from inquireClassify. The field stays null until that reply arrives and is
     * handed to ClassifyPop as it is.
     */
    private List<ClassifyBean.LsListBean> list;
    /**
     * Created on each publish attempt and dismissed in onPublishComplete.
     */
    private LoadProgressDialog loadProgressDialog;
    PopSelectPhoto popSelectPhoto;
    private TextView tvEvent;
    private LinearLayout llytEvent;

    /**
     * Event id sent with the video id on success. It is set from eventId when type is 2, or from
     * SelectEventActivity's "type" result.
     */
    private String eventType = "";
    private String eventId = "";
    private String eventName = "";

    /**
     * Holds the latest picker result. Only the path of its first element is used as the cover.
     */
    private ArrayList<Photo> mSelected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category request starts first, so the list is usually cached before the user opens
        // the popup.
        presenter.inquireClassify(1);

        videoPath = getIntent().getStringExtra("video_path");
        type = getIntent().getIntExtra("type", -1);
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults.
        eventId = getIntent().getStringExtra("eventId");
        eventName = getIntent().getStringExtra("eventName");

        ivAddCover = findViewById(R.id.iv_add_cover);
        tvClass = findViewById(R.id.tv_classification);
        tvPublish = findViewById(R.id.tv_publish);
        etDesc = findViewById(R.id.edt_content);
        tvSize = findViewById(R.id.tv_size);
        ivCover = findViewById(R.id.iv_cover);
        ivDelete = findViewById(R.id.iv_delete);
        etTag = findViewById(R.id.et_tag);
        tvEvent = findViewById(R.id.tv_event);
        llytEvent = findViewById(R.id.llyt_event);

        // The delete button stays hidden until a cover has been picked.
        ivDelete.setVisibility(View.GONE);

        TextView tv = findViewById(R.id.tv);
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        //给控件的高设置一个适配手机StatusBar的高
        params.height = DensityUtil.getStatusBarHeight(context);
        tv.setLayoutParams(params);
        // When the caller supplied the event, its id is used directly as eventType. Because of the
        // string concatenation, a missing name shows as "null".
        if(type==2){
            eventType = eventId;
            tvEvent.setText(""+eventName);
        }

        // Opens ClassifyPop anchored to tvClass. Picking an item sets classId and writes the name
        // into etTag, which is the field uploadVideo checks.
        etTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFocus();
                ClassifyPop classifyPop = new ClassifyPop(mContext, list);
                classifyPop.showPopupWindow(tvClass);
                classifyPop.setOnClick(new ClassifyPop.onClick() {
                    @Override
                    public void onItemClick(int id, String name) {
                        classId = id;
                        etTag.setText(name);
                    }
                });
            }
        });

        llytEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFocus();
                // With a caller-fixed event the event row does nothing.
                if(type == 2){
                    return;
                }
                // The event picker returns through onActivityResult under request code 1001.
                Bundle bundle = new Bundle();
                bundle.putString("type", "-1");
                bundle.putString("name", "");
                bundle.putInt("eventType", 1);
                Intent intent = new Intent(mContext, SelectEventActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
            }
        });
        popSelectPhoto = new PopSelectPhoto(context);
        popSelectPhoto.setSelectPhotoListener(new PopSelectPhoto.SelectPhotoListener() {
            @Override
            public void selectCamera() {
                PhotoSelectSingleUtile.cameraPhoto(context);
            }

            @Override
            public void selectAlbum() {
                // One picker; its result comes back under request code 1 and becomes the cover.
                PhotoSelectSingleUtile.selectPhoto(context, null, 1);
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFocus();
                // Without a picked cover the upload takes a frame of the video.
                videoCover = "";
                ivAddCover.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                ivCover.setVisibility(View.GONE);
            }
        });

        //选择封面
        ivAddCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFocus();
                // Picking a cover starts in DialogUtils.showDialogUpload. onActivityResult handles
                // request codes 1 and 2 the same way.
                DialogUtils.showDialogUpload(mContext);
            }
        });

        //标题字数显示
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length over 30, so "  hi " shows "2/30". The
                // watcher only displays the count.
                tvSize.setText(etDesc.getText().toString().trim().length() + "/30");
            }
        });

        //返回
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView name = findViewById(R.id.center_title);
        name.setText("发布");

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFocus();
                // All checks and the upload chain start in uploadVideo.
                uploadVideo();
            }
        });
    }

    @Override
    protected UploadVideoPresenter initPresenter() {
        return new UploadVideoPresenter(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the cover and event unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // Reads the picker list under "keyOfEasyPhotosResult" and uses its first photo's
                // path as the cover. It then hides the add button and shows the preview and the
                // delete button.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                mSelected.clear();
                mSelected.addAll(resultPhotos);
                ivAddCover.setVisibility(View.GONE);
                ivCover.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                videoCover = resultPhotos.get(0).path;
                Glide.with(context).load(new File(videoCover)).into(ivCover);
            }
            // Request code 2 goes through the same steps as request code 1.
            if (requestCode == 2 && resultCode == RESULT_OK) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                mSelected.clear();
                mSelected.addAll(resultPhotos);
                ivAddCover.setVisibility(View.GONE);
                ivCover.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                videoCover = resultPhotos.get(0).path;
                Glide.with(context).load(new File(videoCover)).into(ivCover);
            }

            if (requestCode == 1001 && resultCode == RESULT_OK){
                // The event picker returns the id under "type" and the display name under "name".
                // The id becomes the eventType submitted after the upload.
                eventType = data.getStringExtra("type");
                String name = data.getStringExtra("name");
                tvEvent.setText(""+name);
            }
        }
    }

    //发布
    private void uploadVideo() {
        // Because the text is trimmed, a description of only spaces counts as empty and blocks
        // publishing.
        desc = etDesc.getText().toString().trim();
        String tagName = etTag.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.show("请输入视频描述");
            return;
        }

        // The category check reads etTag's text, not classId.
        if (TextUtils.isEmpty(tagName)) {
            ToastUtil.show("请选择分类");
            return;
        }
        // The dialog stays up until onPublishComplete. The signature reply arrives in
        // getSignatureSuccess.
        loadProgressDialog = new LoadProgressDialog(this, "上传中");
        loadProgressDialog.show();
        presenter.getSignature(classId);
    }

    @Override
    public void getSignatureSuccess(String signature) {
        //发布
        mVideoPublish = new TXUGCPublish(context);

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature     = signature;
        param.videoPath     = videoPath;
        // The upload file name is the description text.
        param.fileName      = desc;

        // The cover the person picked; without one, a frame of the video (set inside a callback,
        // included only if the callback runs before publishVideo reads param).
        if (!TextUtils.isEmpty(videoCover)) {
            param.coverPath = videoCover;
        } else {
            MediaUtils.getImageForVideo(videoPath, new MediaUtils.OnLoadVideoImageListener() {
                @Override
                public void onLoadImage(File fileImage) {
                    param.coverPath = fileImage.getPath();
                }
            });
        }
        // The listener is attached before publishVideo starts, so the completion callback has a
        // receiver.
        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {

            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                Log.i("linzhaoxi", "上传结果 : " + result.retCode + " " + result.descMsg);
                // The dialog is dismissed before the result is checked, so it closes on success
                // and on failure.
                if (loadProgressDialog != null){
                    loadProgressDialog.dismiss();
                }
                // A nonzero retCode is a failure: a toast shows descMsg, no server call is made,
                // and the screen stays open for another try.
                if (result.retCode != 0) {
                    ToastUtil.show("上传失败：" + result.descMsg);
                    return;
                }
                //上传成功，将返回的视频id提交给服务端
                String fileId = result.videoId;
                // Sends the uploaded video id and eventType to the presenter, whose success reply
                // arrives in isVideoSuccess.
                presenter.isVideoSuccess(fileId, eventType);
            }
        });
        mVideoPublish.publishVideo(param);
    }

    @Override
    public void isVideoSuccess(String msg, String id) {
        // Both arguments are ignored. A toast is shown and the screen closes.
        ToastUtil.show("发布成功");
        finish();
    }

    @Override
    public void inquireClassify(ClassifyBean baseBean, String msg) {
        // Caches the category list for the popup. The msg argument is ignored.
        list = baseBean.getLsList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_video;
    }
}
