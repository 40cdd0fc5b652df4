// Stand-in for the Youzan shop SDK (not served here): what a shop page asks to share (image, link, title, description).
package com.youzan.androidsdk.model.goods;

public class GoodsShareModel {
    private final String imgUrl;
    private final String link;
    private final String title;
    private final String desc;

    public GoodsShareModel(String imgUrl, String link, String title, String desc) {
        this.imgUrl = imgUrl;
        this.link = link;
        this.title = title;
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
