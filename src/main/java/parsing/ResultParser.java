package parsing;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a response body into a result.
 */
public interface ResultParser {
    Object parse(InputStream is) throws IOException;
}
