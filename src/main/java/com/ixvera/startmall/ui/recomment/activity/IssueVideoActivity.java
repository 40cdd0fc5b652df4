/*
 * Screen for posting text with an optional short video. init asks IssuePresenter for an upload
 * signature, which videoSignature stores in fileId. Picking a video checks that it lasts at most
 * 15 seconds, looks up its file path into string, makes a thumbnail, saves it as the cover file
 * and hands that file to presenter.getVideoImage. On publish, a chosen video is sent through
 * TXUGCPublish, and a successful result goes to presenter.isVideoSuccess. That callback sends the
 * text with the returned file id, media URL and cover URL to uploadingVideo; with no video, only
 * the text is sent.
 */
package com.ixvera.startmall.ui.recomment.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.VideoIssueBean;
import com.ixvera.startmall.contract.IssueContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.IssuePresenter;
import com.ixvera.startmall.utils.CommentUtils;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.videoupload.TXUGCPublish;
import com.ixvera.startmall.videoupload.TXUGCPublishTypeDef;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态-视频
 */
public class IssueVideoActivity extends MVPActivity<IssuePresenter> implements IssueContract.View {

    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.et_cotent)
    EditText etCotent;
    @BindView(R.id.btn_issue)
    Button btnIssue;
    @BindView(R.id.tv_number)
    TextView tvNum;
    public static final int REQUEST_CODE = 0x2302;
    public static final int RESPONSE_CODE = 0x2303;
    public static final int SELECT_IMAGE_RESULT = 0x1EF0;
    public static final int SELECT_VIDEO_RESULT = 0x1EF1;
    public static final int SELECT_CAMERA_RESULT = 0x1EF2;


    /**
     * Cover image file made from the video thumbnail. It is set only when a pick succeeds, and
     * uploadVideo reads its path and name.
     */
    private File file;

    private OSSAsyncTask task;
    private String imgs = "";
    /**
     * Local file path of the chosen video; a non-empty value sends publish through the video
     * upload.
     */
    private String string = "";
    private List<LocalMedia> mSelectVideoList = new ArrayList<>();
    /**
     * Set by uploadingSuccess; publishing takes the cover URL from VideoIssueBean instead.
     */
    private String coverUrl = "";
    /**
     * Holds the signature string from videoSignature; uploadVideo passes it as param.signature.
     */
    private String fileId = "";

    @Override
    protected void init() {
        super.init();
        centerTitle.setText("发布动态");
        // Requested as the screen opens so the signature can arrive before publish is tapped.
        presenter.getVideoSignature();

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
                    tvNum.setText(s.length() + "/100");
                } else {
                    tvNum.setText("0/100");
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.btn_issue, R.id.iv_add_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_add_pic:
                // Opens the system picker over external video media; the chosen item's Uri comes
                // back under request code 0x103.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 0x103);
                break;
            case R.id.btn_issue:
                // A chosen video is uploaded first; with none, only the text is posted.
                if (!string.isEmpty()) {
                    uploadVideo();
                } else {
                    publish();
                }
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String duration = "";
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns with data null and is ignored.
        if (requestCode == 0x103) {
            if (data == null)
                return;
            //得到视频的路径
            Uri uri = data.getData();
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(mContext, uri);
                mp.prepare();
                // getDuration gives milliseconds, and integer division floors them to whole
                // seconds. For example, 15999 ms gives 15 and passes, while 16000 ms gives 16 and
                // is rejected.
                duration = mp.getDuration() / 1000 + "";
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // If prepare throws, the pick is ignored, so duration is always set here.
            if (Integer.valueOf(duration) > 15) {
                ToastUtil.show("视频长度大于15秒，无法上传");
                return;
            }
            // Reads the DATA column, which holds the file path, using the Images column constant;
            // the query itself targets the picked video Uri.
            String[] proj = {MediaStore.Images.Media.DATA};

            //查询所选视频的文件路径
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            cursor.moveToFirst();
            string = cursor.getString(cursor.getColumnIndex(proj[0]));

            // The bitmap becomes the cover file uploaded by getVideoImage.
            Bitmap bt = ThumbnailUtils.createVideoThumbnail(string, MediaStore.Images.Thumbnails.MICRO_KIND);
            // The thumbnail is shown at once, and ImageUtils then also loads the view from the
            // video path.
            ivAddPic.setImageBitmap(bt);
            ImageUtils.getPic(string, ivAddPic, mContext);
            // The compressed thumbnail file is kept in file for the cover path and file name in
            // uploadVideo.
            file = CommentUtils.compressImage(bt);
            cursor.close();
            if (file == null) {
                // The cover could not be saved, so the pick is ignored.
                string = "";
                ToastUtil.show("请重新选择视频");
                return;
            }
            // Sends the cover file to the presenter right after the pick, before publish is
            // tapped.
            presenter.getVideoImage(file);
        }
    }


    private void uploadVideo() {
        // A new publisher is created on each publish tap.
        TXUGCPublish mVideoPublish = new TXUGCPublish(this.getApplicationContext(), "independence_android");
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = fileId;
        param.videoPath = string;
        param.coverPath = file.getPath();
        param.fileName = file.getName();

        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                // Logs the percentage; for example, 512 of 2048 bytes logs 25.
                Log.e("lxl", (int) (uploadBytes * 100 / totalBytes) + "");
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                Log.e("lxl", "" + result.retCode + " Msg:" + (result.retCode == 0 ? result.videoURL : result.descMsg));
                // A non-zero retCode means the upload failed; the message is shown and nothing
                // more is sent to the server.
                if (result.retCode != 0) {
                    ToastUtil.show("上传失败：" + result.descMsg);
                    return;
                }
                // This local variable shadows the fileId field, which still holds the signature.
                String fileId = result.videoId;
                // The server's answer arrives in isVideoSuccess, carrying the file id and URLs for
                // the post.
                presenter.isVideoSuccess(fileId);
            }
        });
        int code = mVideoPublish.publishVideo(param);//here is publish
        Log.i("lxl", "code值:" + code);
    }


    private void publish() {

        String content = etCotent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(mContext, "请输入分享内容");
            return;
        }
        // Text-only post: the file id, media URL and cover URL are all empty.
        presenter.uploadingVideo(content, "", "", "");
    }


    @Override
    protected IssuePresenter initPresenter() {
        return new IssuePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_video;
    }

    @Override
    public void videoSignature(String data, String msg) {
        // Keeps the signature returned for the request made in init.
        fileId = data;
    }

    @Override
    public void uploadingSuccess(String data, String msg) {
        coverUrl = data;
    }

    @Override
    public void getVideoImageSuccess(String data, String msg) {
        ToastUtil.show(msg);
        // Called once the post is published (IssuePresenter.uploadingVideo), so the screen closes.
        finish();
    }

    @Override
    public void isVideoSuccess(VideoIssueBean data, String msg) {
        // The text is read at this point, after the upload finished, so edits made during the
        // upload are included.
        String content = etCotent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(mContext, "请输入分享内容");
            return;
        }
        presenter.uploadingVideo(content, data.getFileId(), data.getMediaUrl(), data.getCoverUrl());
    }

    /**
     * Bitmap转换成file
     */
    public static String bitmap2File(Bitmap bitmap, String picName) {
        // No path separator is added, so picName must supply its own; for example, "/cover" gives
        // the storage root path plus /cover.jpg.
        File f = new File(Environment.getExternalStorageDirectory() + picName + ".jpg");
        // Any earlier file of the same name is replaced.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // Writes JPEG at quality 100; any IOException while writing returns null instead of a
            // path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            return null;
        }
        return f.getAbsolutePath();
    }

}
