package openid.discovery;

import org.json.JSONException;
import org.json.JSONObject;

import model.DiscoveryMetadata;
import util.JsonArrayUtil;

final class DiscoveryParser extends JsonResponseParser {

    @Override
    protected DiscoveryMetadata parseObject(JSONObject hash) throws JSONException {

        // All seven fields are required. getString and getJSONArray throw JSONException when a key
        // is missing or has the wrong type, and parse turns that into an IOException. The three
        // arrays become string lists.
        return new DiscoveryMetadata.Builder()

                .issuer(hash.getString("issuer"))

                .authorizationEndpoint(hash.getString("authorization_endpoint"))

                .tokenEndpoint(hash.getString("token_endpoint"))

                .jwksUri(hash.getString("jwks_uri"))

                .responseTypes(
                        JsonArrayUtil.toStringList(hash.getJSONArray(
                                "response_types_supported"
                        ))
                )

                .subjectTypes(
                        JsonArrayUtil.toStringList(hash.getJSONArray(
                                "subject_types_supported"
                        ))
                )

                .idTokenSigningAlgValues(
                        JsonArrayUtil.toStringList(hash.getJSONArray(
                                "id_token_signing_alg_values_supported"
                        ))
                )

                .build();

    }

}
