/*
 * Collects the phone, the old password and the new password twice, checks them in order and calls
 * presenter.amendPass with phone, old and new. Each failed check toasts and stops. The success
 * callback only closes the screen. The phone is only checked for being non-empty, and only the new
 * password has to meet the letters-and-digits rule.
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

import java.util.regex.Pattern;

/**
 * Changes the password of the account signed in with the phone number given (AMEND_PASS): the old
 * password, then the new one twice, which must match.
 */
public class ChangePasswordActivity extends MVPActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.center_title)
    TextView cenTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.edt_login_account)
    EditText etPhone;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_change_password)
    Button btnSubmit;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void init() {
        super.init();
        cenTit.setText("修改密码");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
    }

    private void changePassword() {
        String phone = etPhone.getText().toString().trim();
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        // Only emptiness is checked; there is no format check as on the login screens.
        if (phone.isEmpty()) {
            ToastUtil.show("手机号不能为空");
            return;
        }
        // Old and new passwords share one message. The confirm field is covered by the equality
        // check below.
        if (oldPassword.isEmpty() || newPassword.isEmpty()) {
            ToastUtil.show("密码不能为空");
            return;
        }
        // The password rule of the password login, so that the new password can be used there.
        if (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$", newPassword)) {
            ToastUtil.show("请输入数字和字母6~12位密码");
            return;
        }
        // Runs after the format check, so an empty or different confirm field fails here: abc123
        // against abc124 shows the mismatch toast.
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.show("两次输入的密码不一致");
            return;
        }
        // Arguments go in the order phone, old password, new password, all trimmed.
        presenter.amendPass(phone, oldPassword, newPassword);
    }

    @Override
    public void amendPass(String data, String msg) {
        // Only closes the screen; data and msg are unused.
        finish();
    }
}
