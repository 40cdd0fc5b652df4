/*
 * Holds a page of search results; each item mixes nullable numbers with text for its title, image,
 * price and detail link.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * A page of goods found by a search.
 */
public class ShopBean {

    /**
     * Null until set; ItemsBean is the only item type and is not Serializable.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        /**
         * item_id, root_kdt_id and isFav are Integer, so each stays null when absent, and unboxing
         * a null one into an int throws NullPointerException.
         */
        private Integer item_id;
        private Integer root_kdt_id;
        private String title;
        private String image;
        /**
         * The price is text and needs parsing before any arithmetic.
         */
        private String price;
        private String detail_url;
        /**
         * Unlike the int flag in MusicBean, a missing value here is null rather than 0, so a null
         * check has to come before any numeric test.
         */
        private Integer isFav;

        public Integer getItem_id() {
            return item_id;
        }

        public void setItem_id(Integer item_id) {
            this.item_id = item_id;
        }

        public Integer getRoot_kdt_id() {
            return root_kdt_id;
        }

        public void setRoot_kdt_id(Integer root_kdt_id) {
            this.root_kdt_id = root_kdt_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public Integer getIsFav() {
            return isFav;
        }

        public void setIsFav(Integer isFav) {
            this.isFav = isFav;
        }
    }
}
