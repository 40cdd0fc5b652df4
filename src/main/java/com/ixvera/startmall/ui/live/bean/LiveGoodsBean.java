/*
 * Holds one product offered in a live room. It is Serializable so it can travel whole, for example
 * through Bundle.putSerializable. Nearly all fields are boxed Integer, Long or Boolean, so any
 * value never set is null, and unboxing it into an int or boolean throws NullPointerException. The
 * nested CateringInfoBean is Serializable too, which serializing the outer object needs. Per the
 * notes, buy_way chooses among display-only, direct purchase and an external purchase at buy_url.
 */
package com.ixvera.startmall.ui.live.bean;

import java.io.Serializable;
import java.util.List;

public class LiveGoodsBean implements Serializable {

    private String biz_mark_code;
    private Integer id;
    private String title;
    /**
     * An Integer with no unit stated here. It stays null until set, so a comparison like
     * getPrice() > 0 throws when unset.
     */
    private Integer price;
    private String picture;
    private Integer total_stock;
    private String width;
    private String height;
    /**
     * Writing sold_status == 1 unboxes the value and throws if it was never set;
     * Integer.valueOf(1).equals(getSold_status()) treats null as not on sale.
     */
    private Integer sold_status; // 1 出售中  0 仓库中
    private Integer goods_type;
    private Long image_id;
    /**
     * A null here makes if (getPre_sale()) throw; Boolean.TRUE.equals(getPre_sale()) treats null
     * as not pre-sale.
     */
    private Boolean pre_sale; // false 非 预售商品
    private Integer start_sold_time;
    private Integer total_sold_num;
    private CateringInfoBean catering_info;
    private Integer postage;
    private String alias;
    /**
     * Only value 2 is tied to buy_url by the notes; for 0 and 1 that field has no stated use.
     */
    private Integer buy_way; // 销售方式。0为展示商品，不可购买；1为有赞商品，可直接购买；2为微商城商品，跳转三方购买
    private Integer is_virtual;// 是否为虚拟商品 0 为实体物品，1为虚拟物品
    private String buy_url; // 当销售方式为微商城商品时，购买地址
    private String sub_title;
    private String origin;
    private String image_url;
    public String getGoodsURL() {
        return goodsURL;
    }

    public void setGoodsURL(String goodsURL) {
        this.goodsURL = goodsURL;
    }
    /**
     * Separate from buy_url and image_url; the class never builds one of these from another.
     */
    private String goodsURL; // 商品link

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public Integer getIsFav() {
        return isFav;
    }

    public void setIsFav(Integer isFav) {
        this.isFav = isFav;
    }

    /**
     * Integer, so no is null rather than 0 until it is set.
     */
    private Integer no; // 编号
    private Integer isFav; // 是否收藏


    public Integer getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(Integer is_virtual) {
        this.is_virtual = is_virtual;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public Integer getBuy_way() {
        return buy_way;
    }

    public void setBuy_way(Integer buy_way) {
        this.buy_way = buy_way;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public CateringInfoBean getCatering_info() {
        return catering_info;
    }

    public void setCatering_info(CateringInfoBean catering_info) {
        this.catering_info = catering_info;
    }

    public String getBiz_mark_code() {
        return biz_mark_code;
    }

    public void setBiz_mark_code(String biz_mark_code) {
        this.biz_mark_code = biz_mark_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Integer getTotal_stock() {
        return total_stock;
    }

    public void setTotal_stock(Integer total_stock) {
        this.total_stock = total_stock;
    }

    public Boolean getPre_sale() {
        return pre_sale;
    }

    public void setPre_sale(Boolean pre_sale) {
        this.pre_sale = pre_sale;
    }

    public Integer getStart_sold_time() {
        return start_sold_time;
    }

    public void setStart_sold_time(Integer start_sold_time) {
        this.start_sold_time = start_sold_time;
    }

    public Integer getPostage() {
        return postage;
    }

    public void setPostage(Integer postage) {
        this.postage = postage;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Integer getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(Integer activity_price) {
        this.activity_price = activity_price;
    }

    /**
     * Declared after its accessors, with the same Integer type as price and no unit noted. It is
     * null when not set.
     */
    private Integer activity_price;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSold_status() {
        return sold_status;
    }

    public void setSold_status(Integer sold_status) {
        this.sold_status = sold_status;
    }

    public Integer getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(Integer goods_type) {
        this.goods_type = goods_type;
    }

    public Long getImage_id() {
        return image_id;
    }

    public void setImage_id(Long image_id) {
        this.image_id = image_id;
    }

    public Integer getTotal_sold_num() {
        return total_sold_num;
    }

    public void setTotal_sold_num(Integer total_sold_num) {
        this.total_sold_num = total_sold_num;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * The accessor name drops the "is" of the field isUpGoods. A null value throws if used
     * directly in a condition.
     */
    public Boolean getUpGoods() {
        return isUpGoods;
    }

    public void setUpGoods(Boolean upGoods) {
        isUpGoods = upGoods;
    }

    private Boolean isUpGoods;

    public Integer getIsLiveNow() {
        return isLiveNow;
    }

    public void setIsLiveNow(Integer isLiveNow) {
        this.isLiveNow = isLiveNow;
    }

    /**
     * No codes are given for this Integer; it is null until set.
     */
    private Integer isLiveNow;


    /**
     * Each list is List<?>, so elements come out only as Object and need a cast. Serializing the
     * outer bean also needs every element in these lists to be Serializable at runtime.
     */
    public static class CateringInfoBean implements Serializable {
        private List<?> ingredient_info_list;
        private List<?> catering_goods_details;
        private List<?> can_sold_dates;

        public List<?> getIngredient_info_list() {
            return ingredient_info_list;
        }

        public void setIngredient_info_list(List<?> ingredient_info_list) {
            this.ingredient_info_list = ingredient_info_list;
        }

        public List<?> getCatering_goods_details() {
            return catering_goods_details;
        }

        public void setCatering_goods_details(List<?> catering_goods_details) {
            this.catering_goods_details = catering_goods_details;
        }

        public List<?> getCan_sold_dates() {
            return can_sold_dates;
        }

        public void setCan_sold_dates(List<?> can_sold_dates) {
            this.can_sold_dates = can_sold_dates;
        }
    }
}
