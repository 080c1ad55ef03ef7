/*
 * Empty subclass, so all of its behaviour comes from the inherited weixin payment callback
 * activity.
 */
package com.quadevo.star.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
