/*
 * Base for parsers that read a stream into a JSONObject with a JsonReader, then hand it to the
 * subclass's parseObject. JSON failures reach callers as IOException.
 */
package openid.discovery;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.JsonReader;
import parsing.ResultParser;

public abstract class JsonResponseParser implements ResultParser {

    private final JsonReader jsonReader;

    public JsonResponseParser() {
        this(new JsonReader());
    }

    JsonResponseParser(JsonReader jsonReader) {
        this.jsonReader = jsonReader;
    }

    @Override
    public Object parse(InputStream is) throws IOException {
        try {
            return parseObject(jsonReader.parse(is));
        } catch (JSONException e) {
            // Callers see only IOException from parse, and the original JSONException stays
            // attached as the cause.
            throw new IOException(e);
        }
    }

    protected abstract Object parseObject(JSONObject json) throws JSONException;

}
