/*
 * Treats the user as logged in when both a user id and a token are stored in
 * MyApplication.mPreferenceProvider. The check methods read these two values; if either is empty,
 * they show a dialog that opens LoginActivity. clearUserInfo blanks the stored profile fields,
 * which turns later checks false. The saveLoginInfo overloads do the opposite: they write the
 * ticket into the preferences, Constant.TOKEN and EaseConstant.token, store the user id, then
 * start an asynchronous EMClient login. Because of that, the checks only pass after one of the
 * saveLoginInfo overloads has run.
 */
package com.ixvera.startmall.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.base.BasicBean;
import com.ixvera.startmall.bean.LoginBean;
import com.ixvera.startmall.bean.WxBean;
import com.ixvera.startmall.ui.login.LoginActivity;
import com.ixvera.video.Constant;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.exceptions.HyphenateException;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

public class LoginCheckUtils {

    private static final String TAG = "LoginCheckUtils";

    /**
     * The result is true only when both the id and the token are non-empty; either one empty
     * counts as logged out.
     */
    public static boolean checkUserIsLogin() {
        String id = MyApplication.mPreferenceProvider.getUId();
        String token = MyApplication.mPreferenceProvider.getToken();
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(token)) {
            return false;
        }
        return true;
    }

    /**
     * The callback runs synchronously, exactly once, before this method returns. When logged out,
     * stored info is cleared first, then the callback gets false, then the dialog is shown.
     */
    public static void checkUserIsLogin(final Activity activity, CheckCallBack callBack) {
        String id = MyApplication.mPreferenceProvider.getUId();
        String token = MyApplication.mPreferenceProvider.getToken();
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(token)) {
            // Clearing here also removes a leftover id or token when only one of the two was
            // present.
            clearUserInfo(activity);
            callBack.onCheckResult(false);
            showLoginDialog(activity, false);
        } else {
            callBack.onCheckResult(true);
        }
    }

    /**
     * activity must be an AppCompatActivity, otherwise the cast throws ClassCastException. Only
     * the OK button has a listener; cancel just closes the dialog.
     */
    public static void showLoginDialog(Activity activity, boolean isClear) {

        MessageDialog.show((AppCompatActivity) activity, "温馨提示", "您还没有登录，请先登录！", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // With isClear set, stored info is wiped only when the user confirms,
                        // right before LoginActivity is started.
                        if (isClear) {
                            clearUserInfo(activity);
                        }
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        return false;
                    }
                }).show();
    }

    /**
     * A guard for callers that want a boolean instead of a callback; when it returns false, the
     * login dialog has already been shown.
     */
    public static boolean checkLoginShowDialog(Activity activity) {
        if (!checkUserIsLogin()) {
            showLoginDialog(activity, false);
            return false;
        } else {
            return true;
        }
    }

    public interface CheckCallBack {
        void onCheckResult(boolean isLogin);
    }

    /**
     * Fields are set to "" rather than removed, which is the value checkUserIsLogin reads as not
     * logged in. clearAuthLogin runs last.
     */
    public static void clearUserInfo(Activity activity) {
        MyApplication.mPreferenceProvider.setToken("");
        MyApplication.mPreferenceProvider.setUId("");
        MyApplication.mPreferenceProvider.setUserName("");
        MyApplication.mPreferenceProvider.setUserType("");
        MyApplication.mPreferenceProvider.setMobile("");
        MyApplication.mPreferenceProvider.setPhoto("");
        MyApplication.mPreferenceProvider.setShopId("");
        MyApplication.mPreferenceProvider.setIdNumber("");
        MyApplication.mPreferenceProvider.setRealName("");
        MyApplication.mPreferenceProvider.setIMUserName("");
        MyApplication.mPreferenceProvider.setHeadImage("");
        clearAuthLogin(activity);
    }

    private static void clearAuthLogin(Activity activity) {
    }

    /**
     * Order matters here: the user name is stored before the chat login starts, because onSuccess
     * reads it back for the push nickname. The id is written to both setId and setUId.
     */
    public static void saveLoginInfo(LoginBean login) {
        try {
            Constant.TOKEN = login.getTicket();
            // The "" + prefix turns a null ticket into the four-character text "null", which
            // checkUserIsLogin would count as non-empty.
            MyApplication.mPreferenceProvider.setToken("" + login.getTicket());
            MyApplication.mPreferenceProvider.setId("" + login.getUserId());
            MyApplication.mPreferenceProvider.setUId("" + login.getUserId());
            MyApplication.mPreferenceProvider.setIdNumber("" + login.getLogNo());
            Log.e("pppppppppp",  "saveLoginInfo: --"+login.getUserName());
            MyApplication.mPreferenceProvider.setUserName("" + login.getUserName());
            EaseConstant.token=login.getTicket();

            // The "" + prefix means this test passes even when getUserId() is null. The split
            // below then throws NullPointerException, and the outer catch swallows it.
            if(!StringUtils.isEmpty(""+login.getUserId())){
                // IM user name is the user id without dashes
                String userId = "";
                // For example, "ab-12-cd" splits into ab, 12 and cd, which join to "ab12cd". An id
                // with no dash is passed through unchanged.
                String[] ids = login.getUserId().split("-");
                for (int j = 0; j<ids.length;j++){
                    userId = userId + ids[j];
                }
                // The login is asynchronous: saveLoginInfo returns before either callback runs,
                // and the preference and token writes above are already done by then.
                EMClient.getInstance().login(userId, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        // Loads the groups and conversations stored on the device into memory, so
                        // chat screens have data right after login.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        LogUtils.e("TAG", "登录聊天服务器成功！");
                        try {

                            EMClient.getInstance().pushManager().updatePushNickname(MyApplication.mPreferenceProvider.getUserName());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onProgress(int progress, String status) {
                    }
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e("TAG", message);
                        // Local conversations are loaded even when the login fails, so cached
                        // chats can still be listed.
                        EMClient.getInstance().chatManager().loadAllConversations();
                        LogUtils.e("TAG", "登录聊天服务器失败！");
                    }
                });
            }

        } catch (Exception e) {
            // Any exception is only printed. Fields written before the failure stay written, so
            // the stored state can be partly updated.
            e.printStackTrace();
        }
    }

    public static void updateUserInfo(BasicBean data) {
    }

    /**
     * Does the same steps as the LoginBean overload, taking a WxBean.UserBean; a change to one
     * overload must be made in both.
     */
    public static void saveLoginInfo(WxBean.UserBean login) {
        try {
            Constant.TOKEN = login.getTicket();
            MyApplication.mPreferenceProvider.setToken("" + login.getTicket());
            MyApplication.mPreferenceProvider.setId("" + login.getUserId());
            MyApplication.mPreferenceProvider.setUId("" + login.getUserId());
            MyApplication.mPreferenceProvider.setIdNumber("" + login.getLogNo());
            Log.e("pppppppppp",  "saveLoginInfo: --"+login.getUserName());
            MyApplication.mPreferenceProvider.setUserName("" + login.getUserName());
            EaseConstant.token=login.getTicket();

            if(!StringUtils.isEmpty(""+login.getUserId())){
                // IM user name is the user id without dashes
                String userId = "";
                String[] ids = login.getUserId().split("-");
                for (int j = 0; j<ids.length;j++){
                    userId = userId + ids[j];
                }
                EMClient.getInstance().login(userId, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        LogUtils.e("TAG", "登录聊天服务器成功！");
                        try {

                            EMClient.getInstance().pushManager().updatePushNickname(MyApplication.mPreferenceProvider.getUserName());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onProgress(int progress, String status) {
                    }
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e("TAG", message);
                        EMClient.getInstance().chatManager().loadAllConversations();
                        LogUtils.e("TAG", "登录聊天服务器失败！");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
