/*
 * Ignores the stream without reading it and returns one shared placeholder Object on every call.
 */
package openid.discovery;

import java.io.InputStream;

import parsing.ResultParser;

final class EmptyResultParser implements ResultParser {

    private static final Object EMPTY_RESULT = new Object();

    @Override
    public Object parse(InputStream is) {
        return EMPTY_RESULT;
    }

}
