/*
 * Converts a JSON array into a list of strings in element order.
 */
package util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayUtil {
    /**
     * Each element as its text, in order.
     */
    public static List<String> toStringList(JSONArray array) throws JSONException {
        // Sized to the array up front so it never regrows; an empty array gives an empty list.
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
