/*
 * Serializable holder of a string list, message, integer code and Boolean flag, exposing no
 * accessors.
 */
package com.ixvera.startmall.bean;

import java.io.Serializable;
import java.util.List;

public class UploadImageBean implements Serializable {

    private List<String> data;
    private String message;
    private Integer resultCode;
    private Boolean successed;
}
