/*
 * Builds the JSON text of outgoing live-room socket messages. Each of the eleven static methods
 * creates a new SocketResponseHeaderBean with retmsg "ok" and a retcode, and puts exactly one
 * SocketResponseBodyBean into its msg list. It fills that body's _method_, action, msgtype and ct
 * plus per-message extras, then returns the result of JSONUtils.toJsonString. The methods share no
 * state. Apart from getShutUpUserMsgBean, each one reads the sender's uid and name from
 * MyApplication.mPreferenceProvider at call time, so that provider must be set before any of them
 * is called; sending the string is up to the caller.
 */
package com.ixvera.startmall.ui.live.bean.socket;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SendMessageUtils {
    /**
     * Builds a LiveBanWatch message with action "2" and msgtype "4". Its text is uname followed by
     * "被踢出房间" (kicked out of the room). touid names the removed user, while uid and uname are the
     * current user. A null uname gives the text "null被踢出房间" through string concatenation.
     */
    public static String sendKickUserMsg(String touid, String uname) {

        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000000");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.set_method_("LiveBanWatch");
        messageBean.setAction("2");
        messageBean.setCt(uname + "被踢出房间");
        messageBean.setMsgtype("4");
        messageBean.setUid(MyApplication.mPreferenceProvider.getUId());
        messageBean.setUname(MyApplication.mPreferenceProvider.getUserName());
        messageBean.setTouid(touid);
        msg.add(messageBean);
        response.setMsg(msg);
        return JSONUtils.toJsonString(response);
    }

    /**
     * Builds a LiveRestore notice with action "1" and fixed text. It is the only builder here
     * whose retcode is "000111" instead of "000000".
     */
    public static String sendLiveStartMsg(String touid) {
        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000111");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.set_method_("LiveRestore");//方法名：直播恢复
        messageBean.setAction("1");
        messageBean.setCt("直播开始啦~");
        messageBean.setMsgtype("4");
        messageBean.setUid(MyApplication.mPreferenceProvider.getUId());
        messageBean.setUname(MyApplication.mPreferenceProvider.getUserName());
        messageBean.setTouid(touid);
        msg.add(messageBean);
        response.setMsg(msg);
        return JSONUtils.toJsonString(response);
    }

    /**
     * @param touid 目标用户ID
     * @param uname 目标用户名称
     * @param tag   1设为管理员，其他取消管理
     */
    public static String sendMsgSetAdminID(String touid, String uname, int tag) {
        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000000");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.set_method_("SystemNot");
        messageBean.setAction("13");
        // Only tag == 1 produces the appointed text; any other value produces the removal text.
        // status still carries tag unchanged, so tag 2 gives status 2 together with the removal
        // text.
        if (tag == 1) {
            messageBean.setCt(uname + "被设为管理员");
        } else {
            messageBean.setCt(uname + "被取消管理员");
        }
        messageBean.setMsgtype("4");
        messageBean.setTouid(touid);
        // Unlike the kick message, the target's name is also sent in toname, not only inside ct.
        messageBean.setToname(uname);
        messageBean.setStatus(tag);
        messageBean.setUid(MyApplication.mPreferenceProvider.getUId());
        messageBean.setUname(MyApplication.mPreferenceProvider.getUserName());
        msg.add(messageBean);
        response.setMsg(msg);
        return JSONUtils.toJsonString(response);
    }

    /**
     * 发送聊天消息
     */
    public static String getSendChatMsgBean(String content) {
        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000000");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.set_method_("SendMsg");
        messageBean.setAction("0");
        messageBean.setCt(content);
        messageBean.setMsgtype("2");
        messageBean.setUid(MyApplication.mPreferenceProvider.getUId());
        messageBean.setUname(MyApplication.mPreferenceProvider.getUserName());
        messageBean.setLevel("10");
        msg.add(messageBean);
        response.setMsg(msg);

        return JSONUtils.toJsonString(response);
    }

    /**
     * Built like the chat message, but with _method_ SendGift, msgtype "1" and the sender's photo
     * in uhead. content is passed through as ct without being parsed.
     */
    public static String getSendGiftBean(String content) {
        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000000");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.set_method_("SendGift");
        messageBean.setAction("0");
        messageBean.setCt(content);
        messageBean.setMsgtype("1");
        messageBean.setUid(MyApplication.mPreferenceProvider.getUId());
        messageBean.setUname(MyApplication.mPreferenceProvider.getUserName());
        messageBean.setUhead(MyApplication.mPreferenceProvider.getPhoto());
        messageBean.setLevel("10");
        msg.add(messageBean);
        response.setMsg(msg);
        return JSONUtils.toJsonString(response);
    }

    /**
     * 发送红包
     */
    public static String getSendRedEnvelopesBean(String content) {
        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000000");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.set_method_("SendRedEnvelopes");
        messageBean.setAction("80");
        messageBean.setCt(content);
        messageBean.setMsgtype("1");
        messageBean.setUid(MyApplication.mPreferenceProvider.getUId());
        messageBean.setUname(MyApplication.mPreferenceProvider.getUserName());
        messageBean.setUhead(MyApplication.mPreferenceProvider.getPhoto());
        messageBean.setLevel("10");
        msg.add(messageBean);
        response.setMsg(msg);
        return JSONUtils.toJsonString(response);
    }

    /**
     * Shares _method_ SendRedEnvelopes with getSendRedEnvelopesBean. The two differ in action
     * ("81" versus "80") and msgtype ("2" versus "1"), and only this one adds a timestamp.
     */
    public static String getSendRedEnvelopesResultBean(String content) {
        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000000");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.set_method_("SendRedEnvelopes");
        messageBean.setAction("81");
        messageBean.setCt(content);
        messageBean.setMsgtype("2");
        messageBean.setUid(MyApplication.mPreferenceProvider.getUId());
        messageBean.setUname(MyApplication.mPreferenceProvider.getUserName());
        messageBean.setUhead(MyApplication.mPreferenceProvider.getPhoto());
        messageBean.setLevel("10");
        // The timestamp is epoch milliseconds turned into a decimal String by concatenation, so
        // 1234 ms becomes "1234".
        messageBean.setTimestamp(System.currentTimeMillis() + "");
        msg.add(messageBean);
        response.setMsg(msg);
        return JSONUtils.toJsonString(response);
    }

    /**
     * Builds a CloseLive message with action "10", msgtype "4" and fixed text; it takes no target,
     * so no touid is set.
     */
    public static String getCloseLiveMsgBean1() {
        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000000");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.set_method_("CloseLive");//方法名：关闭直播
        messageBean.setAction("10");
        messageBean.setMsgtype("4");
        messageBean.setCt("直播关闭");
        messageBean.setUid(MyApplication.mPreferenceProvider.getUId());
        messageBean.setUname(MyApplication.mPreferenceProvider.getUserName());
        msg.add(messageBean);
        response.setMsg(msg);

        return JSONUtils.toJsonString(response);
    }

    /**
     * 禁言
     *
     * @param uid      被禁言人的id
     * @param userName 被禁言人的姓名
     */
    public static String getShutUpUserMsgBean(String uid, String userName) {

        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000000");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.set_method_("ShutUpUser");//方法名：禁言
        messageBean.setAction("1");
        messageBean.setMsgtype("4");
        messageBean.setCt("已禁言");
        messageBean.setUid(uid);
        messageBean.setUname(userName);
        messageBean.setLevel("10");
        msg.add(messageBean);
        response.setMsg(msg);
        return JSONUtils.toJsonString(response);
    }

    /**
     * Uses the chat method SendMsg with action "0" and msgtype "2", like getSendChatMsgBean, but
     * with fixed text, heart "1" and no level.
     */
    public static String getSendHeartBean() {
        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000000");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.setUid(MyApplication.mPreferenceProvider.getUId());
        messageBean.setUname(MyApplication.mPreferenceProvider.getUserName());
        messageBean.set_method_("SendMsg");
        messageBean.setAction("0");
        messageBean.setMsgtype("2");
        messageBean.setCt("点亮了");
        messageBean.setHeart("1");
        msg.add(messageBean);
        response.setMsg(msg);
        return JSONUtils.toJsonString(response);
    }

    /**
     * Carries the same ct and heart as getSendHeartBean, but with _method_ "light", action "2" and
     * msgtype "0", so the two are different message kinds despite their equal text.
     */
    public static String getSendLightBean() {
        SocketResponseHeaderBean response = new SocketResponseHeaderBean();
        response.setRetmsg("ok");
        response.setRetcode("000000");
        List<SocketResponseBodyBean> msg = new ArrayList<>();
        SocketResponseBodyBean messageBean = new SocketResponseBodyBean();
        messageBean.setUid(MyApplication.mPreferenceProvider.getUId());
        messageBean.setUname(MyApplication.mPreferenceProvider.getUserName());
        messageBean.set_method_("light");
        messageBean.setAction("2");
        messageBean.setMsgtype("0");
        messageBean.setCt("点亮了");
        messageBean.setHeart("1");
        msg.add(messageBean);
        response.setMsg(msg);
        return JSONUtils.toJsonString(response);
    }
}
