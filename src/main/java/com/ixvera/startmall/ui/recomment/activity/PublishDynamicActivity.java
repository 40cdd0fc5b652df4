/*
 * Lets the user write a post, attach either up to nine pictures or one video, and publish it. For
 * pictures, all files go up in one multipart request, and the returned ids are joined into a comma
 * list that is sent with the post. For a video, temporary storage credentials are fetched first.
 * The thumbnail then goes to the server while the video file goes to object storage, and the post
 * is sent once both have reported back. currentType picks the mode, and mSelectList holds the
 * chosen media, which the grid adapter, the preview and every upload step all use.
 */
package com.ixvera.startmall.ui.recomment.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.bean.ImageBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.ui.recomment.adapter.GridImageAdapter;
import com.ixvera.startmall.utils.DateUtils;
import com.ixvera.startmall.utils.FileUtil;
import com.ixvera.startmall.utils.GlideEngine;
import com.ixvera.startmall.utils.PhotoSelectSingleUtile;
import com.ixvera.startmall.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发布动态页面
 */
public class PublishDynamicActivity extends BaseActivity {
    @BindView(R.id.lay_picture)
    LinearLayout mLayPicture;
    @BindView(R.id.lay_video)
    LinearLayout mLayVideo;
    @BindView(R.id.iv_cha)
    ImageView mIvCha;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.btn_release)
    Button mBtnRelease;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * This value sets the picker limit, which upload path the release button takes, and which
     * fields upLoadStringData sends.
     */
    private int currentType = 1;//当前选择的类型  1图片 2视频
    private String mPhotos = "";
    private GridImageAdapter mPhotoAdapter;
    /**
     * The grid adapter is handed this list through setList. onActivityResult replaces it with a
     * new list object, so the adapter has to be given the list again there.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("发布状态");
    }

    @Override
    protected void initData() {
        mRecyclerView.setNestedScrollingEnabled(false);
        // The picker limit is a static on the utility class, so it is set here and again before
        // each pick, because video mode lowers it to 1.
        PhotoSelectSingleUtile.mMaxSelectNum = 9;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mPhotoAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mPhotoAdapter.setList(mSelectList);
        mPhotoAdapter.setImageRes(R.mipmap.icon_add_banner);
        mPhotoAdapter.setSelectMax(PhotoSelectSingleUtile.mMaxSelectNum);
        mRecyclerView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes mSelectList directly; nothing is previewed while the list is
                // empty.
                if (mSelectList.size() > 0) {
                    LocalMedia media = mSelectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        // The video preview uses the Android Q copy path when there is one, and
                        // the original path otherwise.
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(PublishDynamicActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(
                                    TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                            break;
                        // For audio, a content URI is swapped for its Android Q path, while a
                        // plain path is used as it is.
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(PublishDynamicActivity.this).externalPictureAudio(
                                    PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                            break;
                        // Any other type is shown as an image: the preview opens on the tapped
                        // item and can page through the whole selection.
                        default:
                            // 预览图片
                            PictureSelector.create(PublishDynamicActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, mSelectList);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Tapping the add tile opens the picker. In picture mode it allows nine items under request
     * code 188; in video mode it allows a single video.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (currentType == 1) {
                PhotoSelectSingleUtile.mMaxSelectNum = 9;
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 188);
            } else {
                PhotoSelectSingleUtile.mMaxSelectNum = 1;
                PhotoSelectSingleUtile.selectPhoto(mContext, PictureMimeType.ofVideo(), mSelectList);
            }

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 188 is handled, so a cancelled pick leaves the
        // current selection as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                //选择图片或视频
                mSelectList = PictureSelector.obtainMultipleResult(data);
                if (currentType == 2) {
                    //视频
                    new Thread() {
                        @Override
                        public void run() {
                            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(MyApplication.selectPhotoShow(mContext, mSelectList.get(0)), MediaStore.Images.Thumbnails.MINI_KIND);
                            videoImageUrl = FileUtil.saveBitmap(mContext, "LocalLife", bitmap);
                        }
                    }.start();
                    // The duration is kept in milliseconds; upLoadStringData converts it to
                    // seconds.
                    videoTime = mSelectList.get(0).getDuration();

                }
                // The list reference was replaced above, so the adapter is handed the new list
                // before it redraws.
                mPhotoAdapter.setList(mSelectList);
                mPhotoAdapter.notifyDataSetChanged();

            }
        }
    }

    @OnClick({R.id.lay_picture, R.id.lay_video, R.id.iv_cha, R.id.btn_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_picture:
                //图片
                if (currentType == 1) {
                    return;
                } else {
                    // The picture mode allows nine tiles in the grid.
                    mPhotoAdapter.setSelectMax(9);
                    mIvPicture.setImageResource(R.mipmap.icon_xuan_ok);
                    mIvVideo.setImageResource(R.mipmap.icon_choose_wu);
                    if (currentType == 2) {
                        //视频换图片
                        if (mSelectList.size() > 0) {
                            mSelectList.clear();
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                    currentType = 1;
                }
                break;
            case R.id.lay_video:
                //视频
                if (currentType == 2) {
                    return;
                } else {
                    // The video mode allows only one tile in the grid.
                    mPhotoAdapter.setSelectMax(1);
                    mIvPicture.setImageResource(R.mipmap.icon_choose_wu);
                    mIvVideo.setImageResource(R.mipmap.icon_xuan_ok);
                    if (currentType == 1) {
                        //图片换视频
                        if (mSelectList.size() > 0) {
                            mSelectList.clear();
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                    currentType = 2;
                }
                break;
            case R.id.btn_release:
                //发布
                if (TextUtils.isEmpty(mEdtContent.getText().toString())) {
                    toast("内容不能为空");
                    return;
                }
                if (mSelectList.size() == 0) {
                    toast("请上传图片或者视频");
                    return;
                }
                // Pictures are uploaded straight away, while a video first needs storage
                // credentials from getOOSContent.
                if (currentType == 1) {
                    //图片
                    dealPhoto();
                } else {
                    //视频
                    getOOSContent();
                }
                break;
        }
    }

    /**
     * Runs on the background thread that getOOSContent starts. It builds the storage client from
     * the endpoint and the temporary key id, secret and session token, then starts the thumbnail
     * upload and the video upload.
     */
    private void initAliOOS(String end_point, String bucketName, String accessId, String accessKey, String securityToken) {
        OSS oss = null;
        String endpoint = end_point;
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessId, accessKey, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(60 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求书，默认5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数，默认2次
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);//这里建议设置自己的Application，单例模式调用oos
        // The thumbnail upload and the video upload start together; the post is sent only once
        // both have finished, so it carries the thumbnail id.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag and videoUrl are reset so that results from an earlier attempt cannot
                // trigger the post. The reset is posted before uploadVideo starts, and the video
                // success handler also goes through the UI thread, so the reset always runs first.
                thumbUploaded = false;
                videoUrl = "";
                upLoadImage();
            }
        });
        uploadVideo(oss, bucketName, MyApplication.selectPhotoShow(mContext, mSelectList.get(0)), (long) 1000);
    }

    private void getOOSContent() {
        // The loading dialog stays up across the credential request, the uploads and the final
        // post; each error path dismisses it.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BASEURL)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        try {
                            // The endpoint, bucket and the three credential parts are read from
                            // the response by field name and passed on unchanged.
                            String end_point = JSONUtils.getNoteJson(json, "domain");
                            String bucketName = JSONUtils.getNoteJson(json, "bucket");
                            String securityToken = JSONUtils.getNoteJson(json, "SecurityToken");
                            String accessId = JSONUtils.getNoteJson(json, "AccessKeyId");
                            String accessKey = JSONUtils.getNoteJson(json, "AccessKeySecret");
                            // initAliOOS runs on a new thread so that client setup and the start
                            // of the upload happen off the callback.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    initAliOOS(end_point, bucketName, accessId, accessKey, securityToken);
                                }
                            }).start();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });

    }

    private String videoImageUrl = "";
    private Long videoTime = 0L;
    private String videoUrl = "";
    private boolean thumbUploaded = false;

    /**
     * The videoUrl parameter is the local file path and hides the field of the same name; that is
     * why the success handler writes PublishDynamicActivity.this.videoUrl.
     */
    private void uploadVideo(OSS oss, String bucketName, String videoUrl, long currentTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StyledDialogUtils.getInstance().loading(mContext);
            }
        });
        File file = new File(videoUrl);
        // The request is first keyed by the file name, and that key is replaced by pathName below.
        PutObjectRequest put = new PutObjectRequest(bucketName, file.getName(), videoUrl);
        // The suffix runs from the last dot in the path, so for "/sdcard/DCIM/clip.mp4" it is
        // ".mp4", and the key becomes "video/<date string>/<time value>.mp4".
        int startIn = file.getPath().lastIndexOf(".");
        String houzhui = file.getPath().substring(startIn);// 获取文件后缀名
        String pathName = "video/" + DateUtils.dateToStrLong2(DateUtils.getNowDate()) + "/" + DateUtils.systemData() + houzhui;
        put.setObjectKey(pathName);
        //设置上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StyledDialogUtils.getInstance().loading(mContext);
                    }
                });
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 请求成功
                Log.i("videoSuccess", result.toString());
                // The object key is recorded on the UI thread. If the thumbnail is already done,
                // the post is sent now; otherwise the thumbnail callback sends it when it
                // finishes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PublishDynamicActivity.this.videoUrl = pathName;
                        if (thumbUploaded) {
                            upLoadStringData();
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PublishDynamicActivity.this.toast("云视频上传失败");
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
            }
        });
    }

    /**
     * 处理图片上传
     */
    private void dealPhoto() {
        // Every selected file goes into one multipart request under the same "file[]" field, each
        // with its own file name, after being resolved to a local path through
        // MyApplication.selectPhotoShow.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BASEURL);
        for (int i = 0; i < mSelectList.size(); i++) {
            builder.addFile("file[]", "" + (new File((MyApplication.selectPhotoShow(mContext, mSelectList.get(i))))).getName(),
                    (new File((MyApplication.selectPhotoShow(mContext, mSelectList.get(i))))));
            LogUtils.e("TAG", "getName=" + (new File((MyApplication.selectPhotoShow(mContext, mSelectList.get(i))))).getName());
        }
        builder.post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        try {
                            // The response is read as a list of ImageBean, and their ids are
                            // joined in the order the server returned them.
                            List<ImageBean> imageUrl = JSONUtils.jsonString2Beans(json, ImageBean.class);
                            StringBuffer stringBuffer1 = new StringBuffer("");
                            for (int i = 0; i < imageUrl.size(); i++) {
                                stringBuffer1.append(imageUrl.get(i).getId());
                                stringBuffer1.append(",");
                            }
                            // For ids "12" and "15" the buffer holds "12,15,", and dropping the
                            // last character gives "12,15". An empty list leaves "" with nothing
                            // to drop.
                            if (stringBuffer1.toString().length() > 0) {
                                stringBuffer1.delete(stringBuffer1.length() - 1, stringBuffer1.length());
                            }
                            photoUrl = stringBuffer1.toString();
                            // Pictures need no second upload, so the post is sent as soon as the
                            // ids are known.
                            upLoadStringData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * Resolves a content URI to a file path by reading the DATA column of the first row.
     * managedQuery leaves the cursor to the activity to manage. getColumnIndexOrThrow throws if
     * the query has no DATA column.
     */
    public static String returnUri(Activity context, String data) {
        String[] proj = {MediaStore.Images.Media.DATA};

        Cursor actualimagecursor = context.managedQuery(Uri.parse(data), proj, null,
                null, null);

        int actual_image_column_index = actualimagecursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        actualimagecursor.moveToFirst();

        String img_path = actualimagecursor
                .getString(actual_image_column_index);
        return img_path;
    }

    /**
     * Holds the comma-separated picture ids from dealPhoto, which are sent as "banner".
     */
    private String photoUrl = ""; //图片的链接传递

    private void upLoadImage() {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BASEURL);
        String string = "";
        // videoImageUrl holds the saved thumbnail's location. A content URI is first turned into a
        // file path, and a plain path is used as it is.
        if (PictureMimeType.isContent(videoImageUrl)) {
            string = returnUri(mContext, videoImageUrl);
        } else {
            string = videoImageUrl;
        }
        File file = new File(string);
        builder.addFile("file[]", file.getName(), file);
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                // Only the first returned bean is used, because a single thumbnail file was sent.
                List<ImageBean> imageBeans = JSONUtils.jsonString2Beans(json, ImageBean.class);
                // Replaces the local thumbnail path with the server id before the post goes out.
                videoImageUrl = imageBeans.get(0).getId();
                // Each of the two uploads sets its own result and then checks the other's.
                // Whichever finishes second triggers upLoadStringData, so the post carries both
                // the thumbnail id and the video key.
                thumbUploaded = true;
                if (!TextUtils.isEmpty(videoUrl)) {
                    upLoadStringData();
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    /**
     * Sends the post itself; which fields are added depends on currentType at the moment this
     * runs.
     */
    private void upLoadStringData() {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.BASEURL)
                .addParam("type", currentType + "")
                .addParam("content", mEdtContent.getText().toString())
                .addParam("cid", "");
        if (currentType == 1) {
            builder.addParam("banner", photoUrl);
        } else {
            builder.addParam("thumb", videoImageUrl)
                    .addParam("time", (int) (videoTime / 1000))
                    .addParam("video_url", videoUrl);
        }
        builder.post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // On success the dialog is dismissed and the server's message is shown;
                        // the activity stays open and the selection is kept.
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(getString(R.string.toast_service_error));
                    }
                });
    }
}
