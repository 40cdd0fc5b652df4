/*
 * Carries the fields that one ct payload may fill: ids, two name fields, avatar, gift name, fee
 * and red envelope id, each a string left null when absent. Equality and hashing look only at id,
 * so two beans with the same id but different names or avatars count as one in sets and maps.
 */
package com.ixvera.startmall.ui.live.bean.socket;

import java.util.Objects;

/**
 * The ct content of a live socket message, for entering, leaving, gifts and red envelopes.
 */
public class CTMessageBean {

    private String id;
    private String user_id;
    private String user_nickname;
    private String nickname;
    private String avatar;
    private String gift_name;
    private String total_fee;
    private String red_envelopes_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getRed_envelopes_id() {
        return red_envelopes_id;
    }

    public void setRed_envelopes_id(String red_envelopes_id) {
        this.red_envelopes_id = red_envelopes_id;
    }

    /**
     * Two beans are equal when they name the same user id: the room's avatar list drops duplicates
     * through a HashSet and removes a leaving user by equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares id only, not user_id; Objects.equals also counts two null ids as equal, so
        // every bean without an id falls into one HashSet entry.
        return Objects.equals(id, ((CTMessageBean) o).id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, which keeps hashing consistent with equals for
        // beans without an id.
        return Objects.hashCode(id);
    }
}
