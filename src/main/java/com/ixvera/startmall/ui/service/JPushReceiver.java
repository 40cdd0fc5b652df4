/*
 * An empty subclass of the JPush message receiver, which keeps all of its inherited behaviour.
 */
package com.ixvera.startmall.ui.service;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
}
