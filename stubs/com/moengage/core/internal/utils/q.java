// Stand-in for a MoEngage JSON utility (MoEngage SDK, not served): a list as a JSON array.
package com.moengage.core.internal.utils;

import java.util.List;
import org.json.JSONArray;

public class q {
    public static JSONArray e(List<?> list) {
        return new JSONArray(list);
    }
}
