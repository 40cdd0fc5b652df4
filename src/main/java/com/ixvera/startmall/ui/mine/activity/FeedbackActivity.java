/*
 * Collects feedback text and an optional contact, sends them through SettingPresenter, and closes
 * when the presenter reports back. init wires the back button and the submit button. Submit checks
 * the text on the device, then calls presenter.feedBack, and the reply arrives in feedBack on this
 * view.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.contract.SettingContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.SettingPresenter;
import com.ixvera.startmall.utils.ToastUtil;

/**
 * Sends feedback (OPINION_FEEDBACK): the text, and a contact the user may leave.
 */
public class FeedbackActivity extends MVPActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.center_title)
    TextView cenTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_feedback_content)
    EditText etContent;
    @BindView(R.id.et_feedback_contact)
    EditText etContact;
    @BindView(R.id.btn_feedback)
    Button btnSubmit;

    @Override
    protected SettingPresenter initPresenter() {
        // Gives the presenter this activity itself as its SettingContract.View, unlike the screens
        // that pass mContext.
        return new SettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        super.init();
        cenTit.setText("意见反馈");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so text made only of spaces counts as empty and only
                // shows the toast. The contact is trimmed too but may be empty, and it is sent as
                // it is.
                String content = etContent.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtil.show("请输入反馈内容");
                    return;
                }
                presenter.feedBack(content, etContact.getText().toString().trim());
            }
        });
    }

    @Override
    public void feedBack(String data, String msg) {
        // Closes on any reply, whatever data and msg hold.
        finish();
    }
}
