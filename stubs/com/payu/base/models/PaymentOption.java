// Stand-in for PayU's com.payu.base.models.PaymentOption (PayU SDK, not served).
package com.payu.base.models;

public class PaymentOption {
    public String bankName;
}
