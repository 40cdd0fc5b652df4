/*
 * Holds only compile-time string constants, which Java copies into the code that uses them.
 */
package com.ixvera.startmall.common;

/**
 * App-wide constants: the backend's success code, the RxBus payload for events that carry no data, the log tag and
 * the preference keys of the stored user.
 */
public class CommonConfig {

    /**
     * The envelope's "code" for success, compared as text.
     */
    public static final String NET_SUCCESS = "200";

    /**
     * Payload posted with RxBus tags that carry no data, such as "tag_start_login".
     */
    public static final String NULL_EVENT = "null_event";

    public static final String APP_NAME = "StartMall";

    /**
     * Preference keys: if one of these strings is changed, values already saved stay under the old
     * key.
     */
    public static final String SP_USER_OBJ = "sp_user_obj";

    public static final String SP_KEY_TOKEN = "sp_key_token";
}
