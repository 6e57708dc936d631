/*
 * Maps a parsed discovery JSON object onto a DiscoveryMetadata through its builder, reading four
 * required strings and three required string arrays. JsonResponseParser supplies the JSON and
 * turns any JSONException raised here into an IOException.
 */
package openid.discovery;

import org.json.JSONException;
import org.json.JSONObject;

import model.DiscoveryMetadata;
import util.JsonArrayUtil;

final class DiscoveryParser extends JsonResponseParser {

    @Override
    protected DiscoveryMetadata parseObject(JSONObject json) throws JSONException {

        // Every key is read with getString or getJSONArray, which throw JSONException when the key
        // is absent. A document lacking any of the seven fields therefore fails the whole parse
        // instead of yielding partial metadata.
        return new DiscoveryMetadata.Builder()

                .issuer(json.getString("issuer"))

                .authorizationEndpoint(json.getString("authorization_endpoint"))

                .tokenEndpoint(json.getString("token_endpoint"))

                .jwksUri(json.getString("jwks_uri"))

                .responseTypes(
                        JsonArrayUtil.toStringList(json.getJSONArray(
                                "response_types_supported"
                        ))
                )

                .subjectTypes(
                        JsonArrayUtil.toStringList(json.getJSONArray(
                                "subject_types_supported"
                        ))
                )

                .idTokenSigningAlgValues(
                        JsonArrayUtil.toStringList(json.getJSONArray(
                                "id_token_signing_alg_values_supported"
                        ))
                )

                .build();

    }

}
