// Stand-in for PayU's com.payu.base.models.PayUSIParams (PayU SDK, not served): standing-instruction details.
package com.payu.base.models;

public class PayUSIParams {
    public String billingAmount;
    public String paymentStartDate;
    public String paymentEndDate;
}
