/*
 * Maps a message as a list of entries, each with a nested ct object carrying one int flag, and
 * ignores everything else. An entry's ct is null until set, and is_robot defaults to 0 when
 * absent.
 */
package com.ixvera.startmall.ui.live.bean;

import java.util.List;

/**
 * A socket message read only for its is_robot flag (ct is an object here, not text).
 */
public class RoBotbean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        private CtBean ct;

        public CtBean getCt() {
            return ct;
        }

        public void setCt(CtBean ct) {
            this.ct = ct;
        }

        public static class CtBean {

            /**
             * 1 for a robot viewer.
             */
            private int is_robot;

            public int getIs_robot() {
                return is_robot;
            }

            public void setIs_robot(int is_robot) {
                this.is_robot = is_robot;
            }
        }
    }
}
