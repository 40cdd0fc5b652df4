/*
 * Holds three strings, a cookie key, its value and yz_open_id, exactly as set through the
 * accessors, with no checks or defaults.
 */
package com.ixvera.startmall.bean;

/**
 * The mall's sign-in cookie for the web shop.
 */
public class YouZanBean {

    /**
     * The underscored names are also the accessor names; renaming a field changes the key that any
     * field-name-based JSON mapping looks for.
     */
    private String cookie_key;
    private String cookie_value;
    private String yz_open_id;

    public String getCookie_key() {
        return cookie_key;
    }

    public void setCookie_key(String cookie_key) {
        this.cookie_key = cookie_key;
    }

    public String getCookie_value() {
        return cookie_value;
    }

    public void setCookie_value(String cookie_value) {
        this.cookie_value = cookie_value;
    }

    public String getYz_open_id() {
        return yz_open_id;
    }

    public void setYz_open_id(String yz_open_id) {
        this.yz_open_id = yz_open_id;
    }
}
