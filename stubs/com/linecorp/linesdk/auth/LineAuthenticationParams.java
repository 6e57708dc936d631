// Part of the stand-in for the LINE SDK (served by no registry, a sign-in service): what a login
// asks for, only the scopes here.
package com.linecorp.linesdk.auth;

import java.util.List;

import line.LineScope;

public class LineAuthenticationParams {
    final List<LineScope> scopes;

    private LineAuthenticationParams(List<LineScope> scopes) {
        this.scopes = scopes;
    }

    public static class Builder {
        private List<LineScope> scopes;

        public Builder scopes(List<LineScope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
