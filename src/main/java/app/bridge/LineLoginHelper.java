/*
 * Runs a LINE login on behalf of a script caller and reports the outcome through JsBridge under
 * the caller's callback id. login stores that id statically and launches the SDK login activity.
 * The host activity must forward onActivityResult here, where the result is matched by request
 * code.
 */
package app.bridge;

import android.content.Intent;
import android.util.Log;

import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.Arrays;

import line.LineScope;

public abstract class LineLoginHelper {

    public static int requestCode = 9554;
    /**
     * Only one id is kept, so starting a second login before the first result arrives sends that
     * result to the newer id.
     */
    public static String callbackId;

    public static void login(String callbackId) {
        LineLoginHelper.callbackId = callbackId;

        Intent loginIntent = LineLoginApi.getLoginIntent(ActivityHelper.activity, "YOUR_LINE_CHANNEL_ID",
                new LineAuthenticationParams.Builder()
                        .scopes(Arrays.asList(LineScope.PROFILE, LineScope.OPENID_CONNECT))
                        .build());
        ActivityHelper.activity.startActivityForResult(loginIntent, requestCode);
    }

    public static void loginOnUiThread(final String callbackId) {
        ActivityHelper.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               login(callbackId);
            }
        });
    }

    /**
     * Results with other request codes are ignored. Success sends true and the access token.
     * Cancel and every other response code send false, and the other codes log the error data
     * first.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LineLoginHelper.requestCode) {
            return;
        }

        LineLoginResult loginResult = LineLoginApi.getLoginResultFromIntent(data);
        switch (loginResult.getResponseCode()) {
            case SUCCESS: {
                String token = loginResult.getLineCredential().getAccessToken().getTokenString();
                JsBridge.sendJsonEvent(callbackId, true, token);
            }
            break;
            case CANCEL: {
                Log.e("ERROR", "LINE Login Canceled by user.");
                JsBridge.sendJsonEvent(callbackId, false);
            }
            break;
            default: {
                Log.e("ERROR", "Login FAILED!");
                Log.e("ERROR", loginResult.getErrorData().toString());
                JsBridge.sendJsonEvent(callbackId, false);
            }
        }
    }
}
