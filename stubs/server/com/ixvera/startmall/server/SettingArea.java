// Stand-in for the app's backend (api/NetUrlUtils): settings (password, phone number, feedback, blacklist) and "about us".
package com.ixvera.startmall.server;

import com.ixvera.startmall.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The signed-in account changes its password (the old one must match), moves its sign-in to a new
 * phone number (with the code sent to the new number), leaves feedback, and keeps a blacklist:
 * addBlackList adds the user when absent and takes the user off when present.
 */
class SettingArea implements Area {
    /** The "about us" page the app shows (qryAboutInfo). */
    static final String ABOUT = "<html><head><meta charset=\"utf-8\"></head><body><h3>关于我们</h3>"
            + "<p>短视频、动态、直播与商城，一个应用里看、聊、买。</p></body></html>";

    private StandInBackend backend;
    private Store store;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serveUser(NetUrlUtils.AMEND_PASS, this::changePassword);
        backend.serveUser(NetUrlUtils.TEL_NEW, this::sendNewPhoneCode);
        backend.serveUser(NetUrlUtils.AMEND_TEL, this::changePhone);
        backend.serveUser(NetUrlUtils.OPINION_FEEDBACK, this::feedback);
        backend.serveUser(NetUrlUtils.BLACK_LIST, this::blacklist);
        backend.serveUser(NetUrlUtils.ADD_BLACK, this::toggleBlack);
        backend.serve(NetUrlUtils.ABOUT_APP, req -> Reply.ok(Json.obj("content", ABOUT)));
    }

    /** updatePassWord: loginNo must be the account's phone number and oldPasswd its password. */
    private Reply changePassword(Request req) {
        Store.Account a = req.user();
        String oldPassword = req.str("oldPasswd");
        String newPassword = req.str("newPasswd");
        if (!req.str("loginNo").equals(a.phone)) {
            return Reply.fail("手机号错误");
        }
        if (oldPassword.isEmpty() || newPassword.isEmpty()) {
            return Reply.fail("密码不能为空");
        }
        if (a.password == null || !a.password.equals(oldPassword)) {
            return Reply.fail("原密码错误");
        }
        a.password = newPassword;
        return Reply.ok("密码修改成功", null);
    }

    /** changeLoginNoVcode: a code for the new number, which no account may hold yet. */
    private Reply sendNewPhoneCode(Request req) {
        String phone = req.str("telPhone");
        if (phone.isEmpty()) {
            return Reply.fail("手机号不能为空");
        }
        if (store.accountByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        store.issueCode(phone);
        return Reply.ok("验证码已发送", null);
    }

    /** changeLoginNo: oldTelPhone is the account's number; vCode the code sent to newTelPhone. */
    private Reply changePhone(Request req) {
        Store.Account a = req.user();
        String newPhone = req.str("newTelPhone");
        if (newPhone.isEmpty()) {
            return Reply.fail("手机号不能为空");
        }
        if (!req.str("oldTelPhone").equals(a.phone)) {
            return Reply.fail("原手机号错误");
        }
        if (store.accountByPhone(newPhone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!store.useCode(newPhone, req.str("vCode"))) {
            return Reply.fail("验证码错误");
        }
        a.phone = newPhone;
        return Reply.ok("手机号修改成功", null);
    }

    /** addFeedBack: content and contact. */
    private Reply feedback(Request req) {
        String content = req.str("content");
        if (content.isEmpty()) {
            return Reply.fail("反馈内容不能为空");
        }
        Store.Feedback f = new Store.Feedback();
        f.id = store.nextId();
        f.userId = req.user().id;
        f.content = content;
        f.contact = req.str("contact");
        f.createdAt = store.now();
        store.feedback.add(f);
        return Reply.ok("提交成功", null);
    }

    /** qryBlackList: the users I blocked, as {userId, userName, avatar}, paged. */
    private Reply blacklist(Request req) {
        Set<String> blocked = store.blacklist.get(req.user().id);
        List<Store.Account> users = new ArrayList<>();
        if (blocked != null) {
            for (String id : blocked) {
                Store.Account u = store.account(id);
                if (u != null) {
                    users.add(u);
                }
            }
        }
        return Reply.ok(Views.page(users, req, 20, u -> Json.obj(
                "userId", u.id,
                "userName", u.name,
                "avatar", backend.url(u.avatar))));
    }

    /** addBlackList: "id" is the user blocked, or unblocked when already on the list. */
    private Reply toggleBlack(Request req) {
        String id = req.str("id");
        Store.Account me = req.user();
        if (store.account(id) == null) {
            return Reply.fail("用户不存在");
        }
        if (id.equals(me.id)) {
            return Reply.fail("不能拉黑自己");
        }
        Set<String> blocked = store.blacklist.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
        if (blocked.remove(id)) {
            return Reply.ok("已移出黑名单", null);
        }
        blocked.add(id);
        return Reply.ok("已加入黑名单", null);
    }
}
