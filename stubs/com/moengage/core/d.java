// Stand-in for MoEngage's Properties (short name d; MoEngage is not served): the attributes of an
// event, by name.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class d {
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    /** addAttribute(name, value) */
    public d a(Object value, String name) {
        attributes.put(name, value);
        return this;
    }
}
