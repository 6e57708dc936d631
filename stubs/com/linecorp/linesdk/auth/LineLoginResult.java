// Part of the stand-in for the LINE SDK (served by no registry, a sign-in service): the outcome of
// one login.
package com.linecorp.linesdk.auth;

public class LineLoginResult {
    public enum ResponseCode {
        SUCCESS,
        CANCEL,
        INTERNAL_ERROR
    }

    private final ResponseCode responseCode;
    private final String token;
    private final String errorData;

    LineLoginResult(ResponseCode responseCode, String token, String errorData) {
        this.responseCode = responseCode;
        this.token = token;
        this.errorData = errorData;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public Credential getLineCredential() {
        return new Credential();
    }

    public String getErrorData() {
        return String.valueOf(errorData);
    }

    public class Credential {
        public AccessToken getAccessToken() {
            return new AccessToken();
        }
    }

    public class AccessToken {
        public String getTokenString() {
            return token;
        }
    }
}
