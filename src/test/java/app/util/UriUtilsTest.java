/*
 * Checks that UriUtils appends path segments as given, keeps query parameters in insertion order,
 * and that mapOf rejects an odd number of arguments.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UriUtilsTest {

    @Test
    public void appendsPathsAndQueryInOrder() {
        Uri base = Uri.parse("https://host.example/api");
        // users%20list comes out unchanged rather than as %2520, so segments are taken as already
        // encoded.
        assertEquals("https://host.example/api/v1/users%20list",
                UriUtils.buildUriWithPaths(base, "v1", "users%20list").toString());

        // The repeated key b keeps its first place but takes the later value 3; the space in "x y"
        // is encoded as %20 in the query.
        Map<String, String> params = UriUtils.mapOf("b", "2", "a", "x y", "b", "3");
        assertEquals("https://host.example/api?b=3&a=x%20y",
                UriUtils.buildUriWithQuery("https://host.example/api", params).toString());
        assertEquals("https://host.example/api/v1?b=3&a=x%20y",
                UriUtils.appendQueryParams(UriUtils.appendPaths(base, "v1"), params).build().toString());
    }

    @Test
    public void mapOfRejectsAnOddCount() {
        assertThrows(IllegalArgumentException.class, () -> UriUtils.mapOf("a", "1", "b"));
    }
}
