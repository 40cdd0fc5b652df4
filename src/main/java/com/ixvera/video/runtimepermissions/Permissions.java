package com.ixvera.video.runtimepermissions;

/**
 * Contains only the possible permissions' results.
 */
enum Permissions {
    /**
     * Indicates the permission is granted.
     */
    GRANTED,

    /**
     * Indicates the permission is denied.
     */
    DENIED,

    /**
     * Indicates the permission can not be found in the manifest.
     */
    NOT_FOUND
}
