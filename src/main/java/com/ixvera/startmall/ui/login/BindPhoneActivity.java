/*
 * Links a third-party account, identified by the "openId" intent extra, to a phone number checked
 * by SMS code, then completes login. The "type" extra picks the route: 1 sends the code and bind
 * requests through the presenter's wx methods, 2 through its qq methods, and any other value makes
 * both buttons do nothing after validation. The presenter answers through the LoginContract.View
 * callbacks. The code callbacks start a shared 60-second resend countdown on the code label. The
 * bind callbacks parse the returned JSON into a LoginBean, store the session and profile data, and
 * replace the task with MainActivity.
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
import com.ixvera.startmall.contract.LoginContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.LoginPresenter;
import com.ixvera.startmall.utils.LoginCheckUtils;
import com.ixvera.startmall.utils.ToastUtil;
import com.hyphenate.easeui.utils.EasePreferencesUtils;

public class BindPhoneActivity extends MVPActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_login_phone)
    EditText etPhone;

    @BindView(R.id.edt_login_verification)
    EditText etCode;

    @BindView(R.id.tv_verification_code)
    TextView tvCode;

    @BindView(R.id.btn_login_login)
    Button btn;

    @BindView(R.id.center_title)
    TextView cenTit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Created in init and used only by the bind callbacks to store the chat user name and avatar
     * URL, so it is null until init has run.
     */
    private EasePreferencesUtils preferencesUtils;
    /**
     * Created once, lazily, by whichever code callback runs first, and reused by both the wx and
     * qq callbacks after that.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * Reads openId and type once; the anonymous listeners capture them as final locals and use
     * those values for the life of the screen.
     */
    @Override
    protected void init() {
        super.init();

        setStatusBar();//控制状态栏
        setStatusBarTextColor(true);
        StatusBarUtils.setStatusBarColor(mContext, R.color.ColorWhite);
        preferencesUtils = new EasePreferencesUtils(mContext);

        cenTit.setText("绑定手机号");

        Intent intent = getIntent();
        // May be null if the extra is missing; it is passed unchanged to the bind request.
        final String openId = intent.getStringExtra("openId");
        // Defaults to 0 when the extra is absent, which matches neither branch in the listeners
        // below.
        final int type = intent.getIntExtra("type", 0);

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a field holding only spaces counts as empty and the request is not
                // sent.
                String phone = etPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                // Only the phone is sent here; the countdown starts when the presenter calls back
                // wxCode or qqCode, not on the click itself.
                if (type == 1) {
                    presenter.wxCode(phone);
                } else if (type == 2) {
                    presenter.qqCode(phone);
                }
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (code.isEmpty()) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }

                // The openId from the intent is sent along with the phone and code, and the server
                // answer arrives in wxOpen or qqOpen.
                if (type == 1) {
                    presenter.wxOpen(phone, code, openId);
                } else if (type == 2) {
                    presenter.qqOpen(phone, code, openId);
                }
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void wxCode(String msg, String result) {
        if (mCountDownTimer == null) {
            // 60000 ms in total with 1000 ms ticks; with 45300 ms left, the label shows 45 because
            // the long division drops the remainder.
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished / 1000L;
                    // Set on every tick so the label cannot start a new request while counting;
                    // onFinish makes it clickable again and restores the original text.
                    tvCode.setClickable(false);// 让验证码的时效在获取验证码后的不能再次点击是否用
                    tvCode.setText(second + getResources().getString(R.string.resend_verification_code));
                }

                @Override
                public void onFinish() {
                    tvCode.setClickable(true);
                    tvCode.setText(getResources().getString(R.string.get_verification_code));
                }
            };
        }
        // msg and result are not read; this callback only drives the timer.
        mCountDownTimer.start();
    }

    @Override
    public void wxOpen(String msg, String result) {
        // msg holds the JSON of the login response; result is not read.
        LoginBean loginBean = JSONUtils.jsonString2Bean(msg, LoginBean.class);
        // The ticket is stored as the auth token, and the numeric user id becomes a String by
        // being joined to "".
        MyApplication.mPreferenceProvider.setToken(loginBean.getTicket());
        MyApplication.mPreferenceProvider.setUId("" + loginBean.getUserId());
        preferencesUtils.setUserName(loginBean.getUserName());
        preferencesUtils.setChatHeadUrl(NetUrlUtils.createPhotoUrl(loginBean.getAvatar()));
        LoginCheckUtils.saveLoginInfo(loginBean);
        // Runs only after every piece of login data above has been stored.
        presenter.bindingJPush();
        Intent intent = new Intent();
        intent.setClass(BindPhoneActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK wipes the current task, so Back from MainActivity
        // cannot return to this or earlier login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void qqCode(String msg, String type) {
        // Same timer logic as wxCode; whichever of the two runs first creates mCountDownTimer, and
        // both reuse it.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished / 1000L;
                    tvCode.setClickable(false);// 让验证码的时效在获取验证码后的不能再次点击是否用
                    tvCode.setText(second + getResources().getString(R.string.resend_verification_code));
                }

                @Override
                public void onFinish() {
                    tvCode.setClickable(true);
                    tvCode.setText(getResources().getString(R.string.get_verification_code));
                }
            };
        }
        mCountDownTimer.start();
    }

    @Override
    public void qqOpen(String msg, String type) {
        // Same sequence as wxOpen: parse, store the token, id, name and avatar URL, save the bean,
        // then open MainActivity in a new task.
        LoginBean loginBean = JSONUtils.jsonString2Bean(msg, LoginBean.class);
        MyApplication.mPreferenceProvider.setToken(loginBean.getTicket());
        MyApplication.mPreferenceProvider.setUId("" + loginBean.getUserId());
        preferencesUtils.setUserName(loginBean.getUserName());
        preferencesUtils.setChatHeadUrl(NetUrlUtils.createPhotoUrl(loginBean.getAvatar()));
        LoginCheckUtils.saveLoginInfo(loginBean);
        presenter.bindingJPush();
        Intent intent = new Intent();
        intent.setClass(BindPhoneActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
