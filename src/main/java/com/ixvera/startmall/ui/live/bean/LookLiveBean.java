/*
 * Plain data holder for one live room as a viewer sees it: counters for likes, boosts, fans,
 * watchers and goods, the anchor's identity and avatar, a socket path string, the joining user's
 * data in a nested JoinUserInfoBean, and the room's goods as a list of GoodsListBean, each of
 * which may carry a CateringInfoBean. Every member is a private field with a public getter and
 * setter and no logic, so the object holds exactly what the code that fills it put there. Fields
 * that are never set stay at Java defaults (0, false or null). The outer type and all three nested
 * types implement Serializable, so the tree can be written with Java serialization as long as the
 * lists it holds are serializable too.
 */
package com.ixvera.startmall.ui.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves goodsList and joinUserInfo
 * null until they are set. Callers of getGoodsList() must handle null as well as an empty list.
 */
public class LookLiveBean implements Serializable {

    /**
     * The counters are plain int, so a value above 2147483647 cannot be stored, and nothing here
     * rejects negative values.
     */
    private int liveLikeCount;
    private int boostCount;
    /**
     * Kept as an unparsed String; nothing in this class checks its format.
     */
    private String socketPath;
    private int liveNo;
    /**
     * The flag is stored as an int rather than a boolean, and this class gives no meaning to
     * particular values, so callers decide which numbers count as set.
     */
    private int isFans;
    private int fansCount;
    private String avatar;
    /**
     * The identifiers here are Strings while liveNo is an int, so comparing them needs a
     * conversion.
     */
    private String anchorId;
    private String liveNoticeId;
    /**
     * An int flag like isFans, with no meaning for its values defined in this class.
     */
    private int isLotteryNow;
    /**
     * Null until set. Its type is a non-static inner class, so creating a JoinUserInfoBean in Java
     * code needs an enclosing instance, as in outer.new JoinUserInfoBean().
     */
    private JoinUserInfoBean joinUserInfo;
    /**
     * Kept apart from goodsList, and nothing keeps it equal to goodsList.size(), so the two can
     * disagree.
     */
    private int goodsCount;
    private String name;
    private int watchCount;
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getGoodsList().
     */
    private List<GoodsListBean> goodsList;

    public int getLiveLikeCount() {
        return liveLikeCount;
    }

    public void setLiveLikeCount(int liveLikeCount) {
        this.liveLikeCount = liveLikeCount;
    }

    public int getBoostCount() {
        return boostCount;
    }

    public void setBoostCount(int boostCount) {
        this.boostCount = boostCount;
    }

    public String getSocketPath() {
        return socketPath;
    }

    public void setSocketPath(String socketPath) {
        this.socketPath = socketPath;
    }

    public int getLiveNo() {
        return liveNo;
    }

    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getLiveNoticeId() {
        return liveNoticeId;
    }

    public void setLiveNoticeId(String liveNoticeId) {
        this.liveNoticeId = liveNoticeId;
    }

    public int getIsLotteryNow() {
        return isLotteryNow;
    }

    public void setIsLotteryNow(int isLotteryNow) {
        this.isLotteryNow = isLotteryNow;
    }

    public JoinUserInfoBean getJoinUserInfo() {
        return joinUserInfo;
    }

    public void setJoinUserInfo(JoinUserInfoBean joinUserInfo) {
        this.joinUserInfo = joinUserInfo;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Holds per-viewer join data as three unchecked Strings. As a non-static inner class, each
     * instance keeps a hidden reference to its enclosing LookLiveBean, and Java serialization
     * writes that enclosing object along with it.
     */
    public   class JoinUserInfoBean implements Serializable {

        private String uid;
        private String liveId;
        private String token;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * One goods entry of the room. Unlike the outer class, its fields use snake_case names, and
     * the accessors repeat them (getSub_title, isPre_sale). Renaming a field or accessor therefore
     * changes the exact names that callers and any name-based mapping depend on. It is also a
     * non-static inner class tied to a LookLiveBean instance.
     */
    public   class GoodsListBean implements Serializable {

        private String sub_title;
        private String image_url;
        private String origin;
        private int buy_way;
        private String buy_url;
        private String biz_mark_code;
        private String title;
        private String picture;
        /**
         * Stock and sold totals are independent ints; nothing here keeps them consistent with each
         * other or with sold_status.
         */
        private int total_stock;
        private boolean pre_sale;
        /**
         * A time value held in an int; this class sets no unit, and an int cannot hold values
         * above 2147483647.
         */
        private int start_sold_time;
        /**
         * The money-related values (postage, price, activity_price) are ints with no unit stated
         * here. price and activity_price are separate fields, and nothing in this class chooses
         * between them.
         */
        private int postage;
        private int price;
        /**
         * Width and height are Strings, not numbers, so callers must parse them before doing
         * arithmetic and must cope with null or non-numeric text.
         */
        private String width;
        private String alias;
        private int activity_price;
        private int id;
        private int sold_status;
        private int goods_type;
        /**
         * The only long field, so unlike id it can hold values beyond int range.
         */
        private long image_id;
        private int total_sold_num;
        private String height;
        /**
         * An int flag with no value meanings defined in this class; it is declared last but its
         * accessors come first.
         */
        private int is_virtual;

        /**
         * Null unless set. CateringInfoBean is nested inside GoodsListBean, so creating one in
         * Java needs a GoodsListBean instance.
         */
        private CateringInfoBean catering_info;

        public int getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(int is_virtual) {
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

        public int getBuy_way() {
            return buy_way;
        }

        public void setBuy_way(int buy_way) {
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

        public int getTotal_stock() {
            return total_stock;
        }

        public void setTotal_stock(int total_stock) {
            this.total_stock = total_stock;
        }

        /**
         * The boolean getter uses the is prefix, giving isPre_sale rather than getPre_sale.
         */
        public boolean isPre_sale() {
            return pre_sale;
        }

        public void setPre_sale(boolean pre_sale) {
            this.pre_sale = pre_sale;
        }

        public int getStart_sold_time() {
            return start_sold_time;
        }

        public void setStart_sold_time(int start_sold_time) {
            this.start_sold_time = start_sold_time;
        }

        public int getPostage() {
            return postage;
        }

        public void setPostage(int postage) {
            this.postage = postage;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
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

        public int getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(int activity_price) {
            this.activity_price = activity_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSold_status() {
            return sold_status;
        }

        public void setSold_status(int sold_status) {
            this.sold_status = sold_status;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public long getImage_id() {
            return image_id;
        }

        public void setImage_id(long image_id) {
            this.image_id = image_id;
        }

        public int getTotal_sold_num() {
            return total_sold_num;
        }

        public void setTotal_sold_num(int total_sold_num) {
            this.total_sold_num = total_sold_num;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }




        /**
         * All three lists are typed List<?>, so no element type is fixed here. Readers get Object
         * elements and must check or cast them, and the setters accept a list of any element type.
         */
        public   class CateringInfoBean implements Serializable {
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
}
