// Stand-in for the app's backend (api/NetUrlUtils): SMS codes, sign-in (code, password, WeChat, QQ), push binding, shop session, agreements.
package com.ixvera.startmall.server;

import com.google.gson.JsonObject;
import com.ixvera.startmall.api.NetUrlUtils;

/**
 * Accounts are keyed by phone. A code endpoint issues a 6-digit code for the phone (what the user
 * would read in the SMS: a test reads it with {@link Store#codeFor}); sign-in with a right code
 * uses it up and issues a new token ("ticket"). The code sign-in creates the account on a phone's
 * first sign-in; a password exists only once registration or the forgotten-password flow has set
 * one. A WeChat or QQ openid signs in only once a phone has been bound to it.
 */
class LoginArea implements Area {
    private StandInBackend backend;
    private Store store;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serve(NetUrlUtils.LOGIN_CODE, this::sendCode);
        backend.serve(NetUrlUtils.REGISTER_CODE, this::sendCode);
        backend.serve(NetUrlUtils.WX_CODE, this::sendCode);
        backend.serve(NetUrlUtils.QQ_CODE, this::sendCode);
        backend.serve(NetUrlUtils.FORGET_CODE, this::sendForgetCode);
        backend.serve(NetUrlUtils.REGISTER_USER, this::codeSignInOrRegister);
        backend.serve(NetUrlUtils.CODE_LOGIN, this::codeSignIn);
        backend.serve(NetUrlUtils.LOGIN_PASS, this::passwordSignIn);
        backend.serve(NetUrlUtils.FORGET_LOGIN, this::resetPassword);
        backend.serve(NetUrlUtils.WX, req -> openIdSignIn(req, false));
        backend.serve(NetUrlUtils.QQ, req -> openIdSignIn(req, true));
        backend.serve(NetUrlUtils.WX_LOGIN, req -> bindOpenId(req, false));
        backend.serve(NetUrlUtils.QQ_LOGIN, req -> bindOpenId(req, true));
        backend.serveUser(NetUrlUtils.BINDING, this::bindPush);
        backend.serveUser(NetUrlUtils.YOU_ZAN_LOGIN, this::shopSession);
        backend.serve(NetUrlUtils.USER_PROTOCOL, this::userAgreement);
    }

    /** The signed-in user as the app's LoginBean (and WxBean.user) reads it. */
    JsonObject loginJson(Store.Account a, String ticket) {
        return Json.obj(
                "ticket", ticket,
                "userId", a.id,
                "userName", a.name,
                "avatar", backend.url(a.avatar),
                "logNo", a.phone);
    }

    private static String phone(Request req) {
        return req.has("telPhone") ? req.str("telPhone") : req.str("loginNo");
    }

    private Reply sendCode(Request req) {
        String phone = phone(req);
        if (phone.isEmpty()) {
            return Reply.fail("手机号不能为空");
        }
        store.issueCode(phone);
        return Reply.ok("验证码已发送", null);
    }

    private Reply sendForgetCode(Request req) {
        String phone = phone(req);
        if (phone.isEmpty()) {
            return Reply.fail("手机号不能为空");
        }
        if (store.accountByPhone(phone) == null) {
            return Reply.fail("该手机号未注册");
        }
        store.issueCode(phone);
        return Reply.ok("验证码已发送", null);
    }

    /** loginRegister: a right code signs in, creating the account on the phone's first sign-in; a password sent (registration) is set. */
    private Reply codeSignInOrRegister(Request req) {
        String phone = phone(req);
        if (phone.isEmpty()) {
            return Reply.fail("手机号不能为空");
        }
        if (!store.useCode(phone, req.str("vCode"))) {
            return Reply.fail("验证码错误");
        }
        Store.Account a = store.accountByPhone(phone);
        if (a == null) {
            a = store.createAccount(phone);
        }
        if (req.has("password")) {
            a.password = req.str("password");
        }
        return Reply.ok("登录成功", loginJson(a, store.issueToken(a)));
    }

    /** appLogin: a right code signs in an existing account. */
    private Reply codeSignIn(Request req) {
        String phone = phone(req);
        Store.Account a = store.accountByPhone(phone);
        if (a == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!store.useCode(phone, req.str("vCode"))) {
            return Reply.fail("验证码错误");
        }
        return Reply.ok("登录成功", loginJson(a, store.issueToken(a)));
    }

    private Reply passwordSignIn(Request req) {
        Store.Account a = store.accountByPhone(phone(req));
        String password = req.str("password");
        if (a == null || a.password == null || password.isEmpty() || !a.password.equals(password)) {
            return Reply.fail("账号或密码错误");
        }
        return Reply.ok("登录成功", loginJson(a, store.issueToken(a)));
    }

    private Reply resetPassword(Request req) {
        String phone = phone(req);
        Store.Account a = store.accountByPhone(phone);
        if (a == null) {
            return Reply.fail("该手机号未注册");
        }
        String password = req.str("newPassword");
        if (password.isEmpty()) {
            return Reply.fail("密码不能为空");
        }
        if (!store.useCode(phone, req.str("vCode"))) {
            return Reply.fail("验证码错误");
        }
        a.password = password;
        return Reply.ok("密码设置成功", null);
    }

    /** wxLogin/qqLogin: "code" is the openid the sign-in SDK gave; isBinding 0 until a phone is bound to it. */
    private Reply openIdSignIn(Request req, boolean qq) {
        String openId = req.str("code");
        if (openId.isEmpty()) {
            return Reply.fail("授权失败");
        }
        Store.Account bound = null;
        for (Store.Account a : store.accounts.values()) {
            if (openId.equals(qq ? a.qqOpenId : a.wxOpenId)) {
                bound = a;
            }
        }
        if (bound == null) {
            return Reply.ok("请绑定手机号", Json.obj("isBinding", 0));
        }
        return Reply.ok("登录成功", Json.obj("isBinding", 1, "user", loginJson(bound, store.issueToken(bound))));
    }

    /** userBindWXOpenId/userBindQQOpenId: a right code binds the openid to the phone's account (created if new) and signs in. */
    private Reply bindOpenId(Request req, boolean qq) {
        String phone = phone(req);
        String openId = req.str("openid");
        if (phone.isEmpty()) {
            return Reply.fail("手机号不能为空");
        }
        if (openId.isEmpty()) {
            return Reply.fail("授权失败");
        }
        if (!store.useCode(phone, req.str("vCode"))) {
            return Reply.fail("验证码错误");
        }
        Store.Account a = store.accountByPhone(phone);
        if (a == null) {
            a = store.createAccount(phone);
        }
        if (qq) {
            a.qqOpenId = openId;
        } else {
            a.wxOpenId = openId;
        }
        return Reply.ok("绑定成功", loginJson(a, store.issueToken(a)));
    }

    private Reply bindPush(Request req) {
        req.user().jPushId = req.str("jPushId");
        return Reply.ok("绑定成功", null);
    }

    /** yzLoginStatus: the shop's session cookie for the signed-in account. */
    private Reply shopSession(Request req) {
        Store.Account a = req.user();
        String openId = "yz" + a.id.replace("-", "");
        return Reply.ok("登录成功", Json.obj(
                "cookie_key", "open_cookie_" + openId,
                "cookie_value", req.ticket(),
                "yz_open_id", openId));
    }

    private Reply userAgreement(Request req) {
        String text = store.pages.get(StandInBackend.path(NetUrlUtils.AGREE_USER));
        return Reply.ok(Json.obj("content", text == null ? "" : text));
    }
}
