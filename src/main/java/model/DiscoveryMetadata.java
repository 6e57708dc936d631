/*
 * Holds the issuer, the endpoint and key-set URIs, and the supported response types, subject types
 * and ID token signing algorithms read from a discovery document. Values go in through the nested
 * Builder's chained setters in any order, and build() copies them into final fields; a field whose
 * setter was never called stays null. The lists are stored as the very objects handed to the
 * Builder, so changes made to them later show through the getters.
 */
package model;

import java.util.List;

/**
 * The fields of an OpenID Connect discovery document that this program reads.
 */
public class DiscoveryMetadata {
    private final String issuer;
    private final String authorizationEndpoint;
    private final String tokenEndpoint;
    private final String jwksUri;
    private final List<String> responseTypes;
    private final List<String> subjectTypes;
    private final List<String> idTokenSigningAlgValues;

    /**
     * Private, so instances come only from Builder.build(); it reads the builder's fields once, so
     * setting the builder again afterwards does not change an object already built.
     */
    private DiscoveryMetadata(Builder builder) {
        issuer = builder.issuer;
        authorizationEndpoint = builder.authorizationEndpoint;
        tokenEndpoint = builder.tokenEndpoint;
        jwksUri = builder.jwksUri;
        responseTypes = builder.responseTypes;
        subjectTypes = builder.subjectTypes;
        idTokenSigningAlgValues = builder.idTokenSigningAlgValues;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getAuthorizationEndpoint() {
        return authorizationEndpoint;
    }

    public String getTokenEndpoint() {
        return tokenEndpoint;
    }

    public String getJwksUri() {
        return jwksUri;
    }

    public List<String> getResponseTypes() {
        return responseTypes;
    }

    public List<String> getSubjectTypes() {
        return subjectTypes;
    }

    public List<String> getIdTokenSigningAlgValues() {
        return idTokenSigningAlgValues;
    }

    /**
     * Mutable: a setter called twice keeps the last value, and each build() makes a new object
     * from the values current at that moment.
     */
    public static final class Builder {
        private String issuer;
        private String authorizationEndpoint;
        private String tokenEndpoint;
        private String jwksUri;
        private List<String> responseTypes;
        private List<String> subjectTypes;
        private List<String> idTokenSigningAlgValues;

        /**
         * Nothing is checked here, so null or an empty string is stored as given.
         */
        public Builder issuer(String issuer) {
            this.issuer = issuer;
            return this;
        }

        public Builder authorizationEndpoint(String authorizationEndpoint) {
            this.authorizationEndpoint = authorizationEndpoint;
            return this;
        }

        public Builder tokenEndpoint(String tokenEndpoint) {
            this.tokenEndpoint = tokenEndpoint;
            return this;
        }

        public Builder jwksUri(String jwksUri) {
            this.jwksUri = jwksUri;
            return this;
        }

        public Builder responseTypes(List<String> responseTypes) {
            this.responseTypes = responseTypes;
            return this;
        }

        public Builder subjectTypes(List<String> subjectTypes) {
            this.subjectTypes = subjectTypes;
            return this;
        }

        public Builder idTokenSigningAlgValues(List<String> idTokenSigningAlgValues) {
            this.idTokenSigningAlgValues = idTokenSigningAlgValues;
            return this;
        }

        /**
         * No field is required; a value that was never set only shows up later as null from its
         * getter.
         */
        public DiscoveryMetadata build() {
            return new DiscoveryMetadata(this);
        }
    }
}
