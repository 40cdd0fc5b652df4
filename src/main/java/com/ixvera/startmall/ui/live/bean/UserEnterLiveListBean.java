/*
 * Holds one listing's two ids, its name, price, thumbnail, sort key, sales count and rating. Every
 * field except star is a string, so price and sales must be parsed before any arithmetic, and star
 * defaults to 0.0 when absent.
 */
package com.ixvera.startmall.ui.live.bean;

/**
 * One of the goods listed in a live room.
 */
public class UserEnterLiveListBean {

    private String id;
    /**
     * A second id kept apart from id; the two aren't interchangeable, as both are stored
     * separately.
     */
    private String lives_goods_id;
    private String name;
    private String shop_price;
    private String thumb;
    /**
     * A string, so ordering by it without parsing compares text: "10" sorts before "9".
     */
    private String sort;
    private String sales_sum;
    private double star;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLives_goods_id() {
        return lives_goods_id;
    }

    public void setLives_goods_id(String lives_goods_id) {
        this.lives_goods_id = lives_goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(String sales_sum) {
        this.sales_sum = sales_sum;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }
}
