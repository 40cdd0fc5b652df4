// Stand-in for the Youzan shop SDK (not served here): the shop's login cookie (name and value).
package com.youzan.androidsdk;

public class YouzanToken {
    private String cookieKey;
    private String cookieValue;

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }

    /** The cookie as a Set-Cookie value ("key=value"), or null when the key is missing. */
    public String toCookie() {
        if (cookieKey == null || cookieKey.isEmpty()) {
            return null;
        }
        return cookieKey + "=" + (cookieValue == null ? "" : cookieValue);
    }
}
