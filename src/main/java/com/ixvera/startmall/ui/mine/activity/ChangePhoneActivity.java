/*
 * Moves sign-in to a new phone number. The code button validates the new number and asks the
 * presenter for a code sent to it, and a successful request starts a 60-second countdown. Submit
 * checks that the old number is filled in, that the new number has the right format and that a
 * code was entered. It then keeps the new number in a field and calls changeTel. When the change
 * succeeds, the kept number is stored as the login number and the screen closes, so newPhone must
 * be set before the request.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.contract.SettingContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.SettingPresenter;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.VerifyCodeButton;

/**
 * Moves the account's sign-in from the old phone number to a new one, with the code sent to the
 * new number (TEL_NEW, then AMEND_TEL).
 */
public class ChangePhoneActivity extends MVPActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.center_title)
    TextView cenTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_old_phone)
    EditText etOldPhone;
    @BindView(R.id.edt_login_account)
    EditText etNewPhone;
    @BindView(R.id.edt_login_verification)
    EditText etCode;
    @BindView(R.id.tv_verification_code)
    VerifyCodeButton tvCode;
    @BindView(R.id.btn_change_phone)
    Button btnSubmit;

    /**
     * Built on the first successful code request and restarted for later ones.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set just before the change request and read by the changeTel callback, which receives no
     * number of its own.
     */
    private String newPhone;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void init() {
        super.init();
        cenTit.setText("更换手机号");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code goes to the new number typed, not to the old one.
                String phone = etNewPhone.getText().toString().trim();
                if (checkPhone(phone)) {
                    // The countdown starts only when telCode reports success.
                    presenter.telCode(phone);
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhone();
            }
        });
    }

    private boolean checkPhone(String phone) {
        if (phone.isEmpty()) {
            ToastUtil.show("手机号不能为空");
            return false;
        }
        // Eleven digits starting with a 1 and then 2 to 9: 17000000000 passes, while 10000000000
        // fails.
        if (!phone.matches("^1[2-9][0-9]{9}$")) {
            ToastUtil.show("手机号格式错误");
            return false;
        }
        return true;
    }

    private void changePhone() {
        String oldPhone = etOldPhone.getText().toString().trim();
        String phone = etNewPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The old number is only checked for being non-empty; only the new one must match the
        // format.
        if (oldPhone.isEmpty()) {
            ToastUtil.show("原手机号不能为空");
            return;
        }
        // checkPhone shows its own toast, so this only returns.
        if (!checkPhone(phone)) {
            return;
        }
        if (code.isEmpty()) {
            ToastUtil.show("验证码不能为空");
            return;
        }
        // Saved only after every check has passed, so a rejected attempt leaves the earlier value.
        newPhone = phone;
        // changeTel sends its first argument as vCode, its second as newTelPhone and its third as
        // oldTelPhone.
        presenter.changeTel(code, phone, oldPhone);
    }

    @Override
    public void telCode(String data, String msg) {
        // One timer per screen; repeated successes restart it.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Locked on every tick so that no second code is requested within the minute.
                    tvCode.setClickable(false);
                    // Truncated to whole seconds: 30999 ms left shows 30 with the resend text.
                    tvCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.resend_verification_code));
                }

                @Override
                public void onFinish() {
                    tvCode.setClickable(true);
                    tvCode.setText(getResources().getString(R.string.get_verification_code));
                }
            };
        }
        // Restarted on each successful code request.
        mCountDownTimer.start();
    }

    /**
     * The new number is the account's login number from now on; it is kept where the login keeps
     * it.
     */
    @Override
    public void changeTel(String data, String msg) {
        // Written only on success, so a failed change leaves the stored number untouched.
        MyApplication.mPreferenceProvider.setIdNumber(newPhone);
        // Closes after storing the number; data and msg are unused.
        finish();
    }
}
