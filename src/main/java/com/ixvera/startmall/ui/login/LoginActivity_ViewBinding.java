/*
 * Binds LoginActivity to its layout. The constructor finds each view in the source view, casts it
 * into the activity's field, and gives the ten clickable ones a DebouncingOnClickListener that
 * forwards to onViewClicked. The clickable views are also kept here so unbind can later remove
 * their listeners. unbind clears the activity's fields and listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.ixvera.startmall.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.ixvera.startmall.widget.VerifyCodeButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already unbound" marker.
   */
  private LoginActivity target;

  /**
   * Each view field holds a clicked view only so unbind can detach its listener; the constructor
   * sets them and unbind nulls them.
   */
  private View viewVerificationCode;

  private View viewSwitchLogin;

  private View viewLogin;

  private View viewLoginType;

  private View viewForgetPassword;

  private View viewWechatLogin;

  private View viewVisitLogin;

  private View viewAgreementService;

  private View viewAgreementSecret;

  private View viewCheck;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", EditText.class);
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", EditText.class);
    target.edtLoginVerification = Utils.findRequiredViewAsType(source, R.id.edt_login_verification, "field 'edtLoginVerification'", EditText.class);
    // Lookup and cast are separate here so the same View can be kept for unbind; the description
    // names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", VerifyCodeButton.class);
    viewVerificationCode = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a double tap does not, for example, send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same onViewClicked, which picks its action by the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'tvSwitchLogin' and method 'onViewClicked'");
    target.tvSwitchLogin = Utils.castView(view, R.id.tv_switch_login, "field 'tvSwitchLogin'", TextView.class);
    viewSwitchLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    viewLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onViewClicked'");
    target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_visit_login, "field 'ivVisitLogin' and method 'onViewClicked'");
    target.ivVisitLogin = Utils.castView(view, R.id.iv_visit_login, "field 'ivVisitLogin'", ImageView.class);
    viewVisitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_service, "field 'tvAgreementService' and method 'onViewClicked'");
    target.tvAgreementService = Utils.castView(view, R.id.tv_agreement_service, "field 'tvAgreementService'", TextView.class);
    viewAgreementService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_secret, "field 'tvAgreementSecret' and method 'onViewClicked'");
    target.tvAgreementSecret = Utils.castView(view, R.id.tv_agreement_secret, "field 'tvAgreementSecret'", TextView.class);
    viewAgreementSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'mIvCheck' and method 'onViewClicked'");
    target.mIvCheck = Utils.castView(view, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the null check and the clearing use one reference.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call fail at the check above.
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.edtLoginAccount = null;
    target.edtLoginPassword = null;
    target.edtLoginVerification = null;
    target.tvVerificationCode = null;
    target.tvSwitchLogin = null;
    target.btnLogin = null;
    target.tvLoginType = null;
    target.tvForgetPassword = null;
    target.ivWechatLogin = null;
    target.ivVisitLogin = null;
    target.tvAgreementService = null;
    target.tvAgreementSecret = null;
    target.mIvCheck = null;

    // Each listener holds the activity as its target, so listeners are removed before the stored
    // views are released; otherwise a view would keep the activity reachable.
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewSwitchLogin.setOnClickListener(null);
    viewSwitchLogin = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginType.setOnClickListener(null);
    viewLoginType = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
    viewVisitLogin.setOnClickListener(null);
    viewVisitLogin = null;
    viewAgreementService.setOnClickListener(null);
    viewAgreementService = null;
    viewAgreementSecret.setOnClickListener(null);
    viewAgreementSecret = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
  }
}
