/*
 * Holds one coupon's data as plain fields with getters and setters, with no logic of its own.
 * Money fields such as condition, denominations and discount are whole numbers in fen, so 1000
 * means 10.00 yuan. The int flags use the numeric codes noted beside each field. Per those notes,
 * date_type and fixed_term choose whether valid_start_time and valid_end_time or the day offsets
 * give the validity period. No code here checks that the fields agree with each other.
 */
package com.ixvera.startmall.ui.live.bean;

public class CouponBean {
    public int getIsTake() {
        return IsTake;
    }

    public void setIsTake(int isTake) {
        // The parameter isTake differs from the field IsTake only in the case of its first letter,
        // so the plain assignment reaches the field without this.
        IsTake = isTake;
    }

    /**
     * Only getIsTake and setIsTake read or write this field, and nothing in the class gives
     * meaning to its values.
     */
    private int IsTake;
    private int id;
    private int is_invalid; // 优惠券状态，0:无效  1:有效
    private int max_discount_amount;
    private String url;
    /**
     * For example, condition 9900 means the order must reach 99.00 yuan before the coupon applies,
     * and 0 means no threshold.
     */
    private int condition;//  限制条件   0、不限制条件； >0,表示满多少使用，最小单位为分
    /**
     * For example, denominations 500 is a reduction of 5.00 yuan; divide by 100 before showing it
     * as yuan.
     */
    private int denominations;// 自动领取时优惠券优惠的面额   最小单位为分，请注意金额转换
    /**
     * This is a long, like created_at, updated_at and valid_start_time. The class does no time
     * conversion, so the unit is whatever the data source supplied.
     */
    private long valid_end_time;//  有效结束时间
    private int total_take;//  已领取数量
    private int stock_qty;// 剩余库存
    private int discount;// 自动领取时优惠打折金额     最小单位为分，请注意金额转换
    private String description;//  优惠券使用说明
    private long created_at;//  添加时间
    private int group_type;//  活动类型    42、赠送优惠券； 82、优惠券赠送平台活动
    private int is_forbid_preference;//  优惠券是否无优惠    0:可以优惠，1:无任何优惠   普通订单有效
    /**
     * Per the note, with fixed_term set to 1 and fixed_begin_term set to 1, the coupon takes
     * effect one day after the current time.
     */
    private int fixed_begin_term;//自动天数有效生效使用的起始天，fixedTerm=1时有效，例如1代表当前时间开始1天后生效
    private String title;// 优惠券昵称
    private int user_level;// 会员等级；0代表所有等级可用
    private int kdt_id;//  店铺ID
    private int expire_notice;//  优惠券过期提醒    0:未提醒(订阅消息后提醒)    1:要提醒(不是订阅消息)
    private long updated_at;//  优惠券修改时间
    /**
     * When fixed_term is -1, the coupon uses valid_start_time and valid_end_time instead of day
     * counts.
     */
    private int fixed_term;//优惠卷自动有效天数，0为大于fixedBeginTerm天后失效，-1表示使用起止时间，其他生效规则不适用则使用起始时间fixedBeginTerm
    /**
     * For example, is_limit 2 caps taking at two coupons per day, and 0 means no daily cap.
     */
    private int is_limit;//     领取优惠券每天的限额，0代表不限额
    private int preferential_type;//       优惠形式
    private int is_sync_weixin;//  是否同步微信
    private int value_random_to;//           随机面额的大值;只有当优惠券的面额随机时，该字段才有意义
    private int is_share;// 是否允许被转赠；0表示不允许被转赠，1表示可以被转赠
    private int total_fans_taked;//   粉丝已领取数量
    private String range_value;//       优惠券可用的范围，和range_type搭配使用
    /**
     * Because -1 here means unlimited, any comparison of total_take or stock against total_qty
     * must handle -1 separately.
     */
    private int total_qty;//            发行数量，-1表示不限数量
    private String range_type;//                  优惠券可用的的范围
    private int total_used;//                   优惠券已使用的数量
    /**
     * Value 1 goes with valid_start_time and valid_end_time. Value 2 goes with the
     * fixed_begin_term and fixed_term day offsets.
     */
    private int date_type;//              1 表示优惠卷有效时间时区间固定的，2表示使用当前时间的偏移天数

