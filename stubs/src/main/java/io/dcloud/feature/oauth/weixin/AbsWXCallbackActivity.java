/*
 * Stand-in for the uni-app runtime's WeChat login and share callback, which no registry serves:
 * the WeChat OpenSDK reads WeChat's answer, the runtime's service takes it, and the activity ends.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
    /** The runtime's login and share service, which it sets. */
    public static IWXAPIEventHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
        finish();
    }

    /** The service that this activity's answers go to. */
    protected IWXAPIEventHandler target() {
        return handler;
    }

    @Override
    public void onReq(BaseReq req) {
        target().onReq(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        target().onResp(resp);
    }
}
