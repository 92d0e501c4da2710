// Stand-in for PayU's com.payu.base.models.SodexoCardOption (PayU SDK, not served): a Sodexo food card.
package com.payu.base.models;

public class SodexoCardOption extends PaymentOption {
    public String cardNumber;
    public CardBinInfo cardBinInfo;
    public String balance;
}
