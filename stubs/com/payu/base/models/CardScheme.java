// Stand-in for PayU's com.payu.base.models.CardScheme (PayU SDK, not served).
package com.payu.base.models;

public enum CardScheme {
    AMEX
}
