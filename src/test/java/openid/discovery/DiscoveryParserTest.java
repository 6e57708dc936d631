/*
 * Checks DiscoveryParser and EmptyResultParser, each fed a UTF-8 byte stream built from a string.
 * A full JSON discovery document must map onto the DiscoveryMetadata getters. A document missing a
 * required key, or JSON cut off part way, must surface as IOException. Two separate
 * EmptyResultParser instances must return the identical object, and neither may read its stream.
 */
package openid.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import model.DiscoveryMetadata;

import org.junit.Test;

public class DiscoveryParserTest {

    /**
     * The failure test builds one input by renaming the jwks_uri key in this text, so that key
     * must appear exactly as written here.
     */
    private static final String DOCUMENT = "{\"issuer\":\"https://id.example\","
            + "\"authorization_endpoint\":\"https://id.example/auth\","
            + "\"token_endpoint\":\"https://id.example/token\","
            + "\"jwks_uri\":\"https://id.example/jwks\","
            + "\"response_types_supported\":[\"code\",\"id_token\"],"
            + "\"subject_types_supported\":[\"public\"],"
            + "\"id_token_signing_alg_values_supported\":[\"RS256\",\"ES256\"]}";

    private static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readsFullDocument() throws IOException {
        // parse returns Object, hence the cast; any other result type fails with
        // ClassCastException rather than with an assertion.
        DiscoveryMetadata metadata = (DiscoveryMetadata) new DiscoveryParser().parse(stream(DOCUMENT));
        assertEquals("https://id.example", metadata.getIssuer());
        assertEquals("https://id.example/auth", metadata.getAuthorizationEndpoint());
        assertEquals("https://id.example/token", metadata.getTokenEndpoint());
        assertEquals("https://id.example/jwks", metadata.getJwksUri());
        assertEquals(Arrays.asList("code", "id_token"), metadata.getResponseTypes());
        assertEquals(Arrays.asList("public"), metadata.getSubjectTypes());
        assertEquals(Arrays.asList("RS256", "ES256"), metadata.getIdTokenSigningAlgValues());
    }

    @Test
    public void missingFieldOrBadJsonIsIOException() {
        // The first input renames jwks_uri to jwks, so one required key is absent. The second
        // stops after a colon, so the JSON itself is malformed.
        String[] inputs = {DOCUMENT.replace("\"jwks_uri\"", "\"jwks\""), "{\"issuer\":"};
        for (String input : inputs) {
            try {
                new DiscoveryParser().parse(stream(input));
                // This line is reached only if parse returned normally, and the message names the
                // input that was wrongly accepted.
                fail(input);
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void emptyParserGivesOneSentinelWithoutReading() {
        // Any read throws an AssertionError that nothing here catches, so touching the stream
        // fails the test.
        InputStream untouchable = new InputStream() {
            @Override
            public int read() {
                throw new AssertionError("read");
            }
        };
        Object sentinel = new EmptyResultParser().parse(untouchable);
        // assertSame checks identity, so handing back a fresh empty object per call fails even if
        // it is equal.
        assertSame(sentinel, new EmptyResultParser().parse(untouchable));
    }
}
