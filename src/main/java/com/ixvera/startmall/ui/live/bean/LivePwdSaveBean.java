/*
 * Pairs a live room id with a live time, both as Strings, in a Serializable holder. Its toString
 * prints both fields in braces.
 */
package com.ixvera.startmall.ui.live.bean;

import java.io.Serializable;

public class LivePwdSaveBean implements Serializable {

    private String live_id; //直播间id
    private String live_time;

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    @Override
    public String toString() {
        // With live_id "12" and live_time "30", this gives {live_id='12', live_time='30'}. A field
        // that was never set prints as 'null'.
        return "{" + "live_id='" + live_id + '\'' + ", live_time='" + live_time + '\'' + '}';
    }
}
