/*
 * Builds Android Uris by appending path segments and query parameters. The build methods chain the
 * append helpers, and mapOf supplies parameter maps in a fixed order.
 */
package app.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class UriUtils {

    // APPEND

    public static Uri.Builder appendPaths(Uri uri, String... paths) {
        Uri.Builder builder = uri.buildUpon();
        for (String path : paths) {
            // appendEncodedPath adds each segment as given, without percent-encoding it.
            builder.appendEncodedPath(path);
        }
        return builder;
    }
    /**
     * Keys and values are encoded by appendQueryParameter and added in the map's iteration order.
     */
    public static Uri.Builder appendQueryParams(Uri.Builder builder, Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder;
    }

    // BUILD

    public static Uri buildUriWithPaths(Uri uri, String... paths) {
        return appendPaths(uri, paths).build();
    }
    public static Uri buildUriWithQuery(Uri uri, Map<String, String> params) {
        // Calling appendPaths with no segments only produces a builder for the original uri.
        return appendQueryParams(appendPaths(uri), params).build();
    }
    public static Uri buildUriWithQuery(String uri, Map<String, String> params) {
        return buildUriWithQuery(Uri.parse(uri), params);
    }

    // UTIL

    public static Map<String, String> mapOf(final String... keyValues) {
        // Arguments alternate key, value, so an odd count such as ("a","1","b") throws.
        if (keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("Odd number of key and Value");
        }
        // Keeps insertion order, and a repeated key stays in its first position but takes the last
        // value.
        final Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

}
