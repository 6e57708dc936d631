/*
 * Checks the calls that lead into outside SDKs: AppsFlyer events captured by ShadowAppsFlyer, the
 * LINE login intent and its result, and the advertising id lookup. The Config registers that
 * shadow and instruments the com.appsflyer package so its classes can be shadowed. The @Before
 * step empties the shadow's static lists, so each test sees only its own events. Login results
 * come back through the activity's result path, and replies are read from the engine log after the
 * looper runs.
 */
package org.cocos2dx.scriptMain;

import static org.cocos2dx.scriptMain.ScriptSide.answer;
import static org.cocos2dx.scriptMain.ScriptSide.call;
import static org.cocos2dx.scriptMain.ScriptSide.reply;
import static org.cocos2dx.scriptMain.ScriptSide.scripts;
import static org.cocos2dx.scriptMain.ScriptSide.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.linecorp.linesdk.auth.LineLoginApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.bridge.ActivityHelper;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppsFlyer.class, instrumentedPackages = "com.appsflyer")
public class SdkJobsTest {

    @Before
    public void clearEvents() {
        ShadowAppsFlyer.names.clear();
        ShadowAppsFlyer.values.clear();
    }

    @Test
    public void gameEventsMapToTheirAppsFlyerEvents() {
        start();
        // Four game names go in and three events come out in call order, so one of the names
        // produces no event.
        for (String event : new String[] {"playeradd", "denglu", "ressegas", "shop"}) {
            call("{\"id\":16,\"fn\":16,\"data\":[\"" + event + "\"]}");
        }
        assertEquals(Arrays.asList("af_complete_registration", "af_login", "af_update"), ShadowAppsFlyer.names);
        // Each of these events carries a one-entry map whose value is the integer 1.
        assertEquals(Collections.singletonMap("af_registration_method", 1), ShadowAppsFlyer.values.get(0));
        assertEquals(Collections.singletonMap("af_long", 1), ShadowAppsFlyer.values.get(1));
        assertEquals(Collections.singletonMap("af_content_id", 1), ShadowAppsFlyer.values.get(2));
    }

    @Test
    public void purchase() {
        start();
        // data is amount, content type, content id and currency. Each lands under its af_ key, and
        // the amount stays the integer 99.
        call("{\"id\":17,\"fn\":17,\"data\":[99,\"coins\",\"pack_small\",\"USD\"]}");
        assertEquals(Arrays.asList("af_purchase"), ShadowAppsFlyer.names);
        assertEquals(values("af_revenue", 99, "af_content_type", "coins", "af_content_id", "pack_small",
                "af_currency", "USD"), ShadowAppsFlyer.values.get(0));
    }

    @Test
    public void customEventIsInThb() {
        start();
        // Here data[0] becomes the event name itself and data[1] the revenue. The currency is
        // always THB, since the call carries none.
        call("{\"id\":19,\"fn\":19,\"data\":[\"vip_upgrade\",150]}");
        assertEquals(Arrays.asList("vip_upgrade"), ShadowAppsFlyer.names);
        assertEquals(values("af_revenue", 150, "af_currency", "THB"), ShadowAppsFlyer.values.get(0));
    }

    @Test
    public void initiatedCheckout() {
        start();
        // The data layout matches purchase, but the amount is sent twice, as af_price and as
        // af_revenue, along with a quantity of 1.
        call("{\"id\":20,\"fn\":20,\"data\":[99,\"coins\",\"pack_small\",\"USD\"]}");
        assertEquals(Arrays.asList("af_initiated_checkout"), ShadowAppsFlyer.names);
        assertEquals(values("af_price", 99, "af_revenue", 99, "af_content_id", "pack_small",
                "af_content_type", "coins", "af_currency", "USD", "af_quantity", 1), ShadowAppsFlyer.values.get(0));
    }

    @Test
    public void lineLoginSuccessAnswersTheToken() throws Exception {
        scriptmainAct activity = start();
        // data[0] is the event id the login reply will use. The call starts the login activity for
        // a result instead of answering at once.
        call("{\"id\":7,\"fn\":7,\"data\":[\"ev-line\"]}");
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // The result returns under this request code; the next test shows that a result under
        // another code is ignored.
        assertEquals(9554, login.requestCode);
        assertEquals(Arrays.asList("PROFILE", "OPENID_CONNECT"),
                login.intent.getStringArrayListExtra(LineLoginApi.EXTRA_SCOPES));

        // receiveResult feeds the login result back to the activity. The reply data is true
        // followed by the token string.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent()
                .putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS")
                .putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "token-1"));
        JSONObject reply = reply(scripts().get(0));
        assertEquals("ev-line", reply.getString("id"));
        assertEquals("[true,\"token-1\"]", reply.getJSONArray("data").toString());
    }

    @Test
    public void lineLoginCancelOrErrorAnswersFalseAndOtherResultsAreLeftAlone() throws Exception {
        scriptmainAct activity = start();
        call("{\"id\":7,\"fn\":7,\"data\":[\"ev-line\"]}");
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // A CANCEL response code answers [false].
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "CANCEL"));
        assertEquals("[false]", reply(scripts().get(0)).getJSONArray("data").toString());

        // A null Intent under the login request code also answers [false].
        activity.onActivityResult(9554, Activity.RESULT_CANCELED, null);
        assertEquals("[false]", reply(scripts().get(0)).getJSONArray("data").toString());

        // Even a SUCCESS code, when it arrives under any other request code, sends no reply.
        activity.onActivityResult(1234, Activity.RESULT_OK, new Intent()
                .putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS"));
        assertEquals(Collections.emptyList(), scripts());
    }

    @Test
    public void advertisingIdAfterTheLookup() throws Exception {
        scriptmainAct activity = start();
        // The id is filled in after start without the test calling for it, so the test polls up to
        // 100 times at 50 ms, five seconds in all, until ActivityHelper.adId is no longer empty.
        for (int i = 0; i < 100 && ActivityHelper.adId.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The expected id comes from the same client, whose Info gives one value for the whole
        // process.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(),
                answer("{\"id\":55,\"fn\":55,\"data\":[]}"));
    }

    /**
     * Builds a map from alternating key and value arguments. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its later value.
     */
    private static Map<String, Object> values(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
