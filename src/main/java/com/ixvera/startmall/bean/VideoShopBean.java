/*
 * Holds one good as five strings and a favourite flag, each stored and returned unchanged through
 * its accessors.
 */
package com.ixvera.startmall.bean;

/**
 * One of the goods attached to a video.
 */
public class VideoShopBean {

    private String id;
    private String title;
    private String image_url;
    private String price;
    private String goodsURL;
    /**
     * A boxed Integer, unlike the int flags in the video beans, so it can be null when unset;
     * unboxing it into an int without a null check throws NullPointerException.
     */
    private Integer isFav;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsURL() {
        return goodsURL;
    }

    public void setGoodsURL(String goodsURL) {
        this.goodsURL = goodsURL;
    }

    public Integer getIsFav() {
        return isFav;
    }

    public void setIsFav(Integer isFav) {
        this.isFav = isFav;
    }
}
