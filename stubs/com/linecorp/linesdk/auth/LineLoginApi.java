// Part of the stand-in for the LINE SDK (served by no registry, a sign-in service): the login
// intent and the reading of its result. No login screen is here; whatever answers the intent puts
// its result into the extras named below.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import line.LineScope;

public class LineLoginApi {
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_SCOPES = "scopes";
    /** The result: a LineLoginResult.ResponseCode name, with the token on success or an error. */
    public static final String EXTRA_RESPONSE_CODE = "response_code";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_ERROR = "error";

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        ArrayList<String> scopes = new ArrayList<>();
        for (LineScope scope : params.scopes) {
            scopes.add(scope.name());
        }
        return new Intent(ACTION_LOGIN)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putStringArrayListExtra(EXTRA_SCOPES, scopes);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_RESPONSE_CODE) == null) {
            return new LineLoginResult(LineLoginResult.ResponseCode.INTERNAL_ERROR, null, "no login result");
        }
        return new LineLoginResult(LineLoginResult.ResponseCode.valueOf(intent.getStringExtra(EXTRA_RESPONSE_CODE)),
                intent.getStringExtra(EXTRA_ACCESS_TOKEN), intent.getStringExtra(EXTRA_ERROR));
    }
}
