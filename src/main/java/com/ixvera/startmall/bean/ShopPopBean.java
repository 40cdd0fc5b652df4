/*
 * Wraps one goods record, the GoodInfoBean copy of the property set used by the other beans,
 * together with a List of Integer values, a name, an Integer type, a String addTime and an untyped
 * userIds value. The outer class and both nested classes implement Serializable, so an instance
 * can go through Java serialization whole, provided every value referenced at run time is itself
 * serializable. All accessors pass values through unchanged: setters store references without
 * copying or checking and getters return them as stored. A new instance has every field null,
 * including goodInfo, so callers must check it before reading any goods property.
 */
package com.ixvera.startmall.bean;

import java.io.Serializable;
import java.util.List;

public class ShopPopBean implements Serializable {

    /**
     * addTime is kept as a String; nothing here parses or checks its format, so any text, or null,
     * is accepted.
     */
    private String addTime;
    private GoodInfoBean goodInfo;
    /**
     * goods holds boxed Integer values; an element may be null, and unboxing such an element into
     * an int throws NullPointerException.
     */
    private List<Integer> goods;
    private String name;
    private String pushGoodsId;
    /**
     * type is a nullable Integer with no range check; any integer, or null, is stored as given.
     */
    private Integer type;
    /**
     * userIds is typed Object, so any value can be stored; serializing the outer bean fails with
     * NotSerializableException if the runtime object here is not serializable, and readers must
     * cast it to use it.
     */
    private Object userIds;

    public String getPushGoodsId() {
        return pushGoodsId;
    }

    public void setPushGoodsId(String pushGoodsId) {
        this.pushGoodsId = pushGoodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the raw Object; a caller casting it to a specific type gets ClassCastException if a
     * different type was stored.
     */
    public Object getUserIds() {
        return userIds;
    }

    public void setUserIds(Object userIds) {
        this.userIds = userIds;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public GoodInfoBean getGoodInfo() {
        return goodInfo;
    }

    /**
     * Stores the reference, so the same GoodInfoBean can be shared and later edits made through it
     * are visible here.
     */
    public void setGoodInfo(GoodInfoBean goodInfo) {
        this.goodInfo = goodInfo;
    }

    public List<Integer> getGoods() {
        return goods;
    }

    /**
     * Keeps the caller's list rather than a copy, so adding to or removing from that list
     * afterwards changes what getGoods returns and what gets serialized.
     */
    public void setGoods(List<Integer> goods) {
        this.goods = goods;
    }

    /**
     * Static nested type, so a GoodInfoBean can be created and used without a ShopPopBean; it
     * carries the same fields as ShopListBean but is a separate class, so one does not convert to
     * the other.
     */
    public static class GoodInfoBean implements Serializable {

        private Integer activity_price;
        private String alias;
        private String biz_mark_code;
        private String buy_url;
        private Integer buy_way;
        /**
         * This nested CateringInfoBean is Serializable as well, so a ShopPopBean whose
         * goodInfo has catering_info set can be serialized.
         */
        private CateringInfoBean catering_info;
        private Integer goods_type;
        private String height;
        private Integer id;
        /**
         * image_id is a Long while id is an Integer, so moving a value between the two needs an
         * explicit conversion.
         */
        private Long image_id;
        private Integer is_virtual;
        private String origin;
        private String picture;
        private Integer postage;
        private Boolean pre_sale;
        private Integer price;
        private Integer start_sold_time;
        private String title;
        private String sub_title;
        private String image_url;
        private Integer total_sold_num;
        private Integer total_stock;
        private String width;
        /**
         * Wrapper Boolean: a condition written directly on getUpGoods() or getPre_sale() throws
         * NullPointerException while the field is unset.
         */
        private Boolean isUpGoods;
        private Integer isLiveNow;
        private String goodsURL;
        private Integer no;

        private Integer sold_status;
        private Integer isFav;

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

        public Boolean getUpGoods() {
            return isUpGoods;
        }

        /**
         * The parameter upGoods differs from the field isUpGoods, so the assignment reaches the
         * field without this; introspection exposes it as the property upGoods.
         */
        public void setUpGoods(Boolean upGoods) {
            isUpGoods = upGoods;
        }

        public Integer getIsLiveNow() {
            return isLiveNow;
        }

        public void setIsLiveNow(Integer isLiveNow) {
            this.isLiveNow = isLiveNow;
        }

        public String getGoodsURL() {
            return goodsURL;
        }

        public void setGoodsURL(String goodsURL) {
            this.goodsURL = goodsURL;
        }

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
         * Nested two levels deep, so code outside this file names it
         * ShopPopBean.GoodInfoBean.CateringInfoBean; it is distinct from the same-named types in
         * the other beans.
         */
        public static class CateringInfoBean implements Serializable {
            private List<?> can_sold_dates;
            private List<?> catering_goods_details;
            private List<?> ingredient_info_list;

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

            /**
             * Keeps the given list, not a copy; its elements must be serializable for the
             * enclosing ShopPopBean to serialize.
             */
            public void setCan_sold_dates(List<?> can_sold_dates) {
                this.can_sold_dates = can_sold_dates;
            }
        }
    }
}
