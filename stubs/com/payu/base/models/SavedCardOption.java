// Stand-in for PayU's com.payu.base.models.SavedCardOption (PayU SDK, not served).
package com.payu.base.models;

public class SavedCardOption extends PaymentOption {
}
