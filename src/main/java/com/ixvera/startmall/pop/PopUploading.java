/*
 * Popup with one upload action whose meaning depends on type: 0 opens IssueVRActivity, 1 first
 * asks the server whether the user may upload short videos and only then opens the video recorder.
 * The event id and name given at construction travel to whichever screen opens. For type 1 the
 * popup stays open until the server answer arrives, and closes only when recording is allowed; a
 * refusal or request failure leaves it showing with a toast.
 */
package com.ixvera.startmall.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.ui.vr.IssueVRActivity;
import com.ixvera.startmall.utils.ToastUtil;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import java.io.IOException;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class PopUploading extends BasePopupWindow implements View.OnClickListener {

    private LinearLayout llytUnlimited;
    private TextView btn;
    private TextView tvUnlimited;

    /**
     * 0 selects VR upload, 1 short-video upload; any other value leaves the label as laid out and
     * makes the upload action do nothing.
     */
    private int type;
    private String eventId;
    private String eventName;
    public PopUploading(Context context,int type,String eventId,String eventName) {
        super(context);
        this.type=type;
        this.eventId=eventId;
        this.eventName=eventName;
        llytUnlimited = findViewById(R.id.llyt_unlimited);
        btn = (TextView) findViewById(R.id.consent_discount);
        tvUnlimited = findViewById(R.id.tv_unlimited);
        //0：vr
        //1：短视频
        if(type==0){
            tvUnlimited.setText("上传VR");
        }else  if(type==1){
            tvUnlimited.setText("上传短视频");
        }
        setViewClickListener(this, llytUnlimited, btn);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_upload);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llyt_unlimited:
                if(type==0){
                    Bundle bundle = new Bundle();
                    // The opened screen receives type 2 in the bundle alongside the event fields.
                    bundle.putInt("type", 2);
                    bundle.putString("eventId", eventId);
                    bundle.putString("eventName", eventName);
                    MyApplication.openActivity(getContext(), IssueVRActivity.class, bundle);
                    dismiss();
                }else  if(type==1){
                    checkVideoUp();
                }
                break;
            case R.id.consent_discount:
                dismiss();
                break;
        }
    }

//    判断当前用户是否被允许上传视频
    private void checkVideoUp(){
        // Asynchronous GET with no loading dialog; onClick returns before the answer is known and
        // the callbacks below decide what happens next.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRY_USER_UP_VIDEO)
                .get()
                .build().enqueueNoDialog(getContext(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                // The flag is read from the response data's userUpVideo field; only the exact
                // string "0" blocks, any other value lets recording start.
                String userUpVideo =JSONUtils.getNoteJson(data,"userUpVideo");
                if("0".equals(userUpVideo)){
                    ToastUtils.show(getContext(),"您已被限制上传视频");
                }else{
                    startVideoRecordActivity();
                    dismiss();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Server-side errors show the server's message; network failures below show a
                // fixed connection message.
                ToastUtil.show(""+msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

//短视频录制
    private void startVideoRecordActivity() {
        Intent intent = new Intent(getContext(), TCVideoRecordActivity.class);
        // Durations are in milliseconds: 5 * 1000 gives a 5-second minimum and 60 * 1000 a
        // 60-second maximum recording.
        intent.putExtra("record_config_min_duration", 5 * 1000);
        intent.putExtra("record_config_max_duration", 60 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 2);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_touch_focus", true);
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("type", 2);//作品类型，1为vr视频，2短视频
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventName", eventName);
        getContext().startActivity(intent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
