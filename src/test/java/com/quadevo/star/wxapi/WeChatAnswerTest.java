/*
 * Sends WeChat answers to the app's WeChat entry activities by way of the OpenSDK's MMessageActV2,
 * as the WeChat app would, and checks where each answer lands. Before each test, fresh Recorder
 * objects become the static login and payment handlers of the two callback base classes, so each
 * answer is caught in a recorder's field. The answer helper writes a response and the message
 * token into a bundle and lets the SDK start the entry activity. It then checks that the target is
 * exported and builds the activity from the captured intent.
 */
package com.quadevo.star.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatAnswerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Recorder logins = new Recorder();
    private final Recorder payments = new Recorder();

    /**
     * The handlers are static and outlive a test, so each test installs its own recorders to keep
     * earlier answers from leaking in.
     */
    @Before
    public void setHooks() {
        AbsWXCallbackActivity.handler = logins;
        AbsWXPayCallbackActivity.handler = payments;
    }

    @Test
    public void loginAnswerReachesTheLoginService() {
        SendAuth.Resp sent = new SendAuth.Resp();
        sent.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        sent.code = "081a2b";
        sent.state = "login-7";
        // The entry activity must finish as soon as it has handed the answer on.
        assertTrue(answer(WXEntryActivity.class, sent).isFinishing());
        SendAuth.Resp got = (SendAuth.Resp) logins.answer;
        assertEquals(sent.errCode, got.errCode);
        assertEquals(sent.code, got.code);
        assertEquals(sent.state, got.state);
    }

    @Test
    public void intentNotFromWeChatHandsNothingOn() {
        // This intent names the activity but carries neither an answer bundle nor a token, so
        // nothing may reach the login recorder. The activity must still finish.
        Intent forged = new Intent(app, WXEntryActivity.class);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, forged).setup().get().isFinishing());
        assertNull(logins.answer);
    }

    @Test
    public void payAnswerReachesOnlyThePaymentService() {
        PayResp sent = new PayResp();
        sent.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        sent.prepayId = "wx2026121618";
        sent.extData = "order 42";
        assertTrue(answer(WXPayEntryActivity.class, sent).isFinishing());
        PayResp got = (PayResp) payments.answer;
        assertEquals(sent.errCode, got.errCode);
        assertEquals(sent.prepayId, got.prepayId);
        assertEquals(sent.extData, got.extData);
        // A payment answer must go to the payment handler alone and never to the login one.
        assertNull(logins.answer);
    }

    private Activity answer(Class<? extends Activity> entry, BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The token key and message value mark the bundle as a message answer, as WeChat's own
        // sends do.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        // Robolectric records the started activity instead of running it; getNextStartedActivity
        // takes that intent so the activity can be built from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The entry activity must be exported in the manifest, since the answer comes from another
        // app.
        assertTrue(app.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    /**
     * Keeps only the last response it was given and ignores requests, so a null field means no
     * answer arrived.
     */
    private static class Recorder implements IWXAPIEventHandler {
        BaseResp answer;

        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            answer = resp;
        }
    }
}
