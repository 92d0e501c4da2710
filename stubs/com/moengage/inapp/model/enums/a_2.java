// Stand-in for MoEngage in-app's ActionType (short name a_2; MoEngage is not served).
package com.moengage.inapp.model.enums;

public enum a_2 {
    DISMISS
}
