/*
 * Runs the login screen. A phone number can be signed in with an SMS code or a password, and
 * WeChat or QQ sign-in goes through the Umeng social SDK. Clicks reach onViewClicked, which checks
 * the input and hands requests to the LoginPresenter; the presenter answers through the
 * LoginContract.View callbacks further down. Every successful path stores the ticket, user id,
 * name and avatar URL, then calls youZanLogin and bindingJPush, and youZanSuccess leaves the
 * screen. The agreement flag isCheck gates every login attempt, and thirdType together with the
 * two open-id fields carries the active third-party flow into the binding callbacks.
 */
package com.ixvera.startmall.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.AgreementActivity;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.LoginBean;
import com.ixvera.startmall.bean.WxBean;
import com.ixvera.startmall.bean.YouZanBean;
import com.ixvera.startmall.contract.LoginContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.LoginPresenter;
import com.ixvera.startmall.utils.LoginCheckUtils;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.VerifyCodeButton;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.regex.Pattern;

public class LoginActivity extends MVPActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.edt_login_account)
    EditText edtLoginAccount;
    @BindView(R.id.edt_login_password)
    EditText edtLoginPassword;
    @BindView(R.id.edt_login_verification)
    EditText edtLoginVerification;
    @BindView(R.id.tv_verification_code)
    VerifyCodeButton tvVerificationCode;
    @BindView(R.id.tv_switch_login)
    TextView tvSwitchLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.iv_visit_login)
    ImageView ivVisitLogin;
    @BindView(R.id.tv_agreement_service)
    TextView tvAgreementService;
    @BindView(R.id.tv_agreement_secret)
    TextView tvAgreementSecret;
    @BindView(R.id.iv_check)
    ImageView mIvCheck;

    private boolean isLoginType = true;  //  true验证码登录  false密码登录
    /**
     * 0 until a third-party button passes the agreement check, then 1 for WeChat or 2 for QQ; the
     * binding callbacks switch on it to pick which open id and type extra to send to
     * BindPhoneActivity.
     */
    private int thirdType = 0;

    /**
     * Set from the "openid" entry of the WeChat auth result and kept, because the later
     * wxLogin(WxBean) callback needs it for the bind screen.
     */
    private String openid;
    private String qqOpenId;
    /**
     * Built lazily on the first code-sent callback and reused afterwards, so later requests
     * restart this one timer instead of creating another.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Created in init; every success callback writes the user name and avatar URL through it, so
     * init must run before any of them.
     */
    private EasePreferencesUtils preferencesUtils;
    private String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Starts false and flips on each tap of iv_check; each of the four login paths shows a toast
     * and returns while it is false.
     */
    private boolean isCheck = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        super.init();
        preferencesUtils = new EasePreferencesUtils(mContext);
        setStatusBar();
        setStatusBarTextColor(true);
    }

    @OnClick({R.id.tv_verification_code, R.id.tv_switch_login, R.id.btn_login, R.id.tv_login_type, R.id.tv_forget_password, R.id.iv_wechat_login, R.id.iv_visit_login, R.id.tv_agreement_service, R.id.tv_agreement_secret, R.id.iv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_code:
                getCode();
                break;
            case R.id.tv_switch_login:
                // Shows one credential input and hides the other. The label names the mode a tap
                // would switch to, so it always reads the opposite of the current mode.
                if (isLoginType) {
                    isLoginType = false;
                    edtLoginVerification.setVisibility(View.GONE);
                    tvVerificationCode.setVisibility(View.GONE);
                    edtLoginPassword.setVisibility(View.VISIBLE);
                    tvSwitchLogin.setText("验证码登陆");
                } else {
                    isLoginType = true;
                    edtLoginVerification.setVisibility(View.VISIBLE);
                    tvVerificationCode.setVisibility(View.VISIBLE);
                    edtLoginPassword.setVisibility(View.GONE);
                    tvSwitchLogin.setText("密码登陆");
                }
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_login_type://去注册
                MyApplication.openActivity(mContext, RegisterActivity.class);
                break;
            case R.id.tv_forget_password://忘记密码
                MyApplication.openActivity(mContext, RetrievePasswordActivity.class);
                break;
            case R.id.iv_wechat_login://微信登录
                // The check runs before thirdType is set, so a refused attempt leaves the previous
                // value in place.
                if (!isCheck) {
                    ToastUtils.show(mContext, "请同意悦购商城《用户协议》《隐私协议》");
                    return;
                }
                thirdType = 1;
                wxLogin();
                break;
            case R.id.iv_visit_login://QQ登录
                if (!isCheck) {
                    ToastUtils.show(mContext, "请同意悦购商城《用户协议》《隐私协议》");
                    return;
                }
                thirdType = 2;
                qqLogin();
                break;
            // Both agreement links open AgreementActivity and differ only in the url and title
            // extras; the + "" turns the URL constant into a String.
            case R.id.tv_agreement_service:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", NetUrlUtils.AGREE_USER + "");
                bundle2.putString("title", context.getString(R.string.user_pro));
                MyApplication.openActivity(mContext, AgreementActivity.class, bundle2);
                break;
            case R.id.tv_agreement_secret:
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", NetUrlUtils.AGREE_PRIVACY + "");
                bundle3.putString("title", context.getString(R.string.private_gov));
                MyApplication.openActivity(mContext, AgreementActivity.class, bundle3);
                break;
            case R.id.iv_check:
                // Keeps the icon in step with isCheck so the box on screen matches the flag the
                // login checks read.
                if (isCheck) {
                    isCheck = false;
                    mIvCheck.setImageResource(R.mipmap.icon_choose_wu);
                } else {
                    isCheck = true;
                    mIvCheck.setImageResource(R.mipmap.icon_xuan_ok);
                }
                break;
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // isNeedAuthOnGetUserInfo(true) is set on the shared config before getPlatformInfo, so the
        // SDK authorizes while it fetches the user info. The outcome is delivered to
        // MyUMAuthListener once onActivityResult forwards the platform's reply.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this.getApplicationContext()).setShareConfig(config);
        UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN,
                new MyUMAuthListener());

    }

    /**
     * Same sequence as the WeChat method, with QQ as the platform and MyQQUMAuthListener as the
     * receiver.
     */
    private void qqLogin() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this.getApplicationContext()).setShareConfig(config);
        UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.QQ,
                new MyQQUMAuthListener());

    }

    /**
     * Receives the WeChat outcome. Only onComplete acts; an error or a cancel leaves the screen
     * unchanged and shows no message.
     */
    private class MyUMAuthListener implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("----tag----", share_media.getName() + "");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            openid = map.get("openid");
            presenter.wx(openid);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    }

    /**
     * QQ counterpart of MyUMAuthListener. It keeps the open id in qqOpenId and sends it with
     * presenter.qq.
     */
    private class MyQQUMAuthListener implements UMAuthListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("----tag----", share_media.getName() + "");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            qqOpenId = map.get("openid");//qq的唯一标识
            presenter.qq(qqOpenId);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    }

    /**
     * Presenter's answer to presenter.wx. isBinding 0 means no phone is linked yet, so the user
     * goes to BindPhoneActivity with the stored open id and a type: thirdType 1 sends openid with
     * type 1, thirdType 2 sends qqOpenId with type 2. Any other value stores the user exactly like
     * a normal login.
     */
    @Override
    public void wxLogin(WxBean bean, String message) {
        if (bean.getIsBinding() == 0) {  //未绑定跳转
            switch (thirdType) {
                case 1://表示微信登录
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    intent.putExtra("openId", openid);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case 2://表示QQ登录
                    Intent qqIntent = new Intent(mContext, BindPhoneActivity.class);
                    qqIntent.putExtra("openId", qqOpenId);
                    qqIntent.putExtra("type", 2);
                    startActivity(qqIntent);
                default:
                    break;
            }
        } else {
            //判断登录成功
            WxBean.UserBean user = bean.getUser();
            // The ticket is stored as the token, and the numeric user id is stored as a string.
            MyApplication.mPreferenceProvider.setToken(user.getTicket());
            MyApplication.mPreferenceProvider.setUId(user.getUserId() + "");  //用户id
            preferencesUtils.setUserName(user.getUserName());
            // The stored avatar is the full URL built by createPhotoUrl, not the raw value from
            // the server.
            preferencesUtils.setChatHeadUrl(NetUrlUtils.createPhotoUrl(user.getAvatar()));
            LoginCheckUtils.saveLoginInfo(user);
            //有赞登录
            presenter.youZanLogin();
            presenter.bindingJPush();
        }
    }

    /**
     * Answer to presenter.qq. It branches on isBinding and thirdType exactly as wxLogin(WxBean)
     * does and stores the same user fields.
     */
    @Override
    public void qqLogin(WxBean bean, String message) {
        if (bean.getIsBinding() == 0) {  //未绑定跳转
            switch (thirdType) {
                case 1://表示微信登录
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    intent.putExtra("openId", openid);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case 2://表示QQ登录
                    Intent qqIntent = new Intent(mContext, BindPhoneActivity.class);
                    qqIntent.putExtra("openId", qqOpenId);
                    qqIntent.putExtra("type", 2);
                    startActivity(qqIntent);
                default:
                    break;
            }
        } else {
            //判断登录成功
            WxBean.UserBean user = bean.getUser();
            MyApplication.mPreferenceProvider.setToken(user.getTicket());
            MyApplication.mPreferenceProvider.setUId(user.getUserId() + "");  //用户id
            preferencesUtils.setUserName(user.getUserName());
            preferencesUtils.setChatHeadUrl(NetUrlUtils.createPhotoUrl(user.getAvatar()));
            LoginCheckUtils.saveLoginInfo(user);
            //有赞登录
            presenter.youZanLogin();
            presenter.bindingJPush();
        }
    }

    //login开始
    private void login() {
        // The mode decides which field is checked: the code field in code mode, the password field
        // otherwise.
        if (isLoginType) {
            codeLogin();
        } else {
            passLogin();
        }
    }

    /**
     * Checks only the phone and, unlike the login methods, does not require the agreement box. On
     * success the presenter calls getCodeSuccess, which starts the countdown.
     */
    public void getCode() {
        String phone = edtLoginAccount.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.show(mContext, "手机号不能为空");
            return;
        }
        // Eleven digits that start with 1, then any digit from 2 to 9; for example 13812345678
        // and 16012345678 pass, while 10012345678 fails.
        String par = "^1[2-9][0-9]{9}$";
        if (!phone.matches(par)) {
            ToastUtils.show(mContext, "手机号格式错误");
            return;
        }
        presenter.getCode(phone);
    }

    /**
     * Checks run in order: phone not empty, phone format, code not empty, agreement ticked. The
     * first failure shows its toast and stops. The code is only checked for emptiness, and its
     * content is left to the server.
     */
    public void codeLogin() {
        String phone = edtLoginAccount.getText().toString().trim();
        String code = edtLoginVerification.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.show(mContext, "手机号不能为空");
            return;
        }
        String par = "^1[2-9][0-9]{9}$";
        if (!phone.matches(par)) {
            ToastUtils.show(mContext, "手机号格式错误");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.show(mContext, "验证码不能为空");
            return;
        }
        if (!isCheck) {
            ToastUtils.show(mContext, "请同意悦购商城《用户协议》《隐私协议》");
            return;
        }
        presenter.codeLogin(phone, code);
    }

    public void passLogin() {
        String phone = edtLoginAccount.getText().toString().trim();
        String password = edtLoginPassword.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.show(mContext, "手机号不能为空");
            return;
        }
        String par = "^1[2-9][0-9]{9}$";
        if (!phone.matches(par)) {
            ToastUtils.show(mContext, "手机号格式错误");
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.show(mContext, "密码不能为空");
            return;
        }

        // The two lookaheads reject strings made only of digits or only of letters, and the body
        // allows 6 to 12 ASCII letters or digits. "abc123" passes; "123456" and "abcdef" fail a
        // lookahead; "abc12" is too short; "abc_123" fails on the underscore.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
        if (!Pattern.matches(regex, password)) {
            ToastUtils.show(mContext, "请输入数字和字母6~12位密码");
            return;
        }
        // The agreement is checked last, so input errors are reported before it.
        if (!isCheck) {
            ToastUtils.show(mContext, "请同意悦购商城《用户协议》《隐私协议》");
            return;
        }

        presenter.login(phone, password);
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Parses data as JSON into a LoginBean, stores the ticket, id, name and avatar URL, then
     * starts the same two follow-up calls as the other login paths.
     */
    @Override
    public void loginSuccess(String data, String message) {
        LoginBean userBean = JSONUtils.jsonString2Bean(data, LoginBean.class);

        //token 保存
        MyApplication.mPreferenceProvider.setToken(userBean.getTicket());
        MyApplication.mPreferenceProvider.setUId(userBean.getUserId() + "");  //用户id
        preferencesUtils.setUserName(userBean.getUserName());
        preferencesUtils.setChatHeadUrl(NetUrlUtils.createPhotoUrl(userBean.getAvatar()));
        LoginCheckUtils.saveLoginInfo(userBean);
        presenter.youZanLogin();
        presenter.bindingJPush();
    }

    /**
     * Same steps as loginSuccess, reached through the SMS-code path.
     */
    @Override
    public void codeLoginSuccess(String data, String message) {
        LoginBean userBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
        //token 保存
        MyApplication.mPreferenceProvider.setToken(userBean.getTicket());
        MyApplication.mPreferenceProvider.setUId(userBean.getUserId() + "");  //用户id
        preferencesUtils.setUserName(userBean.getUserName());
        preferencesUtils.setChatHeadUrl(NetUrlUtils.createPhotoUrl(userBean.getAvatar()));
        LoginCheckUtils.saveLoginInfo(userBean);
        //有赞登录
        presenter.youZanLogin();
        presenter.bindingJPush();
    }


    @Override
    public void getCodeSuccess(String data, String message) {
        if (mCountDownTimer == null) {
            // Runs for 60 000 ms and ticks every 1 000 ms. While it runs the button cannot be
            // tapped, and its text shows the seconds left.
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division gives whole seconds: 59 400 ms becomes 59. The tick
                    // interval can leave the last shown value above zero before onFinish resets
                    // the text.
                    millisUntilFinished = millisUntilFinished / 1000;
                    tvVerificationCode.setClickable(false);
                    tvVerificationCode.setText(millisUntilFinished + getResources().getString(R.string.resend_verification_code));
                }

                @Override
                public void onFinish() {
                    // Makes the button tappable again and restores its original label, so a new
                    // code can be requested.
                    tvVerificationCode.setClickable(true);
                    tvVerificationCode.setText(getResources().getString(R.string.get_verification_code));
                }
            };
        }
        mCountDownTimer.start();
        ToastUtil.show(message);
    }

    /**
     * Stores the cookie key and value from the response and then leaves the login flow.
     */
    @Override
    public void youZanSuccess(YouZanBean bean, String message) {
        //有赞登录成功 保存信息
        String cookie_key = bean.getCookie_key();
        String cookie_value = bean.getCookie_value();
        String yz_open_id = bean.getYz_open_id();

        MyApplication.mPreferenceProvider.setCookieKey(cookie_key);
        MyApplication.mPreferenceProvider.setCookieValue(cookie_value);

        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // NEW_TASK | CLEAR_TASK starts MainActivity in a fresh task and removes this screen and
        // any earlier ones, so Back cannot return to login; finish() ends this instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this result to deliver the WeChat and QQ authorization outcome to the
        // two listeners above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
