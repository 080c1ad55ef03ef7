/*
 * Empty subclass, so all of its behaviour comes from the inherited weixin OAuth callback activity.
 */
package com.quadevo.star.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
