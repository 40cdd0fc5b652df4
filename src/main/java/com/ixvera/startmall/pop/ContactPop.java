/*
 * Collects a name, phone number and region in a popup and submits them for the record given as id.
 * The close icon dismisses the popup, and the submit button runs comment, which checks the inputs
 * and posts them as JSON to ADD_PHONE. The popup closes only when the request succeeds. A server
 * error shows its message, and a network failure leaves the popup open with no message.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

/**
 * 提交联系方式的弹窗
 */
public class ContactPop extends BasePopupWindow implements View.OnClickListener {

    /**
     * These are looked up once in the constructor from the pop_contact layout and never
     * reassigned.
     */
    private final EditText etName;
    private final EditText etPhone;
    private final EditText etSite;
    private String id;

    public ContactPop(Activity context, String id) {
        super(context);
        this.id = id;
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etSite = findViewById(R.id.et_site);
        TextView tvComment = findViewById(R.id.tv_comment);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvComment.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_contact);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_comment:
                comment();
                break;
        }

    }

    public void comment() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String site = etSite.getText().toString().trim();


        // An empty id returns silently, with no toast. After that the inputs are checked in order
        // (name, phone, region), and only the first empty one is reported.
        if (id.isEmpty()) {
            return;
        }
        if (name.isEmpty()) {
            ToastUtil.show("请输入联系方式");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtil.show("请输入手机号");
            return;
        }

        if (site.isEmpty()) {
            ToastUtil.show("请输入您所在的省/市/区");
            return;
        }
        // Form values map to request keys as follows: id to vrId, name to name, site to path and
        // phone to telPhone.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_PHONE)
                .addParam("vrId", id)
                .addParam("name", name)
                .addParam("path", site)
                .addParam("telPhone", phone)
                .post()
                .json()
                .build().enqueue(getContext(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
