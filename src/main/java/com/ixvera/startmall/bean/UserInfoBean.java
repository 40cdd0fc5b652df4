/*
 * Holds the signed-in user's profile inside a list, each entry carrying a name, avatar, signature
 * and a nested role. Inside this class LsListBean is the nested entry type, not the top-level
 * class of that name.
 */
package com.ixvera.startmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's own profile, as a one-item list.
 */
public class UserInfoBean {

    /**
     * Null until set; check for null and for an empty list before reading the first entry.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    /**
     * Serializable because the QR card screen receives it in its Bundle.
     */
    public static class LsListBean implements Serializable {

        private String userName;
        private String avatar;
        private String sgin;
        /**
         * Must stay Serializable, because writing the entry into a Bundle serializes this field
         * too, and a non-serializable role would throw NotSerializableException; a null role is
         * allowed.
         */
        private RoleInfoBean roleInfo;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSgin() {
            return sgin;
        }

        public void setSgin(String sgin) {
            this.sgin = sgin;
        }

        public RoleInfoBean getRoleInfo() {
            return roleInfo;
        }

        public void setRoleInfo(RoleInfoBean roleInfo) {
            this.roleInfo = roleInfo;
        }

        public static class RoleInfoBean implements Serializable {

            private String roleName;

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }
        }
    }
}
