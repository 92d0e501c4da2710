// Stand-in for MoEngage's AppStatus (short name b_2; MoEngage is not served).
package com.moengage.core.model;

public enum b_2 {
    INSTALL,
    UPDATE
}
