package com.ixvera.startmall.base;

import java.io.Serializable;

/**
 * Common base of the user data beans.
 */
public class BasicBean implements Serializable {
}
