/*
 * Holds one parsed live-socket reply: the return code and message as strings, and a list of body
 * beans. It only stores and returns them, with no checks, so each field stays null until its
 * setter runs.
 */
package com.ixvera.startmall.ui.live.bean.socket;

import java.util.List;

/**
 * One live socket message: return code and text, and the message bodies.
 */
public class SocketResponseHeaderBean {

    private String retcode;
    private String retmsg;
    private List<SocketResponseBodyBean> msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public List<SocketResponseBodyBean> getMsg() {
        return msg;
    }

    public void setMsg(List<SocketResponseBodyBean> msg) {
        this.msg = msg;
    }
}
