/*
 * Holds one group of browsed goods: a time string and a list of goods items, each a GoodsListBean
 * with an optional nested CateringInfoBean. Every class only stores values, with no logic. Each
 * getter returns the stored reference and each setter replaces it, so changing a returned list
 * changes the bean's own list. All numbers and flags are wrapper types and stay null until set.
 */
package com.ixvera.startmall.bean;

import java.util.List;

public class BrowseBean {

    /**
     * Kept as plain text, since nothing here parses or checks its format.
     */
    private String time;
    /**
     * Null until setGoodsList is called, so callers that iterate it need a null check first.
     */
    private List<GoodsListBean> goodsList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods item. Its fields are boxed Integer, Long and Boolean rather than primitives, so an
     * absent value reads as null instead of 0 or false. Unboxing such a null into an int or
     * boolean throws NullPointerException.
     */
    public static class GoodsListBean {

        /**
         * Its accessors are getUpGoods and setUpGoods, without the is prefix that the field name
         * carries.
         */
        private Boolean isUpGoods;
        private Integer id;
        private Integer sold_status;
        private Integer total_stock;
        /**
         * Stored as an Integer, unlike the Boolean isUpGoods and pre_sale, so callers compare it
         * as a number rather than test it as a flag.
         */
        private Integer isLiveNow;
        private Integer goods_type;
        private Integer postage;
        private Integer total_sold_num;
        private Boolean pre_sale;
        private Integer buy_way;
        private String buy_url;
        private String biz_mark_code;
        private String goodsURL;
        private CateringInfoBean catering_info;
        /**
         * price and activity_price are separate fields, and nothing here relates the two or fixes
         * a unit for either.
         */
        private Integer price;
        private String alias;
        /**
         * This is the only Long field, so it holds ids beyond the int range.
         */
        private Long image_id;
        private String title;
        private String sub_title;
        /**
         * width and height are strings, so any numeric use needs parsing by the caller, which may
         * fail on text.
         */
        private String width;
        private String height;
        private Integer is_virtual;
        /**
         * image_url and picture are two separate image strings, and the bean keeps both as given
         * without choosing one.
         */
        private String image_url;
        private String picture;
        private String origin;
        private Integer activity_price;// 活动价

        public Integer getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(Integer is_virtual) {
            this.is_virtual = is_virtual;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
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

        public Integer getTotal_stock() {
            return total_stock;
        }

        public void setTotal_stock(Integer total_stock) {
            this.total_stock = total_stock;
        }

        /**
         * Returns a Boolean that may be null, so an if test on it unboxes it and can throw.
         */
        public Boolean getUpGoods() {
            return isUpGoods;
        }

        public void setUpGoods(Boolean upGoods) {
            isUpGoods = upGoods;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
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

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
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

        public Integer getIsLiveNow() {
            return isLiveNow;
        }

        public void setIsLiveNow(Integer isLiveNow) {
            this.isLiveNow = isLiveNow;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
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

        public String getGoodsURL() {
            return goodsURL;
        }

        public void setGoodsURL(String goodsURL) {
            this.goodsURL = goodsURL;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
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

        /**
         * Declared after the accessors that use it, which Java allows; it is null until
         * setStart_sold_time is called.
         */
        private Integer start_sold_time;

        /**
         * Catering details held as three lists with a wildcard element type, so items come out as
         * Object and the caller must inspect or cast them.
         */
        public static class CateringInfoBean {
            /**
             * A null list, before any set call, is distinct from an empty one.
             */
            private List<?> ingredient_info_list;
            private List<?> catering_goods_details;
            private List<?> can_sold_dates;

            /**
             * Returns the stored list itself, so changes made through it show up in this bean.
             */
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
}
