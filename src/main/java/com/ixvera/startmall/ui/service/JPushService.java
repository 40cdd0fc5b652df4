/*
 * An empty subclass of the JPush common service, which keeps all of its inherited behaviour.
 */
package com.ixvera.startmall.ui.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
