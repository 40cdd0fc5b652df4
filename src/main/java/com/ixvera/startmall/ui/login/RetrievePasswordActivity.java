/*
 * Drives the forgotten-password screen. The code button validates the phone and asks the presenter
 * for a code; the getCode callback then starts a 60-second countdown that locks the button. Submit
 * checks phone, code and the password rule in that order, toasts the first failure and stops, or
 * else calls presenter.forgetPassLogin with phone, password and code. The success callback only
 * closes the screen, and nothing is stored here.
 */
package com.ixvera.startmall.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.contract.LoginContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.LoginPresenter;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.VerifyCodeButton;

import java.util.regex.Pattern;

/**
 * Sets a new password for a registered phone number with an SMS code (FORGET_CODE, then
 * FORGET_LOGIN), and goes back to the login screen, where the user signs in with it.
 */
public class RetrievePasswordActivity extends MVPActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.center_title)
    TextView cenTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.edt_login_account)
    EditText etPhone;
    @BindView(R.id.edt_login_verification)
    EditText etCode;
    @BindView(R.id.tv_verification_code)
    VerifyCodeButton tvCode;
    @BindView(R.id.edt_login_password)
    EditText etPassword;
    @BindView(R.id.btn_retrieve_password)
    Button btnSubmit;

    /**
     * Built on the first successful code request and restarted on later ones.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void init() {
        super.init();
        setStatusBarTextColor(true);
        StatusBarUtils.setStatusBarColor(mContext, R.color.ColorWhite);

        cenTit.setText("忘记密码");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed before the check, so surrounding spaces are ignored.
                String phone = etPhone.getText().toString().trim();
                if (checkPhone(phone)) {
                    // Only a number that passes checkPhone is sent. The countdown waits for
                    // getCode, so a failed request leaves the button usable.
                    presenter.getForgetCode(phone);
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    /**
     * The same phone checks as the login screen: empty, then the format.
     */
    private boolean checkPhone(String phone) {
        if (phone.isEmpty()) {
            ToastUtil.show("手机号不能为空");
            return false;
        }
        // Accepts eleven digits that start with a 1 followed by a digit from 2 to 9: 16000000000
        // passes, while 1600000000 (ten digits) fails.
        if (!phone.matches("^1[2-9][0-9]{9}$")) {
            ToastUtil.show("手机号格式错误");
            return false;
        }
        return true;
    }

    private void resetPassword() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Each check returns at its first failure, so one toast explains one problem at a time.
        if (!checkPhone(phone)) {
            return;
        }
        // The code only has to be non-empty here.
        if (code.isEmpty()) {
            ToastUtil.show("验证码不能为空");
            return;
        }
        if (password.isEmpty()) {
            ToastUtil.show("密码不能为空");
            return;
        }
        // The password rule of the password login, so that the new password can be used there.
        if (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$", password)) {
            ToastUtil.show("请输入数字和字母6~12位密码");
            return;
        }
        // Arguments go in the order phone, new password, code. The password has already passed the
        // 6-to-12 letters-and-digits rule.
        presenter.forgetPassLogin(phone, password, code);
    }

    /**
     * The presenter answers the forgotten-password code through getCode.
     */
    @Override
    public void getCode(String data, String msg) {
        // Only one timer is ever built, so repeated successes share it.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Locked on every tick so that no new code is requested during the minute.
                    tvCode.setClickable(false);
                    // Seconds are truncated: 9800 ms left shows 9 with the resend text.
                    tvCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.resend_verification_code));
                }

                @Override
                public void onFinish() {
                    // Clickable again only when the countdown ends.
                    tvCode.setClickable(true);
                    tvCode.setText(getResources().getString(R.string.get_verification_code));
                }
            };
        }
        mCountDownTimer.start();
    }

    @Override
    public void forgetPassLogin(String data, String msg) {
        // On success the screen closes, uncovering the screen that opened it; data and msg are
        // unused.
        finish();
    }
}
