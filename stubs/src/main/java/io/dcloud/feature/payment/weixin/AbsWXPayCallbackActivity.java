/*
 * Stand-in for the uni-app runtime's WeChat Pay callback, which no registry serves: it reads
 * WeChat's answer as the login stand-in does and hands it to the runtime's payment service.
 */
package io.dcloud.feature.payment.weixin;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
    /** The runtime's payment service, which it sets. */
    public static IWXAPIEventHandler handler;

    @Override
    protected IWXAPIEventHandler target() {
        return handler;
    }
}
