// Stand-in for PayU's com.payu.base.models.PayUPaymentParams (PayU SDK, not served).
package com.payu.base.models;

public class PayUPaymentParams {
    public String transactionId;
    public String amount;
    public PayUSIParams payUSIParams;
}
