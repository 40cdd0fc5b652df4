// Stand-in for the LiteAV demo recorder module (not served here): the music picked for a recording (sent as JSON).
package com.tencent.liteav.demo.videorecord;

public class SelectMusic {
    private String url;
    private String name;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
