package io.grpc;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import org.json.JSONArray;

// R8 static holder (MoEngage code under grpc's package): the strings of a remote-config JSON array.
public final class JsonArrayStrings {
    // A missing array gives an empty set; lowerCase stores the values in lower case (set for "pt_w_o").
    public static Set<String> toSet(JSONArray array, boolean lowerCase) {
        Set<String> values = new HashSet<>();
        if (array == null) {
            return values;
        }
        for (int index = 0; index < array.length(); index++) {
            String value = array.optString(index);
            values.add(lowerCase ? value.toLowerCase(Locale.ROOT) : value);
        }
        return values;
    }
}
