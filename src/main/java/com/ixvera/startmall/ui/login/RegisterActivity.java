/*
 * Drives the sign-up screen. The code button checks the phone and asks the presenter for an SMS
 * code; when that succeeds, a 60-second countdown locks the button. The register button checks
 * phone, code and password in order, toasts the first failure and stops there, or else calls
 * presenter.register. The presenter then calls back registerSuccess, which stores the user id and
 * chat profile and starts the YouZan login and the push binding. youZanSuccess stores the cookie
 * pair and replaces the whole task with MainActivity.
 */
package com.ixvera.startmall.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.LoginBean;
import com.ixvera.startmall.bean.YouZanBean;
import com.ixvera.startmall.contract.LoginContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.LoginPresenter;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.VerifyCodeButton;
import com.hyphenate.easeui.utils.EasePreferencesUtils;

import java.util.regex.Pattern;

/**
 * Registers a phone number with an SMS code and a password (REGISTER_CODE, then REGISTER_USER).
 * The new account is signed in at once, so registering ends like a login: the YouZan login, then
 * MainActivity.
 */
public class RegisterActivity extends MVPActivity<LoginPresenter> implements LoginContract.View {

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
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Created in init from mContext. registerSuccess writes the chat user name and avatar URL
     * through it, so init must have run before any callback arrives.
     */
    private EasePreferencesUtils preferencesUtils;
    /**
     * Built on the first successful code request and reused for every later one, so the screen has
     * a single countdown.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        super.init();
        setStatusBarTextColor(true);
        StatusBarUtils.setStatusBarColor(mContext, R.color.ColorWhite);
        preferencesUtils = new EasePreferencesUtils(mContext);

        cenTit.setText("注册");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that stray spaces around the number don't fail the format check.
                String phone = etPhone.getText().toString().trim();
                if (checkPhone(phone)) {
                    // Only a number that passes checkPhone reaches the presenter. The countdown
                    // starts later, in getRegisterCodeSuccess, and only if the request succeeds.
                    presenter.getRegisterCode(phone);
                }
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    /**
     * The same phone checks as the login screen: empty, then the format.
     */
    private boolean checkPhone(String phone) {
        // Checked before the pattern so that an empty field gets its own message.
        if (phone.isEmpty()) {
            ToastUtil.show("手机号不能为空");
            return false;
        }
        // The number must be eleven digits: a 1, then a digit from 2 to 9, then nine more. For
        // example, 15000000000 passes, while 11000000000 (second digit 1) and a ten-digit number
        // fail.
        if (!phone.matches("^1[2-9][0-9]{9}$")) {
            ToastUtil.show("手机号格式错误");
            return false;
        }
        return true;
    }

    private void register() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run in field order and return at the first failure, so at most one toast
        // shows per tap.
        if (!checkPhone(phone)) {
            return;
        }
        // The code is only checked for being non-empty; this screen checks neither its length nor
        // its digits.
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
        // Arguments go in the order phone, password, code, all trimmed. Passing the rule above
        // means 6 to 12 letters and digits with at least one of each: abc123 passes, while 123456
        // and abcdefg fail.
        presenter.register(phone, password, code);
    }

    /**
     * Called once the presenter reports that the code was sent; data and msg are not used.
     */
    @Override
    public void getRegisterCodeSuccess(String data, String msg) {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Set on every tick so that the button can't request a second code while the
                    // countdown runs.
                    tvCode.setClickable(false);
                    // Whole seconds left, truncated by integer division: 42500 ms left shows 42 in
                    // front of the resend text.
                    tvCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.resend_verification_code));
                }

                @Override
                public void onFinish() {
                    // The button becomes clickable again only when the full minute has run out.
                    tvCode.setClickable(true);
                    tvCode.setText(getResources().getString(R.string.get_verification_code));
                }
            };
        }
        // Each successful request starts the same timer again.
        mCountDownTimer.start();
    }

    /**
     * The presenter has stored the session already; the chat profile is kept as the login screen
     * keeps it, then the YouZan login and the push binding follow.
     */
    @Override
    public void registerSuccess(String data, String msg) {
        // data must hold the new user's JSON, because userBean is used below without a null check.
        LoginBean userBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
        // The numeric user id is stored as text.
        MyApplication.mPreferenceProvider.setUId(userBean.getUserId() + "");
        preferencesUtils.setUserName(userBean.getUserName());
        // The avatar path is turned into a full photo URL before it is kept for chat.
        preferencesUtils.setChatHeadUrl(NetUrlUtils.createPhotoUrl(userBean.getAvatar()));
        // Both requests start together. Only youZanSuccess moves the user on, and this class does
        // not wait for the push binding.
        presenter.youZanLogin();
        presenter.bindingJPush();
    }

    @Override
    public void youZanSuccess(YouZanBean bean, String message) {
        // The cookie key and value are stored before MainActivity starts, so it opens with them
        // already in place.
        MyApplication.mPreferenceProvider.setCookieKey(bean.getCookie_key());
        MyApplication.mPreferenceProvider.setCookieValue(bean.getCookie_value());

        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from MainActivity
        // can't return to the register screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