    public int getDate_type() {
        return date_type;
    }

    public void setDate_type(int date_type) {
        this.date_type = date_type;
    }

    public long getValid_start_time() {
        return valid_start_time;
    }

    public void setValid_start_time(long valid_start_time) {
        this.valid_start_time = valid_start_time;
    }

    /**
     * Declared after its accessors and set only through setValid_start_time, like the other
     * fields.
     */
    private long valid_start_time;//  有效开始时间


    public int getIs_sync_weixin() {
        return is_sync_weixin;
    }

    public void setIs_sync_weixin(int is_sync_weixin) {
        this.is_sync_weixin = is_sync_weixin;
    }

    public int getPreferential_type() {
        return preferential_type;
    }

    public void setPreferential_type(int preferential_type) {
        this.preferential_type = preferential_type;
    }

    public int getIs_forbid_preference() {
        return is_forbid_preference;
    }

    public void setIs_forbid_preference(int is_forbid_preference) {
        this.is_forbid_preference = is_forbid_preference;
    }

    public int getDenominations() {
        return denominations;
    }

    /**
     * Stores the fen value as given, with no rounding or range check, so a negative value passes
     * through unchanged.
     */
    public void setDenominations(int denominations) {
        this.denominations = denominations;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getKdt_id() {
        return kdt_id;
    }

    public void setKdt_id(int kdt_id) {
        this.kdt_id = kdt_id;
    }

    public int getExpire_notice() {
        return expire_notice;
    }

    public void setExpire_notice(int expire_notice) {
        this.expire_notice = expire_notice;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public int getTotal_take() {
        return total_take;
    }

    public void setTotal_take(int total_take) {
        this.total_take = total_take;
    }

    public int getStock_qty() {
        return stock_qty;
    }

    public void setStock_qty(int stock_qty) {
        this.stock_qty = stock_qty;
    }

    public long getValid_end_time() {
        return valid_end_time;
    }

    public void setValid_end_time(long valid_end_time) {
        this.valid_end_time = valid_end_time;
    }

    public int getFixed_term() {
        return fixed_term;
    }

    public void setFixed_term(int fixed_term) {
        this.fixed_term = fixed_term;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_invalid() {
        return is_invalid;
    }

    public void setIs_invalid(int is_invalid) {
        this.is_invalid = is_invalid;
    }

    public int getMax_discount_amount() {
        return max_discount_amount;
    }

    public void setMax_discount_amount(int max_discount_amount) {
        this.max_discount_amount = max_discount_amount;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    public int getValue_random_to() {
        return value_random_to;
    }

    public void setValue_random_to(int value_random_to) {
        this.value_random_to = value_random_to;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getTotal_fans_taked() {
        return total_fans_taked;
    }

    public void setTotal_fans_taked(int total_fans_taked) {
        this.total_fans_taked = total_fans_taked;
    }

    public String getRange_value() {
        return range_value;
    }

    public void setRange_value(String range_value) {
        this.range_value = range_value;
    }

    public int getTotal_qty() {
        return total_qty;
    }

    public void setTotal_qty(int total_qty) {
        this.total_qty = total_qty;
    }

    public String getRange_type() {
        return range_type;
    }

    public void setRange_type(String range_type) {
        this.range_type = range_type;
    }

    public int getTotal_used() {
        return total_used;
    }

    public void setTotal_used(int total_used) {
        this.total_used = total_used;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getFixed_begin_term() {
        return fixed_begin_term;
    }

    public void setFixed_begin_term(int fixed_begin_term) {
        this.fixed_begin_term = fixed_begin_term;
    }
}
